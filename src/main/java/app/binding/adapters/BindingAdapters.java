package app.binding.adapters;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.UiUtils;

/**
 * Data binding adapters that are applied from layout attributes.
 */
public class BindingAdapters {

    @BindingAdapter("layout_width_height")
    public static void setSize(View view, int width, int height){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only ConstraintLayout params are resized; views in other parents are left as they are.
        if (params instanceof ConstraintLayout.b){
            boolean changed = false;
            ConstraintLayout.b cp = (ConstraintLayout.b) params;
            // A value of 0 means "keep the current size", so a dimension cannot be bound to 0
            // through this adapter.
            if (width != 0 && cp.width != width){
                cp.width = width;
                changed = true;
            }
            if (height != 0 && cp.height != height){
                cp.height = height;
                changed = true;
            }
            // Layout params are reassigned only on a real change, which avoids an extra layout
            // pass.
            if (changed){
                view.setLayoutParams(cp);
            }
        }
    }

    @BindingAdapter("underline")
    public static void setUnderline(TextView view, boolean underline){
        // Hidden or gone views are skipped, so an underline bound while hidden is not applied
        // later by this call.
        if (view.getVisibility() != View.VISIBLE) return;
        if (underline) {
            // setFlags replaces all paint flags, and a false value does not remove an underline
            // already set.
            view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            view.getPaint().setAntiAlias(true);
        }
    }

    @BindingAdapter("strikethrough")
    public static void setStrikeThrough(TextView view, boolean isStrikeThrough){
        if (isStrikeThrough) {
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
            view.getPaint().setAntiAlias(true); //抗锯齿
        }
    }

    @BindingAdapter(value = "pre_load")
    public static void loadImage(ImageView view, String url) {
        // Empty or null URLs leave the current image in place.
        if (TextUtils.isEmpty(url)) return;
        RequestBuilder<Drawable> request = Glide.with(view.getContext())
                .load(url).c();
        request.into(view);
    }

    @BindingAdapter("onLongClickListener")
    public static void setLongClickListener(View view, View.OnLongClickListener longClickListener){
        view.setOnLongClickListener(longClickListener);
    }

    @BindingAdapter("pre_src")
    public static void setImage(ImageView view, Object src){
        // Any other type, including null, leaves the current image unchanged.
        if (src instanceof  Bitmap){
            view.setImageBitmap((Bitmap) src);
        }else if (src instanceof Drawable){
            view.setImageDrawable((Drawable)src);
        }
    }

    @BindingAdapter(value = {"fixed_size"})
    public static  <T> void  setFixedSize(RecyclerView view, int size){
        // A size of 0 means unset and leaves the setting untouched.
        if (size == 0){
            return;
        }
        // Parity is the switch: even values such as 2 enable a fixed size, odd values such as 1
        // disable it.
        boolean fixedSize = size % 2 == 0;
        view.setHasFixedSize(fixedSize);
    }

    @BindingAdapter(value = {"copy", "toast"})
    public static void setCopyOnClick(View view, String text, String toast) {
        // Without text no click listener is set, and a previously set one stays.
        if (!TextUtils.isEmpty(text)){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.copy(view.getContext(), text);
                    if (!TextUtils.isEmpty(toast)){
                        UiUtils.showToast(toast);
                    }else {
                        UiUtils.showToast("已复制");
                    }
                    // A String tag on the clicked view is reported as an analytics event name.
                    if (v.getTag() instanceof String){
                        ReportEvent.onEvent(v.getTag().toString());
                    }
                }
            });
        }
    }
}
