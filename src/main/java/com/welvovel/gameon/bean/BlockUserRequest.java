/*
 * Adds the blockunblock String, null until set, to the fields of UserKeys.
 */
package com.welvovel.gameon.bean;

public class BlockUserRequest extends UserKeys {

    String blockunblock;

    public String getBlockunblock() {
        return blockunblock;
    }

    public void setBlockunblock(String blockunblock) {
        this.blockunblock = blockunblock;
    }
}
