/*
 * Holds one shared picker state: the media found by the last scan, the folders grouping it, and
 * the user's current selection. scanMedia and scanVideos query MediaStore and turn each row that
 * passes the file checks into an ImageBean. They group those beans by bucket id into
 * ImageFolderBean entries, sort all beans with ImageBeanDateComparator, and put a synthetic
 * all-media folder first. Folder lookups filter allImages by folder id, while selection methods
 * match beans by image path. Folder and image lookups return nothing useful until a scan has
 * filled the lists.
 */
package app.config;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import androidx.collection.ArrayMap;

import app.picker.util.GlideImageLoader;
import app.picker.util.ImageBeanDateComparator;
import app.picker.util.ImageLoader;
import app.picker.util.DeviceUtils;

import fly.component.imagepicker.R;
import fly.component.imagepicker.data.ImageBean;
import fly.component.imagepicker.data.ImageFolderBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All state lives in public mutable fields, and the getters return these same list objects rather
 * than copies, so callers can change the lists directly.
 */
public class MediaScanner {
    /**
     * Type of the last item accepted by addSelected: 1 for images and 3 for videos from the scans
     * below. It is 0 when the selection is empty, after reset, or after a scan that clears the
     * selection.
     */
    public int limitedType;
    /**
     * Every bean from the last scan, images and videos together, in ImageBeanDateComparator order.
     * The all-media folder hands out this list object itself.
     */
    public List<ImageBean> allImages = new ArrayList<ImageBean>();
    /**
     * Selected items in the order they were added. Position in this list is what getSelectedIndex
     * reports.
     */
    public List<ImageBean> selectedImages = new ArrayList<ImageBean>();
    /**
     * Rebuilt by each scan, with the all-media folder at index 0 followed by one entry per bucket
     * id.
     */
    public List<ImageFolderBean> folders = new ArrayList<ImageFolderBean>();

    /**
     * Created lazily by getStrategy and cleared by reset. The next getStrategy after a reset
     * builds a new GlideImageLoader unless another loader was assigned.
     */
    public ImageLoader strategy;
    /**
     * Set only through setPendingImages and left untouched by reset and by both scans.
     */
    public ArrayList<ImageBean> pendingImages;

    /**
     * The JVM initializes this holder class, and so creates the instance, on first access. Class
     * initialization is thread-safe, so no locking is needed here.
     */
    public static final class InstanceHolder {
        public static final MediaScanner instance = new MediaScanner();

        public static MediaScanner getInstance() {
            return instance;
        }
    }

    public static MediaScanner getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Items are identified by image path, not by object identity. A second bean with the same path
     * is rejected and false is returned, leaving limitedType unchanged.
     */
    public boolean addSelected(ImageBean i) {
        for(ImageBean path : selectedImages) {
            if(path.getImagePath().equals(i.getImagePath())) {
                return false;
            }
        }
        // Set before the add, so limitedType always reflects the type of the last accepted item.
        limitedType = i.getType();
        return selectedImages != null && getSelectedList().add(i);
    }

    /**
     * Lists are cleared in place, so references obtained earlier from getFolders or
     * getSelectedList also become empty. pendingImages is kept.
     */
    public void reset() {
        strategy = null;
        allImages.clear();
        folders.clear();
        selectedImages.clear();
        limitedType = 0;
    }

    /**
     * Removes only the first entry whose path matches, and does nothing when none matches.
     * limitedType stays as it is while any item remains, even if the removed item had set it.
     */
    public void removeSelected(ImageBean item) {
        for(int i = 0;i < selectedImages.size();i++) {
            ImageBean path = selectedImages.get(i);
            if(path.getImagePath().equals(item.getImagePath())) {
                selectedImages.remove(i);
                break;
            }
        }
        if(getSelectedSize() == 0) {
            limitedType = 0;
        }
    }

    public List<ImageFolderBean> getFolders() {
        return folders;
    }

    public int getLimitedType() {
        return limitedType;
    }

