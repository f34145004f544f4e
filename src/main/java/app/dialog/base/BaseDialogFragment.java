/*
 * Base for the app's dialog fragments. onStart makes the dialog window transparent, full width and
 * centered, and takes its height and background dim from the public contentHeight and dimAmount
 * fields, so subclasses set those before the dialog starts. show(FragmentManager) adds the
 * fragment under a tag built from its class name, and dismiss uses the variant that tolerates
 * saved state.
 */
package app.dialog.base;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.ErrorLogger;

import love.meaningful.impl.utils.MyLog;

public class BaseDialogFragment extends DialogFragment {

    /**
     * 取值要注意范围
     */
    public float dimAmount = .0f;
    /**
     * 设置在屏幕中的高度，-1 表示使用屏幕可见高度
     */
    public int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * 获取屏幕可用高度(排除系统虚拟按键和状态栏)
     *
     * @param activity activity
     * @return 屏幕可见高度
     */
    public final int getVisibleHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public void dismiss() {
        try {
            // This call does not throw when made after the host has saved its state; plain dismiss
            // is only the fallback.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            super.dismiss();
            MyLog.printError(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //去除边距
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        if (contentHeight == -1) {
            contentHeight = getVisibleHeight(getActivity());
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contentHeight);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        // For example, LoadingDialog gets the tag dfLoadingDialog, so an earlier instance of the
        // same class found under that tag is dismissed before this one is added.
        String tag = "df" + getClass().getSimpleName();
        try {
            DialogFragment dialogFragment = (DialogFragment) manager.findFragmentByTag(tag);
            if (dialogFragment != null) {
                dialogFragment.dismissAllowingStateLoss();
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            ErrorLogger.report(e, "df_show");
            MyLog.printError(e);
        }
    }

}
