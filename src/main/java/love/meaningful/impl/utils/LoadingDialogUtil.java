/*
 * Holds the current loading dialog in one static field. A show call is ignored while that dialog
 * is showing. dismissLoading closes it and clears the field, so the next show builds a new one.
 */
package love.meaningful.impl.utils;

import androidx.fragment.app.FragmentManager;

import app.dialog.loading.LoadingDialog;

/**
 * 加载中的提示框工具
 */
public class LoadingDialogUtil {

    public static LoadingDialog loadingDf;

    public static void showLoading(String message, FragmentManager fm) {

        //如果已经在显示的
        if (null != loadingDf && loadingDf.getDialog() != null && loadingDf.getDialog().isShowing()) {
            return;
        }

        loadingDf = new LoadingDialog(message);
        loadingDf.show(fm);
        loadingDf.setCancelable(true);
    }

    /**
     * needBackDeposit decides whether the dialog can be cancelled; the two-argument overload
     * always passes true.
     */
    public static void showLoading(String message, FragmentManager fm, boolean needBackDeposit) {
        //如果已经在显示的
        if (null != loadingDf && loadingDf.getDialog() != null && loadingDf.getDialog().isShowing()) {
            return;
        }
        loadingDf = new LoadingDialog(message);
        loadingDf.show(fm);
        loadingDf.setCancelable(needBackDeposit);
    }


    public static void dismissLoading() {
        //如果没在显示，直接返回
        if (null == loadingDf) {
            return;
        }
        loadingDf.dismiss();
        loadingDf = null;
    }


}
