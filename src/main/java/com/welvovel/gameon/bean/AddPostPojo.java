/*
 * Holds a post's id, title, description, image and type as Strings, on top of the user id and
 * session key from BaseRequestPojo.
 */
package com.welvovel.gameon.bean;

public class AddPostPojo extends BaseRequestPojo {

    /**
     * Every field is package-private and null until set; the accessors only read and write, with
     * no checks.
     */
    String postId;
    String title;
    String description;
    String postImage;
    /**
     * postType is a free String, and no value is checked against a list.
     */
    String postType;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPostImage() {
        return postImage;
    }

    public void setPostImage(String postImage) {
        this.postImage = postImage;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }
}
