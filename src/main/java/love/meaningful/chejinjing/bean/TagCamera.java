/*
 * Holds one user's comment on a camera entry and turns it into display text. The getters marked
 * serialize=false build derived text, so fastjson leaves them out of JSON output. getReplyContent
 * and showReviewOrAppend build colored spans through SpannableUtils, with colors read from the
 * application context. getQuoteContent, getReplyContent and showUserIdText compare ids with
 * AppData.user, the shared logged-in user, so their results change with who is logged in and fall
 * back to plain text when nobody is.
 */
package love.meaningful.chejinjing.bean;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.houapps.jin.jing.R;

import com.alibaba.fastjson.annotation.JSONField;

import app.data.AppData;

import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.SpannableUtils;

public class TagCamera {

    /**
     * Reply prefix searched for in comment text. With the colon below it marks the header that
     * getReplyContent and showReviewOrAppend split from the body.
     */
    public static final String TAG_QUOTE_REVIEW_START = "回复车友";
    /**
     * A full-width colon, so text that uses only the ASCII ':' never matches the reply header.
     */
    public static final String TAG_QUOTE_REVIEW_COLON_CN = "：";

    public String id;
    public String userId;
    public CameraInfoBean cameraInfo;
    public int cameraId;
    public String append;
    public long createUts;
    /**
     * Only the sign matters in getReviewOrAppend: positive and negative each pick a tag label, and
     * zero adds no tag.
     */
    public int action;
    public String reply;
    /**
     * At 0 getReviewOrAppend may prefix the action tag; any other value skips the tag entirely.
     */
    public int third = 0;
    public String quote;
    public String quoteUserId;
    public String quoteUserName;
    public int aValid;
    public String direction;

    public int getAction() {
        return action;
    }

    public String getAppend() {
        return append;
    }

    public int getCameraId() {
        return cameraId;
    }

    public CameraInfoBean getCameraInfo() {
        return cameraInfo;
    }

    @JSONField(serialize = false)
    public CharSequence getCameraName() {
        // Returns an empty string instead of null when there is no camera or no name, so callers
        // can show the result directly.
        if (cameraInfo == null || TextUtils.isEmpty(cameraInfo.getName())) {
            return "";
        }
        return cameraInfo.getName();
    }

    public long getCreateUts() {
        return createUts;
    }

    public String getDirection() {
        return direction;
    }

    public String getId() {
        return id;
    }

    public String getQuote() {
        return quote;
    }

    @JSONField(serialize = false)
    public CharSequence getQuoteContent() {
        // Only a quote of the logged-in user's own text is shown, with a fixed self prefix; every
        // other case yields an empty string.
        if (AppData.user == null || TextUtils.isEmpty(quoteUserId) || !quoteUserId.equals(AppData.user.getUserId())) return "";
        return "我: " + quote;
    }

    public String getQuoteUserId() {
        return quoteUserId;
    }

    public String getQuoteUserName() {
        return quoteUserName;
    }

    public String getReply() {
        return reply;
    }

    /*回复当前用户时，高亮显示回复内容*/
    @JSONField(serialize = false)
    public CharSequence getReplyContent() {
        // The highlighted layout is used only when append is non-empty, the quoted user is the
        // logged-in user, and append contains prefix + that user's id + colon.
        if (!TextUtils.isEmpty(append)) {
            if (AppData.user != null && !TextUtils.isEmpty(quoteUserId) && quoteUserId.equals(AppData.user.getUserId())) {
                String optimized = TAG_QUOTE_REVIEW_START + quoteUserId + TAG_QUOTE_REVIEW_COLON_CN;
                int index = append.indexOf(optimized);
                if (index >= 0) {
                    int colorHint = ContextCompat.getColor(BaseApplication.getInstance(), R.color.hint_text_color);
                    int colorGray = ContextCompat.getColor(BaseApplication.getInstance(), R.color.gray_color_81);
                    int colorBlackish = ContextCompat.getColor(BaseApplication.getInstance(), R.color.black);
                    SpannableUtils utils = new SpannableUtils();
                    utils.append("车友" + userId).setForegroundColor(colorHint);
                    utils.append("回复").setForegroundColor(colorGray);
                    utils.append("我: ").setForegroundColor(colorHint);
                    // Everything up to and including the marker is dropped. For example, with user
                    // id "42" and append "回复车友42：hi", only "hi" is kept as the black body.
                    String content = append.substring(index + optimized.length());
                    utils.append(content).setForegroundColor(colorBlackish);
                    return utils.create();
                }
            }
        }
        // Fallback joins the author id and append with no separator in between.
        return "车友" + userId + append;
    }

