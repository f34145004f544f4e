/*
 * Shows a full-height refund form for one RouteMaked route, where the reason comes from radio
 * choices or free text. Picking a radio copies its label into the input, which the user may still
 * edit. On confirm the trimmed reason is checked. Then a loading overlay is shown and the refund
 * parameters are posted with EasyHttp. The callback hides the overlay on every outcome, and on
 * success it dismisses and notifies the listener.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.houapps.jin.jing.R;

import app.data.AppData;
import app.dialog.base.BaseDialogFragment;
import app.dialog.listener.DialogClickListener;
import app.ui.binding.InputFormBinding;

import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.LoadingDialogUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.SecurityUtil;
import love.meaningful.impl.utils.UiUtils;

public class RefundDialog extends BaseDialogFragment implements View.OnClickListener {

  public DialogClickListener listener;
  /**
   * Set only by the one-argument constructor; the confirm path reads its ids and trade number.
   */
  public RouteMaked route;
  public InputFormBinding binding;

  public RefundDialog(RouteMaked route) {
    contentHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    dimAmount = 0.3f;
    this.route = route;
  }

  public RefundDialog() {
    contentHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    dimAmount = 0.3f;
  }

  public void setListener(DialogClickListener listener) {
    this.listener = listener;
  }

  public final void showLoading() {
    LoadingDialogUtil.showLoading(null, getActivity().getSupportFragmentManager(), true);
  }

  public final void dismissLoading() {
    LoadingDialogUtil.dismissLoading();
  }


  @Override
  public void onClick(View view) {
    if (R.id.tvConfirmRefund == view.getId()) {
      // A blank or all-space reason shows a toast and returns before the loading overlay, so no
      // request is sent.
      String reason = binding.etInput.getText().toString().trim();
      if (TextUtils.isEmpty(reason)) {
        UiUtils.showToast("请选择退款原因或输入");
        return;
      }

      showLoading();
      // The parameters name both the acting user from AppData.user and the route's owner, so the
      // request carries both sides of the refund.
      ArrayMap params = new ArrayMap<>();
      params.put("adminId", AppData.user.getUserId());
      params.put("adminAutoId", AppData.user.getId());
      params.put("out_trade_no", route.getOut_trade_no());
      params.put("refund_desc", reason);
      params.put("userId", route.getUserId());
      params.put("userAutoId", route.getUserAutoId());
      params.put("routeMakedId", route.getId());
      // The secret is the current user id joined to the current time in milliseconds by an
      // underscore, then encrypted, so each request sends a different value.
      params.put("secret", SecurityUtil.getInstance().encrypt(AppData.user.getUserId()
        + "_" + System.currentTimeMillis()));

      EasyHttp.doPost("chejinjing/pay/refund_route_hand.php", params,
        new GenericsCallback() {
          @Override
          public void onError(Throwable error) {
            super.onError(error);
            UiUtils.showLongToast(getString(R.string.network_exception));
            // Hides the overlay after a failure; the dialog stays open so the user can try again.
            dismissLoading();
          }

          @Override
          public void onResponse(BaseResponse baseResponse) {
            // Code 0 means success. Any other code shows the server message, or the generic
            // network text when that message is empty, and leaves the dialog open.
            if (baseResponse.getCode() == 0) {
              UiUtils.showToast("退款成功");
              dismiss();
              if (listener != null)
                listener.onRightClick();
            } else if (TextUtils.isEmpty(baseResponse.getMsg())) {
              UiUtils.showLongToast(getString(R.string.network_exception));
            } else {
              UiUtils.showLongToast(baseResponse.getMsg());
            }
            dismissLoading();
          }
        });
    } else if (R.id.ivClose == view.getId()) {
      dismiss();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_refund_make_route,
      null, false);
    // Exposes this dialog to the layout's bindings as the view model.
    binding.setViewModel(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.rgChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        MyLog.d("onCheckedChanged() called with: group = [" + radioGroup + "], checkedId = [" + i + "]");
        // Looks up whichever radio is now checked and writes its label into the input, replacing
        // anything typed before.
        RadioButton radioButton = (RadioButton) binding.getRoot().findViewById(radioGroup.getCheckedRadioButtonId());
        binding.etInput.setText(radioButton.getText().toString());
      }
    });

    binding.ivSubmit.setOnClickListener(this);
    binding.tvHint.setOnClickListener(this);

  }
}
