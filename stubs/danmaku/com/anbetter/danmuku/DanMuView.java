/*
 * Stand-in for the danmaku library's DanMuView (com.anbetter:danmuku, not served): comments added
 * to it move across the view in lanes, each on its text background, and leave it when they have
 * crossed; danMuList holds the comments on their way, in order of priority and arrival.
 */
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanMuView extends View {
    public final List<DanMuModel> danMuList = new ArrayList<>();
    private final Map<DanMuModel, PointF> positions = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean prepared;
    private int nextLane;

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the motion; comments added before or after it are shown. */
    public void prepare() {
        prepared = true;
        postInvalidateOnAnimation();
    }

    public void add(DanMuModel model) {
        int index = 0;
        while (index < danMuList.size() && danMuList.get(index).priority >= model.priority) {
            index++;
        }
        danMuList.add(index, model);
        postInvalidateOnAnimation();
    }

    private float widthOf(DanMuModel model) {
        paint.setTextSize(model.textSize);
        return model.marginLeft + model.textMarginLeft + model.textBackgroundMarginLeft
                + paint.measureText(model.text.toString()) + model.textBackgroundPaddingRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || getWidth() == 0) {
            return;
        }
        float step = DimensionUtil.dpToPx(getContext(), 2);
        Iterator<DanMuModel> iterator = danMuList.iterator();
        while (iterator.hasNext()) {
            DanMuModel model = iterator.next();
            float width = widthOf(model);
            float lineHeight = model.textSize + model.textBackgroundPaddingTop + model.textBackgroundPaddingBottom;
            PointF position = positions.get(model);
            if (position == null) {
                int lanes = Math.max(1, (int) (getHeight() / (lineHeight * 1.5f)));
                float y = (nextLane++ % lanes) * lineHeight * 1.5f;
                position = new PointF(model.displayType == DanMuModel.RIGHT_TO_LEFT ? getWidth() : -width, y);
                positions.put(model, position);
            }
            position.x += model.displayType == DanMuModel.RIGHT_TO_LEFT ? -step : step;
            if (position.x < -width || position.x > getWidth()) {
                iterator.remove();
                positions.remove(model);
                continue;
            }
            float left = position.x + model.marginLeft;
            if (model.textBackground != null) {
                model.textBackground.setBounds((int) left, (int) position.y, (int) (position.x + width), (int) (position.y + lineHeight));
                model.textBackground.draw(canvas);
            }
            paint.setColor(model.textColor);
            canvas.drawText(model.text.toString(), left + model.textBackgroundMarginLeft + model.textMarginLeft,
                    position.y + model.textBackgroundPaddingTop - paint.ascent(), paint);
        }
        if (!danMuList.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
