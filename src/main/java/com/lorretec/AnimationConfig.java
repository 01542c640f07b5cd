/*
 * Subclasses implement createAnimation by reading the fill flags, animDuration and interpolator
 * kept here; reset is an empty hook they may override.
 */
package com.lorretec;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Settings of a popup's show or dismiss animation: fill flags, duration and interpolator, from
 * which createAnimation builds the animation.
 */
public abstract class AnimationConfig<T> {
    public final boolean fillBefore;
    public final boolean fillAfter;
    /**
     * Defaults to 400 ms and is not final, so callers can change it before an animation is built.
     */
    public long animDuration = 400;
    /**
     * One interpolator instance per config, shared by every animation that uses it.
     */
    public Interpolator interpolator = new DecelerateInterpolator();

    public AnimationConfig(boolean fillBefore, boolean fillAfter) {
        this.fillBefore = fillBefore;
        this.fillAfter = fillAfter;
    }

    public void reset() {
    }

    public abstract Animation createAnimation(boolean show);
}
