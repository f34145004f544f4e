/*
 * Helpers for the system camera: check for a back-facing camera, name a timestamped JPEG target,
 * and launch the capture intent that writes to it. takePhoto returns the path before the photo
 * exists. The caller keeps that path and reads the file once the result for the same request code
 * arrives.
 */
package app.picker.util;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import fly.component.imagepicker.R;
import fly.component.imagepicker.utils.ImagePickerFileProvider;

import java.io.File;

public class CameraUtils {

    /**
     * 查看设备是否有后置摄像头
     */
    public static boolean hasCamera() {
        // Checks each camera index and returns true at the first back-facing one. With zero
        // cameras, or none facing back, it returns false.
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return true;
            }
        }
        return false;
    }

    public static File createImageFile(String path) {
        // A millisecond timestamp of 1000 gives take_photo_1000.jpg. Two calls in the same
        // millisecond give the same name. Neither the file nor its directory is created here.
        String imageFileName = "take_photo_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File image = new File(path, imageFileName);
        return image;
    }

    /**
     * 主动拍照
     *
     * @return 照片文件路径，失败时返回null
     */
    public static String takePhoto(Activity activity, int requestCode, String rootPath) {
        Intent callCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        callCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        File finalFile = createImageFile(rootPath);
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(activity, ImagePickerFileProvider.getAuthority(activity), finalFile);
                callCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                callCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                activity.startActivityForResult(callCameraIntent, requestCode);
            } else {
                callCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(finalFile));
                activity.startActivityForResult(callCameraIntent, requestCode);
            }

            return finalFile.getAbsolutePath();
        } catch (Exception e) {
            // A failure, such as no activity handling the intent or a path outside the provider's
            // roots, shows a toast and returns null.
            Toast.makeText(activity, activity.getResources().getString(R.string.error_can_not_takephoto), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

}
