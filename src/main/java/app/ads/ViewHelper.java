package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewHelper {

    /**
     * Detaches the view from its parent so it can be added to another container; a view without a
     * parent is left as it is.
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
