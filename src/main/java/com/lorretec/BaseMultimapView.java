/*
 * Subclassable view that passes null to the ViewBase constructor.
 */
package com.lorretec;

public class BaseMultimapView extends ViewBase {
    protected BaseMultimapView() {
        super(null);
    }
}
