package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import love.meaningful.impl.R;

/**
 * A title and a download progress bar, 0 to 100; title and progress may be set before or after
 * show.
 */
public class ProgressDialog2 extends Dialog {
    public TextView titleView;
    public ProgressBar progressBar;
    public String titleText;
    public int progressPercent;

    public ProgressDialog2(Activity activity) {
        super(activity, R.style.CustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        titleView = findViewById(R.id.tvTitle);
        progressBar = findViewById(R.id.progressBar);
        setTitleText(titleText);
        setProgressPercent(progressPercent);
    }

    public void setTitleText(String text) {
        titleText = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void setProgressPercent(int percent) {
        progressPercent = percent;
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
    }
}
