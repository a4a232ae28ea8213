// Stand-in for the libzxing helper's EncodingUtils under its obfuscated spelling com.xys.libzxing.a.c.a;
// b(...) = createQRCode(...).
package com.xys.libzxing.a.c;

import android.graphics.Bitmap;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

public class a_2 extends EncodingUtils {

    public static Bitmap b(String content, int widthPix, int heightPix, Bitmap logoBm) {
        return createQRCode(content, widthPix, heightPix, logoBm);
    }
}
