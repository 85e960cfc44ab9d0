/*
 * One method that receives an AllTournamentsRequest to ask for tournaments.
 */
package com.welvovel.gameon.callbacks;

import com.welvovel.gameon.bean.AllTournamentsRequest;

public interface AllTournamentsCallback {
    void requestTournaments(AllTournamentsRequest allTournamentsRequest);
}
