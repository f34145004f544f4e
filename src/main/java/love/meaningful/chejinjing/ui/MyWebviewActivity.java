/*
 * Shows a web page and, for camera pages (webType 2), adds a banner ad, "ok"/"no" tag counts and a
 * scrolling danmaku feed of other users' tags for one camera; webType 1 pages get a share button
 * instead. For camera pages, setupViews parses the camera id from the url and decides from stored
 * counters, the user's level and the server config whether to show the banner. It then binds the
 * tag views, prepares the danmaku view and calls loadTagData. loadTagData fills counts and danmaku
 * and moves okState/noState from -1 to 0 or 1. A tag flows from onClick through showTagInputDialog
 * and submitTagCamera, then into updateCountText and renderTagCamera on success.
 */
package love.meaningful.chejinjing.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import ads.BannerAd;
import app.data.AppData;
import app.ui.dialog.RouteDirectionDialog;
import app.ads.NaviHelper;

import java.util.List;

import love.meaningful.activity.WebviewActivity;
import love.meaningful.chejinjing.bean.RspCameraTagAndDanMu;
import love.meaningful.chejinjing.bean.TagCamera;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.LoadingDialogUtil;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.UiUtils;

import me.shaohui.shareutil.bean.ShareBean;
import me.shaohui.shareutil.share.ShareBottomDialog;

public class MyWebviewActivity extends WebviewActivity implements View.OnClickListener {
    public FrameLayout bannerAdsLayout;
    public ImageView closeAdsIcon;
    public TextView beVipText;

    /**
     * Makes the jump in onScrollProgress happen once per activity, so later 100% reports don't
     * pull the reader back down.
     */
    public boolean scrolled;
    public TextView cameraTimeText;
    public ImageView goNoIcon, goOkIcon;
    public TextView goNoText, goOkText;
    public String cameraId, keyText;
    /**
     * Tag states: -1 means tag data has not loaded yet, 0 means it loaded without an own tag of
     * that kind, and 1 means this user has tagged it.
     */
    public int okState = -1;
    public int noState = -1;
    /**
     * Assigned before super.onCreate, so it is already set for anything the base class runs during
     * its own onCreate. It is the Context used for colours and dp/sp conversions.
     */
    public Activity activity;
    public DanMuView danMuView;

