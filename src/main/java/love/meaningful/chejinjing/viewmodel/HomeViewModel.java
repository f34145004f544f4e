/*
 * Holds the home screen's four pages and its tab state. onCreate rebuilds a static name-to-index
 * map and a fragment list in the same order, subscribes to an event bus for review message counts,
 * and then fetches the count from the server. Both sources write reviewMsgCount, so whichever
 * arrives last wins. tabListener only copies the selected index into tabIndex.
 */
package love.meaningful.chejinjing.viewmodel;

import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.data.AppData;
import app.ui.CameraHomeFragment;
import app.ui.HomeFirstFragment;
import app.ui.MsgListFragment;

import java.util.Map;

import love.meaningful.chejinjing.bean.RspCameraReviewMsg;
import love.meaningful.chejinjing.ui.HomeTabLayout;
import love.meaningful.chejinjing.ui.MineFragment;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.PreferenceUtil;

public class HomeViewModel extends BaseAppViewModel {
    /**
     * Static, so every instance shares it and each onCreate rebuilds it. Its indexes must match
     * the order in which fragments are added.
     */
    public static final ArrayMap<String, Integer> pagerIndexMap = new ArrayMap<>();
    public final ObservableInt tabIndex = new ObservableInt(0);
    public final ObservableBoolean badgeVisible = new ObservableBoolean(false);
    public final ObservableInt reviewMsgCount = new ObservableInt(0);
    public final ObservableList<Fragment> fragments = new ObservableArrayList<>();

    public final void loadReviewMsgCount() {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", AppData.user.getId());
        params.put("userId", AppData.user.getUserId());
        // A stored positive timestamp limits the count to messages created after it. A value of
        // zero or less sends no filter.
        long minUts = PreferenceUtil.getLong("camera_review_msg_unread_millis3");
        if (minUts > 0) {
            params.put("minCreateUts", String.valueOf(minUts));
        }
        // onlyCount asks for a count only, and the reply's number becomes reviewMsgCount.
        params.put("onlyCount", "1");
        EasyHttp.doPostSingleDES("chejinjing/camera_review_msg_list_select.php", params, new GenericsCallback<RspCameraReviewMsg>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onResponse(BaseResponse<RspCameraReviewMsg> response) {
                // Failed, null or empty responses leave the current count unchanged.
                if (null != response && response.getCode() == 0 && null != response.getData()) {
                    reviewMsgCount.set(response.getData().getNumber());
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Clearing first keeps a second onCreate from leaving stale entries in the static map.
        // fragments is not cleared, so each onCreate adds four more.
        pagerIndexMap.clear();
        pagerIndexMap.put("home_pager_home", 0);
        pagerIndexMap.put("home_pager_cameras", 1);
        pagerIndexMap.put("home_pager_msg", 2);
        pagerIndexMap.put("home_pager_mine", 3);
        fragments.add(new HomeFirstFragment());
        fragments.add(new CameraHomeFragment());
        fragments.add(new MsgListFragment());
        fragments.add(new MineFragment());
        // Observing through mLifecycleOwner ties the subscription to that owner's lifecycle. Null
        // payloads are ignored.
        LiveEventBus.get("review_msg_count", Integer.class).observe(mLifecycleOwner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    reviewMsgCount.set(integer);
                }
            }
        });
        loadReviewMsgCount();
    }

    public final HomeTabLayout.OnTabSelectedListener tabListener = new HomeTabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(String tab, int idx) {
            tabIndex.set(idx);
        }
    };
}
