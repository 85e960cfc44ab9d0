/*
 * Report body that names a post by string id and adds a free-text reportmessage, on top of the
 * BaseRequestPojo fields.
 */
package com.welvovel.gameon.bean;

public class PostReportRequest extends BaseRequestPojo {

    String postid;
    String reportmessage;

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getReportmessage() {
        return reportmessage;
    }

    public void setReportmessage(String reportmessage) {
        this.reportmessage = reportmessage;
    }
}
