/*
 * Shows an advertisement image described by an AdInfo from the launching intent and acts when the
 * image is tapped. onCreate reads the intent and closes at once if there is no ad or no image URL.
 * Otherwise it names the cached package file after the ad id, wires the click listeners and loads
 * the image with Glide, sizing it to fit the screen. A tap on the image tries, in order, a goods
 * jump, then a package download and install after a storage permission, then an external browser
 * link, then a market link, and closes if none applies. dirName and appApkName, set during
 * onCreate, are shared by the tap handler and downloadApk.
 */
package love.meaningful.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import app.goods.GoodsJumper;
import app.databinding.layouts.ActivityAdsBinding;
import app.dialog.ProgressDialog2;

import fly.core.database.bean.AdInfo;

import java.io.File;
import java.util.List;

import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.FileDirUtils;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.StatusBarUtil;
import love.meaningful.impl.utils.UiUtils;
import love.meaningful.widgets.R;

@Route(path = "/upgrade_page/activity_ads")
public class AdsActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityAdsBinding binding;
    public AdInfo adInfo;
    public ProgressDialog2 loadingDialog;
    /**
     * readIntent overwrites this field with the key_text extra, so this default only lasts until
     * onCreate runs.
     */
    public String dirName = "SampleApp";
    /**
     * Each download is written under this fixed name first. The file is renamed to appApkName only
     * after it passes the size check.
     */
    public String tempApkName = "ad_temp.apk";
    /**
     * updateApkName replaces this name when the ad has an id, so each ad keeps its own cached
     * package.
     */
    public String appApkName = "ad_app.apk";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.print("AdsActivity onCreate called");
        StatusBarUtil.setTranslucent(this, (int) (255 * 1.0f));
        StatusBarUtil.setDarkMode(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ads);
        readIntent();
        // Both the ad and its image URL are required, so the activity closes before any listener
        // or image load is set up.
        if (adInfo == null || TextUtils.isEmpty(adInfo.getImgUrl())) {
            finish();
            return;
        }
        updateApkName();
        bindClickListeners();

        loadImage();
    }

    public final void updateApkName() {
        if (!TextUtils.isEmpty(adInfo.getAdId())) {
            // For example, an ad id of 42 gives ad_app_42.apk. An empty id keeps the shared name
            // ad_app.apk.
            appApkName = "ad_app_" + adInfo.getAdId() + ".apk";
        }
    }

    public final void downloadApk(final String dir) {
        // If checkDirPath returns false, nothing happens: no dialog appears and no download
        // starts.
        if (FileDirUtils.checkDirPath(dir)) {
            // The dialog is created on first use and reused for later downloads.
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog2(this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }

            // Any leftover temp file is removed so the new download starts from an empty file.
            File p = new File(dir, tempApkName);
            if (p.exists()) {
                p.delete();
            }

            loadingDialog.setTitleText("正在下载中...");
            OkGo.<File>get(adInfo.getApkUrl())
                    .execute(new FileCallback(dir, tempApkName) {
                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);

                            // Multiplying before dividing keeps integer precision. For example,
                            // 512000 of 2048000 bytes gives 51200000 / 2048000 = 25 percent.
                            int per = (int) (progress.currentSize * 100 / progress.totalSize);
                            loadingDialog.setProgressPercent(per);
                            // The dialog closes as soon as the progress reaches 100, so onSuccess
                            // may find it already dismissed.
                            if (per >= 100) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess(final Response<File> response) {
                            // The check skips the dismiss when the progress callback has already
                            // closed the dialog.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }

                            File rspFile = response.body();
                            MyLog.d("onResponse() called with: response =  path:" + rspFile.getAbsolutePath() + "; rspFile.length():" + rspFile.length());
                            if (rspFile.exists()) {
                                // 1000 * 1024 is 1,024,000 bytes. A smaller download is deleted
                                // without installing or showing any message; the tap handler uses
                                // the same threshold for a cached file.
                                if (rspFile.length() > (1000 * 1024)) {
                                    File f = new File(dir, appApkName);
                                    // Any existing package under the target name is removed first,
                                    // so the rename finds the name free.
                                    if (f.exists()) {
                                        f.delete();
                                    }
                                    rspFile.renameTo(f);
                                    CommonUtil.installApk(AdsActivity.this, f);
                                } else {
                                    rspFile.delete();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<File> e) {
                            super.onError(e);
                            MyLog.d("download onError() called with: e = [" + e.getException() + "]");
                            // The dialog is closed and a toast is shown, and the temp file is left
                            // as it is.
                            loadingDialog.dismiss();
                            UiUtils.showLongToast("下载安装包失败，请稍后重试！");
                        }
                    });
        }
    }

    private void loadImage() {
        if (!TextUtils.isEmpty(adInfo.getImgUrl())) {
            MyLog.print("AdsActivity ivImage mData.getImgUrl():" + adInfo.getImgUrl());
            Glide.with(this)
                    .load(adInfo.getImgUrl())
                    .fitCenter()
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // If the image cannot load, the activity closes, because there is
                            // nothing to show.
                            finish();
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // The image is only placed when the view has ConstraintLayout
                            // parameters. Otherwise the view stays empty and the close button
                            // stays hidden.
                            if (binding.imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageView.getLayoutParams();
                                int maxWidth = UiUtils.getScreenWidth() - UiUtils.dp2px(40.0F);
                                // The width is the screen width minus 40dp, and the height keeps
                                // the aspect ratio. For example, a 960px width and a 600x900 image
                                // give 900*960/600 = 1440.
                                int height = resource.getIntrinsicHeight() * maxWidth / resource.getIntrinsicWidth();
                                layoutParams.height = height;
                                layoutParams.width = maxWidth;

                                // limit the image to 77% of the screen height
                                int maxHeight = UiUtils.getScreenHeight() * 77 / 100;
                                // For example, with a 2340px screen the cap is 2340*77/100 = 1801.
                                // A 600x1500 image scaled to 960x2400 is therefore cut to height
                                // 1801 and width 600*1801/1500 = 720.
                                if (height > maxHeight) {
                                    layoutParams.height = maxHeight;
                                    layoutParams.width = resource.getIntrinsicWidth() * maxHeight / resource.getIntrinsicHeight();
                                }

                                binding.imageView.setLayoutParams(layoutParams);
                                binding.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                binding.imageView.setImageDrawable(resource);
                                // The close button only appears once the image has been placed.
                                binding.closeButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    public final void readIntent() {
        Intent intent = getIntent();
        // This may be null when the extra is missing; onCreate checks for that right after this
        // call.
        adInfo = intent.getParcelableExtra("key_object");
        String dir = intent.getStringExtra("key_text");
        // A missing key_text extra leaves dirName null here.
        dirName = dir;
    }

    public final void bindClickListeners() {
        binding.closeButton.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The ivClose id behaves like the back key, which closes the ad.
        if (v.getId() == R.id.ivClose) {
            onBackPressed();
        } else if (v.getId() == R.id.ivImage) {
            // A successful goods jump takes priority over every other ad action below.
            if (GoodsJumper.jumpToGoods(adInfo.getAppGoods())) {
                return;
            }

            if (!TextUtils.isEmpty(adInfo.getApkUrl())) {
                // The storage permission is requested before anything under the shared root
                // directory is read or written. If it is denied, the result is only logged.
                XXPermissions request = XXPermissions.with(AdsActivity.this);
                request.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
                request.request(new OnPermission() {
                    @Override
                    public void noPermission(List<String> deniedPermissions, boolean never) {
                        MyLog.d("noPermission() called with: denied = [" + deniedPermissions + "], never = [" + never + "]");
                    }

                    @Override
                    public void hasPermission(List<String> permissions, boolean isAll) {
                        MyLog.d("hasPermission() called with: granted = [" + permissions + "], all = [" + isAll + "]");
                        {
                            // Packages are kept under the root directory, then dirName, then ads,
                            // so a later tap on the same ad can reuse the file.
                            String dir = FileDirUtils.getRootDir() + File.separator + dirName + File.separator + "ads";
                            File file = new File(dir, appApkName);
                            // A cached package above the 1,024,000-byte threshold is installed
                            // directly. A smaller one is deleted and downloaded again.
                            if (file.exists()) {
                                if (file.length() > (1000 * 1024)) {
                                    CommonUtil.installApk(AdsActivity.this, file);
                                } else {
                                    file.delete();
                                    downloadApk(dir);
                                }
                            } else {
                                downloadApk(dir);
                            }
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(adInfo.getAdUrl())) {
                // This runs only when there is no package URL. The ad URL comes next, then the
                // market package, and with none of them the activity closes.
                CommonUtil.openExternalBrowser(this, adInfo.getAdUrl());
            } else if (!TextUtils.isEmpty(adInfo.getPkgStore())) {
                CommonUtil.goJumpMarket(adInfo.getPkgStore());
            } else {
                finish();
            }
        } else if (v.getId() == R.id.layoutRoot) {

        }
    }
}
