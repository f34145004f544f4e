/*
 * Full-height dialog that shows the avatar, nickname and first-binding time from the current
 * user's Wx fields. It reports which of its two buttons was pressed to a DialogClickListener
 * before closing. The user is read from AppData when the dialog is constructed, and the views are
 * filled once in onViewCreated.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.houapps.jin.jing.R;

import app.dialog.base.BaseDialogFragment;
import app.dialog.listener.DialogClickListener;
import app.data.AppData;
import app.ui.binding.DialogBindWeixinBinding;

import love.meaningful.chejinjing.bean.User;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.UiUtils;

public class BindWeixinDialog extends BaseDialogFragment implements View.OnClickListener {

    public DialogClickListener listener;
    public DialogBindWeixinBinding binding;
    public User user;

    public BindWeixinDialog(){
        super();
        contentHeight = LinearLayout.LayoutParams.MATCH_PARENT;
        dimAmount = 0.3f;
        // Captured once here, so a later change to AppData.user is not seen; onViewCreated
        // dereferences it, so it must be non-null by then.
        user = AppData.user;
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // Each branch calls the listener first and then dismisses, so either button closes the
        // dialog whether or not a listener is set.
        if (R.id.tvBtnRight == v.getId()) {
            if (listener != null) {
                listener.onRightClick();
            }
            dismiss();
        } else if (R.id.tvBtnLeft == v.getId()) {
            if (listener != null) {
                listener.onLeftClick();
            }
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_bind_weixin, null, false);
        binding.setHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MyLog.print("user.getWxPortraitUrl(): " + user.getWxPortraitUrl());
        int radius = UiUtils.dp2px(5.0f);
        // Corners rounded to 5dp are applied before the centre crop. The application context
        // serves as Glide's lifecycle owner, so the load is not tied to this fragment.
        Glide.with(BaseApplication.getInstance()).load(user.getWxPortraitUrl()).transform(new RoundedCorners(radius), new CenterCrop()).into(binding.avatar);

        binding.nicknameText.setText(user.getWxNickName());
        // The stored millisecond time is formatted as year, month, day, hour and minute on a
        // second line below the fixed label.
        binding.hintText.setText(String.format("此微信首次绑定时间\n%s", CommonUtil.convertLongToStrDate(user.getWxMillis(), "yyyy年MM月dd日 HH:mm")));
        binding.leftButton.setOnClickListener(this);
        binding.rightButton.setOnClickListener(this);
    }
}
