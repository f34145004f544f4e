/*
 * Closes a route-direction dialog when any result arrives and ignores the result itself. It acts
 * only when the dialog and its inner Dialog exist and are showing.
 */
package app.ui.dialog2;

import app.ui.dialog.RouteDirectionDialog;
import app.async.ResultCallback;

import love.meaningful.chejinjing.viewmodel.CameraDetailViewModel;

public class DismissOnResultCallback implements ResultCallback {

    public final RouteDirectionDialog dialog;

    public DismissOnResultCallback(CameraDetailViewModel model, RouteDirectionDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object o) {
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()){
            dialog.dismiss();
        }
    }
}
