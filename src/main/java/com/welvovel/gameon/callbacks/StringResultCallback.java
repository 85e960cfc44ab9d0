package com.welvovel.gameon.callbacks;

/**
 * editPost carries the post id as well as the description and image.
 */
public interface StringResultCallback {
    void addPost(String description, String image);

    void editPost(String description, int postId, String image);
}
