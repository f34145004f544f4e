/*
 * Backs the invite-friends screen: one click handler opens the poster page, opens the VIP page, or
 * posts the ID of the friend who invited the user, and a paged list shows the friends this user
 * has invited. The list is fetched page by page with lastMillis as a cursor, and the refresh and
 * load-more listeners share the flag fields that report loading state to the refresh layout. A
 * preference key stores whether the who-invited-me entry is shown, so that hiding it survives
 * later visits to the screen.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.houapps.jin.jing.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ads.NaviHelper;
import app.data.AppData;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.List;
import java.util.Map;

import love.meaningful.chejinjing.bean.FriendInvited;
import love.meaningful.chejinjing.bean.ReqHeInviteMe;
import love.meaningful.chejinjing.ui.SharePosterActivity;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.UiUtils;

public class InviteFriendViewModel extends BaseAppViewModel {
    /**
     * Holds a View visibility constant; it is hidden after a successful invite submission or after
     * the entry has been shown too many times.
     */
    public final ObservableInt whoInviteMeVisibility = new ObservableInt(View.VISIBLE);
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Activity activity = getActivity();
            // The handler branches on the clicked view's id, so any view using this listener
            // without one of these three ids does nothing.
            if (R.id.tvInviteFriend == view.getId()) {
                //分享好友，去分享图片生成页面
                activity.startActivity(new Intent(activity, SharePosterActivity.class));
                ReportEvent.onEvent("GoSharePoster");
            } else if (R.id.tvHeInviteMe == view.getId()) {
                // The typed ID is checked locally for being empty or equal to the user's own ID
                // before any request is sent.
                if (TextUtils.isEmpty(friendId.get())) {
                    UiUtils.showToast("请输入好友ID");
                    return;
                }
                if (AppData.user.getUserId().equals(friendId.get())) {
                    UiUtils.showToast("不能输入自己的ID");
                    return;
                }
                ReqHeInviteMe req = new ReqHeInviteMe();
                req.setFriendId(friendId.get());
                req.setUserId(AppData.user.getUserId());
                req.setUserAutoId(AppData.user.getId());
                // The request carries both the user's ID string and their numeric auto ID along
                // with the friend's ID.
                EasyHttp.doPost("chejinjing/invite_friend.php", req, new GenericsCallback() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        // Only code 0 hides the entry; any other code shows the server's message
                        // and leaves the entry visible so the user can try again.
                        if (response.getCode() == 0) {
                            whoInviteMeVisibility.set(View.GONE);
                            // Persisting the GONE value is what keeps onCreate from showing the
                            // entry again.
                            PreferenceUtil.setInt("visible_who_invite_me", whoInviteMeVisibility.get());
                            UiUtils.showToast("已填写邀请您的人");
                        } else {
                            UiUtils.showToast(response.getMsg());
                        }
                    }
                });
                ReportEvent.onEvent("WhoInviteMe");
            } else if (R.id.tvGoVip == view.getId()) {
                NaviHelper.openVipPage(getActivity(), "InviteFriendAty");
            }
        }
    };
    /**
     * Read only when the who-invited-me button is clicked.
     */
    public final ObservableField<String> friendId = new ObservableField<>();
    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);
    public final ObservableBoolean isLoadingMore = new ObservableBoolean(false);
    public final ObservableBoolean refreshFinished = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreFinished = new ObservableBoolean(false);
    public final ObservableBoolean noMoreData = new ObservableBoolean(false);
    /**
     * Paging cursor: the millis of the last friend loaded, sent with each request; 0 asks for the
     * first page.
     */
    public long lastMillis = 0;

    public final ObservableList<FriendInvited> friendList = new ObservableArrayList<>();
    /**
     * Each FriendInvited in friendList is shown with the item_friend_invited layout.
     */
    public final ItemBinding<Object> itemBinding = ItemBinding.of(3, R.layout.item_friend_invited);
    public final OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh drops the current items and resets the cursor, so the next request starts
            // again from the first page.
            friendList.clear();
            lastMillis = 0;
            loadFriends(true);
        }
    };
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadFriends(false);
        }
    };

    /**
     * refresh selects which pair of loading flags is set now and cleared when the response or
     * error arrives; new items are always appended to friendList.
     */
    public final void loadFriends(final boolean refresh) {
        if (refresh) {
            isRefreshing.set(true);
            isLoadingMore.set(false);
            // Clearing noMoreData lets load-more work again after an earlier empty page.
            noMoreData.set(false);
        } else {
            isRefreshing.set(false);
            isLoadingMore.set(true);
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("userId", AppData.user.getUserId());
        map.put("lastMillis", String.valueOf(lastMillis));
        EasyHttp.doGet("chejinjing/invited_friend_select.php", map, new ListCallback<FriendInvited>() {
            @Override
            public void onError(Throwable call) {
                super.onError(call);
                showNetError();
                // On error the refresh or load-more state is reset.
                if (refresh) {
                    refreshFinished.set(true);
                    isRefreshing.set(false);
                } else {
                    isLoadingMore.set(false);
                    loadMoreFinished.set(true);
                }
            }

            @Override
            public void onResponseList(BaseResponse<List<FriendInvited>> response) {
                // The finished flags are set before the code is checked, so the spinner stops even
                // when the server reports an error code.
                if (refresh) {
                    refreshFinished.set(true);
                    isRefreshing.set(false);
                } else {
                    isLoadingMore.set(false);
                    loadMoreFinished.set(true);
                }
                if (response.getCode() == 0) {
                    int size = 0;
                    // size is assigned inside the condition, so it holds the page length only when
                    // data is non-null.
                    if (null != response.getData() && (size = response.getData().size()) > 0) {
                        friendList.addAll(response.getData());
                        // The cursor advances to the last item's millis, e.g. a page whose last
                        // friend has millis 1500 makes the next request send lastMillis=1500.
                        lastMillis = response.getData().get(size - 1).getMillis();
                    } else {
                        // A null or empty page marks the end of the list; a non-zero code leaves
                        // noMoreData unchanged.
                        noMoreData.set(true);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The default 0 equals View.VISIBLE, so the entry shows until GONE has been stored.
        whoInviteMeVisibility.set(PreferenceUtil.getInt("visible_who_invite_me", 0));
        if (whoInviteMeVisibility.get() == View.VISIBLE) {
            int showCount = PreferenceUtil.getInt("times_show_who_invite_me");
            // The counter is saved before the check: reads of 0 through 5 keep the entry visible,
            // so it shows on six visits and the visit that reads 6 hides it for good.
            PreferenceUtil.setInt("times_show_who_invite_me", showCount + 1);
            if (showCount > 5) {
                whoInviteMeVisibility.set(View.GONE);
                PreferenceUtil.setInt("visible_who_invite_me", whoInviteMeVisibility.get());
            }
        }
        // The refresh layout argument is unused by the listener, so null is passed to trigger the
        // first page load.
        refreshListener.onRefresh(null);
    }
}
