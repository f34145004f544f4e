/*
 * Runtime permission helpers for API 23 and up. checkAndRequestPermissions requests missing
 * permissions, first showing an explanation dialog when the system says a rationale is due.
 * handlePermissionResult reads the request outcome and, for permissions the system will no longer
 * prompt for, offers to open settings. Both helpers cast the activity to FragmentActivity whenever
 * a dialog is shown, so that cast must hold in those cases.
 */
package app.picker.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import fly.component.imagepicker.R;
import fly.component.imagepicker.ui.dialog.ContentDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkAndRequestPermissions(final Activity activity, String[] permissions, final int requestCode, final int textId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below M, permissions are granted at install time.
            return true;
        }
        boolean permissionDenied = false;
        final List<String> missing = new ArrayList<>();

        for (String permission : permissions) {
            int result = activity.checkSelfPermission(permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // True means the user denied this permission before without choosing not to be
                // asked again. One such permission is enough to show the explanation first.
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    permissionDenied = true;
                }
            }
        }
        if (missing.size() == 0) {
            // True only when every permission is already granted. A false return means a request
            // or dialog is pending, and any grant arrives later through onRequestPermissionsResult
            // with requestCode.
            return true;
        }
        if (permissionDenied) {
            // textId names the string resource for the explanation body. The request waits for the
            // confirm button; closing only dismisses, so no request is made and no result callback
            // follows.
            final ContentDialog contentDialog = ContentDialog.newInstance(activity.getString(R.string.hint), activity.getString(R.string.dialog_verify_text_3), activity.getResources().getString(textId));
            if (!contentDialog.isAdded()) {
                contentDialog.setListener(new ContentDialog.OnButtonClickListener() {
                    @Override
                    public void onClose(ContentDialog dialog) {
                        contentDialog.dismiss();
                    }

                    @Override
                    public void onConfirm(ContentDialog dialog) {
                        contentDialog.dismiss();
                        // missing is captured as final, so the request asks for exactly the
                        // permissions found missing during the check.
                        activity.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
                    }
                });
                contentDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "");
            }
            return false;
        } else {
            activity.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
            return false;
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean[] handlePermissionResult(final Activity activity, String[] permissions, int[] grantResults, final boolean finishOnDeny, final int textId) {
        boolean allPermissionsGranted = true;
        boolean permissionDenied = false;
        // permissions and grantResults are parallel arrays. An empty grantResults leaves the
        // return at {true, false}, which counts as granted.
        for (int i = 0, l = grantResults.length; i < l; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // A denial with no rationale due means the system won't prompt again, so only the
                // settings screen can grant the permission.
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    permissionDenied = true;
                }
                allPermissionsGranted = false;
            }
        }
        if (!allPermissionsGranted) {

            Toast.makeText(activity, activity.getResources().getString(R.string.toast_imagepicker_permission_denied), Toast.LENGTH_SHORT).show();
            if (permissionDenied) {
                // Title and button text are fixed literals here, unlike the resource strings used
                // in checkAndRequestPermissions; the body comes from textId.
                final ContentDialog contentDialog = ContentDialog.newInstance("权限提醒", "我知道啦", activity.getResources().getString(textId));
                if (!contentDialog.isAdded()) {
                    contentDialog.setListener(new ContentDialog.OnButtonClickListener() {
                        @Override
                        public void onClose(ContentDialog dialog) {
                            contentDialog.dismiss();
                            // finishOnDeny applies only to closing the dialog. Confirming always
                            // finishes the activity after opening settings.
                            if (finishOnDeny) {
                                activity.finish();
                            }
                        }

                        @Override
                        public void onConfirm(ContentDialog dialog) {
                            contentDialog.dismiss();
                            // ACTION_APPLICATION_SETTINGS opens the general application settings,
                            // not this app's detail page.
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    });
                    contentDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "");
                }
            }
        }
        // Index 0 means all were granted, and index 1 means at least one can't be prompted again.
        // One denial with a rationale still due gives {false, false}.
        return new boolean[]{allPermissionsGranted, permissionDenied};
    }

}
