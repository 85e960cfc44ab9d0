/*
 * Gson-mapped reply for a comments request. Each field is bound to its exact JSON key by
 * @SerializedName, and @Expose only matters when Gson is built to exclude fields lacking it.
 */
package com.welvovel.gameon.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCommentsResponse {

    @Expose
    @SerializedName("method")
    private String method;
    /**
     * The key contains a space and must match character for character; if it is absent the list
     * stays null rather than empty, so check for null before iterating.
     */
    @Expose
    @SerializedName("coments Details")
    private List<ComentsDetail> comentsDetails = null;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Boxed Integer, so a missing key leaves it null, and unboxing that into an int throws a
     * NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Integer success;


    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public List<ComentsDetail> getComentsDetails() {
        return comentsDetails;
    }

    public void setComentsDetails(List<ComentsDetail> comentsDetails) {
        this.comentsDetails = comentsDetails;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
