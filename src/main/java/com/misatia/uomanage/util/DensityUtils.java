/*
 * Converts dp values to pixels using the system display density, which is read once when the class
 * loads.
 */
package com.misatia.uomanage.util;

import android.content.res.Resources;

public class DensityUtils {

    private static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * dp与px转换
     *
     * @param dpVal
     * @return
     */
    public static int dp2px(float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dpVal * getDensity() + 0.5f);
    }

    public static float getDensity() {
        return density;
    }

}
