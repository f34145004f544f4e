/*
 * Binds a CameraDetailViewModel to the views of a camera detail screen. Each observable field of
 * the view model reports its changes through onFieldChange, which sets one bit per field in
 * dirtyFlags; setViewModel and invalidateAll set two wider bits. executeBindings then takes and
 * clears those bits under the lock. It re-reads only the view-model fields whose bits are set,
 * re-registers their listeners, and writes the results to the text views, icons, refresh layout
 * and RecyclerView. Read steps and write steps are keyed by the same bit masks, so a view is
 * touched only when its source was re-read.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.houapps.jin.jing.R;

import mapui.ViewAnimations;
import app.binding.adapters.BindingAdapters;
import love.meaningful.chejinjing.bean.TagCamera;
import love.meaningful.chejinjing.viewmodel.CameraDetailViewModel;
import love.meaningful.widgets.EasyRefreshLayout;
import love.meaningful.widgets.TopTitleBar;

/**
 * The parent receives 20 of the located views through its constructor. This class tracks 18
 * observables under local ids 0-17 and turns their changes into view updates.
 */
public class ActivityCameraDetailBinding extends CameraDetailBinding  {

    /**
     * Null tells mapBindings that there are no included sub-layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to bindingsArray slots 15-22 so mapBindings can place views found by id. Slots
     * 0-14 are located by mapBindings without this table, giving 23 slots in all.
     */
    @NonNull
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleBar, 15);
        viewsWithIds.put(R.id.layoutCameraAbout, 16);
        viewsWithIds.put(R.id.tvKeyCameraTime, 17);
        viewsWithIds.put(R.id.tvGoUploadWeiZhang, 18);
        viewsWithIds.put(R.id.tvNoImgDesc, 19);
        viewsWithIds.put(R.id.layoutBannerAds, 20);
        viewsWithIds.put(R.id.ivCloseBannerAds, 21);
        viewsWithIds.put(R.id.tvBeVipMember, 22);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout layoutNoCount;
    // runtime
    // bits 0x1-0x20000: observable fields of the view model, 0x40000: the view model, 0x80000: full rebind
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 23-element array with indices 0-22, which the next
     * constructor casts into typed view fields.
     */
    public ActivityCameraDetailBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 23, includedLayouts, viewsWithIds));
    }
    /**
     * 18 is the number of observable local fields, matching ids 0-17 in onFieldChange and
     * updateRegistration. Each bindingsArray index must hold the view type cast here, or a
     * ClassCastException is thrown when the binding is built.
     */
    public ActivityCameraDetailBinding(DataBindingComponent bindings, View root, Object[] bindingsArray) {
        super(bindings, root
            , 18
            , (ImageView) bindingsArray[10]
            , (ImageView) bindingsArray[21]
            , (ImageView) bindingsArray[1]
            , (ImageView) bindingsArray[3]
            , (FrameLayout) bindingsArray[20]
            , (ConstraintLayout) bindingsArray[16]
            , (EasyRefreshLayout) bindingsArray[12]
            , (TopTitleBar) bindingsArray[15]
            , (TextView) bindingsArray[22]
            , (TextView) bindingsArray[5]
            , (TextView) bindingsArray[6]
            , (TextView) bindingsArray[7]
            , (TextView) bindingsArray[11]
            , (TextView) bindingsArray[18]
            , (TextView) bindingsArray[14]
            , (TextView) bindingsArray[17]
            , (TextView) bindingsArray[19]
            , (TextView) bindingsArray[2]
            , (TextView) bindingsArray[4]
            , (TextView) bindingsArray[9]
            );
        // Drops the tags that let mapBindings find these views; after this the views are reached
        // only through the fields.
        this.iconBack.setTag(null);
        this.iconMore.setTag(null);
        this.iconLocate.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindingsArray[0];
        this.rootLayout2.setTag(null);
        this.recyclerView = (RecyclerView) bindingsArray[13];
        this.recyclerView.setTag(null);
        this.layoutNoCount = (LinearLayout) bindingsArray[8];
        this.layoutNoCount.setTag(null);
        this.refreshLayout.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSeven.setTag(null);
        this.textTen.setTag(null);
        this.textEleven.setTag(null);
        this.textTwelve.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll comes last because it
        // schedules executeBindings, which reads every view field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, including from construction (0x80000) until the first
     * executeBindings clears the flags. Reading under the lock keeps the 64-bit long from being
     * seen half-written.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is accepted, and it is routed to setViewModel; a value of another type
     * under that id throws ClassCastException. Any other id leaves the binding unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((CameraDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. Bit 0x40000 is part of every read mask in executeBindings, so on the next
     * pass all 18 observables are re-read and their listeners move to the new model's fields. With
     * null, every registration is removed and views get default values. notifyPropertyChanged(7)
     * informs observers of this binding.
     */
    public void setViewModel(@Nullable CameraDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Works in two phases. First, for each dirty group, it reads the observable from the view
     * model, re-registers its listener and computes derived values such as visibilities. Then it
     * writes to the views under the same masks. Every mask includes 0x40000 and 0x80000, so a new
     * view model or invalidateAll refreshes every view, except the underline step, which only
     * 0x80000 triggers.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that lands while views
        // are being written sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Start values used when the view model or an observable is null: null for text, 0 for
        // ints and colours, false for flags, and 0 (View.VISIBLE) for visibilities.
        java.lang.String viewModelCameraTypeTextGet = null;
        boolean viewModelLoadingMoreGet = false;
        java.lang.String viewModelLabelOkGet = null;
        int viewModelTypeColorGet = 0;
        java.lang.String viewModelKeyTextGet = null;
        int viewModelListRefreshTriggerGet = 0;
        java.lang.CharSequence viewModelWaysTextGet = null;
        int viewModelImageCountGet = 0;
        java.lang.String viewModelFirstImageUrlGet = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        boolean viewModelShowEmptyViewGet = false;
        boolean viewModelRefreshingGet = false;
        boolean viewModelRefreshDoneGet = false;
        boolean viewModelNoMoreReviewsGet = false;
        boolean viewModelLoadMoreDoneGet = false;
        java.lang.String viewModelLabelNoGet = null;
        boolean viewModelImageCountEquals0 = false;
        boolean viewModelImageCountGreater1 = false;
        boolean viewModelMyOkActionEquals1 = false;
        boolean viewModelMyNoActionEquals1 = false;
        boolean textUtilsIsEmptyViewModelWaysTextGet = false;
        int textSevenVisibility = 0;
        int textTwelveVisibility = 0;
        int layoutNoCountVisibility = 0;
        int textFiveVisibility = 0;
        int textElevenTextColor = 0;
        int textTenTextColor = 0;
        // The field is read once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile; that call sets 0x40000 again, so a further pass follows.
        love.meaningful.chejinjing.viewmodel.CameraDetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelShowEmptyView = null;
        androidx.databinding.ObservableInt viewModelTypeColor = null;
        androidx.databinding.ObservableBoolean viewModelLoadingMore = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        androidx.databinding.ObservableBoolean viewModelNoMoreReviews = null;
        androidx.databinding.ObservableBoolean viewModelRefreshDone = null;
        androidx.databinding.ObservableBoolean viewModelLoadMoreDone = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener viewModelMoreListener = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelWaysText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelOk = null;
        androidx.databinding.ObservableInt viewModelImageCount = null;
        androidx.databinding.ObservableInt viewModelListRefreshTrigger = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelAdapter = null;
        androidx.databinding.ObservableList<TagCamera> viewModelFeed = null;
        androidx.databinding.ObservableInt viewModelMyOkAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstImageUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelNo = null;
        androidx.databinding.ObservableInt viewModelMyNoAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCameraTypeText = null;

        // 0xfffff covers bits 0-19: every field bit plus the view-model and full-rebind bits. With
        // flags of 0 the read phase is skipped.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // 0xc0001 is full rebind | view model | showEmptyView (id 0, bit 0x1). The same mask
            // gates the textSeven write below, so a visibility is never applied without first
            // being computed.
            if ((dirtyFlags & 0xc0001L) != 0) {
                if (viewModel != null) {
                    viewModelShowEmptyView = viewModel.showEmptyView;
                }
                // Attaches this binding's listener to the current observable under local id 0,
                // replacing any earlier one; passing null removes it.
                updateRegistration(0, viewModelShowEmptyView);
                if (viewModelShowEmptyView != null) {
                    viewModelShowEmptyViewGet = viewModelShowEmptyView.get();
                }
                if ((dirtyFlags & 0xc0001L) != 0) {
                    if (viewModelShowEmptyViewGet) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // textSeven is shown only when showEmptyView is true. A null view model or
                // observable gives false, which hides it as GONE.
                textSevenVisibility = viewModelShowEmptyViewGet ? View.VISIBLE : View.GONE;
            }
            // typeColor (id 1) becomes textThree's text colour. A null source gives 0, a fully
            // transparent colour.
            if ((dirtyFlags & 0xc0002L) != 0) {
                if (viewModel != null) {
                    viewModelTypeColor = viewModel.typeColor;
                }
                updateRegistration(1, viewModelTypeColor);
                if (viewModelTypeColor != null) {
                    viewModelTypeColorGet = viewModelTypeColor.get();
                }
            }
            // 0xe081c joins the five refresh-state observables (ids 2, 3, 4, 11 and 17, bits 0x4,
            // 0x8, 0x10, 0x800 and 0x20000) with the two listeners, because bindRefreshLayout
            // below takes all of them in one call. A change to any one re-reads all seven values.
            if ((dirtyFlags & 0xe081cL) != 0) {
                if (viewModel != null) {
                    viewModelMoreListener = viewModel.loadMoreListener;
                    viewModelLoadingMore = viewModel.loadingMore;
                    viewModelRefreshing = viewModel.refreshing;
                    viewModelNoMoreReviews = viewModel.noMoreReviews;
                    viewModelRefreshListener = viewModel.refreshListener;
                    viewModelRefreshDone = viewModel.refreshDone;
                    viewModelLoadMoreDone = viewModel.loadMoreDone;
                }
                // The two listeners are plain fields, not observables, so only the five booleans
                // are registered. A new listener instance reaches the view only when another of
                // these bits, the view model or a full rebind is dirty.
                updateRegistration(2, viewModelLoadingMore);
                updateRegistration(3, viewModelRefreshing);
                updateRegistration(4, viewModelNoMoreReviews);
                updateRegistration(11, viewModelRefreshDone);
                updateRegistration(17, viewModelLoadMoreDone);
                if (viewModelLoadingMore != null) {
                    viewModelLoadingMoreGet = viewModelLoadingMore.get();
                }
                if (viewModelRefreshing != null) {
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
                if (viewModelNoMoreReviews != null) {
                    viewModelNoMoreReviewsGet = viewModelNoMoreReviews.get();
                }
                if (viewModelRefreshDone != null) {
                    viewModelRefreshDoneGet = viewModelRefreshDone.get();
                }
                if (viewModelLoadMoreDone != null) {
                    viewModelLoadMoreDoneGet = viewModelLoadMoreDone.get();
                }
            }
            // waysText (id 5) is a CharSequence, so it can carry styled text into textTwelve.
            if ((dirtyFlags & 0xc0020L) != 0) {
                if (viewModel != null) {
                    viewModelWaysText = viewModel.waysText;
                }
                updateRegistration(5, viewModelWaysText);
                if (viewModelWaysText != null) {
                    viewModelWaysTextGet = viewModelWaysText.get();
                }
                // TextUtils.isEmpty is true for null and for length 0, so a missing or empty value
                // hides textTwelve; a single space counts as non-empty and shows it.
                textUtilsIsEmptyViewModelWaysTextGet = TextUtils.isEmpty(viewModelWaysTextGet);
                if ((dirtyFlags & 0xc0020L) != 0) {
                    if (textUtilsIsEmptyViewModelWaysTextGet) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                textTwelveVisibility = textUtilsIsEmptyViewModelWaysTextGet ? View.GONE : View.VISIBLE;
            }
            // labelOk (id 6) supplies textEleven's text.
            if ((dirtyFlags & 0xc0040L) != 0) {
                if (viewModel != null) {
                    viewModelLabelOk = viewModel.labelOk;
                }
                updateRegistration(6, viewModelLabelOk);
                if (viewModelLabelOk != null) {
                    viewModelLabelOkGet = viewModelLabelOk.get();
                }
            }
            // imageCount (id 7) drives two views. With 0, layoutNoCount is VISIBLE and textFive is
            // GONE; with 1, both are GONE; with 3, layoutNoCount is GONE and textFive is VISIBLE.
            // Negative counts behave like 1.
            if ((dirtyFlags & 0xc0080L) != 0) {
                if (viewModel != null) {
                    viewModelImageCount = viewModel.imageCount;
                }
                updateRegistration(7, viewModelImageCount);
                if (viewModelImageCount != null) {
                    viewModelImageCountGet = viewModelImageCount.get();
                }
                viewModelImageCountEquals0 = viewModelImageCountGet == 0;
                viewModelImageCountGreater1 = viewModelImageCountGet > 1;
                if ((dirtyFlags & 0xc0080L) != 0) {
                    if (viewModelImageCountEquals0) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc0080L) != 0) {
                    if (viewModelImageCountGreater1) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                layoutNoCountVisibility = viewModelImageCountEquals0 ? View.VISIBLE : View.GONE;
                textFiveVisibility = viewModelImageCountGreater1 ? View.VISIBLE : View.GONE;
            }
            // The int from listRefreshTrigger (id 8) is passed to ViewAnimations.scrollTo for
            // recyclerView whenever it reports a change.
            if ((dirtyFlags & 0xc0100L) != 0) {
                if (viewModel != null) {
                    viewModelListRefreshTrigger = viewModel.listRefreshTrigger;
                }
                updateRegistration(8, viewModelListRefreshTrigger);
                if (viewModelListRefreshTrigger != null) {
                    viewModelListRefreshTriggerGet = viewModelListRefreshTrigger.get();
                }
            }
            // reviews (id 9) is the list given to the RecyclerView. The ItemBinding in adapter is
            // read alongside it but not observed, so replacing adapter alone reaches the view only
            // on a list change, a new view model or a full rebind.
            if ((dirtyFlags & 0xc0200L) != 0) {
                if (viewModel != null) {
                    viewModelFeed = viewModel.reviews;
                    viewModelAdapter = viewModel.adapter;
                }
                // With the list registered, list edits arrive at onChangeViewModelFeed.
                updateRegistration(9, viewModelFeed);
            }
            // For myOkAction (id 10), only the value 1 selects the warm colour for textEleven; 0,
            // 2 or a null observable all give the tag colour.
            if ((dirtyFlags & 0xc0400L) != 0) {
                if (viewModel != null) {
                    viewModelMyOkAction = viewModel.myOkAction;
                }
                updateRegistration(10, viewModelMyOkAction);
                viewModelMyOkActionEquals1 = (viewModelMyOkAction != null ? viewModelMyOkAction.get() : 0) == 1;
                if ((dirtyFlags & 0xc0400L) != 0) {
                    if (viewModelMyOkActionEquals1) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                textElevenTextColor = viewModelMyOkActionEquals1
                        ? getColorFromResource(this.textEleven, R.color.btn_bg_warm_color)
                        : getColorFromResource(this.textEleven, R.color.tag_camera_text_color);
            }
            // clickListener is a plain field, so mask 0xc0000 updates it only on a new view model
            // or a full rebind. The one listener instance is set on all seven clickable views
            // below.
            if ((dirtyFlags & 0xc0000L) != 0) {
                if (viewModel != null) {
                    viewModelClickListener = viewModel.clickListener;
                }
            }
            // keyText (id 12) becomes textTwo's text.
            if ((dirtyFlags & 0xc1000L) != 0) {
                if (viewModel != null) {
                    viewModelKeyText = viewModel.keyText;
                }
                updateRegistration(12, viewModelKeyText);
                if (viewModelKeyText != null) {
                    viewModelKeyTextGet = viewModelKeyText.get();
                }
            }
            // firstImageUrl (id 13) is handed to ViewAnimations.loadImageFitWidth with iconBack as
            // the target.
            if ((dirtyFlags & 0xc2000L) != 0) {
                if (viewModel != null) {
                    viewModelFirstImageUrl = viewModel.firstImageUrl;
                }
                updateRegistration(13, viewModelFirstImageUrl);
                if (viewModelFirstImageUrl != null) {
                    viewModelFirstImageUrlGet = viewModelFirstImageUrl.get();
                }
            }
            // labelNo (id 14) supplies textTen's text.
            if ((dirtyFlags & 0xc4000L) != 0) {
                if (viewModel != null) {
                    viewModelLabelNo = viewModel.labelNo;
                }
                updateRegistration(14, viewModelLabelNo);
                if (viewModelLabelNo != null) {
                    viewModelLabelNoGet = viewModelLabelNo.get();
                }
            }
            // myNoAction (id 15) works like myOkAction: only 1 picks the warn colour, here for
            // textTen.
            if ((dirtyFlags & 0xc8000L) != 0) {
                if (viewModel != null) {
                    viewModelMyNoAction = viewModel.myNoAction;
                }
                updateRegistration(15, viewModelMyNoAction);
                viewModelMyNoActionEquals1 = (viewModelMyNoAction != null ? viewModelMyNoAction.get() : 0) == 1;
                if ((dirtyFlags & 0xc8000L) != 0) {
                    if (viewModelMyNoActionEquals1) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // The colour resource is resolved through textTen when the binding runs.
                textTenTextColor = getColorFromResource(this.textTen,
                        viewModelMyNoActionEquals1 ? R.color.btn_bg_warn_color : R.color.tag_camera_text_color);
            }
            // cameraTypeText (id 16) uses mask 0xd0000, that is bit 0x10000 plus the two wide
            // bits, and supplies textThree's text.
            if ((dirtyFlags & 0xd0000L) != 0) {
                if (viewModel != null) {
                    viewModelCameraTypeText = viewModel.cameraTypeText;
                }
                updateRegistration(16, viewModelCameraTypeText);
                if (viewModelCameraTypeText != null) {
                    viewModelCameraTypeTextGet = viewModelCameraTypeText.get();
                }
            }
        }
        // Each write block below repeats the mask of its read block; keep them identical. Under a
        // wider mask, a write would push the default null or 0 onto a view whose source was not
        // read in this pass.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.iconBack.setOnClickListener(viewModelClickListener);
            this.iconMore.setOnClickListener(viewModelClickListener);
            this.iconLocate.setOnClickListener(viewModelClickListener);
            this.textFour.setOnClickListener(viewModelClickListener);
            this.textFive.setOnClickListener(viewModelClickListener);
            this.textTen.setOnClickListener(viewModelClickListener);
            this.textEleven.setOnClickListener(viewModelClickListener);
        }
        // Runs only for bit 0x2000 or a view-model or full refresh, so other field changes do not
        // reload the image.
        if ((dirtyFlags & 0xc2000L) != 0) {
            ViewAnimations.loadImageFitWidth(this.iconBack, viewModelFirstImageUrlGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ViewAnimations.scrollTo(this.recyclerView, viewModelListRefreshTriggerGet);
        }
        // setAdapter receives the ItemBinding and the list; with a null view model both are null.
        if ((dirtyFlags & 0xc0200L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelAdapter, viewModelFeed, null, null, null, null);
        }
        // Both visibilities come from one imageCount read, so they always change together.
        if ((dirtyFlags & 0xc0080L) != 0) {
            this.layoutNoCount.setVisibility(layoutNoCountVisibility);
            this.textFive.setVisibility(textFiveVisibility);
        }
        // One call carries both listeners and all five states, and is made whenever any of them is
        // dirty.
        if ((dirtyFlags & 0xe081cL) != 0) {
            BindingAdapters.bindRefreshLayout(this.refreshLayout, viewModelRefreshListener, viewModelMoreListener, viewModelRefreshingGet, viewModelLoadingMoreGet, viewModelRefreshDoneGet, viewModelLoadMoreDoneGet, viewModelNoMoreReviewsGet);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, viewModelKeyTextGet);
        }
        // textThree's text and colour sit under separate masks, so a colour change does not
        // rewrite the text and a text change does not reset the colour.
        if ((dirtyFlags & 0xd0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, viewModelCameraTypeTextGet);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.textThree.setTextColor(viewModelTypeColorGet);
        }
        // Only 0x80000 gates the underlines, so they are set on invalidateAll but not reapplied
        // when the view model changes.
        if ((dirtyFlags & 0x80000L) != 0) {
            BindingAdapters.setUnderline(this.textFour, true);
            BindingAdapters.setUnderline(this.textTen, true);
            BindingAdapters.setUnderline(this.textEleven, true);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.textSeven.setVisibility(textSevenVisibility);
        }
        // textTen takes its text from labelNo and its colour from myNoAction under separate masks.
        // textEleven below follows the same split with labelOk and myOkAction.
        if ((dirtyFlags & 0xc4000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTen, viewModelLabelNoGet);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.textTen.setTextColor(textTenTextColor);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEleven, viewModelLabelOkGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            this.textEleven.setTextColor(textElevenTextColor);
        }
        // textTwelve's text and visibility share one waysText read, so a value that becomes empty
        // both clears the text and hides the view.
        if ((dirtyFlags & 0xc0020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwelve, viewModelWaysTextGet);
            this.textTwelve.setVisibility(textTwelveVisibility);
        }
    }

    /**
     * Replaces the flags with 0x80000 rather than OR-ing. No pending field change is lost, because
     * every mask in executeBindings includes that bit, and the underline step runs as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Routes a change from the observable registered under localFieldId to its handler. The ids
     * here must match the updateRegistration calls in executeBindings, and each handler sets bit 1
     * << id. An unknown id returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTypeColor((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingMore((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNoMoreReviews((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelWaysText((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelLabelOk((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelImageCount((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelListRefreshTrigger((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelFeed((androidx.databinding.ObservableList<TagCamera>) object, fieldId);
            case 10 :
                return onChangeViewModelMyOkAction((ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelRefreshDone((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelKeyText((ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelFirstImageUrl((ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelLabelNo((ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelMyNoAction((ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelCameraTypeText((ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelLoadMoreDone((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the catch-all property id that a plain observable reports when set. Only that
     * id marks bit 0x1 and returns true so a rebind is requested; other ids return false. The
     * handlers below follow the same pattern.
     */
    public final boolean onChangeViewModelShowEmpty(ObservableBoolean ViewModelShowEmpty, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x2000 (id 13) re-runs only the image load into iconBack.
     */
    public final boolean onChangeViewModelFirstImageUrl(ObservableField<java.lang.String> ViewModelFirstImageUrl, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x4 (id 2) re-runs the shared refresh-layout group under mask 0xe081c.
     */
    public final boolean onChangeViewModelLoadingMore(ObservableBoolean ViewModelLoadingMore, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x20000 (id 17) is the highest field bit and also belongs to the refresh-layout group.
     */
    public final boolean onChangeViewModelLoadMoreDone(ObservableBoolean ViewModelLoadMoreDone, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x80 (id 7) recomputes both the layoutNoCount and the textFive visibility.
     */
    public final boolean onChangeViewModelImageCount(ObservableInt ViewModelImageCount, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x8 (id 3) belongs to the refresh-layout group.
     */
    public final boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x100 (id 8) leads to another scrollTo call on recyclerView.
     */
    public final boolean onChangeViewModelListRefreshTrigger(ObservableInt ViewModelListRefreshTrigger, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x200 (id 9) re-runs the setAdapter call for any change reported by the list.
     */
    public final boolean onChangeViewModelFeed(androidx.databinding.ObservableList<TagCamera> ViewModelFeed, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x20 (id 5) refreshes both the text and the visibility of textTwelve.
     */
    public final boolean onChangeViewModelWaysText(ObservableField<java.lang.CharSequence> ViewModelWaysText, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x800 (id 11) belongs to the refresh-layout group.
     */
    public final boolean onChangeViewModelRefreshDone(ObservableBoolean ViewModelRefreshDone, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x10 (id 4) belongs to the refresh-layout group.
     */
    public final boolean onChangeViewModelNoMoreReviews(ObservableBoolean ViewModelNoMoreReviews, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x1000 (id 12) rewrites textTwo's text.
     */
    public final boolean onChangeViewModelKeyText(ObservableField<java.lang.String> ViewModelKeyText, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x8000 (id 15) recomputes textTen's colour only, not its text.
     */
    public final boolean onChangeViewModelMyNoAction(ObservableInt ViewModelMyNoAction, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x40 (id 6) rewrites textEleven's text only, not its colour.
     */
    public final boolean onChangeViewModelLabelOk(ObservableField<java.lang.String> ViewModelLabelOk, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x400 (id 10) recomputes textEleven's colour.
     */
    public final boolean onChangeViewModelMyOkAction(ObservableInt ViewModelMyOkAction, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x10000 (id 16) rewrites textThree's text; its colour has its own bit.
     */
    public final boolean onChangeViewModelCameraTypeText(ObservableField<java.lang.String> ViewModelCameraTypeText, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x4000 (id 14) rewrites textTen's text.
     */
    public final boolean onChangeViewModelLabelNo(ObservableField<java.lang.String> ViewModelLabelNo, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Bit 0x2 (id 1) updates only textThree's colour.
     */
    public final boolean onChangeViewModelTypeColor(ObservableInt ViewModelTypeColor, int fieldId) {
        switch (fieldId) {
        case 0:{
        synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }
}
