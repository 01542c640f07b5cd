/*
 * Plain holder with public fields and no logic; fields default to null, 0 and false.
 */
package com.github.tvbox.osc.bean;

/** A tab of the home screen: key, title, icon, order and whether it shows. */
public class HomeTabBean {
    public String tabId;
    public String tabName;
    public int tabIndex;
    public int drawableId;
    public boolean visible;
}
