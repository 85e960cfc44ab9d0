package com.welvovel.gameon.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Feed row for a native ad (layout add_unified); nothing is bound into it yet.
 */
public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the inflated row as it is; no child views are looked up.
     */
    public UnifiedNativeAdViewHolder(View view) {
        super(view);
    }
}
