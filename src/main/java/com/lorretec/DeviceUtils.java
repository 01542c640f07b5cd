/*
 * Static Android helpers for screen geometry, device type, download rate, text formatting,
 * activity lookup and window settings. Most methods stand alone and take a Context. isEdgeTouch
 * combines dpToPx, getScreenWidth and getNavigationBarHeight, and getActivity delegates to
 * findActivity. Three public static fields hold state for the whole process: the cached TV result,
 * and the previous byte total and sample time that getNetworkSpeed reads and then overwrites, so
 * each rate covers the span between two calls.
 */
package com.lorretec;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.github.tvbox.osc.base.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeviceUtils {
    /**
     * Null until the first isTvDevice call. After that, that result is returned without querying
     * the system again, including the true stored after an exception.
     */
    public static Boolean cachedIsTv = null; // 缓存
    public static long lastTotalRxBytes = 0; //总流量上次值
    /**
     * Wall-clock milliseconds of the previous rate sample. It starts at 0, so the first call
     * divides by the whole epoch time and reports a rate near zero.
     */
    public static long lastSpeedSampleTime;

    /**
     * Returns 0 when the usable display size equals the real size. Otherwise it reads the system
     * navigation_bar_height dimension. Example: real 1080x2400 against usable 1080x2280 differ, so
     * the resource height is returned.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        Point realSize = new Point();
        Display display = wm.getDefaultDisplay();
        display.getSize(size);
        display.getRealSize(realSize);
        boolean hasNavBar = realSize.x != size.x || realSize.y != size.y;
        if (hasNavBar) {
            Resources resources = context.getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            result = resources.getDimensionPixelSize(id);
        }
        return result;
    }

    /**
     * Uses the display density, and the cast truncates: at density 2, 1.3 dp gives 2.6 and returns
     * 2 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Reports a TV when the UI mode is television, or when the screen is extra large and the
     * device has no phone radio. A missing UiModeManager leaves only the size-and-radio test. Any
     * exception caches and returns true.
     */
    public static boolean isTvDevice(Context context) {
        if (cachedIsTv != null) return cachedIsTv;
        try {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager == null) return cachedIsTv = isLargeScreen(context) && !hasTelephony(context);
            return cachedIsTv = uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
                    || (isLargeScreen(context) && !hasTelephony(context));
        } catch (Exception e) {
            cachedIsTv = true;
            return true;
        }
    }

    /**
     * A device whose phone type is PHONE_TYPE_NONE, such as one without a radio, returns false.
     */
    public static boolean hasTelephony(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static boolean isLargeScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // XLarge 的屏幕大小
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Computes the physical diagonal with Pythagoras, so each local holds a squared side, not
     * inches. Example: 1920x1080 px at 160 dpi gives 12 and 6.75, and sqrt(144 + 45.5625) is about
     * 13.77.
     */
    public static double getScreenSizeInches(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double widthInches = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2);
        double heightInches = Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2);
        return Math.sqrt(widthInches + heightInches);
    }

    /**
     * Returns bytes per second received since the previous call, then stores this sample for the
     * next call. Example: 500,000 new bytes over 2,000 ms gives 500000 * 1000 / 2000 = 250,000.
     */
    public static long getNetworkSpeed(Context context) {
        if (context == null) return 0; // 防空指针
        int uid = context.getApplicationInfo().uid; // 返回应用程序UID
        long totalRxBytes = TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 : TrafficStats.getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        long elapsed = nowTimeStamp - lastSpeedSampleTime;
        // Two calls in the same millisecond return 0 and keep the stored sample, which avoids
        // dividing by zero.
        if (elapsed == 0) return elapsed;
        // 每秒速度 = 每几毫秒间隔内的流量差值 / 毫秒数 * 1000毫秒
        long speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / elapsed);
        lastSpeedSampleTime = nowTimeStamp;
        lastTotalRxBytes = totalRxBytes;
        return speed;
    }

    public static String getCurrentTimeText() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * Wraps the items in braces, one per line followed by " ,". Nested lists are rendered
     * recursively in place, without that separator. Null and empty lists return fixed messages
     * instead.
     */
    public static String listToString(List<?> list) {
        if (list == null) {
            return "list is null";
        }
        if (list.isEmpty()) {
            return "list is empty";
        }
        StringBuilder stringBuilder = new StringBuilder("\n").append("{\n ");
        for (Object item : list) {
            if (item instanceof List) {
                stringBuilder.append(listToString((List<?>) item));
            } else {
                stringBuilder.append(String.valueOf(item)).append(" ,\n ");
            }
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * 过滤{@code null}元素返回新集合
     *
     * @param collection 需要被过滤元素的集合
     * @return 过滤{@code null}元素后的新集合 ，原集合不变。
     */
    @NonNull
    public static <T> List<T> filterNonNull(@NonNull final Collection<T> collection) {
        List<T> list = new ArrayList<>(collection.size());
        for (T item : collection) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static int getScreenWidth(Context context, boolean hasVirtualKey) {
        if (hasVirtualKey) {
            // The full display width, with the navigation bar only when the bar lies along a side.
            Point realSize = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(realSize);
            return realSize.x;
        } else {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    /**
     * Returns null for resource id 0, and an empty string when lookup or formatting throws, so
     * callers must handle both results.
     */
    public static String getFormattedString(@StringRes int resId, Object... formatArgs) {
        if (resId == 0) {
            return null;
        }
        String result;
        try {
            result = App.getInstance().getResources().getString(resId, formatArgs);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * 判断触摸事件是否位于屏幕边缘
     */
    public static boolean isEdgeTouch(Context context, MotionEvent event) {
        // The edge band is 60 dp. At density 2 that is 120 px, so on a 1920-px-wide screen an x
        // below 120 or above 1800 counts as an edge.
        int edgeSize = dpToPx(context, 60);
        int screenWidth = getScreenWidth(context, true); //屏幕宽度含导航栏
        // The bottom limit adds the navigation bar height to the metrics height, so it is measured
        // from the physical bottom.
        return event.getRawX() < edgeSize
                || (event.getRawX() > screenWidth - edgeSize)
                || (event.getRawY() < edgeSize)
                || (event.getRawY() > context.getResources()
                .getDisplayMetrics().heightPixels + getNavigationBarHeight(context) - edgeSize);
    }

    // 检查空白
    public static boolean isBlankDrawable(Drawable drawable) {
        // Only a ColorDrawable whose color is exactly Color.TRANSPARENT counts as blank; no other
        // drawable type does.
        return drawable == null || (drawable instanceof ColorDrawable && ((ColorDrawable) drawable).getColor() == Color.TRANSPARENT);
    }

    public interface FocusRectListener {
        void onFocusRectChanged(Rect newRect, boolean isBigTar);
    }

    // 变为动画执行的时间
    public static long getAnimatorDuration(Animator animator, long defaultIfUnavailable) {
        // For an AnimatorSet with no duration set (negative), takes the longest child duration,
        // without adding start delays or sequencing. If the result is still negative, the default
        // is returned. Example: children of 300 and 500 ms give 500.
        if (animator == null) return defaultIfUnavailable;
        long duration;
        if (animator instanceof AnimatorSet) {
            duration = ((AnimatorSet) animator).getDuration();
            if (duration < 0) {
                for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
                    duration = Math.max(duration, child.getDuration());
                }
            }
        } else {
            duration = animator.getDuration();
        }
        return duration >= 0 ? duration : defaultIfUnavailable;
    }

    /**
     * Passes true, so a context chain that has no Activity falls back to the tracker's top
     * activity.
     */
    public static Activity getActivity(Context context) {
        return findActivity(context, true);
    }

    // 沿 ContextWrapper 链查找 Activity，找不到时可回退到当前记录的 Activity
    public static Activity findActivity(Context context, boolean returnNullIfFailed) {
        // Calls getBaseContext at most 21 times, so a very deep or looping wrapper chain ends. If
        // nothing is found, the flag chooses between the tracked top activity and null.
        if (context instanceof Activity) return (Activity) context;
        Context testContext = context;
        int depth = 0;
        while (testContext instanceof ContextWrapper) {
            if (testContext instanceof Activity) return (Activity) testContext;
            if (depth > 20) break;
            testContext = ((ContextWrapper) testContext).getBaseContext();
            depth++;
        }
        return returnNullIfFailed ? ActivityTracker.INSTANCE.getTopActivity() : null;
    }

    // 隐藏键盘
    public static void hideKeyboard(Activity activity) {
        // A null activity is ignored, and exceptions from the input method service are printed
        // instead of thrown.
        if (activity == null) return;
        View rootView = activity.getWindow().getDecorView().getRootView();
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 9.0及以上生效
     * 设置刘海区域的显示模式
     *
     * @param disabled true(内容延伸到刘海区域) false(默认模式)
     */
    public static void setDisplayCutoutEnabled(Context context, boolean disabled) {
        // Accepts an Activity or any wrapper around one; any other context, and Android versions
        // below 9, leave the window as it is.
        Activity activity = unwrapActivity(context);
        if (activity == null) return;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            if (disabled) {
                // 内容延伸到刘海区域
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            } else {
                // 默认模式
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            }
            // Writing the params back to the window is what applies the new cutout mode.
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Recurses through base contexts with no depth limit. It returns null for a null context or
     * for a chain that ends without an Activity.
     */
    public static Activity unwrapActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof android.content.ContextWrapper) return unwrapActivity(((android.content.ContextWrapper) context).getBaseContext());
        return null;
    }

    /**
     * Truncates to whole seconds. Example: 3,725,000 ms gives 1 h 2 min 5 s, shown as 1:02:05, and
     * 65,000 ms shows as 01:05. Hours never wrap.
     */
    public static String formatDuration(int milliseconds) {
        int totalSeconds = milliseconds / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // 如果总时长超过1小时，则显示为 H:mm:ss
        if (hours > 0) {
            return String.format(Locale.getDefault(),"%d:%02d:%02d", hours, minutes, seconds);
        } else { // 否则显示为 mm:ss
            return String.format(Locale.getDefault(),"%02d:%02d", minutes, seconds);
        }
    }

}
