/*
 * Groups credential, profile and device fields for an account request and can be handed between
 * Android components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two must change together. The public no-argument constructor gives an empty instance that
 * callers fill through the setters.
 */
package com.welvovel.gameon.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginSignupPojo implements Parcelable {
    
    /**
     * Declared first but written and read last in the parcel, so declaration order says nothing
     * about parcel layout.
     */
    private int loginType;
    private String email;
    private String password;
    private String inGameName;
    private String clanTagName;
    private String image;
    private String currentlyPlayingGame;
    private String otherPlayingGame;
    private int platformYouPlay;
    private String deviceToken;
    private int deviceType;
    
    public int getLoginType() {
        return loginType;
    }
    
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
    
    public String getEmail() {
        return email;
    }
    
    public void setEmail(String email) {
        this.email = email;
    }
    
    public String getPassword() {
        return password;
    }
    
    public void setPassword(String password) {
        this.password = password;
    }
    
    public String getInGameName() {
        return inGameName;
    }
    
    public void setInGameName(String inGameName) {
        this.inGameName = inGameName;
    }
    
    public String getClanTagName() {
        return clanTagName;
    }
    
    public void setClanTagName(String clanTagName) {
        this.clanTagName = clanTagName;
    }
    
    public String getImage() {
        return image;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    public String getCurrentlyPlayingGame() {
        return currentlyPlayingGame;
    }
    
    public void setCurrentlyPlayingGame(String currentlyPlayingGame) {
        this.currentlyPlayingGame = currentlyPlayingGame;
    }
    
    public String getOtherPlayingGame() {
        return otherPlayingGame;
    }
    
    public void setOtherPlayingGame(String otherPlayingGame) {
        this.otherPlayingGame = otherPlayingGame;
    }
    
    public int getPlatformYouPlay() {
        return platformYouPlay;
    }
    
    public void setPlatformYouPlay(int platformYouPlay) {
        this.platformYouPlay = platformYouPlay;
    }
    
    public String getDeviceToken() {
        return deviceToken;
    }
    
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
    
    public int getDeviceType() {
        return deviceType;
    }
    
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
    
    public LoginSignupPojo() {
    }
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go in back to back with no keys, so the reader must take them in exactly this
        // sequence; swapping two writes, such as deviceToken and platformYouPlay, would shift
        // every later value onto the wrong field.
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.inGameName);
        dest.writeString(this.clanTagName);
        dest.writeString(this.image);
        dest.writeString(this.currentlyPlayingGame);
        dest.writeString(this.otherPlayingGame);
        dest.writeInt(this.platformYouPlay);
        dest.writeString(this.deviceToken);
        dest.writeInt(this.deviceType);
        // loginType closes the sequence; a new field must be appended at the same position here
        // and in the Parcel constructor.
        dest.writeInt(this.loginType);
    }
    
    /**
     * Mirrors writeToParcel step for step, email first and loginType last; a null string written
     * with writeString comes back as null.
     */
    protected LoginSignupPojo(Parcel in) {
        this.email = in.readString();
        this.password = in.readString();
        this.inGameName = in.readString();
        this.clanTagName = in.readString();
        this.image = in.readString();
        this.currentlyPlayingGame = in.readString();
        this.otherPlayingGame = in.readString();
        this.platformYouPlay = in.readInt();
        this.deviceToken = in.readString();
        this.deviceType = in.readInt();
        this.loginType = in.readInt();
    }
    
    /**
     * Android rebuilds instances through this field, which the Parcelable contract requires to be
     * public, static, final and named CREATOR.
     */
    public static final Creator<LoginSignupPojo> CREATOR = new Creator<LoginSignupPojo>() {
        @Override
        public LoginSignupPojo createFromParcel(Parcel source) {
            return new LoginSignupPojo(source);
        }
        
        @Override
        public LoginSignupPojo[] newArray(int size) {
            return new LoginSignupPojo[size];
        }
    };
}
