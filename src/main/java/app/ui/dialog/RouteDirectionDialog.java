/*
 * Asks the user to confirm a reported route direction and to add an optional remark, in a
 * full-height dialog that ignores cancel gestures. The constructor's direction text decides the
 * choices in onViewCreated. Two-way text offers both one-way directions plus the two-way option
 * for its axis. One-way text offers the first direction it contains. Anything else hides the radio
 * group. On confirm, onClick reads the checked radio and the input and returns them through
 * DirectionCallback before dismissing.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.houapps.jin.jing.R;

import app.dialog.base.BaseDialogFragment;
import app.ui.binding.RadioInputBinding;

public class RouteDirectionDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Only its sign is used: negative and positive values pick different hint questions, and zero
     * gives none.
     */
    public int reason;
    public String directionText;
    public RadioInputBinding binding;

    public DirectionCallback listener;

    public RouteDirectionDialog(String directionText, int reason) {
        contentHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        dimAmount = 0.3f;
        // Spaces are removed so that, for example, "南 北 双向" becomes "南北双向" and matches the
        // contains checks below; null becomes "".
        this.directionText = directionText != null ? directionText.replace(" ", "") : "";
        this.reason = reason;
    }

    public RouteDirectionDialog() {
        contentHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        dimAmount = 0.3f;
    }

    @Override
    public void onClick(View view) {
        //确定上报的方向逻辑
        if (R.id.tvBtnRight == view.getId()) {         //提交方向信息
            // Stays empty when no radio is checked, for example after showOptions, which sets
            // texts but checks nothing.
            String direction = "";
            if (binding.rbFirst.isChecked())
                direction = binding.rbFirst.getText().toString();
            else if (binding.rbSecond.isChecked())
                direction = binding.rbSecond.getText().toString();
            else if (binding.rbThird.isChecked())
                direction = binding.rbThird.getText().toString();

            String extra = binding.etInput.getText().toString();
            // Always reports positive as true; cancel only dismisses and never calls the listener.
            if (listener != null)
                listener.onResult(direction, extra, true);
            dismiss();
        } else if (R.id.tvBtnLeft == view.getId()) { //取消选择方向
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_radio_group, null, false);
        binding.bindViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        String hint = "";
        if (reason < 0)
            hint = "您是否确认被拍过？";
        else if (reason > 0)
            hint = "您是否确认走过没事？";

        // With reason 0 the text starts with an empty line before the shared note.
        binding.tvHint.setText(hint + "\n" + "你的反馈将会供其他车友参考，大家互帮互助共享。");

        //含双向：含南北或北南的进入南北方向选择，含东西或西东的进入东西方向选择，否则隐藏选项；不含双向：取第一个匹配的方向
        if(!TextUtils.isEmpty(directionText)) {
            if(directionText.contains("双向")) {
                if(directionText.contains("南北") || directionText.contains("北南"))
                    showOptions("南向北","北向南","南北双向");
                else if(directionText.contains("东西") || directionText.contains("西东"))
                    showOptions("东向西","西向东","东西双向");
                else
                    hideOptions();
            } else {
                // For example, "东向西" matches no two-way branch, so the first radio alone shows
                // that text already checked, and confirming returns it unchanged.
                String targetDirect = findDirection();
                if (!TextUtils.isEmpty(targetDirect)) {
                    binding.rgGroup.setVisibility(View.VISIBLE);
                    binding.rbFirst.setVisibility(View.VISIBLE);
                    binding.rbSecond.setVisibility(View.GONE);
                    binding.rbThird.setVisibility(View.GONE);
                    binding.rbFirst.setText(targetDirect);
                    binding.rbFirst.setChecked(true);
                    binding.etInput.setHint("补充说一句？");
                } else {
                    hideOptions();
                }
            }
        }
    }

    //隐藏方向选项，提示手动补充方向
    public final void hideOptions() {
        // The count view is hidden together with the group, and the hint asks the user to type the
        // direction instead.
        binding.rgGroup.setVisibility(View.GONE);
        binding.tvCount.setVisibility(View.GONE);
        binding.etInput.setHint("补充说一句？比如方向：东向西");
    }

    //找到第一个匹配的方向
    public final String findDirection() {
        // Returns the first entry of the fixed list that the text contains, checked in list order,
        // or null when none matches.
        if(TextUtils.isEmpty(directionText))
            return null;

        String[] values = new String[]{"南向北","北向南","东向西","西向东"};
        for(String s : values) {
            if(directionText.contains(s)) {
                return s;
            }
        }
        return null;
    }

    //展示可选方向
    public final void showOptions(String opt1, String opt2, String opt3) {
        // Shows all three radios with the given labels but checks none, so the user must pick one.
        binding.rgGroup.setVisibility(View.VISIBLE);
        binding.rbFirst.setText(opt1);
        binding.rbSecond.setText(opt2);
        binding.rbThird.setText(opt3);
    }

    public interface DirectionCallback {
        void onResult(String checkText, String inputText, boolean positive);
    }

    public void setListener(DirectionCallback listener) {
        this.listener = listener;
    }
}
