package com.welvovel.gameon.imagecrop.utilclasses;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads a typeface from the app's assets.
 */
public class FontUtil {

    /**
     * fontName is a path inside assets; createFromAsset throws if the file is missing.
     */
    public static Typeface loadFont(Context context, String fontName) {
        return Typeface.createFromAsset(context.getAssets(), fontName);
    }
}
