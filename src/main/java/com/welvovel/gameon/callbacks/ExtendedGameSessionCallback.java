package com.welvovel.gameon.callbacks;

/**
 * Extends GameSessionCallback with further session events.
 */
public interface ExtendedGameSessionCallback extends GameSessionCallback {
    void onTitleChanged(String title);
    
    void onProfileUpdated(String type, String data);
    
    void onChatSent(String message, String data, String type);
    
    void onFlagToggled(String type, boolean isChecked);
    
    void onDataCleared();
    
    void onCodeEntered(String code, String password);
    
    void onGameJoined(String gameId, int position, String status);
    
    void onPlayerNamed(int position, String playerName);
    
    void onStatusLabelChanged(int status, String label);

    /**
     * Declaring onStatusChanged again changes nothing for implementers. Every implementer must
     * define all of the parent's methods plus the ones here.
     */
    @Override
    void onStatusChanged(int status);
}
