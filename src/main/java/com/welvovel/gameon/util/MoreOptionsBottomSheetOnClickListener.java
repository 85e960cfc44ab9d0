package com.welvovel.gameon.util;

import android.view.View;

/**
 * Click on an option (tv_edit, tv_delete, tv_report) of the more-options bottom sheet.
 */
public interface MoreOptionsBottomSheetOnClickListener {
    /**
     * One callback serves every option; the clicked view tells them apart.
     */
    void onBottomSheetViewClicked(View view);
}
