/*
 * Abstract data-binding base for the About screen. Its constructor passes the binding component,
 * root view and observed-field count to ViewDataBinding and stores each child view in a final
 * field. The view model sits in a mutable field that a concrete subclass fills in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import love.meaningful.chejinjing.viewmodel.AboutViewModel;
import love.meaningful.widgets.TopTitleBar;

public abstract class AboutBinding extends ViewDataBinding {
    /**
     * The constructor does not set this field, so it is null until a subclass assigns it and any
     * binding pass that runs first sees null.
     */
    public AboutViewModel mViewModel;
    public final ShapeableImageView ivKeyIcon;
    public final LinearLayout layoutDisclaimerAgreement;
    public final TopTitleBar titleBar;
    public final TextView tvAgreement;
    public final TextView tvContactUs;
    public final TextView tvCopyright;
    public final TextView tvFeedback;
    public final TextView tvKeyAppName;
    public final TextView tvKeySlogan;
    public final TextView tvKeySubSlogan;
    public final TextView tvVersion;
    public final TextView tvWeWantSay1;
    public final TextView tvWeWantSay2;
    /**
     * Views are matched by position, so a subclass must pass them in exactly this sequence, icon
     * first and the two text views tvWeWantSay1 and tvWeWantSay2 last.
     */
    public AboutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeableImageView ivKeyIcon, LinearLayout layoutDisclaimerAgreement,
                           TopTitleBar titleBar, TextView tvAgreement, TextView tvContactUs,
                           TextView tvCopyright, TextView tvFeedback, TextView tvKeyAppName,
                           TextView tvKeySlogan, TextView tvKeySubSlogan, TextView tvVersion,
                           TextView tvWeWantSay1, TextView tvWeWantSay2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivKeyIcon = ivKeyIcon;
        this.layoutDisclaimerAgreement = layoutDisclaimerAgreement;
        this.titleBar = titleBar;
        this.tvAgreement = tvAgreement;
        this.tvContactUs = tvContactUs;
        this.tvCopyright = tvCopyright;
        this.tvFeedback = tvFeedback;
        this.tvKeyAppName = tvKeyAppName;
        this.tvKeySlogan = tvKeySlogan;
        this.tvKeySubSlogan = tvKeySubSlogan;
        this.tvVersion = tvVersion;
        this.tvWeWantSay1 = tvWeWantSay1;
        this.tvWeWantSay2 = tvWeWantSay2;
    }

}
