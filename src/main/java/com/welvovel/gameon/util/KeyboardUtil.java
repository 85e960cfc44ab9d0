package com.welvovel.gameon.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a bottom sheet's input above the soft keyboard: whenever the window's visible frame
 * shrinks, the content view is padded at the bottom by the hidden height.
 */
public class KeyboardUtil {

    public KeyboardUtil(Activity activity, final View contentView) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                // Screen height minus the visible frame's bottom, e.g. 1920 - 1100 = 820 pixels of
                // padding, and 0 once the keyboard closes.
                int hidden = decorView.getResources().getDisplayMetrics().heightPixels - visible.bottom;
                // Pads only on a change, because setPadding requests a layout, which fires this
                // listener again.
                if (contentView.getPaddingBottom() != hidden)
                    contentView.setPadding(0, 0, 0, hidden);
            }
        });
    }
}
