/*
 * Request that adds one package-private search text field, with a getter and setter, to
 * BaseRequestPojo.
 */
package com.welvovel.gameon.bean;

public class SearchFriendRequest extends BaseRequestPojo {
    String searchValue;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
