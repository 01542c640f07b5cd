// Stand-in for AutoSize's CustomAdapt (me.jessyan.autosize), which no registry serves: an activity
// that implements it names its own design size for AutoSize.autoConvertDensity.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
