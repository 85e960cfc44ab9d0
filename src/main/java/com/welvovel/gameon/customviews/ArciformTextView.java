/*
 * Read-only text view that always renders in the arciform.otf asset font, whether it is built from
 * code or inflated from XML.
 */
package com.welvovel.gameon.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ArciformTextView extends AppCompatTextView
{
    public ArciformTextView(final Context context) {
        super(context);
        // The font is set after the superclass has applied attributes and style, so it always wins
        // over them. Each view loads a fresh Typeface from the assets.
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "arciform.otf"));
    }

    public ArciformTextView(final Context context, final AttributeSet set) {
        super(context, set);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "arciform.otf"));
    }

    public ArciformTextView(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "arciform.otf"));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }
}
