package app.picker.util;

import android.content.Context;
import android.widget.ImageView;

import e.d.a.j.k.h_2;

import java.io.File;
import java.util.Locale;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void loadImageWithSize(Context activity, String path, ImageView imageView, int placeHolder, int error, int width, int height) {
        e.d.a.n.a<e.d.a.n.e_2> objectOptions = new e.d.a.n.e_2();
        objectOptions.f(h_2.a);
        // Resizes to width by height and sets the placeholder and error resources shown while
        // loading and on failure.
        objectOptions.R(width, height).c().S(placeHolder).h(error);
        e.d.a.b.t(activity).p(new File(path)).a(objectOptions).t0(imageView);
    }

    @Override
    public void loadImage(Context activity, String path, ImageView imageView, int width, int height) {
        e.d.a.n.a<e.d.a.n.e_2> objectOptions = new e.d.a.n.e_2();
        objectOptions.f(h_2.a);
        objectOptions.R(width, height);
        // Paths starting with "http" in any letter case load as URLs. Everything else goes through
        // File, and new File(null) throws NullPointerException.
        if(path == null || !path.toLowerCase(Locale.ROOT).startsWith("http")) {
            e.d.a.b.t(activity).p(new File(path)).a(objectOptions).t0(imageView);
        }else {
            e.d.a.b.t(activity).q(path).a(objectOptions).t0(imageView);
        }
    }


}
