/*
 * Serializable record of one track choice: its group and index, language, name and whether it is
 * selected.
 */
package com.lorretec;

import java.io.Serializable;

public class TrackOption implements Serializable {

    public int groupIndex;
    public int index;
    public String language;
    public String name;
    public boolean selected;

}
