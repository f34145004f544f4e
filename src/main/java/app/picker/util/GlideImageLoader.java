/*
 * Glide implementation of ImageLoader. Each call builds fresh request options with full disk
 * caching and a fixed target size, then loads into the ImageView.
 */
package app.picker.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.Locale;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void loadImageWithSize(Context activity, String path, ImageView imageView, int placeHolder, int error, int width, int height) {
        BaseRequestOptions<RequestOptions> objectOptions = new RequestOptions();
        objectOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Decodes to exactly width x height and crops to fill the view. placeHolder and error are
        // drawable resource ids.
        objectOptions.override(width, height).centerCrop().placeholder(placeHolder).error(error);
        Glide.with(activity).load(new File(path)).apply(objectOptions).into(imageView);
    }

    @Override
    public void loadImage(Context activity, String path, ImageView imageView, int width, int height) {
        BaseRequestOptions<RequestOptions> objectOptions = new RequestOptions();
        objectOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        objectOptions.override(width, height);
        if(path == null || !path.toLowerCase(Locale.ROOT).startsWith("http")) {
            Glide.with(activity).load(new File(path)).apply(objectOptions).into(imageView);
        }else {
            Glide.with(activity).load(path).apply(objectOptions).into(imageView);
        }
    }


}
