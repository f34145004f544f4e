/*
 * An empty class with no fields or methods, so an instance carries no data.
 */
package love.meaningful.chejinjing.bean;

public class RspFriendInvitedList {
}
