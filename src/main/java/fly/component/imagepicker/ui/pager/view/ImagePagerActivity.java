package fly.component.imagepicker.ui.pager.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.config.MediaScanner;
import app.picker.adapter.PhotoPagerAdapter;
import fly.component.imagepicker.R;
import fly.component.imagepicker.base.activity.ImagePickerBaseActivity;
import fly.component.imagepicker.data.ImageBean;
import fly.component.imagepicker.data.ImagePickerOptions;

/**
 * Full-screen pager over a list of pictures, starting at a given one; a tap on a picture closes it.
 * The list is handed over through the scanner's pending images.
 */
public class ImagePagerActivity extends ImagePickerBaseActivity {

    public ArrayList<ImageBean> images;
    public int startIndex;
    public ViewPager viewPager;
    public TextView indexText;

    public static void startForResult(Activity activity, Class<? extends ImagePagerActivity> pagerClass, List<ImageBean> images,
                                      int startIndex, ImagePickerOptions options, int requestCode) {
        MediaScanner.getInstance().setPendingImages(new ArrayList<>(images));
        Intent intent = new Intent(activity, pagerClass);
        intent.putExtra("startIndex", startIndex);
        intent.putExtra("options", options);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        images = MediaScanner.getInstance().getPendingImages();
        startIndex = getIntent().getIntExtra("startIndex", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initView(View rootView) {
        viewPager = (ViewPager) findView(R.id.vp_image_pager);
        indexText = (TextView) findView(R.id.tv_image_pager_index);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, images);
        adapter.setTapListener(new PhotoPagerAdapter.PhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        viewPager.setCurrentItem(startIndex, false);
        showIndex(viewPager.getCurrentItem());
    }

    public final void showIndex(int position) {
        indexText.setText((position + 1) + "/" + images.size());
    }
}
