/*
 * Builds a shareable invite poster and shares it to WeChat or keeps it on the device. onCreate
 * fills the invite text, the market text and a QR code bitmap, using server config when it has a
 * non-empty value and built-in text otherwise. Each of the three click listeners first passes
 * through isGoNextByCheckPostFile. That method proceeds only once the poster has been written to a
 * file. Otherwise it asks for storage permission, saves posterBitmap as a JPEG, stores the file
 * path and replays the same click. onDestroy recycles both bitmaps and deletes the saved file
 * unless the save button marked it to be kept.
 */
package love.meaningful.chejinjing.viewmodel;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.houapps.jin.jing.R;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.data.AppData;

import java.io.File;
import java.util.List;

import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.utils.ImageSaveUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.QRCodeUtils;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.UiUtils;
import love.meaningful.impl.utils.UriToPathUtils;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

public class SharePosterViewModel extends BaseAppViewModel {
    /**
     * The user id is passed as the only format argument, so a server format string is expected to
     * hold a single %s.
     */
    public String inviteText;
    /**
     * app市场
     */
    public String marketText;

    /**
     * Not assigned in this class; while it is null the save step in isGoNextByCheckPostFile is
     * skipped, and the click is never replayed.
     */
    public Bitmap posterBitmap;
    public Bitmap qrBitmap;

    /**
     * Only saveClickListener sets this to true; it decides whether onDestroy deletes the file at
     * imgFilePath.
     */
    public boolean keepImageFile = false;
    /**
     * Stays null until permission is granted and saving succeeds; both share listeners then send
     * the file at this path.
     */
    public String imgFilePath = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // An empty or absent server format falls back to the built-in sentence, so inviteText is
        // never left null.
        if (AppData.serverConfig != null && !TextUtils.isEmpty(AppData.serverConfig.getInviteInputUidFormat())) {
            inviteText = String.format(AppData.serverConfig.getInviteInputUidFormat(), AppData.user.getUserId());
        } else {
            inviteText = String.format("别忘了，邀请码处输入我的车友ID：%s", AppData.user.getUserId());
        }
        marketText = "各大应用市场搜索 车进京 下载";
        if (AppData.serverConfig != null && !TextUtils.isEmpty(AppData.serverConfig.getInviteMarketDl())) {
            marketText = AppData.serverConfig.getInviteMarketDl();
        }
        // The app's page under the HTTP base URL is the default QR target; a non-empty server APK
        // URL replaces it.
        String qrUrl = EasyHttp.sBaseurl + "chejinjing/index.html";
        if (AppData.serverConfig != null && !TextUtils.isEmpty(AppData.serverConfig.getApkUrl())) {
            qrUrl = AppData.serverConfig.getApkUrl();
        }
        // QR code bitmap of the download link
        qrBitmap = QRCodeUtils.createQRCode(qrUrl
                , BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.share_poster_qrcode_size));

        ShareListener shareListener = new ShareListener() {
            @Override
            public void shareSuccess() {
            }

            @Override
            public void shareFailure(Exception e) {

            }

            @Override
            public void shareCancel() {

            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from recycling or deleting is logged, so onDestroy never throws.
        try {
            // The isRecycled check keeps a bitmap from being recycled twice.
            if (posterBitmap != null && !posterBitmap.isRecycled()) {
                posterBitmap.recycle();
            }
            if (qrBitmap != null && !qrBitmap.isRecycled()) {
                qrBitmap.recycle();
            }
            // For example, after only a WeChat share the file is removed when the screen closes;
            // after pressing save it stays.
            if (!keepImageFile && !TextUtils.isEmpty(imgFilePath)) {
                File willDelete = new File(imgFilePath);
                MyLog.print("will delete file:" + willDelete.getAbsolutePath());
                if (willDelete.exists()) {
                    boolean isSucDelete = willDelete.delete();
                    MyLog.print("delete file:" + willDelete.getAbsolutePath() + "; isSucDelete:" + isSucDelete);
                }
            }
        } catch (Exception e) {
            MyLog.printError(e);
        }
    }

    public View.OnClickListener wxShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // On the first click with no file this returns false; the same listener runs again
            // after the poster is saved.
            if (isGoNextByCheckPostFile(wxShareClickListener, view)) {
                // 3: share platform id for a WeChat chat
                ShareUtil.shareImage(BaseApplication.getInstance(), 3, imgFilePath, null);
                ReportEvent.onEvent("ClickShareWx");
            }
        }
    };
    public View.OnClickListener circleShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isGoNextByCheckPostFile(circleShareClickListener, view)) {
                // 4: share platform id for WeChat moments
                ShareUtil.shareImage(BaseApplication.getInstance(), 4, imgFilePath, null);
                ReportEvent.onEvent("ClickShareCircle");
            }
        }
    };
    public View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isGoNextByCheckPostFile(saveClickListener, view)) {
                // The file was already written by isGoNextByCheckPostFile; this only stops
                // onDestroy from deleting it.
                keepImageFile = true;
                UiUtils.showToast("已保存到本地");
                ReportEvent.onEvent("ClickShareDl");
            }
        }
    };

    /**
     * Returns true only when imgFilePath names an existing file. Otherwise it returns false at
     * once and requests permission asynchronously. On grant it saves the poster at JPEG quality
     * 100 under the folder name "CheJinJing", then calls tClickListener.onClick(view) again. A
     * denial, a null poster or a null save result ends the flow with nothing done.
     */
    public final boolean isGoNextByCheckPostFile(View.OnClickListener tClickListener, View view) {
        MyLog.d("isGoNextByCheckPostFile() called with: tClickListener = [" + tClickListener + "], view = [" + view + "]");
        // The existence check also covers a file deleted since the last save, which leads to a
        // fresh save.
        if (!TextUtils.isEmpty(imgFilePath) && new File(imgFilePath).exists()) {
            MyLog.d("imgFilePath:" + imgFilePath + " exist");
            return true;
        }
        XXPermissions permissionRequest = XXPermissions.with(getActivity());
        permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
        permissionRequest.request(new OnPermissionCallback() {
            // permission granted: save the poster, then repeat the click
            @Override
            public void onGranted(List<String> granted, boolean all) {
                MyLog.d("isGoNextByCheckPostFile onGranted() called with: granted = [" + granted + "], all = [" + all + "]");
                if (posterBitmap != null) {
                    // A millisecond timestamp gives each save its own file name.
                    String fileName = "share_" + System.currentTimeMillis();
                    Uri uri = ImageSaveUtil.savePictures(BaseApplication.getInstance(), "CheJinJing", fileName,
                            posterBitmap, Bitmap.CompressFormat.JPEG, 100, false);
                    if (uri != null) {
                        imgFilePath = UriToPathUtils.getFileAbsolutePath(BaseApplication.getInstance(), uri);
                        MyLog.print("生成的海报图片地址：" + imgFilePath);
                        // If the resolved path names an existing file, the repeated click now
                        // passes the check and the share or save goes ahead.
                        tClickListener.onClick(view);
                    }
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean all) {
            }
        });

        return false;
    }


}
