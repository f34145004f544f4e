package fly.component.imagepicker.widget.crop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted to the view with a crop frame of the given aspect ratio, as large as the
 * picture allows; the frame is dragged with a finger and getOutput() cuts the framed part out,
 * scaled to the output size when one is set.
 */
public class CropView extends View {
    public Bitmap bitmap;
    public String path;
    public int aspectX = 1, aspectY = 1;
    public int outputWidth, outputHeight;
    public final RectF imageRect = new RectF();
    public final RectF cropRect = new RectF();
    public final Paint shadePaint = new Paint();
    public final Paint framePaint = new Paint();
    public float lastX, lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public Loader load(String path) {
        this.path = path;
        return new Loader();
    }

    public class Loader {
        public Loader setAspect(int x, int y) {
            if (x > 0 && y > 0) {
                aspectX = x;
                aspectY = y;
            }
            return this;
        }

        public Loader setOutputSize(int width, int height) {
            outputWidth = width;
            outputHeight = height;
            return this;
        }

        /**
         * Decodes the picture at no more than about twice the screen size, then lays the frame out.
         */
        public void start(Activity activity) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= metrics.widthPixels && options.outHeight / (sample * 2) >= metrics.heightPixels) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(path, options);
            layoutFrame();
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    public final void layoutFrame() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        float frameWidth = width;
        float frameHeight = width * aspectY / aspectX;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * aspectX / aspectY;
        }
        cropRect.set(imageRect.centerX() - frameWidth / 2, imageRect.centerY() - frameHeight / 2,
                imageRect.centerX() + frameWidth / 2, imageRect.centerY() + frameHeight / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The frame follows the finger but never leaves the picture.
            float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, event.getX() - lastX));
            float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, event.getY() - lastY));
            cropRect.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /**
     * The framed part of the picture, or null before a picture is loaded.
     */
    public Bitmap getOutput() {
        if (bitmap == null || imageRect.width() == 0) {
            return null;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
        int y = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
        int width = Math.min(bitmap.getWidth() - x, Math.round(cropRect.width() * scale));
        int height = Math.min(bitmap.getHeight() - y, Math.round(cropRect.height() * scale));
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, width, height);
        if (outputWidth > 0 && outputHeight > 0) {
            return Bitmap.createScaledBitmap(cropped, outputWidth, outputHeight, true);
        }
        return cropped;
    }
}
