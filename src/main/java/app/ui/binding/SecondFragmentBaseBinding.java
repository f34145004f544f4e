/*
 * Abstract holder for the second fragment's views: the constructor takes thirty-eight views,
 * assigns each to a final field of the same name, and passes the binding component, root view and
 * local field count to ViewDataBinding. The views are image views, layouts, nine ad text views,
 * other text views, KeyValueLayout menu rows and plain spacer views. In the subclass shown,
 * setViewModel writes mModel and executeBindings reads it to fill these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.KeyValueLayout;
import love.meaningful.chejinjing.viewmodel.SecondViewModel;

public abstract class SecondFragmentBaseBinding extends ViewDataBinding {
    /**
     * Public and not final; executeBindings reads it once per pass, and a null here makes every
     * bound value fall back to its empty default.
     */
    public SecondViewModel mModel;
    /**
     * ivBack is taken from slot 19 and receives the shared click listener in the subclass.
     */
    public final ImageView ivBack;
    public final ImageView ivArrowByVip;
    public final ImageView ivVipBadge;
    public final FrameLayout layoutAdBanner;
    public final ConstraintLayout layoutAdInner;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final ConstraintLayout layoutOptional;
    public final ConstraintLayout layoutUserInfo;
    public final ConstraintLayout layoutVip;
    /**
     * Nine ad text views, filled from slots 29 to 37 in order; the subclass binds no data to them.
     */
    public final TextView tvAdGame1;
    public final TextView tvAdGame2;
    public final TextView tvAdGame3;
    public final TextView tvAdGame4;
    public final TextView tvAdGame5;
    public final TextView tvAdGame6;
    public final TextView tvAdGame7;
    public final TextView tvAdGame8;
    public final TextView tvAdGame9;
    public final TextView tvBtnXbwApp;
    public final TextView tvOptional;
    public final TextView tvConditional;
    public final TextView tvUserAction;
    /**
     * Found by id in slot 20; no data is bound to it.
     */
    public final TextView tvTitle;
    public final TextView tvUserId;
    public final TextView tvVipPrice;
    /**
     * Menu rows; the subclass sets one click listener on all eight rows and writes faqText into
     * itemOrder.
     */
    public final KeyValueLayout itemOrder;
    public final KeyValueLayout itemWallet;
    public final KeyValueLayout itemCoupon;
    public final KeyValueLayout itemAddress;
    public final KeyValueLayout itemService;
    public final KeyValueLayout itemHelp;
    public final KeyValueLayout itemSetting;
    /**
     * Spacer views with no bound data.
     */
    public final View vSpace001;
    public final View vSpace4;
    public final View vSpace6;
    public final KeyValueLayout itemFeedback;
    public final View viewHolder;

    /**
     * Arguments are stored one-to-one in declaration order; because many share a type, a caller
     * that swaps two still compiles but binds the wrong view to a field.
     */
    public SecondFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
    ImageView ivBack, ImageView ivArrowByVip, ImageView ivVipBadge, FrameLayout layoutAdBanner,
    ConstraintLayout layoutAdInner, LinearLayout layoutFirst, LinearLayout layoutSecond,
    ConstraintLayout layoutOptional, ConstraintLayout layoutUserInfo,
    ConstraintLayout layoutVip, TextView tvAdGame1, TextView tvAdGame2, TextView tvAdGame3,
    TextView tvAdGame4, TextView tvAdGame5, TextView tvAdGame6, TextView tvAdGame7,
    TextView tvAdGame8, TextView tvAdGame9, TextView tvBtnXbwApp, TextView tvOptional,
    TextView tvConditional, TextView tvUserAction, TextView tvTitle, TextView tvUserId,
    TextView tvVipPrice, KeyValueLayout itemOrder, KeyValueLayout itemWallet,
    KeyValueLayout itemCoupon, KeyValueLayout itemAddress, KeyValueLayout itemService,
    KeyValueLayout itemHelp, KeyValueLayout itemSetting, View vSpace001, View vSpace4, View vSpace6,
    KeyValueLayout itemFeedback, View viewHolder) {
        // _localFieldCount sizes the base class's table of observable registrations; the subclass
        // passes 6.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivArrowByVip = ivArrowByVip;
        this.ivVipBadge = ivVipBadge;
        this.layoutAdBanner = layoutAdBanner;
        this.layoutAdInner = layoutAdInner;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutOptional = layoutOptional;
        this.layoutUserInfo = layoutUserInfo;
        this.layoutVip = layoutVip;
        this.tvAdGame1 = tvAdGame1;
        this.tvAdGame2 = tvAdGame2;
        this.tvAdGame3 = tvAdGame3;
        this.tvAdGame4 = tvAdGame4;
        this.tvAdGame5 = tvAdGame5;
        this.tvAdGame6 = tvAdGame6;
        this.tvAdGame7 = tvAdGame7;
        this.tvAdGame8 = tvAdGame8;
        this.tvAdGame9 = tvAdGame9;
        this.tvBtnXbwApp = tvBtnXbwApp;
        this.tvOptional = tvOptional;
        this.tvConditional = tvConditional;
        this.tvUserAction = tvUserAction;
        this.tvTitle = tvTitle;
        this.tvUserId = tvUserId;
        this.tvVipPrice = tvVipPrice;
        this.itemOrder = itemOrder;
        this.itemWallet = itemWallet;
        this.itemCoupon = itemCoupon;
        this.itemAddress = itemAddress;
        this.itemService = itemService;
        this.itemHelp = itemHelp;
        this.itemSetting = itemSetting;
        this.vSpace001 = vSpace001;
        this.vSpace4 = vSpace4;
        this.vSpace6 = vSpace6;
        this.itemFeedback = itemFeedback;
        this.viewHolder = viewHolder;
    }
}
