// Stand-in for MPAndroidChart v3.1.0 animation.Easing under its obfuscated spelling c.a.a.a.a.b;
// the field a is the EaseInOutQuad curve.
package c.a.a.a.a;

import com.github.mikephil.charting.animation.Easing;

public class b_2 extends Easing {

    public static final EasingFunction a = EaseInOutQuad;
}