    public ImageLoader getStrategy() {
        if (strategy == null) {
            strategy = new GlideImageLoader();
        }
        return strategy;
    }

    /**
     * Returns null for a null folder and the live allImages list for the all-media folder.
     * Otherwise it returns a new list of beans whose folder id matches, in allImages' sorted
     * order. Example: for beans in folders A, B, A, asking for A returns the first and third.
     */
    public List<ImageBean> getFolderImages(ImageFolderBean folder) {
        if (folder == null) {
            return null;
        }
        String id = folder.getFolderId();
        // "-100" is the id of the folder that holds all media
        if (DeviceUtils.isEqual("-100", id)) {
            return allImages;
        }
        List<ImageBean> res = new ArrayList<>();
        int size = allImages.size();
        for (int i = 0; i < size; i++) {
            ImageBean bean = allImages.get(i);
            if (bean != null && DeviceUtils.isEqual(id, bean.getFolderId())) {
                res.add(bean);
            }
        }
        return res;
    }

    /**
     * Returns the 1-based position as text, or an empty string when no selected item has this
     * path. Example: for selection [x, y, z] and a bean with y's path, the loop matches at i = 2
     * and returns "2".
     */
    public String getSelectedIndex(ImageBean item) {
        for (int i = 1; i <= selectedImages.size(); i++) {
            if (selectedImages.get(i - 1).getImagePath().equals(item.getImagePath())) {
                return i + "";
            }
        }
        return "";
    }

    public List<ImageBean> getSelectedList() {
        return selectedImages;
    }

    public int getSelectedSize() {
        return selectedImages != null ? selectedImages.size() : 0;
    }

    /**
     * Never returns null. When unset, a new empty list is returned but not stored, so items added
     * to it are not kept.
     */
    public ArrayList<ImageBean> getPendingImages() {
        return pendingImages == null ? new ArrayList<ImageBean>() : pendingImages;
    }

