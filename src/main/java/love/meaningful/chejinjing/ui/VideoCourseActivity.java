/*
 * Shows the video course screen and, on creation, reports an EnterVideoCourseAty event carrying
 * the key_source extra.
 */
package love.meaningful.chejinjing.ui;

import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.VideoCourseBinding;

import love.meaningful.chejinjing.viewmodel.VideoCourseViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;
import love.meaningful.impl.utils.ReportEvent;

public class VideoCourseActivity extends BaseAppMVVMActivity<VideoCourseBinding,VideoCourseViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_course;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public VideoCourseViewModel createViewModel() {
        return new VideoCourseViewModel();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // getStringExtra gives null when the starter passed no key_source extra, and the event is
        // still reported.
        String from = getIntent().getStringExtra("key_source");
        ReportEvent.onEvent("EnterVideoCourseAty", from);
    }
}
