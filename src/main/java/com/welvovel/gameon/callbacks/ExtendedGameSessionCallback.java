package com.welvovel.gameon.callbacks;

/**
 * Extends GameSessionCallback with the profile screen's requests.
 */
public interface ExtendedGameSessionCallback extends GameSessionCallback {
    void sendFriendRequest(String otherUserId);
    
    void getUserProfile(String userId, String sessionKey);
    
    void getOtherUserProfile(String userId, String sessionKey, String otherUserId);
    
    void updatePicture(String encodedImage, boolean isCoverPic);
    
    void signOut();
    
    void blockUser(String otherUserId, String blockUnblock);
    
    void getOtherUserPosts(String userId, int pageNo, String otherUserId);
    
    void getMyPosts(int pageNo, String userId);
    
    void acceptOrRejectRequest(int otherUserId, String acceptReject);

    /**
     * Declaring deletePost again changes nothing for implementers. Every implementer must
     * define all of the parent's methods plus the ones here.
     */
    @Override
    void deletePost(int postId);
}
