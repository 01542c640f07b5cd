/*
 * Translate-animation settings on top of AnimationConfig. from() and to() turn Gravity directions
 * into start and end offsets measured as fractions of the view's own size, and createAnimation()
 * builds a TranslateAnimation from those fields. The constructor calls reset(), and each preset
 * subclass overrides reset() to reapply its fixed direction after zeroing, so any reset restores
 * the preset. Of the eight presets built here, only the right-edge pair is held in fields.
 */
package com.lorretec;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TranslationConfig extends AnimationConfig<TranslationConfig> {
    public boolean isPercentageFromX;
    public boolean isPercentageToX;
    public boolean isPercentageFromY;
    public boolean isPercentageToY;
    public float fromX;
    public float toX;
    public float fromY;
    public float toY;

    /**
     * Starts one full view width to the right (fromX 1, fractional) and ends at the resting place,
     * because toX stays 0.
     */
    public static final TranslationConfig FROM_RIGHT;
    /**
     * Starts at the resting place and ends one full view width to the right (toX 1).
     */
    public static final TranslationConfig TO_RIGHT;

    static {
        new TranslationConfig(true, true){
            @Override
            public void reset() {
                super.reset();
                from(Gravity.LEFT);
            }
        };
        new TranslationConfig(true, true){
            @Override
            public void reset() {
                super.reset();
                from(Gravity.TOP);
            }
        };
        FROM_RIGHT = new TranslationConfig(true, true){
            @Override
            public void reset() {
                super.reset();
                from(Gravity.RIGHT);
            }
        };
        new TranslationConfig(true, true){
            @Override
            public void reset() {
                super.reset();
                from(Gravity.BOTTOM);
            }
        };

        new TranslationConfig(true, true){
            @Override
            public void reset() {
                super.reset();
                to(Gravity.LEFT);
            }
        };
        new TranslationConfig(true, true){
            @Override
            public void reset() {
                super.reset();
                to(Gravity.TOP);
            }
        };
        TO_RIGHT = new TranslationConfig(true, true){
            @Override
            public void reset() {
                super.reset();
                to(Gravity.RIGHT);
            }
        };
        new TranslationConfig(true, true){
            @Override
            public void reset() {
                super.reset();
                to(Gravity.BOTTOM);
            }
        };
    }

    /**
     * Because reset() is called here, a preset's overriding reset() runs during construction, so
     * the preset's direction is already set when the static field is assigned.
     */
    public TranslationConfig(boolean fillBefore, boolean fillAfter) {
        super(fillBefore, fillAfter);
        reset();
    }

    @Override
    public void reset() {
        // 设置初始值
        fromX = 0;
        toX = 0;
        fromY = 0;
        toY = 0;
        isPercentageFromX = false;
        isPercentageToX = false;
        isPercentageFromY = false;
        isPercentageToY = false;
    }

    @Override
    public Animation createAnimation(boolean show) {
        // Each flag picks RELATIVE_TO_SELF, where 1 means the view's full width or height, or
        // ABSOLUTE, where the value is in pixels.
        Animation animation = new TranslateAnimation(
                isPercentageFromX ? Animation.RELATIVE_TO_SELF : Animation.ABSOLUTE, fromX, isPercentageToX ? Animation.RELATIVE_TO_SELF : Animation.ABSOLUTE, toX,
                isPercentageFromY ? Animation.RELATIVE_TO_SELF : Animation.ABSOLUTE, fromY, isPercentageToY ? Animation.RELATIVE_TO_SELF : Animation.ABSOLUTE, toY
        );
        // Fill-before is set to false here whatever was passed to the constructor. fillAfter,
        // animDuration and interpolator come from the inherited config.
        animation.setFillBefore(false);
        animation.setFillAfter(fillAfter);
        animation.setDuration(animDuration);
        animation.setInterpolator(interpolator);
        return animation;
    }

    public TranslationConfig from(Gravity... gravity) {
        // Only the start offsets are zeroed, and the directions are OR-ed into one set of flags
        // before each direction is checked. Opposite sides cancel: LEFT with RIGHT gives fromX 0,
        // RIGHT with CENTER_HORIZONTAL gives 1.5, and TOP with RIGHT gives fromX 1 and fromY -1.
        fromX = fromY = 0;
        // 计算X轴和Y轴起点
        int direction = 0;
        for (Gravity g : gravity) {
            direction |= g.flag;
        }
        if (Gravity.isDirectionFlag(Gravity.LEFT, direction)) {
            fromX -= 1;
            isPercentageFromX = true;
        }
        if (Gravity.isDirectionFlag(Gravity.RIGHT, direction)) {
            fromX += 1;
            isPercentageFromX = true;
        }
        if (Gravity.isDirectionFlag(Gravity.CENTER_HORIZONTAL, direction)) {
            fromX += 0.5f;
            isPercentageFromX = true;
        }
        if (Gravity.isDirectionFlag(Gravity.TOP, direction)) {
            fromY -= 1;
            isPercentageFromY = true;
        }
        if (Gravity.isDirectionFlag(Gravity.BOTTOM, direction)) {
            fromY += 1;
            isPercentageFromY = true;
        }
        if (Gravity.isDirectionFlag(Gravity.CENTER_VERTICAL, direction)) {
            fromY += 0.5f;
            isPercentageFromY = true;
        }
        // All four flags end up true, including the end flags. Any end offset that was set in
        // pixels is then read as a fraction, and an untouched axis stays 0 either way.
        isPercentageFromX = isPercentageFromY = isPercentageToX = isPercentageToY = true;
        return this;
    }

    public TranslationConfig to(Gravity... gravity) {
        // Mirrors from() for the end offsets; start offsets are left as they are. For example,
        // to(Gravity.BOTTOM) gives toY 1, one full height downward.
        toX = toY = 0;
        // 计算X轴和Y轴目的地
        int direction = 0;
        for (Gravity g : gravity) {
            direction |= g.flag;
        }
        if (Gravity.isDirectionFlag(Gravity.LEFT, direction)) {
            toX += -1;
            isPercentageToX = true;
        }
        if (Gravity.isDirectionFlag(Gravity.RIGHT, direction)) {
            toX += 1;
            isPercentageToX = true;
        }
        if (Gravity.isDirectionFlag(Gravity.CENTER_HORIZONTAL, direction)) {
            toX += 0.5f;
            isPercentageToX = true;
        }
        if (Gravity.isDirectionFlag(Gravity.TOP, direction)) {
            toY += -1;
            isPercentageToY = true;
        }
        if (Gravity.isDirectionFlag(Gravity.BOTTOM, direction)) {
            toY += 1;
            isPercentageToY = true;
        }
        if (Gravity.isDirectionFlag(Gravity.CENTER_VERTICAL, direction)) {
            toY += 0.5f;
            isPercentageToY = true;
        }
        // As in from(), every flag becomes true, so start offsets that were set in pixels are
        // reinterpreted as fractions of the view size.
        isPercentageFromX = isPercentageFromY = isPercentageToX = isPercentageToY = true;
        return this;
    }

    @Override
    public String toString() {
        return "TranslationConfig{" +
                "fromX=" + fromX +
                ", toX=" + toX +
                ", fromY=" + fromY +
                ", toY=" + toY +
                ", isPercentageFromX=" + isPercentageFromX +
                ", isPercentageToX=" + isPercentageToX +
                ", isPercentageFromY=" + isPercentageFromY +
                ", isPercentageToY=" + isPercentageToY +
                '}';
    }
}
