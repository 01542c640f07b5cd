/*
 * Script-callable logging function; the constructor does not keep the engine holder it is given.
 */
package com.lorretec;

import android.util.Log;

import com.github.tvbox.quickjs.JSCallFunction;

/** console.log for scripts: writes its arguments, space separated, to the log. */
public class ConsoleLogFunction implements JSCallFunction {
    public ConsoleLogFunction(JsSpider.JsEngineHolder jsEngineHolder) {
    }

    @Override
    public Object call(Object... args) {
        StringBuilder line = new StringBuilder();
        // A space goes before every argument once the line is non-empty: ("a", 1, null) gives "a 1
        // null".
        for (Object arg : args) line.append(line.length() > 0 ? " " : "").append(arg);
        Log.i("JsConsole", line.toString());
        return null;
    }
}
