/*
 * Shows a full-height example dialog built with data binding, with a "right" button and a tickable
 * check row. onCreateView inflates the layout and hands this dialog to it as its item, and
 * onViewCreated wires the three clickable views to onClick. The tick state lives in checked and is
 * read by callers through isChecked.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.houapps.jin.jing.R;

import app.dialog.base.BaseDialogFragment;
import app.dialog.listener.DialogClickListener;
import app.ui.binding.ExampleCheckBinding;

public class CameraExampleDialog extends BaseDialogFragment implements View.OnClickListener {

	public DialogClickListener listener;
	public boolean checked = false;
	public ExampleCheckBinding binding;

	public CameraExampleDialog() {
		contentHeight = ViewGroup.LayoutParams.MATCH_PARENT;
		dimAmount = 0.3f;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setListener(DialogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// The right button notifies the listener before dismissing. Tapping either the icon or the
		// label flips checked and swaps the icon, so two taps return to the starting state.
		if (R.id.tvBtnRight == view.getId()) {
			if (listener != null)
				listener.onRightClick();
			dismiss();
		} else if (view.getId() == R.id.ivChecked || view.getId() == R.id.tvChecked) {
			checked = !checked;
			if (checked)
				binding.iconChecked.setImageResource(R.drawable.checked_checked);
			else
				binding.iconChecked.setImageResource(R.drawable.checked_default);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
				R.layout.dialog_search_camera_example, null, false);
		// Passing this lets the layout bind against the dialog's public fields and methods.
		binding.setItem(this);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.textChecked.setOnClickListener(this);
		binding.textBtnRight.setOnClickListener(this);
		binding.iconChecked.setOnClickListener(this);
	}
}
