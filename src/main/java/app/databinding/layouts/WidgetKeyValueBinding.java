package app.databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of widget_key_value (KeyValueLayout's row): its views, found by their binding tags, and
 * no variables.
 */
public class WidgetKeyValueBinding extends ViewDataBinding {
    public final TextView keyText;
    public final View redPoint;
    public final TextView valueText;
    public final View line;

    public WidgetKeyValueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private WidgetKeyValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.keyText = (TextView) bindings[1];
        this.redPoint = (View) bindings[2];
        this.valueText = (TextView) bindings[3];
        this.line = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.keyText.setTag(null);
        this.redPoint.setTag(null);
        this.valueText.setTag(null);
        this.line.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
