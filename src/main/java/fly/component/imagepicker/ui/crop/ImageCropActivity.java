/*
 * Hosts an image-cropping screen that another activity opens with a source path and picker
 * options, and it returns either a saved crop path or a cancel result. initData reads the extras.
 * checkPermissionAndLoad checks the permission, the options and the source file, then configures
 * the CropView with the aspect ratio and output size from the crop params. Confirming runs the
 * crop and the save on a worker thread. Meanwhile a progress dialog is shown and dismissed through
 * a main-looper Handler, whose pending work onDestroy clears.
 */
package fly.component.imagepicker.ui.crop;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import lib.picker.core.storage.file.FileUtils;
import app.picker.util.PermissionUtils;

import fly.component.imagepicker.R;
import fly.component.imagepicker.base.activity.ImagePickerBaseActivity;
import fly.component.imagepicker.data.ImagePickerCropParams;
import fly.component.imagepicker.data.ImagePickerOptions;
import fly.component.imagepicker.widget.crop.CropView;

import java.io.File;

public class ImageCropActivity extends ImagePickerBaseActivity {

    public String originPath;
    public CropView cropView;
    public ImagePickerOptions options;
    public ImagePickerCropParams cropParams;
    public Handler handler;
    public ProgressDialog progressDialog;

    /**
     * Launches for result with request code 113; on RESULT_OK the returned intent carries the
     * saved file path under the "cropPath" extra.
     */
    public static void start2(Activity context, String originPath, ImagePickerOptions options) {
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.putExtra("originPath", originPath);
        intent.putExtra("options", options);
        context.startActivityForResult(intent, 113);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        originPath = intent.getStringExtra("originPath");
        options = intent.getParcelableExtra("options");
    }

    @Override
    public int getLayoutId() {
        // The handler is bound to the main looper, so dialog work posted from the save thread runs
        // on the UI thread.
        handler = new Handler(getMainLooper());
        return R.layout.activity_image_crop;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        // Drops any show or dismiss posts still queued, so none of them runs after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void checkPermissionAndLoad() {
        // A false result closes the screen without calling setResult, which leaves the default
        // RESULT_CANCELED.
        if (!PermissionUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111,
                R.string.dialog_imagepicker_permission_camera_message)) {
            finish();
            return;
        }
        if (options == null) {
            showMessage(R.string.error_imagepicker_lack_params);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (originPath == null || originPath.length() == 0) {
            showMessage(R.string.imagepicker_crop_decode_fail);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The path is non-empty but names no file; finishing without setResult still reports
        // RESULT_CANCELED by default.
        if (!new File(originPath).exists()) {
            showMessage(R.string.imagepicker_crop_decode_fail);
            finish();
            return;
        }
        cropParams = options.getCropParams();
        // The builder chain applies the aspect ratio and output size from the crop params before
        // start begins loading the image.
        cropView.load(originPath)
                .setAspect(cropParams.getAspectX(), cropParams.getAspectY())
                .setOutputSize(cropParams.getOutputWidth(), cropParams.getOutputHeight())
                .start(this);
    }

    @Override
    public void initView(View rootView) {
        cropView = (CropView) findView(R.id.cv_crop);
        setClickListeners(R.id.btn_crop_cancel, R.id.btn_crop_confirm);
    }

    @Override
    public void onItemClick(View view, int id) {
        if (id == R.id.btn_crop_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.btn_crop_confirm) {
            saveCrop();
        }
    }

    /**
     * Posting through the handler lets the worker thread in saveCrop call this safely off the UI
     * thread.
     */
    public final void dismissProgressDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        });
    }

    public final void showProgressDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // isDestroyed exists only from API 17, so below that only the posted dialog is
                // created; otherwise no dialog is shown for a closing activity.
                if (Build.VERSION.SDK_INT >= 17 && (isDestroyed() || isFinishing())) {
                    return;
                }
                progressDialog = new ProgressDialog(ImageCropActivity.this);
                // Not cancelable by back press or an outside touch, so the user cannot dismiss it
                // while the save runs.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.imagepicker_crop_dialog));
                progressDialog.show();
            }
        });
    }

    public final void saveCrop() {
        showProgressDialog();
        // Cropping and saving run off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap cropped = cropView.getOutput();
                String ext = options.getExtension();
                String subDir = FileUtils.getSubDir();
                // A null crop output becomes an empty path, so it takes the same failure branch as
                // an empty return from saveBitmap.
                String croppedPath = cropped == null
                        ? ""
                        : FileUtils.saveBitmap(cropped, ext, subDir);

                dismissProgressDialog();
                if (TextUtils.isEmpty(croppedPath)) {
                    showMessage(R.string.imagepicker_crop_save_fail);
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("cropPath", croppedPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        }).start();
    }
}
