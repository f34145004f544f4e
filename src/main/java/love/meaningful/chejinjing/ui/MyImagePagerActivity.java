package love.meaningful.chejinjing.ui;

import fly.component.imagepicker.ui.pager.view.ImagePagerActivity;

/**
 * The app's pager over a camera's pictures (opened from the camera detail).
 */
public class MyImagePagerActivity extends ImagePagerActivity {
}
