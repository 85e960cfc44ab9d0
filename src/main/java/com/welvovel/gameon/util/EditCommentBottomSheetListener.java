package com.welvovel.gameon.util;

/**
 * The edit-comment sheet: the updated text, and its option clicks.
 */
public interface EditCommentBottomSheetListener extends MoreOptionsBottomSheetOnClickListener {
    /**
     * Receives the edited text; option clicks arrive through the inherited method.
     */
    void updateComment(String comment);
}
