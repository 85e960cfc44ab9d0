package com.welvovel.gameon.callbacks;

/**
 * getComments passes three ints on together in a single call.
 */
public interface IntTripleCallback {
    void getPostLikes(int postId);

    void likePost(int postId, int likeUnlike);

    void getComments(int postId, int limit, int page);

    void addComment(String comment, int postId, String image);
}
