/*
 * Shows a spinning RotateLoading indicator with an optional message line. It uses
 * BaseDialogFragment's centered, transparent window, which stays undimmed because dimAmount is
 * left at 0.
 */
package app.dialog.loading;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.base.BaseDialogFragment;

import love.meaningful.impl.R;
import love.meaningful.impl.ui.RotateLoading;

/**
 * 加载动画弹窗
 */
public class LoadingDialog extends BaseDialogFragment {

    /**
     * Read only in onViewCreated, so changing it after the view exists has no effect. An instance
     * recreated by the system comes from the empty constructor and has no message.
     */
    public String message;
    public RotateLoading loadingView;

    public LoadingDialog() {
    }

    public LoadingDialog(String message) {
        this.message = message;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        //去除边距
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.rotateloading);
        loadingView.start();
        TextView textView = view.findViewById(R.id.tvTextView);
        // An empty or null message hides the text view entirely; in the other case VISIBLE is set
        // explicitly.
        if (TextUtils.isEmpty(message)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        }
    }

}
