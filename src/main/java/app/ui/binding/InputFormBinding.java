/*
 * Abstract binding for an input form: a text field, a submit image, a radio group of three
 * options, and hint and count labels. Its subclass receives a RefundDialog through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.RefundDialog;

public abstract class InputFormBinding extends ViewDataBinding {
    public final EditText etInput;
    public final ImageView ivSubmit;
    public final RadioButton rbFirst;
    public final RadioButton rbSecond;
    public final RadioButton rbThird;
    public final RadioGroup rgChoice;
    public final TextView tvCount;
    public final TextView tvHint;
    /**
     * Arguments are positional, and here the hint label comes before the count label while the
     * fields list count first, so a subclass must follow this parameter order.
     */
    public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etInput, ImageView ivSubmit, RadioButton rbFirst, RadioButton rbSecond
            , RadioButton rbThird, RadioGroup rgChoice, TextView tvHint, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivSubmit = ivSubmit;
        this.rbFirst = rbFirst;
        this.rbSecond = rbSecond;
        this.rbThird = rbThird;
        this.rgChoice = rgChoice;
        this.tvHint = tvHint;
        this.tvCount = tvCount;
    }

    public abstract void setViewModel(RefundDialog viewModel);

}
