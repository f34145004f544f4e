package love.meaningful.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import app.dialog.ProgressDialog2;

import fly.core.database.bean.RspAppUpdate;

import java.io.File;

import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.FileDirUtils;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.UiUtils;
import love.meaningful.widgets.R;

/**
 * 升级页面：新版本的标题、说明和下载。key_object 是检查更新的结果，key_text 是应用的目录名，
 * key_source 是打开的来源（0 自动检查，1 设置页手动检查）。
 */
@Route(path = "/upgrade_page/activity_upgrade")
public class UpgradeActivity extends AppCompatActivity implements View.OnClickListener {
    public RspAppUpdate update;
    public String dirName;
    public ProgressDialog2 loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        update = getIntent().getParcelableExtra("key_object");
        dirName = getIntent().getStringExtra("key_text");
        ReportEvent.onEvent("EnterUpgradeAty", String.valueOf(getIntent().getIntExtra("key_source", 0)));

        if (update != null) {
            ((TextView) findViewById(R.id.tvTitle)).setText(update.getTitle());
            ((TextView) findViewById(R.id.tvContent)).setText(update.getDesc());
        }
        View laterButton = findViewById(R.id.tvBtnLeft);
        // Without an update the installed version is below the stored minimum, and update type 1
        // means below the server's minimum: then the update can't be put off.
        if (update == null || update.getUpdateType() == 1) {
            laterButton.setVisibility(View.GONE);
        }
        laterButton.setOnClickListener(this);
        findViewById(R.id.tvBtnRight).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvBtnLeft) {
            finish();
        } else if (v.getId() == R.id.tvBtnRight) {
            if (update == null || TextUtils.isEmpty(update.getApkUrl())) {
                CommonUtil.goJumpMarket();
            } else {
                downloadApk();
            }
        }
    }

    /**
     * Downloads into <root>/<key_text>/download, named with the new version, where the update
     * checker later deletes the packages of versions already installed.
     */
    public final void downloadApk() {
        String dir = FileDirUtils.getRootDir() + File.separator + dirName + File.separator + "download";
        if (!FileDirUtils.checkDirPath(dir)) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog2(this);
        }
        loadingDialog.show();
        loadingDialog.setTitleText("正在下载中...");
        OkGo.<File>get(update.getApkUrl())
                .execute(new FileCallback(dir, dirName + update.getNewVersion() + ".apk") {
                    @Override
                    public void downloadProgress(Progress progress) {
                        if (progress.totalSize > 0) {
                            loadingDialog.setProgressPercent((int) (progress.currentSize * 100 / progress.totalSize));
                        }
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        loadingDialog.dismiss();
                        CommonUtil.installApk(UpgradeActivity.this, response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        UiUtils.showLongToast("下载安装包失败，请稍后重试！");
                    }
                });
    }
}