    @JSONField(serialize = false)
    public String getReviewOrAppend() {
        String star = "";
        if (third == 0) {
            String act = "";
            if (action > 0) {
                act = "走过没事";
            } else if (action < 0) {
                act = "我被拍了";
            }
            // Produces "#label# ", or "#label(dir)# " when direction is non-empty. For example,
            // action 1 with direction "N" becomes "#走过没事(N)# ".
            if (!TextUtils.isEmpty(act)) star = "#" + act + (TextUtils.isEmpty(direction)?"":"(" + direction + ")") + "# ";
        }
        // Without append text the result is just the tag, or "" when no tag applies.
        if (!TextUtils.isEmpty(append)) return star + append;
        return star;
    }

    public int getThird() {
        return third;
    }

    public String getUserId() {
        return userId;
    }

    public int getaValid() {
        return aValid;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAppend(String append) {
        this.append = append;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setCameraInfo(CameraInfoBean cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setCreateUts(long createUts) {
        this.createUts = createUts;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setQuoteUserId(String quoteUserId) {
        this.quoteUserId = quoteUserId;
    }

    public void setQuoteUserName(String quoteUserName) {
        this.quoteUserName = quoteUserName;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setaValid(int aValid) {
        this.aValid = aValid;
    }

    /*引用内容显示使用*/
    public String showQuoteText() {
        // An empty quote gives "", so a caller can hide the quote area.
        if (TextUtils.isEmpty(quote)) {
            return "";
        }
        return "车友" + quoteUserName + TAG_QUOTE_REVIEW_COLON_CN + quote;
    }

    public CharSequence showReviewOrAppend() {
        String reviewOrAppend = getReviewOrAppend();
        CharSequence content = reviewOrAppend;
        int index = reviewOrAppend.indexOf(TAG_QUOTE_REVIEW_START);
        int index2 = -1;
        // index2 is one past the first full-width colon. If the colon is missing, indexOf gives
        // -1, so index2 is 0 and fails the test. For "回复车友42：hi" the colon is at 6, index2 is 7 >
        // 4, and "回复车友42：" is styled. Text tagged by getReviewOrAppend starts with '#', so it
        // never gets this styling.
        if (index == 0 && ((index2 = reviewOrAppend.indexOf(TAG_QUOTE_REVIEW_COLON_CN) + 1) > TAG_QUOTE_REVIEW_START.length())) {
            SpannableUtils utils = new SpannableUtils();
            int color = ContextCompat.getColor(BaseApplication.getInstance(), R.color.hint_text_color);
            utils.append(reviewOrAppend.substring(0, index2))
                    .setForegroundColor(color)
                    .setFontSize(13, true)
                    .append(reviewOrAppend.substring(index2));
            content = utils.create();
        }
        return content;
    }

    /*展示作者 显示车友ID or 官方ID*/
    public String showUserIdText() {
        // This one fixed id gets its own prefix and never the self marker.
        if ("1680001".equals(userId)) {
            return "官方:" + userId;
        }
        // The self marker is added only when the author id equals the logged-in user's id.
        String mine = (AppData.user == null || TextUtils.isEmpty(userId) || !userId.equals(AppData.user.getUserId())) ? "" : " [我]";
        return "车友:" + userId + mine;
    }
}
