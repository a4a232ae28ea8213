/*
 * Declares a hook that applies style values read from a TypedArray.
 */
package com.misatia.uomanage.view;

import android.content.res.TypedArray;
import android.view.View;

public interface StyleApplier<T extends View> {
    public void applyStyle(TypedArray ta);
}
