/*
 * Holds final references to the views of one layout: a search EditText, two ImageViews, a MapView,
 * two RecyclerViews, two TextViews and a divider View. It also has a mutable CameraSearchViewModel
 * slot, so a concrete subclass can pass in the views it locates and then bind data to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

import love.meaningful.chejinjing.viewmodel.CameraSearchViewModel;

public abstract class AbstractCameraSearchBinding extends ViewDataBinding {

    // fields
    public final EditText etSearch;
    // variables
    public CameraSearchViewModel viewModel;
    // methods
    public AbstractCameraSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etSearch
            , ImageView ivClear
            , MapView mapView
            , RecyclerView rvSearchResults
            , RecyclerView rvSearchHistory
            , TextView tvCancel
            , TextView tvSearch
            , ImageView ivSearchIcon
            , View viewDivider
    ) {
        // The constructor only stores what it receives. The fields are final, so each view
        // reference is fixed for the life of the binding, even though most fields are declared
        // after the constructor. Nothing here assigns viewModel, so it stays null until a subclass
        // or caller sets it.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.mapView = mapView;
        this.rvSearchResults = rvSearchResults;
        this.rvSearchHistory = rvSearchHistory;
        this.tvCancel = tvCancel;
        this.tvSearch = tvSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.viewDivider = viewDivider;
    }

    public final ImageView ivClear;
    public final MapView mapView;
    public final RecyclerView rvSearchResults;
    public final RecyclerView rvSearchHistory;
    public final TextView tvCancel;
    public final TextView tvSearch;
    public final ImageView ivSearchIcon;
    public final View viewDivider;
}
