package fly.component.imagepicker.utils;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * File provider that hands the camera app a content uri for the photo file to write.
 */
public class ImagePickerFileProvider extends FileProvider {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".imagepicker.provider";
    }
}
