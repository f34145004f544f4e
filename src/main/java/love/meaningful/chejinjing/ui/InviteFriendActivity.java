package love.meaningful.chejinjing.ui;

import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.InviteFriendBinding;

import love.meaningful.chejinjing.viewmodel.InviteFriendViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;
import love.meaningful.impl.utils.ReportEvent;

/**
 * 邀请好友：填写邀请我的人，分享海报，我邀请的好友列表
 */
public class InviteFriendActivity extends BaseAppMVVMActivity<InviteFriendBinding, InviteFriendViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public InviteFriendViewModel createViewModel() {
        return new InviteFriendViewModel();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // key_source may be absent, in which case the event is reported with a null source.
        String from = getIntent().getStringExtra("key_source");
        ReportEvent.onEvent("EnterInviteFriendAty", from);
    }
}