    /**
     * Uses the same path rule as addSelected, so a new bean for a file that is already selected
     * counts as selected.
     */
    public boolean isSelected(ImageBean i) {
        for (ImageBean path : selectedImages) {
            if (path.getImagePath().equals(i.getImagePath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds allImages and folders from MediaStore, always with images and with videos too when
     * scanVideo is true. The selection is kept unless delSelected is set. Any exception, such as a
     * missing column from getColumnIndexOrThrow, is logged and yields false, and the lists may
     * then hold a partial result.
     */
    public boolean scanMedia(Context context, boolean delSelected, boolean scanVideo) {
        Cursor imageCursor = null;
        Cursor videoCursor = null;
        try {
            context = context.getApplicationContext();
            // Recreates any list that was set to null through the public fields, since the clear
            // calls below would otherwise throw.
            if (allImages == null) {
                allImages = new ArrayList<>();
            }
            if (folders == null) {
                folders = new ArrayList<>();
            }
            if (selectedImages == null) {
                selectedImages = new ArrayList<>();
            }
            allImages.clear();
            folders.clear();
            if (delSelected) {
                selectedImages.clear();
                limitedType = 0;
            }
            // Added first so it stays at index 0 once the bucket folders are appended at the end.
            ImageFolderBean allImageFolder = new ImageFolderBean("-100", context.getResources().getString(R.string.imagepicker_all_image_floder));
            folders.add(allImageFolder);
            // Collects folders by bucket id across both cursors. Its values are appended only at
            // the end, so bucket folder order follows ArrayMap's iteration order rather than scan
            // order.
            ArrayMap<String, ImageFolderBean> folderMap = new ArrayMap<>();
            String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            };
            imageCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
            if (imageCursor != null && imageCursor.moveToFirst()) {
                // Set from the raw row count before the file checks below, so rows skipped by the
                // filter are still included in this count.
                allImageFolder.setImageCount(imageCursor.getCount());
                int picId = imageCursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media._ID);
                int picPath = imageCursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.DATA);
                int picLastModify = imageCursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                int picWidth = imageCursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH);
                int picHeight = imageCursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT);
                int floderId = imageCursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                int floderName = imageCursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                do {
                    String id = imageCursor.getString(picId);
                    String path = imageCursor.getString(picPath);
                    String lastModify = imageCursor.getString(picLastModify);
                    String width = imageCursor.getString(picWidth);
                    String height = imageCursor.getString(picHeight);
                    String floder = imageCursor.getString(floderId);
                    String floderNam = imageCursor.getString(floderName);
                    String result = "imageId=" + id + "\n" +
                            "imagePath=" + path + "\n" +
                            "lastModify=" + lastModify + "\n" +
                            "width=" + width + "\n" +
                            "height=" + height + "\n" +
                            "floderId=" + floder + "\n" +
                            "floderName=" + floderNam;
                    Log.e("ImagePicker", result);
                    // A null DATA value would make the File constructor throw, which ends the scan
                    // through the catch block.
                    File imageFile = new File(path);
                    // skip empty files, the picker's own temporary photos and unsupported formats
                    if (imageFile.exists() && imageFile.length() > 0
                            && !imageFile.getName().startsWith("take_photo_")
                            && !imageFile.getName().startsWith("crop_photo_")
                            && (path.toLowerCase().endsWith(".png")
                            || path.toLowerCase().endsWith(".jpg")
                            || path.toLowerCase().endsWith(".jpeg")
                            || path.toLowerCase().endsWith(".bmp"))) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setType(1);
                        imageBean.setImageId(id);
                        imageBean.setImagePath(path);
                        // Null or empty column values fall back to 0. A non-numeric value makes
                        // valueOf throw, which fails the whole scan.
                        imageBean.setLastModified(DeviceUtils.isNotEmpty(lastModify) ? Long.valueOf(lastModify) : 0);
                        imageBean.setWidth(DeviceUtils.isNotEmpty(width) ? Integer.valueOf(width) : 0);
                        imageBean.setHeight(DeviceUtils.isNotEmpty(height) ? Integer.valueOf(height) : 0);
                        imageBean.setFolderId(floder);
                        allImages.add(imageBean);
                        ImageFolderBean imageFolder;
                        // Reuses this bucket's folder or starts a new one, and put stores it back
                        // in either case.
                        if (folderMap.containsKey(floder)) {
                            imageFolder = folderMap.get(floder);
                        } else {
                            imageFolder = new ImageFolderBean(floder, floderNam);
                        }
                        // Overwritten for each accepted row, so the folder ends with the path of
                        // its last accepted row in cursor order.
                        imageFolder.setFirstImagePath(path);
                        imageFolder.increaseImageCount();
                        folderMap.put(floder, imageFolder);
                    }
                }  while (imageCursor.moveToNext());
            }
            if (scanVideo) {
                String[] videoProjection = new String[]{
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.BUCKET_ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.WIDTH,
                        MediaStore.Video.Media.HEIGHT,
                        MediaStore.Video.Media.DATE_MODIFIED,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Video.Media.DATA,
            };
                videoCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null, null);
                if (videoCursor != null && videoCursor.moveToFirst()) {
                    // Adds all video rows to the all-media count, again before any filtering.
                    allImageFolder.setImageCount(allImageFolder.getImageCount() + videoCursor.getCount());
                    int vidoId = videoCursor.getColumnIndexOrThrow(
                            MediaStore.Video.Media._ID);
                    int vidoPath = videoCursor.getColumnIndexOrThrow(
                            MediaStore.Video.Media.DATA);
                    int vidoLastModify = videoCursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
                    int vidoWidth = videoCursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH);
                    int vidoHeight = videoCursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT);
                    int floderId = videoCursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID);
                    int floderName = videoCursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    int vidioSize = videoCursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    int videoDuration = videoCursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                    // This is the same DATA column as vidoPath, so firstFrame and path hold the
                    // same value.
                    int videoFirstFrame = videoCursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    do {
                        String id = videoCursor.getString(vidoId);
                        String path = videoCursor.getString(vidoPath);
                        String lastModify = videoCursor.getString(vidoLastModify);
                        String width = videoCursor.getString(vidoWidth);
                        String height = videoCursor.getString(vidoHeight);
                        String floder = videoCursor.getString(floderId);
                        String floderNam = videoCursor.getString(floderName);
                        String firstFrame = videoCursor.getString(videoFirstFrame);
                        long duration = videoCursor.getLong(videoDuration);
                        long size = videoCursor.getLong(vidioSize);
                        String result = "videoId=" + id + "\n" +
                                "videoPath=" + path + "\n" +
                                "lastModify=" + lastModify + "\n" +
                                "width=" + width + "\n" +
                                "height=" + height + "\n" +
                                "floderId=" + floder + "\n" +
                                "floderName=" + floderNam +
                                "duration=" + duration + "\n" +
                                "firstFrame=" + firstFrame + "\n" +
                                "size=" + size;
                        Log.e("ImagePicker", result);
                        File videoFile = new File(path);
                        // Videos are checked only for existence, without the size, name or
                        // extension checks applied to images.
                        if (videoFile.exists()) {
                            ImageBean videoBean = new ImageBean();
                            videoBean.setType(3);
                            videoBean.setImageId(id);
                            // Because firstFrame equals the video's DATA path, path-based
                            // selection matching works on the video file itself.
                            videoBean.setImagePath(firstFrame);
                            videoBean.setLastModified(DeviceUtils.isNotEmpty(lastModify) ? Long.valueOf(lastModify) : 0);
                            videoBean.setWidth(DeviceUtils.isNotEmpty(width) ? Integer.valueOf(width) : 0);
                            videoBean.setHeight(DeviceUtils.isNotEmpty(height) ? Integer.valueOf(height) : 0);
                            videoBean.setDuration(duration);
                            videoBean.setSize(size);
                            videoBean.setFolderId(floder);
                            videoBean.setVideoPath(path);
                            allImages.add(videoBean);
                            ImageFolderBean imageFolder;
                            if (folderMap.containsKey(floder)) {
                                imageFolder = folderMap.get(floder);
                            } else {
                                imageFolder = new ImageFolderBean(floder, floderNam);
                            }
                            // As with images, each accepted row overwrites this value, so the
                            // folder keeps the path of its last accepted video.
                            imageFolder.setFirstImagePath(path);
                            imageFolder.increaseImageCount();
                            folderMap.put(floder, imageFolder);
                        }
                    }  while (videoCursor.moveToNext());
                }
            }
            // Sorting after both passes interleaves images and videos by the comparator's order.
            // The first bean then supplies the all-media folder's thumbnail, or null when no row
            // was accepted.
            Collections.sort(allImages, new ImageBeanDateComparator());
            allImageFolder.setFirstImagePath(allImages.size() != 0 ? allImages.get(0).getImagePath() : null);
            folders.addAll(folderMap.values());
            return true;
        } catch (Exception e) {
            Log.e("ImagePicker", "ImagePicker scan data error:" + e);
            return false;
        } finally {
            // Both cursors are closed whether the scan returned true or false.
            if (videoCursor != null) {
                videoCursor.close();
            }
            if (imageCursor != null) {
                imageCursor.close();
            }
        }
    }

    /**
     * Video-only variant of scanMedia. Unlike scanMedia it always clears the selection and
     * limitedType. It returns false on any exception.
     */
    public boolean scanVideos(Context context) {
        Cursor videoCursor = null;
        try {
            context = context.getApplicationContext();
            if (allImages == null) {
                allImages = new ArrayList<>();
            }
            if (folders == null) {
                folders = new ArrayList<>();
            }
            if (selectedImages == null) {
                selectedImages = new ArrayList<>();
            }
            allImages.clear();
            folders.clear();
            // Unlike scanMedia, the selection is always emptied here, so items selected in an
            // earlier image scan are dropped.
            selectedImages.clear();
            limitedType = 0;
            ImageFolderBean allImageFolder = new ImageFolderBean("-100", context.getResources().getString(R.string.imagepicker_all_image_floder));
            folders.add(allImageFolder);
            ArrayMap<String, ImageFolderBean> folderMap = new ArrayMap<>();
            String[] videoProjection = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATA,
            };
            videoCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null, null);
            if (videoCursor != null && videoCursor.moveToFirst()) {
                // The all-media folder was created just above, so this count covers only the video
                // rows, including rows later skipped because their file is missing.
                allImageFolder.setImageCount(allImageFolder.getImageCount() + videoCursor.getCount());
                int vidoId = videoCursor.getColumnIndexOrThrow(
                        MediaStore.Video.Media._ID);
                int vidoPath = videoCursor.getColumnIndexOrThrow(
                        MediaStore.Video.Media.DATA);
                int vidoLastModify = videoCursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
                int vidoWidth = videoCursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH);
                int vidoHeight = videoCursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT);
                int floderId = videoCursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID);
                int floderName = videoCursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                int vidioSize = videoCursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                int videoDuration = videoCursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                int videoFirstFrame = videoCursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                do {
                    String id = videoCursor.getString(vidoId);
                    // Video rows are not logged here, unlike in scanMedia, but the filtering and
                    // bean building below are the same.
                    String path = videoCursor.getString(vidoPath);
                    String lastModify = videoCursor.getString(vidoLastModify);
                    String width = videoCursor.getString(vidoWidth);
                    String height = videoCursor.getString(vidoHeight);
                    String floder = videoCursor.getString(floderId);
                    String floderNam = videoCursor.getString(floderName);
                    String firstFrame = videoCursor.getString(videoFirstFrame);
                    long duration = videoCursor.getLong(videoDuration);
                    long size = videoCursor.getLong(vidioSize);
                    File videoFile = new File(path);
                    if (videoFile.exists()) {
                        ImageBean videoBean = new ImageBean();
                        videoBean.setType(3);
                        videoBean.setImageId(id);
                        videoBean.setImagePath(firstFrame);
                        videoBean.setLastModified(DeviceUtils.isNotEmpty(lastModify) ? Long.valueOf(lastModify) : 0);
                        videoBean.setWidth(DeviceUtils.isNotEmpty(width) ? Integer.valueOf(width) : 0);
                        videoBean.setHeight(DeviceUtils.isNotEmpty(height) ? Integer.valueOf(height) : 0);
                        videoBean.setDuration(duration);
                        videoBean.setSize(size);
                        videoBean.setFolderId(floder);
                        videoBean.setVideoPath(path);
                        allImages.add(videoBean);
                        ImageFolderBean imageFolder;
                        if (folderMap.containsKey(floder)) {
                            imageFolder = folderMap.get(floder);
                        } else {
                            imageFolder = new ImageFolderBean(floder, floderNam);
                        }
                        // Holds the last accepted video path of the bucket in cursor order, and is
                        // replaced on every matching row.
                        imageFolder.setFirstImagePath(path);
                        imageFolder.increaseImageCount();
                        folderMap.put(floder, imageFolder);
                    }
                }  while (videoCursor.moveToNext());
            }
            // Finishes the same way as scanMedia: sort, take the all-media thumbnail from the
            // first sorted bean, then append the bucket folders after index 0.
            Collections.sort(allImages, new ImageBeanDateComparator());
            allImageFolder.setFirstImagePath(allImages.size() != 0 ? allImages.get(0).getImagePath() : null);
            folders.addAll(folderMap.values());
            return true;
        } catch (Exception e) {
            Log.e("ImagePicker", "ImagePicker scan data error:" + e);
            return false;
        } finally {
            if (videoCursor != null) {
                videoCursor.close();
            }
        }
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through getPendingImages.
     */
    public void setPendingImages(ArrayList<ImageBean> pendingImages) {
        this.pendingImages = pendingImages;
    }

    /**
     * Public, so new MediaScanner() creates state separate from the instance returned by
     * getInstance.
     */
    public MediaScanner() {

    }
}
