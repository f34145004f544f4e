/*
 * Groups three string ids, userAutoId, friendId and userId, into one object, with accessors that
 * store and return them unchanged; each is null until set.
 */
package love.meaningful.chejinjing.bean;

public class ReqHeInviteMe {
    public String userAutoId;
    public String friendId;
    public String userId;

    public String getUserAutoId() {
        return userAutoId;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserAutoId(String userAutoId) {
        this.userAutoId = userAutoId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
