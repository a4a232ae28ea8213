// Stand-in for MPAndroidChart v3.1.0 animation.Easing: easing curves for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = input -> {
        input *= 2f;
        if (input < 1f) {
            return (input * input) / 2f;
        }
        return -((--input) * (input - 2f) - 1f) / 2f;
    };
}
