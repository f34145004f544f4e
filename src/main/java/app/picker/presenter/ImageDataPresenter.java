/*
 * Runs image scans and folder loads on a cached thread pool and reports the results to an
 * ImageDataView. Scan state lives in the MediaScanner singleton: the presenter only starts scans
 * and reads the folders back afterwards. All view callbacks run on the pool thread, not the main
 * thread. release() resets the scanner and drops the view, and running tasks re-check view before
 * each callback, so they go quiet after release.
 */
package app.picker.presenter;

import android.content.Context;
import android.media.ExifInterface;
import android.util.Log;

import app.config.MediaScanner;

import app.picker.view.ImageDataView;

import fly.component.imagepicker.R;
import fly.component.imagepicker.data.ImageBean;
import fly.component.imagepicker.data.ImageFolderBean;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageDataPresenter {

    public ImageDataView view;
    /**
     * A cached pool reuses idle threads or starts new ones, so two scans started close together
     * run at the same time rather than in turn.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();

    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public ImageDataPresenter(ImageDataView view) {
        this.view = view;
    }

    public void saveImages(List<ImageBean> list) {
        // A null or empty list is a no-op. Otherwise each image is added to the scanner's
        // selection in list order.
        if(list == null || list.isEmpty()) return;
        for (ImageBean image : list) {
            MediaScanner.getInstance().addSelected(image);
        }
    }


    public void loadFolder(final ImageFolderBean folder) {
        execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showImages(MediaScanner.getInstance().getFolderImages(folder));
                }
            }
        });
    }

    public ImageBean loadImageBean(String path) {
        // A null or empty path returns null without touching the file system.
        if (path != null && path.length() != 0) {
            try {
                java.io.File e = new java.io.File(path);
                ImageBean imageBean = new ImageBean();
                imageBean.setImagePath(path);
                // java.io.File reports 0 for a file that doesn't exist.
                imageBean.setLastModified(e.lastModified());
                ExifInterface exif = new ExifInterface(path);
                // Both EXIF tags default to 0 when absent, so an image without them gets a 0 x 0
                // size rather than an error.
                int width = exif.getAttributeInt("ImageWidth", 0);
                int height = exif.getAttributeInt("ImageLength", 0);


                imageBean.setWidth(width);
                imageBean.setHeight(height);
                return imageBean;
            } catch (Exception ex) {
                // Any failure, such as ExifInterface being unable to read the file, is logged and
                // returns null, the same result as an empty path.
                Log.e("ImagePicker", "ImageDataPresenter.getImageBeanByPath()--->" + ex.toString());
                return null;
            }
        } else {
            return null;
        }
    }

    public void release() {
        MediaScanner.getInstance().reset();
        view = null;
    }

    public void scanImagesWithOptions(final Context context, final boolean filterClassifyTv, final boolean filterJitterTv) {
        execute(new Runnable() {
            @Override
            public void run() {
                // Unlike scanAllImages, no scan is started when no view is attached.
                if (view == null) return;
                view.clearImages();
                boolean success = MediaScanner.getInstance().scanMedia(context, filterClassifyTv, filterJitterTv);
                if (!success) {
                    // view is checked again here because release() may have cleared it while the
                    // scan ran.
                    if (view != null) {
                        view.onResult(R.string.error_imagepicker_scanfail);
                    }
                }
                if (view != null)
                    view.hideLoading();
                // After a scan the first folder is shown. With no folders the method stops here,
                // after loading has already been hidden.
                if (MediaScanner.getInstance() == null || MediaScanner.getInstance().getFolders() == null || MediaScanner.getInstance().getFolders().size() <= 0)
                    return;
                if (view != null)
                    view.showFolder(MediaScanner.getInstance().getFolders().get(0));
            }
        });
    }

    public void scanAllImages(final Context context) {
        execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.clearImages();
                }
                // This runs the scanner's scanVideos pass even with no view attached. Loading is
                // hidden before any failure is reported, the reverse order of
                // scanImagesWithOptions.
                boolean success = MediaScanner.getInstance().scanVideos(context);
                if (view != null)
                    view.hideLoading();

                if (!success) {
                    if (view != null) {
                        view.onResult(R.string.error_imagepicker_scanfail);
                    }
                }

                if (MediaScanner.getInstance().getFolders() == null || MediaScanner.getInstance().getFolders().size() <= 0)
                    return;
                if (view != null)
                    view.showFolder(MediaScanner.getInstance().getFolders().get(0));
            }
        });
    }


}
