/*
 * Static view helpers: scale-pulse animations, loading a remote image sized to the screen width,
 * scrolling a RecyclerView, and putting an EditText cursor at the end. Each method stands alone
 * and keeps no state.
 */
package mapui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import love.meaningful.impl.utils.UiUtils;

public class ViewAnimations {

    public static void pulseDelayed(View view, boolean visibility, long offset) {
        view.postDelayed(() -> {
            // Visibility is checked when the delayed task runs, not when it is posted. With
            // visibility false the call only posts a task that does nothing.
            if (view.getVisibility() == View.VISIBLE && visibility) {
                // Scale goes 1 to 1.2 and back to 1. A repeat count of 1 plays the 600 ms pass
                // twice.
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 1.2f, 1.1f, 1);
                animator.setRepeatCount(1);

                ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 1.2f, 1.1f, 1);
                animator2.setRepeatCount(1);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animator, animator2);
                animatorSet.setDuration(600);
                animatorSet.start();

            }
        }, offset);

    }

    public static void pulse(View view, float offset, int repeat) {
        // Zero or negative offsets return without animating.
        if (offset <= 0) return;

        if (view.getVisibility() == View.VISIBLE) {
            final float offset2 = offset + 1;
            // offset3 = 2*offset + 1. For example, offset 0.1 gives the keyframes 1, 1.1, 1.2,
            // 1.1, 1, the same as pulseDelayed.
            final float offset3 = offset + offset2;
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 1, offset2, offset3, offset2, 1);
            // ObjectAnimator repeats the 600 ms pass this many extra times.
            animator.setRepeatCount(repeat);

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1, offset2, offset3, offset2, 1);
            animator2.setRepeatCount(repeat);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator, animator2);
            animatorSet.setDuration(600);
            animatorSet.start();
        }
    }

    public static void loadImageFitWidth(ImageView view, String urlStr){
        // Glide is bound to the application context, so the load follows the application lifecycle
        // rather than the activity's.
        final Context ctx = view.getContext().getApplicationContext();
        Glide.with(ctx)
                .load(urlStr)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Aspect ratio from the drawable's intrinsic size. For example, an 800x400
                        // image gives 2.0.
                        double ratio = resource.getIntrinsicWidth() * 1.0 / resource.getIntrinsicHeight();
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // Only views with ConstraintLayout params are resized. Any other view just
                        // gets the drawable, with its layout unchanged.
                        if(params instanceof ConstraintLayout.LayoutParams){
                            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) params;

                            int screenWidth = UiUtils.getScreenWidthInPx(ctx);
                            int margin = ctx.getResources().getDimensionPixelOffset(com.houapps.jin.jing.R.dimen.aty_h_margin) * 2;

                            lp.width = screenWidth - margin;
                            // The width is the screen width minus twice the horizontal margin, and
                            // the height keeps the aspect ratio. With 1000 px and a ratio of 2.0,
                            // the height is 500 px.
                            lp.height = (int) (lp.width / ratio);
                            view.setLayoutParams(lp);
                        }
                        view.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

    }

    public static void scrollTo(RecyclerView recyclerView, int firstPos){
        // Negative positions such as -1 are ignored and the list does not scroll.
        if(firstPos>=0){
            recyclerView.scrollToPosition(firstPos);
        }
    }


    public static void moveCursorToEnd(final EditText editText, boolean isTextEmpty) {
       // Only when isTextEmpty is true does the cursor move, to just after the last character.
       if(isTextEmpty){
           editText.setSelection(editText.length());
       }
    }

}
