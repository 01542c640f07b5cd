// Stand-in for the quickjs Java binding's JSCallFunction: a Java function that scripts call.
package com.github.tvbox.quickjs;

public interface JSCallFunction {
    Object call(Object... args);
}
