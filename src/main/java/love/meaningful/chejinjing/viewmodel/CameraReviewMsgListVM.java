package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ads.NaviHelper;

import app.data.AppData;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.List;
import java.util.Map;

import love.meaningful.chejinjing.bean.CameraInfoBean;
import love.meaningful.chejinjing.bean.RspCameraReviewMsg;
import love.meaningful.chejinjing.bean.TagCamera;
import love.meaningful.chejinjing.ui.CameraSearchActivity;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.PreferenceUtil;

/**
 * Paged list of camera review messages. lastCreateUts is the cursor for the next page, and in
 * unread mode minCreateUts limits the results to messages newer than the saved mark.
 */
public class CameraReviewMsgListVM extends BaseAppViewModel {

    public final ObservableBoolean refreshing = new ObservableBoolean(false);

    public final ObservableBoolean loadingMore = new ObservableBoolean(false);

    public final ObservableBoolean refreshFinished = new ObservableBoolean(false);

    public final ObservableBoolean loadMoreFinished = new ObservableBoolean(false);

    public final ObservableBoolean noMoreData = new ObservableBoolean(false);

    public final ObservableBoolean unreadMode = new ObservableBoolean(false);

    /**
     * -1 means nothing has loaded yet. After every response it holds the item count, so 0 means
     * the list loaded empty.
     */
    public final ObservableInt listCount = new ObservableInt(-1);

    public long lastCreateUts = 0;

    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            if (R.id.layoutItemRoot == v.getId()) {
                if (v.getTag() instanceof TagCamera) {
                    TagCamera tagCamera = (TagCamera) v.getTag();
                    if (tagCamera != null && tagCamera.getCameraInfo() != null) {
                        CameraInfoBean cameraInfo = tagCamera.getCameraInfo();
                        NaviHelper.openCameraDetail(activity, String.valueOf(cameraInfo.getCameraId()), cameraInfo.getName(),
                                cameraInfo.getType(), cameraInfo.getText());
                    }
                }
            } else if (R.id.tvGoCameraLocation == v.getId()) {
                if (v.getTag() instanceof TagCamera) {
                    TagCamera tagCamera = (TagCamera) v.getTag();
                    if (tagCamera != null && tagCamera.getCameraInfo() != null) {
                        Intent intent = new Intent(activity, CameraSearchActivity.class);
                        intent.putExtra("key_text", tagCamera.getCameraInfo().getName());
                        activity.startActivity(intent);
                    }
                }
            }
        }
    };

    public final ObservableList<TagCamera> reviewItems = new ObservableArrayList<>();

    public final ItemBinding<Object> adapter;

    public final OnRefreshListener refreshListener;

    public final OnLoadMoreListener loadMoreListener;

    public CameraReviewMsgListVM() {
        adapter = ItemBinding.of(3, R.layout.item_camera_review_msg_list);
        adapter.bindExtra(1, itemClickListener);

        // A refresh resets the list and the cursor before the request, so the first page is
        // fetched without lastCreateUts.
        refreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reviewItems.clear();
                lastCreateUts = 0;
                requestReviews(true);
            }
        };

        loadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestReviews(false);
            }
        };
    }

    public final void requestReviews(boolean refresh) {
        if (refresh) {
            refreshing.set(true);
            this.loadingMore.set(false);
            noMoreData.set(false);
        } else {
            refreshing.set(false);
            loadingMore.set(true);
        }

        Map<String, Object> map = new ArrayMap<>();
        map.put("id", AppData.user.getId());
        map.put("userId", AppData.user.getUserId());
        // 0 means the first page, so no cursor is sent.
        if (lastCreateUts > 0) {
            map.put("lastCreateUts", String.valueOf(lastCreateUts));
        }

        // The same key is read here and written after a refresh. Items are expected newest first,
        // so the first item is the newest and the last one is the page cursor.
        final long minCreateUts = PreferenceUtil.getLong("camera_review_msg_unread_millis3");
        if (unreadMode.get() && minCreateUts > 0) {
            map.put("minCreateUts", String.valueOf(minCreateUts));
        }

        EasyHttp.doPostSingleDES("chejinjing/camera_review_msg_list_select.php", map, new GenericsCallback<RspCameraReviewMsg>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNetError();
                // On error the refresh or load-more state is reset.
                if (refresh) {
                    refreshFinished.set(true);
                    refreshing.set(false);
                } else {
                    loadingMore.set(false);
                    loadMoreFinished.set(true);
                }
            }

            @Override
            public void onResponse(BaseResponse<RspCameraReviewMsg> response) {
                // The loading flags are cleared before the code is checked, so a failed response
                // still ends the spinner.
                if (refresh) {
                    refreshFinished.set(true);
                    refreshing.set(false);
                } else {
                    loadingMore.set(false);
                    loadMoreFinished.set(true);
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<TagCamera> reviewList = response.getData().getReviewList();
                        if (reviewList != null) {
                            int size = reviewList.size();
                            if (size > 0) {
                                // Cameras are indexed by id so that each review gets its
                                // CameraInfoBean; a review whose camera id is missing gets null.
                                ArrayMap<Object, CameraInfoBean> cameraMap = new ArrayMap<>();
                                List<CameraInfoBean> cameraList = response.getData().getCameraList();
                                if (cameraList != null && cameraList.size() > 0) {
                                    for (CameraInfoBean cameraInfo : cameraList) {
                                        cameraMap.put(cameraInfo.getCameraId(), cameraInfo);
                                    }
                                }

                                for (int i = 0; i < size; i++) {
                                    TagCamera tagCamera = reviewList.get(i);
                                    if (tagCamera != null) {
                                        tagCamera.setCameraInfo(cameraMap.get(tagCamera.getCameraId()));
                                    }
                                }

                                reviewItems.addAll(reviewList);
                                // Assumes reviewList.get(size - 1) is not null, even though the
                                // loop above allows null entries.
                                lastCreateUts = reviewList.get(size - 1).getCreateUts();
                                if (refresh) {
                                    long maxCreateUts = reviewList.get(0).getCreateUts();
                                    // The mark only moves forward, so loading an older page never
                                    // makes messages unread again. The unread badge is then reset
                                    // to 0 through review_msg_count.
                                    if (maxCreateUts > minCreateUts) {
                                        PreferenceUtil.setLong("camera_review_msg_unread_millis3", maxCreateUts);
                                    }

                                    LiveEventBus.get("review_msg_count", Integer.class).post(0);
                                }
                            } else {
                                // An empty page or a null list ends paging, and only a refresh
                                // clears noMoreData again.
                                noMoreData.set(true);
                            }
                        } else {
                            noMoreData.set(true);
                        }
                    }
                }

                listCount.set(reviewItems.size());
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // key_type 1 selects unread mode. The flag is set before the first refresh so that the
        // first request already sends minCreateUts.
        int type = getActivity().getIntent().getIntExtra("key_type", 0);
        unreadMode.set(type == 1);
        // Calls the listener directly to do the first load; the refresh layout argument is not
        // used.
        refreshListener.onRefresh(null);
    }
}
