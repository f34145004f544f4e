package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

import java.util.Calendar;

import app.data.AppData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import love.meaningful.chejinjing.bean.ServerConfig;
import love.meaningful.chejinjing.viewmodel.AboutViewModel;
import love.meaningful.impl.utils.CommonUtil;
import app.binding.adapters.BindingAdapters;

public class AboutBindingImpl extends AboutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 6 to 13 of the bindings
     * array; the root takes slot 0 and the five tagged views take slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.ivKeyIcon, 7);
        sViewsWithIds.put(R.id.tvKeyAppName, 8);
        sViewsWithIds.put(R.id.tvKeySlogan, 9);
        sViewsWithIds.put(R.id.tvKeySubSlogan, 10);
        sViewsWithIds.put(R.id.tvWeWantSay1, 11);
        sViewsWithIds.put(R.id.tvWeWantSay2, 12);
        sViewsWithIds.put(R.id.layoutDisclaimerAgreement, 13);
    }

    // views
    public final ConstraintLayout rootLayout;

    public AboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover the root plus thirteen child views; mapBindings finds them in the
        // inflated tree and hands the array to the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public AboutBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single title observable registered
        // under local id 0; slots 1 to 5 hold tvVersion, tvContactUs, tvFeedback, tvAgreement and
        // tvCopyright.
        super(bindingComponent, root, 1
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[13]
                , (love.meaningful.widgets.TopTitleBar) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers data binding used to locate these views, so a
        // later setTag, such as the contact-us tag, starts from null.
        this.rootLayout.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvContactUs.setTag(null);
        this.tvCopyright.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned and overwrites the all-ones initial mask with
        // 0x4 before the first pass is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, and the 0x4 bit alone is enough: every mask tested
            // in executeBindings (0x4, 0x6, 0x7) includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 7, the same id that setViewModel notifies, is accepted; any other id returns
        // false and leaves the binding unchanged.
        if (7 == variableId) {
            setViewModel((love.meaningful.chejinjing.viewmodel.AboutViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(love.meaningful.chejinjing.viewmodel.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets flag 0x1; any other id returns false, so that change requests no rebind.
     */
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change flagged during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String keyVersionName = null;
        java.lang.String contactUsTipTextGetTvCont = null;
        java.lang.String keyServiceWxIdTvContactUs = null;
        android.view.View.OnClickListener disclaimerClickListenerTvFeedbac = null;
        ObservableField<String> viewModelTitle = null;
        AboutViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x4L) != 0) {
            ServerConfig serverConfig = AppData.serverConfig;
            if (serverConfig != null) {
                // read AppData.serverConfig.serviceWxId
                keyServiceWxIdTvContactUs = serverConfig.getServiceWxId();
            }
            // With no server config the id stays null, and Java string concatenation then puts the
            // text null after the label.
            contactUsTipTextGetTvCont = "联系我们： " + keyServiceWxIdTvContactUs;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.disclaimerClickListener
                            disclaimerClickListenerTvFeedbac = viewModel.disclaimerClickListener;
                        }
                }


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.versionName
                    keyVersionName = viewModel.versionName;
                }
                // Re-registering on each pass moves the title listener to the current view model's
                // observable, or drops it when the view model or its title is null.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs on any of the three flags, so a title change alone refreshes tvAgreement
            // with both version name and title; both are null when there is no view model.
            BindingAdapters.bindText(this.tvAgreement, null, keyVersionName, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // This block runs only for bit 0x4, so a server config that arrives later is not
                // shown until invalidateAll runs again.
                this.tvContactUs.setTag("ContactUsInAbout");
                TextViewBindingAdapter.setText(this.tvContactUs, contactUsTipTextGetTvCont);
                BindingAdapters.setCopyOnClick(this.tvContactUs, keyServiceWxIdTvContactUs, "微信号已复制");

                String tvCopyrightResourcesGetStringComV = this.tvCopyright.getResources().getString(R.string.copyright_format
                                , Calendar.getInstance().get(Calendar.YEAR));
                TextViewBindingAdapter.setText(this.tvCopyright, tvCopyrightResourcesGetStringComV);
                String tvVersionResourcesGetStringComJin = this.tvVersion.getResources().getString(R.string.version_name_format
                                , CommonUtil.getVersionName());
                TextViewBindingAdapter.setText(this.tvVersion, tvVersionResourcesGetStringComJin);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Set when the view model changes or on a full invalidate; a null view model installs
            // a null listener.
            this.tvFeedback.setOnClickListener(disclaimerClickListenerTvFeedbac);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
