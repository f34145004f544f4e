/*
 * Shows a full-screen popup listing the scanner's folders, dims the host activity while it is
 * open, and reports the tapped folder to a FolderSelectListener. Each show() builds a new
 * PopupWindow and starts a fade. Dismissal runs the same fade again, and alphaIncreasing flips at
 * each animation end to set the direction. The activity is held weakly, and window-alpha updates
 * are skipped once it is gone.
 */
package app.picker.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.config.MediaScanner;

import fly.component.imagepicker.R;
import fly.component.imagepicker.data.ImageFolderBean;
import fly.component.imagepicker.ui.grid.adapter.ImageFolderImagePickerAdapter;

import java.lang.ref.WeakReference;

public class FolderPopupWindow implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener {

    public PopupWindow popupWindow;
    public ListView listView;
    public ImageFolderImagePickerAdapter adapter;
    public FolderSelectListener listener;
    public ValueAnimator animator;
    /**
     * Held weakly so an open popup or a running animator doesn't keep a destroyed activity alive.
     */
    public WeakReference<Activity> activityRef;
    public float alpha = 1.0F;
    /**
     * False means the next fade dims (1.0 down to 0.5); true means it brightens (0.5 up to 1.0).
     */
    public boolean alphaIncreasing;

    public final Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void show(final Activity context, View anchorView, ImageFolderBean selectedFolder, final FolderSelectListener listener) {

        activityRef = new WeakReference<>(context);
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_floder_pop, null);
        // -1 is MATCH_PARENT for both width and height. The final true makes the window focusable,
        // so the back key and outside touches can dismiss it.
        popupWindow = new PopupWindow(view, -1, -1, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.FloderPopAnimStyle);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);

        listView = (ListView) view.findViewById(R.id.lv_image_folder_pop);
        view.findViewById(R.id.back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back control dismisses the popup and also finishes the host
                        // activity, leaving the picker entirely.
                        popupWindow.dismiss();
                        activityRef.get().finish();
                    }
                }
        );
        // indexOf matches folders by equals and gives -1 when selectedFolder isn't in the
        // scanner's list. The adapter receives this index as the selected one.
        final int index = MediaScanner.getInstance().getFolders().indexOf(selectedFolder);
        adapter = new ImageFolderImagePickerAdapter(context, index);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The window is not shown for a finishing or collected activity, but the fade below still
        // starts.
        if (getActivity() != null && !getActivity().isFinishing()) {
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }

        startAnimation();

        listView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself so the selection is applied once, after the
                        // list's first layout.
                        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        listView.setSelection(index);
                    }
                }
        );
    }
    public final void startAnimation() {
        if (animator != null) {
            // For a started animator, Android's cancel also calls onAnimationEnd, so cancelling
            // mid-fade flips alphaIncreasing.
            animator.cancel();

            animator = null;
        }

        animator = ValueAnimator.ofFloat(0.5F, 1.0F);
        animator.setDuration(200L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((Float) animation.getAnimatedValue()).floatValue();
                // When dimming, value 0.5 to 1.0 maps to 1.5 - value, so 0.8 gives 0.7 and the
                // fade ends at 0.5. When brightening, value is used directly, ending at 1.0.
                alpha = !alphaIncreasing ? 1.5F - value : value;

                setWindowAlpha(alpha);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                // Flipping here makes each run go the opposite way, so show dims and dismiss
                // restores.
                alphaIncreasing = !alphaIncreasing;
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * 动态改变Activity背景透明度
     */
    public final void setWindowAlpha(float alpha) {
        Activity activity = getActivity();
        if (activity == null) return;
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = alpha;
        // This alpha applies to the activity's own window; the popup is a separate window and
        // stays opaque.
        window.setAttributes(attributes);
    }


    public interface FolderSelectListener {
        public void onFolderSelected(ImageFolderBean folder);
    }

    @Override
    public void onDismiss() {
        startAnimation();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (listener != null) {
            // The listener is told first, then the popup is dismissed, and onDismiss starts the
            // restoring fade.
            listener.onFolderSelected(adapter.getItem(position));
        }
        if (popupWindow != null)
            popupWindow.dismiss();
    }
}
