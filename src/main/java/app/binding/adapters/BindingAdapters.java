/*
 * Static data-binding adapters let layout XML attributes set view sizes, text paint flags, images,
 * copy-on-click, a linked agreement line, pull-to-refresh state and a ViewPager2 of fragments. The
 * binding framework calls each adapter on its own when its bound values change. In the adapters
 * marked requireAll = false, an attribute left out arrives as null, false or 0. Several adapters
 * treat an empty, false or zero value as "leave the view as it is" rather than as a reset.
 */
package app.binding.adapters;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import app.ads.NaviHelper;
import app.dialog.span.ColorLinkSpan;

import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SpannableUtils;
import love.meaningful.impl.utils.UiUtils;

public class BindingAdapters {

    /**
     * Only ConstraintLayout params are touched, and 0 keeps a dimension. Params are set again only
     * on a change, which avoids a needless layout request. E.g. width 200 and height 0 on a
     * 100-wide view change only the width.
     */
    @BindingAdapter("layout_width_height")
    public static void setSize(View view, int width, int height){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams){
            boolean changed = false;
            ConstraintLayout.LayoutParams cp = (ConstraintLayout.LayoutParams) params;
            if (width != 0 && cp.width != width){
                cp.width = width;
                changed = true;
            }
            if (height != 0 && cp.height != height){
                cp.height = height;
                changed = true;
            }
            if (changed){
                view.setLayoutParams(cp);
            }
        }
    }

    /**
     * Skipped unless the view is visible when bound; false leaves any existing underline in place.
     */
    @BindingAdapter("underline")
    public static void setUnderline(TextView view, boolean underline){
        if (view.getVisibility() != View.VISIBLE) return;
        if (underline) {
            view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            view.getPaint().setAntiAlias(true);
        }
    }

    /**
     * false leaves the paint untouched, so a strikethrough set earlier stays.
     */
    @BindingAdapter("strikethrough")
    public static void setStrikeThrough(TextView view, boolean isStrikeThrough){
        if (isStrikeThrough) {
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
            view.getPaint().setAntiAlias(true); //抗锯齿
        }
    }

    /**
     * A null or empty URL keeps whatever image is already showing; otherwise Glide loads with the
     * view's context and center-crops.
     */
    @BindingAdapter(value = "pre_load")
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        RequestBuilder<Drawable> request = Glide.with(view.getContext())
                .load(url).centerCrop();
        request.into(view);
    }

    @BindingAdapter("onLongClickListener")
    public static void setLongClickListener(View view, View.OnLongClickListener longClickListener){
        view.setOnLongClickListener(longClickListener);
    }

    /**
     * Only a Bitmap or a Drawable changes the image; null or any other type leaves the current
     * one.
     */
    @BindingAdapter("pre_src")
    public static void setImage(ImageView view, Object src){
        if (src instanceof  Bitmap){
            view.setImageBitmap((Bitmap) src);
        }else if (src instanceof Drawable){
            view.setImageDrawable((Drawable)src);
        }
    }

    /**
     * The parity of size picks the mode: 2 sets a fixed size, 3 clears it, and 0 changes nothing.
     */
    @BindingAdapter(value = {"fixed_size"})
    public static  <T> void  setFixedSize(RecyclerView view, int size){
        if (size == 0){
            return;
        }
        boolean fixedSize = size % 2 == 0;
        view.setHasFixedSize(fixedSize);
    }

    /**
     * With empty text no listener is installed, so an earlier one stays. A click copies the text
     * and shows toast, or a default "copied" message. When the view's tag is a String, the click
     * also logs an event named by that tag.
     */
    @BindingAdapter(value = {"copy", "toast"})
    public static void setCopyOnClick(View view, String text, String toast) {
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
                    if (v.getTag() instanceof String){
                        ReportEvent.onEvent(v.getTag().toString());
                    }
                }
            });
        }
    }

    /**
     * The agreement line: prefix (if any), then the terms and the privacy policy as links that
     * open their pages.
     */
    @BindingAdapter(value = {"agreementPrefix", "termsUrl", "privacyUrl"}, requireAll = false)
    public static void bindText(TextView view, String prefix, String termsUrl, String privacyUrl) {
        SpannableUtils utils = new SpannableUtils();
        if (!TextUtils.isEmpty(prefix)) {
            utils.append(prefix);
        }
        // Each span captures its URL at bind time, and a rebind builds fresh spans with the new
        // URLs.
        utils.append("《用户协议》").setClickSpan(new ColorLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NaviHelper.openWebUrl(widget.getContext(), termsUrl, 1);
            }
        });
        utils.append("和");
        utils.append("《隐私政策》").setClickSpan(new ColorLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NaviHelper.openWebUrl(widget.getContext(), privacyUrl, 1);
            }
        });
        view.setText(utils.create());
        // The movement method routes taps to the click spans; without it the links don't respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Listeners and state of a pull-to-refresh list: a refresh the view model starts shows the
     * header, a done flag closes the header or footer, noMoreData closes loading for good.
     */
    @BindingAdapter(value = {"onRefreshListener", "onLoadMoreListener", "refreshing", "loadingMore", "refreshDone", "loadMoreDone", "noMoreData"}, requireAll = false)
    public static void bindRefreshLayout(SmartRefreshLayout layout, OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener,
                                         boolean refreshing, boolean loadingMore, boolean refreshDone, boolean loadMoreDone, boolean noMoreData) {
        // Both listeners are replaced on every bind, so an omitted one becomes null.
        layout.setOnRefreshListener(refreshListener);
        layout.setOnLoadMoreListener(loadMoreListener);
        // refreshing wins over refreshDone. The header animation starts only when the layout isn't
        // already refreshing, so repeated binds don't restart it.
        if (refreshing) {
            if (!layout.isRefreshing()) {
                layout.autoRefreshAnimationOnly();
            }
        } else if (refreshDone) {
            layout.finishRefresh();
        }
        // While loadingMore is still true, the footer stays open even if loadMoreDone is set.
        if (!loadingMore && loadMoreDone) {
            layout.finishLoadMore();
        }
        // Set on every bind, so false turns loading more back on.
        layout.setNoMoreData(noMoreData);
    }

    /**
     * A pager of the given fragments (on the host activity's fragment manager and lifecycle when
     * none is given), showing currentItem, keeping offscreenPageLimit pages on each side. A new
     * list gets a new adapter; swiping stays as it is when userInputEnabled isn't given.
     */
    @BindingAdapter(value = {"fragments", "fragmentManager", "lifecycle", "userInputEnabled", "currentItem", "offscreenPageLimit"}, requireAll = false)
    public static void bindFragments(ViewPager2 viewPager, List<Fragment> fragments, FragmentManager fragmentManager, Lifecycle lifecycle,
                                     Boolean userInputEnabled, int currentItem, int offscreenPageLimit) {
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        // The tag holds the list last bound, compared by identity: a new list instance gets a new
        // adapter, while the same instance only notifies.
        if (viewPager.getAdapter() == null || viewPager.getTag() != fragments) {
            viewPager.setTag(fragments);
            // This cast requires the view's context to be a FragmentActivity, even when a manager
            // and a lifecycle are given.
            FragmentActivity activity = (FragmentActivity) viewPager.getContext();
            viewPager.setAdapter(new FragmentStateAdapter(fragmentManager != null ? fragmentManager : activity.getSupportFragmentManager(),
                    lifecycle != null ? lifecycle : activity.getLifecycle()) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getItemCount() {
                    return fragments.size();
                }
            });
        } else {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        if (userInputEnabled != null) {
            viewPager.setUserInputEnabled(userInputEnabled);
        }
        // A value of 0 or less keeps the current limit.
        if (offscreenPageLimit > 0) {
            viewPager.setOffscreenPageLimit(offscreenPageLimit);
        }
        // An omitted currentItem arrives as 0; the jump happens without smooth scrolling.
        if (viewPager.getCurrentItem() != currentItem) {
            viewPager.setCurrentItem(currentItem, false);
        }
    }
}
