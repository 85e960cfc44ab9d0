package com.welvovel.gameon.bean;

import java.util.ArrayList;

/**
 * Wraps a list of Gameinglisting entries. It does not extend BaseResponse, so the list itself is
 * the only thing to check.
 */
public class GamesListResponse {

    private ArrayList<Gameinglisting> gameinglisting;

    public ArrayList<Gameinglisting> getGameinglisting() {
        return gameinglisting;
    }

    public void setGameinglisting(ArrayList<Gameinglisting> gameinglisting) {
        this.gameinglisting = gameinglisting;
    }
}
