package com.welvovel.gameon.util;

/**
 * What the comments sheet (AddCommentDialog) asks its host to do for one post's comments.
 */
public interface OnAddCommentSendClickListener {
    void onSendClicked(String comment, int postId, String imageUrl);

    void onGetComments(int postId, int limit, int page);

    void updateView();

    /**
     * The edit, delete and like calls take boxed ids, so unboxing a null one in the host throws.
     */
    void onUpdateComment(String comment, Integer postId, Integer commentId);

    void deleteComment(Integer postId, Integer commentId);

    void onLikeComment(Integer postId, Integer commentId, int isLike);
}
