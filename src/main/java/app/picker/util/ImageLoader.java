/*
 * Contract the picker uses to load an image path into an ImageView at a given pixel size; the
 * sized variant also takes placeholder and error resources.
 */
package app.picker.util;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {



    void loadImageWithSize(Context activity, String path, ImageView imageView, int placeHolder, int error, int width, int height);


    void loadImage(Context activity, String path, ImageView imageView, int width, int height);

}
