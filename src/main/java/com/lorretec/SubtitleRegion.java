package com.lorretec;

import java.io.Serializable;

/** Where a cue is placed on screen. The formats read here give none, so a cue's region stays null. */
public class SubtitleRegion implements Serializable {
}
