/*
 * Connects a SelectDialog of Double values to a callback: picking a value closes the dialog and
 * passes the value on.
 */
package com.lorretec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 数值
 */
public final class DoubleSelectCallback implements SelectListAdapter.Callback {
    public final SelectDialog<Double> settingsPage;
    public final Function1<Double, Unit> onValueSelected;

    public DoubleSelectCallback(SelectDialog<Double> baseSettingsPage, Function1<? super Double, Unit> callback) {
        this.settingsPage = baseSettingsPage;
        // The cast only narrows the declared type: a function that accepts a supertype of Double
        // accepts any Double.
        this.onValueSelected = (Function1<Double, Unit>) callback;
    }

    @Override
    public void onItemAction(Object obj, int i) {
        // This cast sits outside the try, so an item that is not a Double throws to the caller.
        Double value = (Double) obj;
        try {
            // The dialog is cancelled first; an exception from it or from the callback is printed,
            // not rethrown.
            this.settingsPage.cancel();
            Function1<Double, Unit> callback = this.onValueSelected;
            if (callback != null) {
                callback.invoke(value);
            }
        } catch (Exception e) {
            e.printStackTrace(); // 输出异常信息
        }
    }

    @Override
    public String getLabel(Object obj) {
        // Labels use the default Double text; for example, 1.5 shows as "1.5" and 2 shows as
        // "2.0".
        return String.valueOf((Double) obj);
    }
}
