/*
 * Orders ImageBeans newest first: a last-modified time of 200 sorts before 100, and equal times
 * return 0.
 */
package app.picker.util;

import fly.component.imagepicker.data.ImageBean;

import java.util.Comparator;

public class ImageBeanDateComparator implements Comparator<ImageBean> {

    @Override
    public int compare(ImageBean lhs, ImageBean rhs) {
        long lhsc = lhs.getLastModified();
        long rhsc = rhs.getLastModified();
        if(lhsc > rhsc)
            return -1;
        if(lhsc < rhsc)
            return 1;
        return 0;
    }
}
