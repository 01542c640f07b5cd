package com.lorretec;

import java.io.Serializable;

/** A cue's own style. The view applies one style to all cues, so a cue's style stays null. */
public class SubtitleStyle implements Serializable {
}
