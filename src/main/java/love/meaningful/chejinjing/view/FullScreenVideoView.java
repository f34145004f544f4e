/*
 * A VideoView that ignores the video's own aspect ratio: onMeasure passes a preferred size of 0 to
 * getDefaultSize, so under an exact or at-most spec the view takes the full size its parent offers
 * and the video is stretched to fill it.
 */
package love.meaningful.chejinjing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    public FullScreenVideoView(Context context) {
        super(context);
    }

    /**
     * 重写VideoView的onMeasure方法
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 通过指定的方法获得视频的宽高
        int width = getDefaultSize(0, widthMeasureSpec);
        // With an UNSPECIFIED spec, getDefaultSize returns the 0 passed in, so inside an unbounded
        // parent that side measures as 0.
        int height = getDefaultSize(0, heightMeasureSpec);
        // 对系统的指定的视频大小进行重设
        setMeasuredDimension(width, height);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
