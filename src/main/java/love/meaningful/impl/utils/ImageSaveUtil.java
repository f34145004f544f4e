/*
 * Writes bitmaps to files and to the shared Pictures collection. savePictures builds the image
 * name and target folder, then branches on API level. Below 29 it needs the storage write
 * permission, writes a file through save and broadcasts a media scan. From 29 on it inserts a
 * pending MediaStore row, streams the compressed bitmap into it and then clears the pending flag.
 * createDir and createFile prepare the target for save, and isEmptyBitmap rejects bitmaps with
 * nothing to encode.
 */
package love.meaningful.impl.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片存储工具类
 */
public class ImageSaveUtil {

    /**
     * 创建文件夹
     */
    public static boolean createDir(File dir) {
        if (dir == null) {
            return false;
        }
        // An existing path counts only if it is a directory; a regular file of that name makes
        // this false instead of being replaced.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /**
     * 创建文件，如果父文件夹未创建，则创建父文件夹
     */
    public static boolean createFile(File file, boolean deleteOnExist) {
        if (file == null) {
            return false;
        }
        // With deleteOnExist false, an existing regular file is accepted as is and nothing new is
        // created. With true it is deleted and recreated as an empty file.
        if (file.exists()) {
            if (deleteOnExist) {
                if (!file.delete()) {
                    return false;
                }
            } else {
                return file.isFile();
            }
        }
        if (!createDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 判断是否空位图
     */
    public static boolean isEmptyBitmap(final Bitmap src) {
        // Null is tested first so the later calls never run on a null bitmap; a zero width or
        // height leaves nothing to encode.
        return src == null || src.isRecycled() || src.getWidth() == 0 || src.getHeight() == 0;
    }

    public static boolean isGranted(Context context) {
        // Below API 23 the permission is granted at install time, so it counts as granted.
        // Otherwise the check compares against 0, the value of PackageManager.PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Replaces any existing file and returns the compress result. It returns false if the bitmap
     * is empty or the file cannot be prepared. When recycle is true, the bitmap is recycled after
     * a compress call that did not throw.
     */
    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        if (isEmptyBitmap(src)) {
            MyLog.error("ImageUtils", "bitmap is empty.");
            return false;
        }
        if (src.isRecycled()) {
            MyLog.error("ImageUtils", "bitmap is recycled.");
            return false;
        }
        if (!createFile(file, true)) {
            MyLog.error("ImageUtils", "create or delete file <$file> failed.");
            return false;
        }
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            ret = src.compress(format, quality, os);
            if (recycle && !src.isRecycled()) src.recycle();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the file handle even when compress throws; a close
                // failure is ignored and leaves the result unchanged.
                if (os != null) os.close();
            } catch (IOException e) {
            }
        }
        return ret;
    }

    /**
     * 保存到相册
     */
    public static Uri savePictures(Context context, String path, String fileName, Bitmap bmp,
                                   Bitmap.CompressFormat format, int quality, boolean recycle) {
        String sdPath = "";
        File rootFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File picsFileDir = rootFileDir;
        // An empty path or a single slash means the Pictures root itself. Any other path becomes a
        // subfolder, and sdPath keeps it with a leading separator, so path shots gives the
        // relative path Pictures/shots.
        if (!TextUtils.isEmpty(path) && !"/".equals(path)) {
            picsFileDir = new File(rootFileDir, path);
            sdPath = File.separator + path;
        }
        Uri uri = null;
        OutputStream out = null;

        try {
            // The folder is created up front on every API level, so a failed mkdirs returns null
            // before anything is written, even on 29 and later.
            if (!picsFileDir.exists()) {
                boolean mkdirs_success = picsFileDir.mkdirs();
                MyLog.print("mkdirs_success:" + mkdirs_success);
                if (!mkdirs_success) {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.printError(e);
            return null;
        }
        //图片名称
        String imgName;
        //图片的格式
        String formatString;
        //开始处理保存图片到文件
        if (Bitmap.CompressFormat.PNG == format) {
            formatString = "png";
        } else if (Bitmap.CompressFormat.JPEG == format) {
            formatString = "jpg";
        } else {
            formatString = format.name();
        }

        // Without a fileName, the current time in milliseconds names the image; a given fileName
        // only gets the extension appended.
        imgName = System.currentTimeMillis() + "." + formatString;
        if (!TextUtils.isEmpty(fileName)) {
            imgName = fileName + "." + formatString;
        }

        // Q = 10
        if (Build.VERSION.SDK_INT < 29) {
            if (!isGranted(context)) {
                MyLog.error("ImageUtils", "save to album need storage permission");
                return null;
            }
            File file = new File(picsFileDir, imgName);
            if (!save(bmp, file, format, quality, recycle)) {
                return null;
            }
            if (file.exists()) {
                uri = Uri.parse("file://" + file.getAbsolutePath());
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scannerIntent.setData(uri);
                context.sendBroadcast(scannerIntent);
            }
        } else {
            // When external storage is not mounted, the row goes into the internal images
            // collection instead.
            Uri contentUri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imgName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + sdPath);
            MyLog.print("savePictures RELATIVE_PATH:" + Environment.DIRECTORY_PICTURES + sdPath);
            // IS_PENDING 1 keeps the new row hidden from other apps while bytes are written; it is
            // reset to 0 after compress so the image appears.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            uri = context.getContentResolver().insert(contentUri, values);
            if (uri == null) {
                return null;
            }
            try {
                out = context.getContentResolver().openOutputStream(uri);
                bmp.compress(format, quality, out);
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.printError(e);
                // On a failed write the inserted row is deleted so no pending entry is left
                // behind, and null is returned.
                context.getContentResolver().delete(uri, null, null);
                return null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        MyLog.printError(e);
                    }
                }
            }

        }
        return uri;

    }


}