    @Override
    public void onScrollProgress(int newProgress) {
        super.onScrollProgress(newProgress);
        // Only on camera pages, and only once the progress reaches 100, the page is jumped 1400
        // pixels down.
        if (webType == 2 && newProgress == 100) {
            if (!scrolled) {
                scrolled = true;
                webView.scrollTo(0, 1400);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The camera layout must contain the banner, tag and danmaku views that setupViews looks
        // up by id.
        if (webType == 2) {
            return R.layout.activity_camera_webview;
        }
        return R.layout.activity_my_webview;
    }

    @Override
    public void onClick(View v) {
        if (R.id.tvBeVipMember == v.getId()) {
            NaviHelper.openVipPage(this, "BannerAds-MyWeb");
            beVipText.setVisibility(View.GONE);
        } else if (R.id.ivCloseBannerAds == v.getId()) {
            // Closing hides the icon, the VIP prompt and the banner container together. The
            // vip_pay_success observer triggers this same branch through performClick.
            closeAdsIcon.setVisibility(View.GONE);
            beVipText.setVisibility(View.GONE);
            bannerAdsLayout.setVisibility(View.GONE);
        } else if (R.id.ivTagCameraGoNo == v.getId() || R.id.tvTagCameraGoNo == v.getId()) {
            // A negative state means tag data has not arrived, or the last load failed. The click
            // retries the load instead of opening the dialog, and the user has to click again
            // afterwards.
            if (noState < 0) {
                loadTagData(cameraId);
                return;
            }
            // -1 is sent as the "no" action and 1 as the "ok" action. The matching label is passed
            // along so its count can be updated after a successful submit.
            showTagInputDialog(-1, goNoText);
        } else if (R.id.ivTagCameraGoOk == v.getId() || R.id.tvTagCameraGoOk == v.getId()) {
            if (okState < 0) {
                loadTagData(cameraId);
                return;
            }
            showTagInputDialog(1, goOkText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * Posts the user and camera ids, and fills the danmaku, the two count labels and the two
     * states from the reply. A null reply or null data returns early and leaves both states at -1.
     */
    public final void loadTagData(String cameraId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", AppData.user.getUserId());
        params.put("id", AppData.user.getId());
        params.put("cameraId", cameraId);

        EasyHttp.doPostDES("chejinjing/camera_tag_data_list.php", params, new GenericsCallback<RspCameraTagAndDanMu>() {

            @Override
            public void onResponse(BaseResponse<RspCameraTagAndDanMu> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                addTagCameras(response.getData().getListDanMu());
                // Counts are written only when positive, so a zero count leaves the layout's label
                // text unchanged.
                if (response.getData().getCountOk() > 0) {
                    goOkText.setText(getString(R.string.tag_camera_go_ok) + " " + response.getData().getCountOk());
                }
                if (response.getData().getCountNo() > 0) {
                    goNoText.setText(getString(R.string.tag_camera_go_no) + " " + response.getData().getCountNo());
                }

                if (response.getData().getMyAction() != null) {
                    final int maxLoop = response.getData().getMyAction().size();
                    for (int index = 0; index < maxLoop; index++) {
                        TagCamera tagCamera = response.getData().getMyAction().get(index);
                        // Each of the user's own past tags with a positive action marks "ok" and
                        // each negative one marks "no"; an action of 0 changes neither.
                        if (tagCamera.getAction() > 0) {
                            goOkText.setTextColor(ContextCompat.getColor(activity, R.color.btn_bg_warm_color));
                            okState = 1;
                        } else if (tagCamera.getAction() < 0) {
                            goNoText.setTextColor(ContextCompat.getColor(activity, R.color.btn_bg_warn_color));
                            noState = 1;
                        }
                    }
                }

                // After a successful load, a state still at -1 becomes 0 so the next click opens
                // the dialog; a state already set to 1 is kept.
                if (noState < 0) {
                    noState = 0;
                }
                if (okState < 0) {
                    okState = 0;
                }
            }
        });
    }

    public final void renderTagCamera(TagCamera tagCamera) {
        int action = tagCamera.getAction();
        // The server time is in seconds; it is turned into milliseconds for getDaysBefore.
        long createUts = (tagCamera.getCreateUts() * 1000L);

        // Defaults to the "no" label and background, and only a positive action switches to "ok",
        // so an action of 0 also renders as "no".
        String actionStr = getString(R.string.tag_camera_go_no);
        int bgResId = R.drawable.btn_bg_warn_t;
        if (action > 0) {
            actionStr = getString(R.string.tag_camera_go_ok);
            bgResId = R.drawable.btn_bg_warm_t;
        }
        if (!TextUtils.isEmpty(tagCamera.getDirection())) {
            actionStr = actionStr + " " + tagCamera.getDirection();
        }
        // Appended text is shown only when its valid flag is 1.
        if (tagCamera.getaValid() == 1 && !TextUtils.isEmpty(tagCamera.getAppend())) {
            actionStr = actionStr + " " + tagCamera.getAppend();
        }

        DanMuModel config = new DanMuModel();
        config.setDisplayType(1);
        config.setPriority(50);
        config.marginLeft = DimensionUtil.dpToPx(activity, 16);
        config.textSize = DimensionUtil.spToPx(activity, 13);
        config.textColor = ContextCompat.getColor(activity, R.color.white);
        config.textMarginLeft = DimensionUtil.dpToPx(activity, 5);
        // For user id 42, action 1 and direction "north", the text is "车友42：" followed by the ok
        // label, " north" and the days-before text in brackets.
        config.text = String.format("车友%s：%s (%s)", tagCamera.getUserId(), actionStr, CommonUtil.getDaysBefore(createUts));

        config.textBackground = ContextCompat.getDrawable(activity, bgResId);
        config.textBackgroundMarginLeft = DimensionUtil.dpToPx(activity, 12);
        config.textBackgroundPaddingTop = DimensionUtil.dpToPx(activity, 3);
        config.textBackgroundPaddingBottom = DimensionUtil.dpToPx(activity, 3);
        config.textBackgroundPaddingRight = DimensionUtil.dpToPx(activity, 12);
        this.danMuView.add(config);
    }

    /**
     * A null list is ignored. Each entry is queued on danMuView, which setupViews prepares before
     * the first load.
     */
    public final void addTagCameras(List<TagCamera> tagCameras) {
        if (tagCameras == null) {
            return;
        }
        final int maxLoop = tagCameras.size();
        for (int index = 0; index < maxLoop; index++) {
            renderTagCamera(tagCameras.get(index));
        }
    }

    /**
     * Takes the number from the label, adjusts it by the action and rewrites the label. All digits
     * anywhere in the label are joined, so the label's own wording must contain none. For example,
     * a count of 12 becomes 13 for an action of 1 or -1, or 11 for 0.
     */
    public final void updateCountText(int action, TextView textView) {
        String db = textView.getText().toString().trim();
        final int maxLoop = db.length();
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < maxLoop; index++) {
            char ch = db.charAt(index);
            if (ch >= '0' && ch <= '9') {
                sb.append(ch);
            }
        }
        String numStr = sb.toString();
        int count = 0;
        if (!TextUtils.isEmpty(numStr)) {
            count = CommonUtil.convertToInt(numStr);
            // Keeps only the text before the last occurrence of the number, so the new count
            // replaces the old one rather than being added after it.
            db = db.substring(0, db.lastIndexOf(numStr));
        }
        if (action > 0) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.btn_bg_warm_color));
            count++;
            okState = 1;
        } else if (action < 0) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.btn_bg_warn_color));
            count++;
            noState = 1;
        } else {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.tag_camera_text_color));
            // An action of 0 lowers the count and resets the colour, but leaves okState and
            // noState as they are.
            count--;
        }

        // Keeps a decrement from a label with no number, or with 0, from showing a negative count.
        if (count < 0) {
            count = 0;
        }
        textView.setText(db + " " + count);
    }

    public final void submitTagCamera(final int action, String direction, String append, final TextView textView) {
        // The loading dialog is dismissed in both onError and onResponse, so every reply path
        // closes it.
        LoadingDialogUtil.showLoading(null, getSupportFragmentManager());
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", AppData.user.getUserId());
        params.put("id", AppData.user.getId());
        params.put("cameraId", cameraId);
        params.put("action", action);
        params.put("direction", direction);
        params.put("append", append);

        EasyHttp.doPostSingleDES("chejinjing/camera_tag_set_insert.php", params, new GenericsCallback<BaseResponse>() {

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                LoadingDialogUtil.dismissLoading();
                UiUtils.showToast(getString(R.string.network_exception));
            }

            @Override
            public void onResponse(BaseResponse response) {
                LoadingDialogUtil.dismissLoading();
                if (response == null) {
                    return;
                }
                // Code 0 means success. The label is updated and the user's own tag is added to
                // the danmaku locally, without reloading the list.
                if (response.getCode() == 0) {
                    updateCountText(action, textView);

                    TagCamera myTagCamera = new TagCamera();
                    myTagCamera.setUserId(AppData.user.getUserId());
                    myTagCamera.setAction(action);
                    myTagCamera.setDirection(direction);

                    // Append is stored only when non-empty, and the toast then differs from a
                    // plain publish.
                    if (!TextUtils.isEmpty(append)) {
                        myTagCamera.setAppend(append);
                        UiUtils.showToast("补充内容，审核后显示");
                    } else {
                        UiUtils.showToast("发布成功");
                    }

                    // Stored in seconds to match renderTagCamera, which multiplies by 1000.
                    myTagCamera.setCreateUts((System.currentTimeMillis() / 1000L));
                    renderTagCamera(myTagCamera);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    UiUtils.showToast(response.getMsg());
                } else {
                    UiUtils.showToast(getString(R.string.network_exception));
                }
            }
        });
    }

    public final void showTagInputDialog(int action, final TextView textView) {
        // The dialog receives the keyText from the intent along with the action.
        RouteDirectionDialog dialog = new RouteDirectionDialog(keyText, action);
        dialog.show(getSupportFragmentManager());
        dialog.setListener((direction, append, checked) -> {
            // The append text is trimmed and its newlines become two spaces, so the danmaku entry
            // stays on one line. The checked flag is not used.
            submitTagCamera(action, direction, append.trim().replace("\n", "  "), textView);
        });
    }

    // The camera id is the part of the url between "content/?" and ".html".
    public final String parseCameraId() {
        // For ".../content/?123.html" this yields "123". A marker that is missing or sits at index
        // 0, or a ".html" that does not come after it, gives an empty string.
        int start = url.indexOf("content/?");
        int end = url.lastIndexOf(".html");

        if (start <= 0 || end <= start) {
            return "";
        }

        // 9 is the length of "content/?".
        return url.substring(start + 9, end);
    }

    @Override
    public void setupViews() {
        if (webType == 1) {
            titleBar.setRightImage(R.mipmap.share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareBottomDialog shareBottomDialog = new ShareBottomDialog(MyWebviewActivity.this);
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(title);
                    shareBean.setDesc("外地车进京app，北京外地车车主专用导航软件。");
                    shareBean.setUrl(url);

                    // Falls back to a fixed icon url when the server config or its logo url is
                    // missing.
                    if (AppData.serverConfig == null
                            || TextUtils.isEmpty(AppData.serverConfig.getAppLogoUrl())) {
                        shareBean.setIcon("https://images.example/app_logo.png");
                    } else {
                        shareBean.setIcon(AppData.serverConfig.getAppLogoUrl());
                    }

                    shareBottomDialog.setShareBean(shareBean);
                    shareBottomDialog.show();
                    ReportEvent.onEvent("ShareUrlInWeb", url);
                }
            });
        } else if (webType == 2) {
            cameraId = parseCameraId();
            keyText = getIntent().getStringExtra("key_text");

            int width = UiUtils.getScreenWidth();
            bannerAdsLayout = this.findViewById(R.id.layoutBannerAds);
            // Counts camera-page openings; it is read here before this opening is added.
            int times = PreferenceUtil.getInt("times_show_banner_web");
            boolean bannerAdsFlagged = false;

            // Banners are considered only for logged-in users without paid VIP. Users above
            // activity level 40 see one on every even count.
            if (AppData.user != null && !AppData.user.obtainPayVip()) {
                if (AppData.user.obtainUserActiveLevel() > 40) {
                    bannerAdsFlagged = (times % 2) == 0;
                } else {
                    // When serverConfig is null (not loaded), only the hourly rule below applies.
                    int adsInWebTimes = AppData.serverConfig == null ? 0 : AppData.serverConfig.getAdsInWebTimes();
                    // Example: with adsInWebTimes 3, banners fall on counts 0, 3, 6 and so on. On
                    // the other counts, a gap of more than an hour (3600000 ms) since the last
                    // banner still shows one.
                    bannerAdsFlagged = adsInWebTimes > 0 && (times % adsInWebTimes) == 0;
                    if (!bannerAdsFlagged) {
                        long lastBannerTimeMillis = PreferenceUtil.getLong("times_show_banner_web_millis");
                        if (System.currentTimeMillis() - lastBannerTimeMillis > 3600000){
                            bannerAdsFlagged = true;
                        }
                    }
                }
            }

            // No banner ads on these devices before a fixed point in time.
            if (NaviHelper.isOppoOrHuawei()) {
                if (System.currentTimeMillis() < 1689930001000L) {
                    bannerAdsFlagged = false;
                }
            }

            // The banner spans the screen width and is half as tall.
            if (bannerAdsFlagged) {
                new BannerAd(this, bannerAdsLayout, width, width / 2, "YOUR_BANNER_AD_SLOT_ID");
                closeAdsIcon = this.findViewById(R.id.ivCloseBannerAds);
                beVipText = this.findViewById(R.id.tvBeVipMember);
                // After 4 seconds, if the banner is still visible, the close icon appears. Users
                // with no VIP time left also get the VIP prompt.
                beVipText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bannerAdsLayout.getVisibility() == View.VISIBLE) {
                            closeAdsIcon.setVisibility(View.VISIBLE);
                            closeAdsIcon.setOnClickListener(MyWebviewActivity.this);
                            if (AppData.user.fetchVipLeftMillis() == 0) {
                                beVipText.setVisibility(View.VISIBLE);
                                beVipText.setOnClickListener(MyWebviewActivity.this);
                            }
                        }
                    }
                }, 4000);

                // The observer is tied to this activity's lifecycle. A VIP payment closes the
                // banner by clicking the close icon.
                LiveEventBus.get("vip_pay_success").observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        if (closeAdsIcon != null) {
                            closeAdsIcon.performClick();
                        }
                    }
                });

                // Recorded only when a banner is shown, so the hourly rule counts from the last
                // banner actually shown.
                PreferenceUtil.setLong("times_show_banner_web_millis", System.currentTimeMillis());
            }

            // Resets the counter long before times + 1 could overflow.
            if (times >= Integer.MAX_VALUE / 4) {
                times = 0;
            }
            // Incremented on every camera-page opening, whether or not a banner was shown.
            PreferenceUtil.setInt("times_show_banner_web", times + 1);

            View cameraAboutLayout = this.findViewById(R.id.layoutCameraAbout);

            if (AppData.serverConfig != null) {
                // A server value of the string "null" turns the tag section off.
                if ("null".equals(AppData.serverConfig.getTagCameraTime())) {
                    cameraAboutLayout.setVisibility(View.GONE);
                } else {
                    cameraAboutLayout.setVisibility(View.VISIBLE);

                    cameraTimeText = this.findViewById(R.id.tvKeyCameraTime);
                    cameraTimeText.setText(AppData.serverConfig.getTagCameraTime());

                    goNoIcon = this.findViewById(R.id.ivTagCameraGoNo);
                    goNoText = this.findViewById(R.id.tvTagCameraGoNo);
                    goOkIcon = this.findViewById(R.id.ivTagCameraGoOk);
                    goOkText = this.findViewById(R.id.tvTagCameraGoOk);

                    goNoIcon.setOnClickListener(this::onClick);
                    goNoText.setOnClickListener(this::onClick);
                    goOkIcon.setOnClickListener(this::onClick);
                    goOkText.setOnClickListener(this::onClick);

                    // Prepared before loadTagData so incoming tags have a ready view to be added
                    // to.
                    danMuView = this.findViewById(R.id.danmaku_container_broadcast);
                    danMuView.prepare();

                    loadTagData(cameraId);
                }
            } else {
                // Without server config the tag section stays hidden, its views are never looked
                // up and no tag data is loaded.
                cameraAboutLayout.setVisibility(View.GONE);
            }
        }
    }
}
