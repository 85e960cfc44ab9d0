/*
 * Text field that always draws in the arciform.otf font from the app's assets, for each of the
 * three standard ways a view is constructed.
 */
package com.welvovel.gameon.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class ArciformEditText extends AppCompatEditText
{
    public ArciformEditText(final Context context) {
        super(context);
        // Each constructor sets the font after super has run, so it replaces any typeface the XML
        // attributes or style applied. Each view creates its own Typeface object.
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "arciform.otf"));
    }

    public ArciformEditText(final Context context, final AttributeSet set) {
        super(context, set);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "arciform.otf"));
    }

    public ArciformEditText(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "arciform.otf"));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }
}
