/*
 * Backs a camera detail screen. onCreate reads the camera id, type and title from the launching
 * Intent, builds the type label and its color, then runs a refresh that posts to the server and
 * fills the review list, the image URL list, the two count labels and the user's own action flags.
 * One shared clickListener handles taps from the layout and from every review row, opening the
 * delete confirmation, the route dialog, the reply dialog or the image pager. Submitting and
 * deleting reviews post to the server and, on success, edit the in-memory list and rewrite the
 * count labels through adjustCount. lastReviewUts is the paging cursor that refresh and load-more
 * share.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;

import com.houapps.jin.jing.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import fly.component.imagepicker.data.ImageBean;
import fly.component.imagepicker.data.ImagePickerOptions;
import fly.component.imagepicker.ui.pager.view.ImagePagerActivity;

import app.data.AppData;
import app.ui.dialog.ReviewDialog;
import app.ui.dialog.RouteDirectionDialog;
import app.ads.NaviHelper;
import app.ui.dialog2.DismissOnResultCallback;
import app.async.ResultCallback;
import app.dialog.listener.DialogClickListener;
import app.dialog.base.CommonDialog;
import app.dialog.span.ColorLinkSpan;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.List;

import love.meaningful.chejinjing.bean.CameraDetailBean;
import love.meaningful.chejinjing.bean.DataBasic;
import love.meaningful.chejinjing.bean.RspCameraDetail;
import love.meaningful.chejinjing.bean.TagCamera;
import love.meaningful.chejinjing.ui.MyImagePagerActivity;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.LoadingDialogUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.SpannableUtils;
import love.meaningful.impl.utils.UiUtils;

public class CameraDetailViewModel extends BaseMapViewModel {

    /**
     * loadReviews sets refreshing or loadingMore when a request starts and clears it in either
     * callback. refreshDone and loadMoreDone are set to true when a request finishes and are never
     * reset here. noMoreReviews is set when a page returns no reviews and is cleared only by a
     * refresh.
     */
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableBoolean loadingMore = new ObservableBoolean(false);
    public final ObservableBoolean refreshDone = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreDone = new ObservableBoolean(false);
    public final ObservableBoolean noMoreReviews = new ObservableBoolean(false);
    public final ObservableBoolean showEmptyView = new ObservableBoolean(false);

    /**
     * Set to the first built URL whenever a response carries a non-empty image string.
     */
    public final ObservableField<String> firstImageUrl = new ObservableField<>();

    /**
     * These defaults are replaced by the string resource plus a space and the count once the
     * server reports a count above zero. adjustCount later parses the digits back out of this
     * text.
     */
    public final ObservableField<String> labelNo = new ObservableField<>("我被拍了");
    public final ObservableField<String> labelOk = new ObservableField<>("走过没事");
    /**
     * Built once in onCreate by buildWaysText and left empty when the server config says "00".
     */
    public final ObservableField<CharSequence> waysText = new ObservableField<>();

    /**
     * submitReview runs this sequence after inserting a new review at index 0.
     */
    public ObservableInt listRefreshTrigger = new ObservableInt(0); // 先设 -1 再设 0，触发列表刷新

    /**
     * cameraTypeText and typeColor are both derived from cameraType by buildCameraTypeText.
     */
    public final ObservableInt cameraType = new ObservableInt(0);
    public final ObservableField<String> cameraTypeText = new ObservableField<>();
    public final ObservableInt typeColor = new ObservableInt(Color.BLACK);

    /**
     * -1 means no detail response has arrived yet. A response sets it to the number of
     * '#'-separated parts, or to 0 if it is still negative. An error leaves it at -1.
     */
    public ObservableInt imageCount = new ObservableInt(-1);
    /**
     * Cleared and rebuilt only when a response has a non-empty image string, so a response with no
     * images keeps the old list.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Holds the createUts of the last review in the latest page and is sent as the paging cursor.
     * refreshListener resets it to 0.
     */
    public long lastReviewUts;

    /**
     * Read from the "key_id" extra. It is also substituted into the data-source URL format.
     */
    public String cameraId;

    /**
     * Shared by the screen layout and every review row through the item binding, and dispatches on
     * the tapped view's id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (R.id.tvActionDelete == v.getId()) { // 删除评论
                // Only the review's own author, matched by userId, and only when the review has a
                // non-empty id, gets the confirmation. Any other tap on delete does nothing.
                if (v.getTag() instanceof TagCamera) {
                    final TagCamera tagCamera = (TagCamera) v.getTag();
                    if (AppData.user != null && AppData.user.getUserId() != null
                            && AppData.user.getUserId().equals(tagCamera.getUserId())
                            && !TextUtils.isEmpty(tagCamera.getId())) {
                        // The dialog is shown before its texts and listener are set. Only the
                        // right button acts, calling deleteReview.
                        final CommonDialog confirmDialog = new CommonDialog(getActivity());
                        confirmDialog.show();
                        confirmDialog.hideTopBg();
                        confirmDialog.setTextsFull(null, "确定删除吗？", "取消", "删除", true, true, true);
                        confirmDialog.setListener(new DialogClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                deleteReview(tagCamera);
                            }
                        });
                    }
                }
            } else if (R.id.ivTagCameraGoNo == v.getId() || R.id.tvTagCameraGoNo == v.getId()) { // 拍了
                // While the flag is -1 the tap only refreshes and no dialog opens, so the user has
                // to tap again after the response turns -1 into 0 or 1. Otherwise the route dialog
                // opens with action -1.
                if (myNoAction.get() < 0) {
                    // 状态未知，先刷新
                    loadReviews(true);
                } else {
                    showGoDialog(-1);
                }
            } else if (R.id.ivTagCameraGoOk == v.getId() || R.id.tvTagCameraGoOk == v.getId()) { // 没拍
                if (myOkAction.get() < 0) { // -1未知
                    // 状态未知，先刷新
                    loadReviews(true);
                } else {
                    showGoDialog(+1);
                }
            } else if (R.id.tvGoMoreImages == v.getId()) {
                // The "more images" button starts one image past the thumbnail when there is more
                // than one. With imageCount 3 it opens at index 1; with 1, 0 or -1 it opens at
                // index 0.
                openImagePager(imageCount.get() <= 1 ? 0 : 1);
            } else if (R.id.ivCameraImage == v.getId()) {
                if (imageCount.get() > 0) {
                    openImagePager(0);
                }
            } else if (R.id.tvDataSource == v.getId()) {
                // The server-configured format gets cameraId substituted in, and the cleaned title
                // is passed along with the URL.
                String url = String.format(AppData.serverConfig.getCameraUrlFormat(), cameraId);
                NaviHelper.openWebUrlWithText(getActivity(), url, 2, keyText.get());
            } else if (R.id.layoutItemRoot == v.getId()) { // 点击Item：回答/回复，
                // The view tag must be the row's TagCamera, which the row layout gets through the
                // item binding. Taps on views without it are ignored.
                if (v.getTag() instanceof TagCamera) {
                    final TagCamera tag = (TagCamera) v.getTag();
                    final ReviewDialog reviewDialog = new ReviewDialog();
                    reviewDialog.show(getActivity().getSupportFragmentManager());
                    reviewDialog.setInput("说些什么...", null, 100);
                    reviewDialog.setCancelable(false);
                    String replyText = tag.getReviewOrAppend();
                    // A reply stored by submitReview carries the prefix "回复车友name：", so only the
                    // quoted text after the first full-width colon is shown. For "回复车友A：你好" the
                    // colon is at index 5, and substring(6) gives "你好".
                    if (replyText != null && replyText.startsWith("回复车友")) {
                        int index = replyText.indexOf("：");
                        if (index > 0 && replyText.length() > index) {
                            index = index + 1;
                            replyText = replyText.substring(index);
                        }
                    }
                    reviewDialog.setReply(replyText, tag.getUserId());
                    // 前台做拦截，不可以为空的提交；
                    reviewDialog.setSubmitListener((text, action, direction, quote, quoteUserName) -> {
                        String txt = text != null ? text.trim() : null;
                        if (!TextUtils.isEmpty(txt)) {
                            submitReview(action, "", txt, 1, quote, quoteUserName, tag,
                                    new ResultCallback() {
                                        @Override
                                        public void onResult(Object result) {
                                            // The callback runs only on a successful post, so the
                                            // dialog stays open after a failure. The checks avoid
                                            // dismissing a dialog that is already closed.
                                            if (reviewDialog != null && reviewDialog.getDialog() != null
                                                    && reviewDialog.getDialog().isShowing()) {
                                                reviewDialog.dismiss();
                                            }
                                        }
                                    });
                        } else {
                            UiUtils.showToast("请输入内容");
                        }
                    });

                }
            } else if (R.id.tvGoUploadWeiZhang == v.getId()) {
                UiUtils.showToast("tvGoUploadWeiZhang");
            }
        }
    };

    public final ObservableList<TagCamera> reviews = new ObservableArrayList<>();
    /**
     * Field initializers and this block run in textual order, so clickListener is already assigned
     * when it is bound as an extra. Every row uses item_camera_review.
     */
    public final ItemBinding<Object> adapter;
    {
        ItemBinding<Object> f1 = ItemBinding.of(3, R.layout.item_camera_review);
        f1.bindExtra(1, clickListener);
        adapter = f1;
    }
    public final OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh discards the list and the cursor, so the server is asked for the first
            // page again. onCreate calls this with a null layout, which the body never uses.
            reviews.clear();
            lastReviewUts = 0;
            loadReviews(true);
        }
    };
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more keeps the current list and cursor and appends the next page.
            loadReviews(false);
        }
    };
    public ObservableField<String> keyText = new ObservableField<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The title is cleaned before buildCameraTypeText runs, because that method matches
        // keywords in it. The refresh is started before waysText is built, but its result arrives
        // later through the callback.
        Activity activity = getActivity();
        cameraId = activity.getIntent().getStringExtra("key_id");
        int cameraType = activity.getIntent().getIntExtra("key_type", 0);
        this.cameraType.set(cameraType);
        String cameraTitle = cleanKeyText(activity.getIntent().getStringExtra("key_text"));
        keyText.set(cameraTitle);
        String cameraTypeText = activity.getIntent().getStringExtra("camera_type_text");
        cameraTypeText = buildCameraTypeText(cameraTitle, cameraType, cameraTypeText);
        this.cameraTypeText.set(cameraTypeText);

        refreshListener.onRefresh(null);
        waysText.set(buildWaysText());
    }

    /**
     * strWays is read as two flags. A leading '1' adds the first method and a trailing '1' adds
     * the second, the second only when the string is longer than one character. "00" returns an
     * empty text, and only "11" adds the numbered "方法1/方法2" labels. For "01" the first block is
     * skipped and the second is appended with an empty label.
     */
    public final CharSequence buildWaysText() {
        String strWays = AppData.serverConfig.getWaysWeiZhang();
        String label1 = "";
        String label2 = "";
        if ("00".equals(strWays)) {
            return "";
        } else if ("11".equals(strWays)) {
            label1 = "方法1: ";
            label2 = "\n方法2: ";
        }

        SpannableUtils utils = new SpannableUtils();
        // Both clickable spans below use this color.
        int linkColor = ContextCompat.getColor(BaseApplication.getInstance(), R.color.gray_text_light);
        if (strWays.startsWith("1")) {
            utils.append(label1);
            utils.append("关注公众号：");
            // Tapping this span copies the shown name to the clipboard and shows a toast.
            utils.append("外地车牌在北京").setClickSpan(new ColorLinkSpan(linkColor) {
                @Override
                public void onClick(View widget) {
                    CommonUtil.copy(BaseApplication.getInstance(), "外地车牌在北京");
                    UiUtils.showToast("公众号名称已复制");
                }
            });
            utils.append("，私信发消息上传12123违章截图；");
        }
        if (strWays.length() > 1 && strWays.endsWith("1")) {
            utils.append(label2);
            utils.append("添加外地车进京app客服微信：");
            // The service contact ID comes from server config and is shown as a clickable span
            // that copies it.
            utils.append(AppData.serverConfig.getServiceWxId()).setClickSpan(new ColorLinkSpan(linkColor) {
                @Override
                public void onClick(View widget) {
                    CommonUtil.copy(BaseApplication.getInstance(), AppData.serverConfig.getServiceWxId());
                    UiUtils.showToast("客服微信" + AppData.serverConfig.getServiceWxId() + "已复制");
                }
            });
            utils.append("，发送12123违章截图。");
        }
        return utils.create();
    }

    /**
     * Sets typeColor as a side effect and returns the label. Type 66 gets the warm color. Type 6
     * gets gray unless the title contains "高峰期". Every other type gets the warning color.
     */
    public final String buildCameraTypeText(String text, int cameraType, String cameraTypeText) {
        if (cameraType == 66) {
            typeColor.set(ContextCompat
                    .getColor(BaseApplication.getInstance(), R.color.btn_bg_warm_color));
        } else if (cameraType == 6) {
            if (text.contains("高峰期")) {
                typeColor.set(ContextCompat
                        .getColor(BaseApplication.getInstance(), R.color.warn_trans));
            } else {
                typeColor.set(ContextCompat
                        .getColor(BaseApplication.getInstance(), R.color.gray_text));
            }
        } else {
            typeColor.set(ContextCompat
                    .getColor(BaseApplication.getInstance(), R.color.warn_trans));
        }

        // The six-ring note is added only for type 6 with a title containing "六环路". It is dropped
        // whenever the Intent supplied its own text.
        String append = "";
        if (cameraType == 6 && text.contains("六环路")) {
            append = " #上六环主路，办理六环外进京证即可#";
        }
        // For types 6 and 66 a non-empty text from the Intent replaces the derived label entirely.
        if (cameraType == 6 || cameraType == 66) {
            if (!TextUtils.isEmpty(cameraTypeText)) {
                return cameraTypeText;
            }
        }
        if (cameraType == 66) {
            return "#大家说可能不拍了#";
        }

        // The base text comes from the type. The title then adds each missing keyword once, joined
        // with '+'. Type 11 with a title containing "六环外" gives "拍高峰期", which already has 高峰, then
        // "拍高峰期+六环外进京证". Type 5 with "高峰" in the title stays "拍进京证+高峰期".
        StringBuilder sb = new StringBuilder();
        if (cameraType == 5) {
            sb.append("拍进京证+高峰期");
        } else if (cameraType == 11) {
            sb.append("拍高峰期");
        } else if (cameraType == 6) {
            sb.append("拍六环外进京证");
        }
        String f2 = sb.toString();
        if (text.contains("高峰") && !f2.contains("高峰")) {
            if (TextUtils.isEmpty(f2)) {
                sb.append("拍高峰期");
            } else {
                sb.append("+高峰期");
            }
        }
        f2 = sb.toString();
        if (text.contains("六环外") && !f2.contains("六环外")) {
            if (TextUtils.isEmpty(f2)) {
                sb.append("拍六环外进京证");
            } else {
                sb.append("+六环外进京证");
            }
        }
        f2 = sb.toString();
        // A type and title with no keyword at all fall back to the inner-ring label.
        if (TextUtils.isEmpty(f2)) {
            sb.append("拍六环内进京证");
        }

        return sb.toString() + append;
    }

    // 刷新或翻页载入评论；
    public final void loadReviews(boolean refresh) {
        // A refresh clears noMoreReviews so paging can resume, and sends onlyReviews 0; load-more
        // sends 1. The callbacks reuse the refresh argument to decide which flags to reset.
        if (refresh) {
            this.refreshing.set(true);
            this.loadingMore.set(false);
            this.noMoreReviews.set(false);
        } else {
            this.refreshing.set(false);
            this.loadingMore.set(true);
        }
        final Activity activity = getActivity();
        ArrayMap params = new ArrayMap();
        // AppData.user is dereferenced without a check, so a user object has to exist before any
        // load.
        params.put("userId", AppData.user.getUserId());
        params.put("id", AppData.user.getId());
        params.put("cameraId", cameraId);
        params.put("onlyReviews", refresh ? 0 : 1);
        params.put("lastReviewUts", lastReviewUts);

        // Sent as a timestamp in seconds.
        params.put("verifyUts", System.currentTimeMillis() / 1000);
        EasyHttp.doPostSingleDES("chejinjing/camera_data_detail.php", params, new GenericsCallback<RspCameraDetail>() {
            @Override
            public void onError(Throwable t) {
                // After an error only the loading flags are reset. imageCount and both action
                // flags stay -1, so the action buttons keep triggering refreshes.
                super.onError(t);
                showNetError();
                if (refresh) {
                    refreshDone.set(true);
                    refreshing.set(false);
                } else {
                    loadingMore.set(false);
                    loadMoreDone.set(true);
                }
            }

            @Override
            public void onResponse(BaseResponse<RspCameraDetail> response) {
                // The loading flags are reset before parsing, so they are already cleared even
                // when the data is null.
                if (refresh) {
                    refreshDone.set(true);
                    refreshing.set(false);
                } else {
                    loadingMore.set(false);
                    loadMoreDone.set(true);
                }
                if (response != null && response.getData() != null) {
                    CameraDetailBean bean = response.getData().getDataCamera();
                    // Image paths are '#'-separated, and each is reduced to its file name by
                    // buildImageUrl. For "a/x.jpg#b/y.jpg", imageCount becomes 2.
                    if (bean != null && !TextUtils.isEmpty(bean.getImgUrls())) {
                        String[] imgArr = bean.getImgUrls().split("#");
                        imageCount.set(imgArr.length);
                        if (imageCount.get() > 0) {
                            imageUrls.clear();
                            for (int i = 0; i < imgArr.length; i++) {
                                String url = buildImageUrl(imgArr[i]);
                                imageUrls.add(url);
                            }
                            firstImageUrl.set(imageUrls.get(0));
                        }
                    }

                    int reviewSize = 0;
                    if (response.getData().getListReviews() != null
                            && (reviewSize = response.getData().getListReviews().size()) > 0) {
                        for (TagCamera tag : response.getData().getListReviews()) {
                            // Turns the HTML entities in stored appends into plain spaces for
                            // display.
                            if (!TextUtils.isEmpty(tag.getAppend())) {
                                tag.setAppend(tag.getAppend().replace("&nbsp;", " ")
                                        .replace("<br>", " "));
                            }
                        }

                        reviews.addAll(response.getData().getListReviews());

                        lastReviewUts = response.getData().getListReviews()
                                .get(reviewSize - 1).getCreateUts();
                    } else {
                        noMoreReviews.set(true);
                    }

                    // A count of zero leaves the label text without any number. adjustCount then
                    // finds no digits and starts from 0.
                    if (response.getData().getCountOk() > 0) {
                        labelOk.set(activity.getString(R.string.tag_camera_go_ok) + " "
                                + response.getData().getCountOk());
                    }
                    if (response.getData().getCountNo() > 0) {
                        labelNo.set(activity.getString(R.string.tag_camera_go_no) + " "
                                + response.getData().getCountNo());
                    }

                    // Any action above 0 marks the OK vote as done, and any below 0 marks the NO
                    // vote. Neither flag is ever lowered from 1 here.
                    List<TagCamera> actions = response.getData().getMyAction();
                    if (actions != null) {
                        int size3 = actions.size();
                        for (int i = 0; i < size3; i++) {
                            TagCamera tag = actions.get(i);
                            if (tag.getAction() > 0) {
                                myOkAction.set(1);
                            } else if (tag.getAction() < 0) {
                                myNoAction.set(1);
                            }
                        }
                    }
                    // After a successful parse, an unknown state becomes 0, so the next tap opens
                    // the route dialog instead of refreshing.
                    if (myNoAction.get() < 0) {
                        myNoAction.set(0);
                    }
                    if (myOkAction.get() < 0) {
                        myOkAction.set(0);
                    }
                }

                // Any response, even one without data, ends the unknown image state. The image tap
                // then needs a count above 0.
                if (imageCount.get() < 0) {
                    imageCount.set(0);
                }
            }
        });
    }

    /**
     * On code 0 the review is removed from the list, which relies on the object's equality. Only a
     * review that carries a vote lowers the matching label count, so a plain comment with action 0
     * leaves the counts alone. Any other code shows the network error.
     */
    public final void deleteReview(final TagCamera tagCamera) {
        ArrayMap params = new ArrayMap();
        params.put("userAutoId", AppData.user.getId());
        params.put("userId", AppData.user.getUserId());
        params.put("id", tagCamera.getId());
        EasyHttp.doPostSingleDES("chejinjing/camera_tag_review_delete.php", params, new GenericsCallback() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showNetError();
            }

            @Override
            public void onResponse(BaseResponse response) {
                if (response != null && response.getCode() == 0) {
                    reviews.remove(tagCamera);
                    if (tagCamera.getAction() > 0 || tagCamera.getAction() < 0) {
                        adjustCount(tagCamera.getAction(), true);
                    }
                } else {
                    showNetError();
                }
            }
        });
    }

    /**
     * The loading dialog is dismissed in both callbacks. Runs of three newlines become one before
     * trimming.
     */
    public final void submitReview(int action, String direction, String data, int type, String quote, String quoteUserName,
                              final TagCamera quoteReviewTag, final ResultCallback callback) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        LoadingDialogUtil.showLoading(null, manager);
        ArrayMap params = new ArrayMap();
        params.put("userId", AppData.user.getUserId());
        params.put("id", AppData.user.getId());
        params.put("cameraId", cameraId);
        params.put("action", action); // <0: 拍了，>0: 没拍
        params.put("direction", direction);
        params.put("type", type);
        params.put("v", CommonUtil.getVersionCode(BaseApplication.getInstance()));
        String append = data != null ? data.replace("\n\n\n", "\n").trim() : null;
        // A quoted reply is stored with the "回复车友name：" prefix that the row-tap handler strips
        // again. The quoted review's third value is sent only when a tag is given.
        if (!TextUtils.isEmpty(quote)) {
            params.put("quote", quote);
            params.put("quoteUserName", quoteUserName);
            append = "回复车友" + quoteUserName + "：" + append;
            if (quoteReviewTag != null) {
                params.put("third", quoteReviewTag.getThird());
            }
        }
        params.put("append", append);

        // The anonymous callback needs a final copy of the reassigned append.
        final String finalAppend = append;
        EasyHttp.doPostSingleDES("chejinjing/camera_tag_set_insert.php", params, new GenericsCallback<DataBasic>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LoadingDialogUtil.dismissLoading();

                UiUtils.showToast(BaseApplication.getInstance().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(BaseResponse<DataBasic> response) {
                LoadingDialogUtil.dismissLoading();

                if (response == null) {
                    return;
                }
                // adjustCount runs before the local review is built. With action 0 it changes no
                // label and no flag.
                if (response.getCode() == 0) {
                    adjustCount(action, false);
                    // 新增评论显示；
                    final TagCamera review = new TagCamera();
                    review.setUserId(AppData.user.getUserId());
                    review.setAction(action);
                    review.setDirection(direction);
                    if (!TextUtils.isEmpty(finalAppend)) {
                        review.setAppend(finalAppend);
                        // The default toast depends on type. For type above 0 a non-empty server
                        // message replaces it. When the message contains "成功" or "发布" the local
                        // review is marked valid with aValid 1; a message containing "success"
                        // also marks it valid but shows a fixed toast. Any other message leaves it
                        // unmarked. With type 2 and message "发布成功", the review is valid and the
                        // toast reads "发布成功".
                        String msg = type == 2 ? "补充内容，审核后显示" : "审核后显示";
                        if (type > 0 && !TextUtils.isEmpty(response.getMsg())) {
                            msg = response.getMsg();
                        }
                        if (response.getMsg() != null
                                && (response.getMsg().contains("成功")
                                || response.getMsg().contains("发布"))) {
                            review.setaValid(1);
                            UiUtils.showToast(msg);
                        } else if (response.getMsg() != null
                                && response.getMsg().contains("success")) {
                            review.setaValid(1);
                            UiUtils.showToast("发布成功");
                        } else {
                            UiUtils.showToast(msg);
                        }
                    } else {
                        UiUtils.showToast("发布成功");
                    }
                    // The callback, which dismisses the calling dialog, runs before the review is
                    // inserted.
                    if (callback != null) {
                        callback.onResult(null);
                    }

                    // The local review uses the device clock in seconds and takes the server id
                    // only when data is returned.
                    review.setCreateUts(System.currentTimeMillis() / 1000);
                    if (!TextUtils.isEmpty(quote)) {
                        review.setQuote(quote);
                        review.setQuoteUserName(quoteUserName);
                    }
                    if (response.getData() != null) {
                        review.setId(response.getData().getId());
                    }
                    reviews.add(0, review);
                    listRefreshTrigger.set(-1);
                    listRefreshTrigger.set(0);

                    MyLog.print("CameraDetail mCameraType:" + cameraType.get() + "; action:" + action);
                    // For type 66, a "photographed" vote asks the user to send evidence through
                    // the service contact.
                    if (cameraType.get() == 66 && action < 0) {
                        showCopyWxDialog();
                    }
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    UiUtils.showToast(response.getMsg());
                } else {
                    UiUtils.showToast(BaseApplication.getInstance().getString(R.string.network_exception));
                }
            }
        });
    }

    /**
     * Passes a null quoteReviewTag, so no third value is sent.
     */
    public void submitReviewNoCamera(final int action, final String direction, String data, int type,
                                     String quote, String quoteUserName,
                                     ResultCallback callback) {
        submitReview(action, direction, data, type, quote, quoteUserName, null,
                callback);
    }

    // 自己的操作：-1 未知，0 未操作，1 已操作
    public final ObservableInt myOkAction = new ObservableInt(-1);
    /**
     * clickListener reads both flags. loadReviews and adjustCount raise them to 1, and only a
     * detail response moves them from -1 to 0.
     */
    public final ObservableInt myNoAction = new ObservableInt(-1);

    // 按新增/删除调整标签中的计数；
    public final void adjustCount(int action, boolean isReduce) {
        // The sign of action picks the label, and action 0 reads labelNo but never writes it.
        // Every digit in the label is collected, so "我被拍了 12" gives count 12 and the prefix "我被拍了
        // ". Adding one gives "我被拍了 13". A label with no digits starts at 0 and becomes "我被拍了 1".
        String removeRegex = labelNo.get();
        if (action < 0) {
            removeRegex = labelNo.get();
        } else if (action > 0) {
            removeRegex = labelOk.get();
        }

        StringBuilder sb = new StringBuilder();
        int count = 0;
        char c = 'a';
        int len = removeRegex.length();
        for (int i = 0; i < len; i++) {
            c = removeRegex.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }

        String regex = sb.toString();
        if (!TextUtils.isEmpty(regex)) {
            count = CommonUtil.convertToInt(regex);
            // Cutting at the last occurrence of the digit string keeps the text part of the label.
            removeRegex = removeRegex.substring(0, removeRegex.lastIndexOf(regex));
        }

        if (action > 0) {
            if (isReduce) {
                count = count - 1;
            } else {
                count = count + 1;
            }
            // Adding or removing a vote marks that action as taken by this user, even on removal.
            myOkAction.set(1);
        } else if (action < 0) {
            if (isReduce) {
                count = count - 1;
            } else {
                count = count + 1;
            }
            myNoAction.set(1);
        }

        // For example, deleting a vote when the label shows no number gives -1, which is shown as
        // 0.
        if (count < 0) {
            count = 0; // 修正负数为0；
        }
        removeRegex = removeRegex.trim();

        if (action < 0) {
            labelNo.set(removeRegex + " " + count);
        } else if (action > 0) {
            labelOk.set(removeRegex + " " + count);
        }
    }

    /**
     * The left button dismisses the dialog. The right button copies the service contact ID and
     * leaves the dialog open.
     */
    public final void showCopyWxDialog() {
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.show();
        dialog.hideTopBg();
        String content = "本摄像头，大部分车友说不拍了。";
        content += "\n如果重新开拍，请您添加客服微信："
                + AppData.serverConfig.getServiceWxId()
                + "，发送12123违章截图，非常感谢，并赠送3个月VIP。";
        dialog.setTexts("请上传违章截图", content, "取消", "复制微信号");

        dialog.setListener(new DialogClickListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                CommonUtil.copy(getActivity(), AppData.serverConfig.getServiceWxId());
                UiUtils.showToast("已复制微信号");
            }
        });
    }

    public final void showGoDialog(final int action) { // -1: 拍了， 1：没拍
        // The dialog's type value is ignored, and every post goes out as type 2 without a quote.
        // Newlines in the text become double spaces. DismissOnResultCallback closes the dialog
        // when submitReview reports success.
        RouteDirectionDialog dialog = new RouteDirectionDialog(keyText.get(), action);
        dialog.show(getActivity().getSupportFragmentManager());
        dialog.setListener((direction, data, type) -> submitReviewNoCamera(action, direction,
                data.trim().replace("\n", "  "), 2, null, null,
                new DismissOnResultCallback(CameraDetailViewModel.this, dialog)));
    }

    /**
     * Removes every "(ADD)" marker and one trailing 'r'. Because lastIndexOf finds that final
     * character, only it is cut, so "Gate(ADD)r" becomes "Gate".
     */
    public String cleanKeyText(String text) {
        if (text != null) {
            text = text.replace("(ADD)", "");
            if (text.endsWith("r")) {
                text = text.substring(0, text.lastIndexOf("r"));
            }
        }
        return text;
    }

    /**
     * Keeps only the file name after the last '/' and prefixes the fixed image folder, so
     * "a/b/c.jpg" becomes the folder plus "c.jpg". A path without '/' gives index -1, fails the
     * check and is appended whole.
     */
    public final String buildImageUrl(String orgUrl) {
        String serverUrl = "http://www.server.example/projects/chejinjing/images/camera/";
        if (orgUrl != null) {
            int index = orgUrl.lastIndexOf("/");
            if (index + 1 > 0) {
                index++;
                return serverUrl + orgUrl.substring(index);
            }
        }
        return serverUrl + orgUrl;
    }

    public final void openImagePager(int startIndex) {
        // Each stored URL becomes an ImageBean in list order, so startIndex refers to the same
        // positions as imageUrls.
        ArrayList<ImageBean> imageBeanList = new ArrayList<>();
        for (String url : imageUrls) {
            ImageBean image = new ImageBean();
            image.setImagePath(url);
            imageBeanList.add(image);
        }
        ImagePagerActivity.startForResult(getActivity(), MyImagePagerActivity.class, imageBeanList, startIndex, new ImagePickerOptions(), 117);
    }

}
