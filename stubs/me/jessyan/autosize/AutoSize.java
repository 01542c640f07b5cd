// Stand-in for AutoSize (me.jessyan.autosize), which no registry serves: only the call the app
// makes. It scales the activity's density so that the screen is sizeInDp dp wide (or high).
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {

    /**
     * Sets the activity's density to screen pixels / sizeInDp along the chosen side, keeping the
     * system's font scale; a size of 0 or less (no design size given) leaves the density as it is.
     */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (sizeInDp <= 0) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenPixels = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        float density = screenPixels / sizeInDp;
        float scaledDensity = density * (system.scaledDensity / system.density);
        // Only this activity's metrics change, whereas the library also changes the application's
        // metrics.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = scaledDensity;
    }
}
