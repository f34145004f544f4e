/*
 * Holds one posted message with its reply, author id, millisecond value and an int valid field.
 * obtainUserIdText turns the author id into a display label.
 */
package love.meaningful.chejinjing.bean;

public class SaySayBean {

    public String content;
    public String id;
    public long millis;
    public String reply;
    public String userId;
    public int valid;


    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public long getMillis() {
        return millis;
    }

    public String getReply() {
        return reply;
    }

    public String getUserId() {
        return userId;
    }

    public int getValid() {
        return valid;
    }

    /**
     * Example: with userId "42", phone "42" gives "车友ID:我" and phone "7" gives "车友ID:42". A null
     * userId falls through to "车友ID:null".
     */
    public String obtainUserIdText(String phone) {
        // The null check comes before equals so equals is never called on null, and the length
        // check means an empty userId never counts as a match.
        if (userId != null && userId.length() > 0 && userId.equals(phone)) {
            return "车友ID:我";
        }
        return "车友ID:" + userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }
}
