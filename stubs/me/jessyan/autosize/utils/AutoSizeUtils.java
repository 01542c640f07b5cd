// Stand-in for AutoSize's AutoSizeUtils (me.jessyan.autosize), which no registry serves: the two
// unit conversions the app calls, computed from the context's display metrics.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public final class AutoSizeUtils {

    /** Millimetres to whole pixels, rounded. */
    public static int mm2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** Density-independent pixels to whole pixels, rounded. */
    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
