/*
 * Base binding that keeps one RecyclerView from its layout in a final field, which each subclass
 * constructor passes in with the root view and its observable-field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView recyclerView;

    public AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }


}
