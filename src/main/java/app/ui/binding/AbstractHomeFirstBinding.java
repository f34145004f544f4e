/*
 * Keeps final references to five tab TextViews of one layout, plus a HomeFirstVM slot.
 * HomeFirstBinding below passes the views in through the constructor and writes viewModel in its
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.HomeFirstVM;

public abstract class AbstractHomeFirstBinding extends ViewDataBinding {

    // fields
    public final TextView tvTab2;
    // variables
    public HomeFirstVM viewModel;
    // methods
    public AbstractHomeFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvTab1
            , TextView tvTab2
            , TextView tvTab3
            , TextView tvTab4
            , TextView tvTab5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTab4 = tvTab4;
        this.tvTab5 = tvTab5;
    }

    /**
     * These fields are declared after the constructor but are still assigned there exactly once,
     * as Java requires for final fields.
     */
    public final TextView tvTab1;
    public final TextView tvTab3;
    public final TextView tvTab4;
    public final TextView tvTab5;
}
