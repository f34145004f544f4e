/*
 * Feeds a ViewPager with one zoomable PhotoView per ImageBean, taken from a list copied at
 * construction. Each page loads its image through the loader strategy held by MediaScanner, sized
 * to the screen dimensions measured once in the constructor. Taps on any page are forwarded to an
 * optional PhotoTapListener. Because getItemPosition returns POSITION_NONE, every page is rebuilt
 * on notifyDataSetChanged.
 */
package app.picker.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.config.MediaScanner;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import app.picker.util.DeviceUtils;

import fly.component.imagepicker.data.ImageBean;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * A separate list filled by addAll, so later changes to the caller's list don't reach the
     * pager unless this field is edited.
     */
    public ArrayList<ImageBean> images = new ArrayList<ImageBean>();
    public PhotoTapListener tapListener;
    public Activity context;
    /**
     * Read once in the constructor and passed to the loader as the target size, so a later
     * rotation keeps the old bounds.
     */
    public int screenWidth, screenHeight;

    public void setTapListener(PhotoTapListener tapListener) {
        this.tapListener = tapListener;
    }

    public PhotoPagerAdapter(Activity context, ArrayList<ImageBean> data) {
        this.context = context;
        images.addAll(data);
        screenWidth = DeviceUtils.getScreenWidth(context);
        screenHeight = DeviceUtils.getScreenHeight(context);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setEnabled(true);
        ImageBean data = images.get(position);
        MediaScanner.getInstance().getStrategy().loadImage(context, data.getImagePath(), view, screenWidth, screenHeight);
        view.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // The listener is read at tap time rather than captured, so setTapListener also
                // affects pages already created; with no listener set, taps are ignored.
                if (tapListener != null)
                    tapListener.onPhotoTap(view, x, y);
            }
        });
        // The returned view is the page key: isViewFromObject compares it by identity, and
        // destroyItem casts it back to remove it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface PhotoTapListener {
        public void onPhotoTap(View view, float x, float y);
    }

}
