package com.welvovel.gameon.callbacks;

/**
 * Post ids are plain ints. deleteComment, likeComment and updateComment take boxed
 * Integers, so they can receive null.
 */
public interface GameSessionCallback {
    void registerFacebookLoginCallback();

    void getFeed(int page);

    void getPostLikes(int postId);

    void likePost(int postId, int likeUnlike);

    void getComments(int postId, int limit, int page);

    void reportPost(int postId, String message);

    void deleteComment(Integer postId, Integer commentId);

    void likeComment(Integer postId, Integer commentId, int likeUnlike);

    void addComment(String comment, int postId, String image);

    void updateComment(String comment, Integer postId, Integer commentId);

    void deletePost(int postId);
}
