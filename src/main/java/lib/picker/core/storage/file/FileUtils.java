package lib.picker.core.storage.file;

import android.graphics.Bitmap;

import java.io.File;

import app.config.CacheConfig;
import love.meaningful.impl.utils.ImageSaveUtil;

/**
 * Where the picker keeps the pictures it makes (crops), and how it writes them.
 */
public class FileUtils {

    public static String getSubDir() {
        return CacheConfig.cacheDir + "imagepicker";
    }

    /**
     * Writes the bitmap as crop_photo_<time><ext> in the folder (PNG for ".png", else JPEG) and
     * returns its path, or "" when it can't be written.
     */
    public static String saveBitmap(Bitmap bitmap, String ext, String subDir) {
        File file = new File(subDir, "crop_photo_" + System.currentTimeMillis() + ext);
        Bitmap.CompressFormat format = ".png".equalsIgnoreCase(ext) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        if (ImageSaveUtil.save(bitmap, file, format, 90, false)) {
            return file.getAbsolutePath();
        }
        return "";
    }
}
