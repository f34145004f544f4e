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

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.List;
import java.util.Map;

import app.data.AppData;

import love.meaningful.chejinjing.bean.CameraInfoBean;
import love.meaningful.chejinjing.bean.RspCameraReviewMsg;
import love.meaningful.chejinjing.bean.TagCamera;
import love.meaningful.chejinjing.ui.CameraReviewMsgListActivity;
import love.meaningful.chejinjing.ui.CameraSearchActivity;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;

/**
 * Review-message list, paged by creation time, that can be limited to unread messages.
 */
public class MsgListVM extends BaseAppViewModel {
    //消息列表刷新中
    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);
    //消息列表加载更多中
    public final ObservableBoolean isLoadingMore = new ObservableBoolean(false);
    //消息列表刷新结束
    public final ObservableBoolean refreshError = new ObservableBoolean(false);
    //消息列表加载更多结束
    public final ObservableBoolean loadMoreDone = new ObservableBoolean(false);
    //消息列表无数据，布局展示为空
    public final ObservableBoolean emptyList = new ObservableBoolean(false);
    //消息列表过滤，只展示未读
    public final ObservableBoolean unreadFilterEnabled = new ObservableBoolean(true);
    //消息列表数量
    public final ObservableInt listCount = new ObservableInt(-1);
    //消息列表，用于显示的list数据
    public final ObservableList<TagCamera> reviewList = new ObservableArrayList<>();
    //消息列表，显示对象
    public final ItemBinding<Object> itemBinding;
    //列表下拉刷新
    public final OnRefreshListener refreshListener;
    //列表上拉加载更多
    public final OnLoadMoreListener loadMoreListener;
    //消息列表item 点击监听
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Activity activity = getActivity();
            if (R.id.tvAllMsg == view.getId()) {//查看所有评论消息记录，进入详情页
                Intent intent = new Intent(activity, CameraReviewMsgListActivity.class);
                intent.putExtra("key_type", 0);
                activity.startActivity(intent);
            } else if (R.id.tvGoCameraLocation == view.getId() && view.getTag() instanceof TagCamera) {
                TagCamera tag = (TagCamera) view.getTag();
                //查看该监控的位置。使用搜索页打开
                if (null != tag && null != tag.getCameraInfo()) {
                    Intent intent = new Intent(activity, CameraSearchActivity.class);
                    intent.putExtra("key_text", tag.getCameraInfo().getName());
                    activity.startActivity(intent);
                }
            }
        }
    };
    /**
     * Zero means no cursor, so the first page is requested.
     */
    public long lastCreateUts = 0;//消息列表最后一条消息创建时间，用于分页
    /**
     * Set only when the server returns code 0. Until then every onResume triggers another refresh.
     */
    public boolean requestSent = false;//是否已经成功请求了服务器

    /**
     * The click listener is a field initializer, so it is already set when it is bound as item
     * extra 1 here.
     */
    public MsgListVM() {
        ItemBinding<Object> binding = ItemBinding.of(3, R.layout.item_camera_review_msg_list);
        binding.bindExtra(1, clickListener);
        itemBinding = binding;
        refreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reviewList.clear();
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

    public final void requestReviews(final boolean refresh) {
        // Without a user there is nothing to ask for, and the loading flags are left untouched.
        if (AppData.user == null) {
            MyLog.print("error, MapConfig.sUser = null, reqDataList, refresh:" + refresh);
            return;
        }
        if (refresh) {
            isRefreshing.set(true);
            isLoadingMore.set(false);
            emptyList.set(false);
        } else {
            isRefreshing.set(false);
            isLoadingMore.set(true);
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", AppData.user.getId());
        map.put("userId", AppData.user.getUserId());
        // The cursor is sent only after a page has arrived, so the first request has no
        // lastCreateUts.
        if (lastCreateUts > 0) {
            map.put("lastCreateUts", String.valueOf(lastCreateUts));
        }
        //不大于这个时间的评论消息，都已看过
        final long maxCreateUts = PreferenceUtil.getLong("camera_review_msg_unread_millis3");
        //查询时，只请求未阅读的评论消息
        if (unreadFilterEnabled.get() && maxCreateUts > 0) {
            // With the filter on, only messages newer than the last stored newest time are asked
            // for. Zero means none has been seen yet, so everything is requested.
            map.put("minCreateUts", String.valueOf(maxCreateUts));
        }
        EasyHttp.doPostSingleDES("chejinjing/camera_review_msg_list_select.php", map, new GenericsCallback<RspCameraReviewMsg>() {
            @Override
            public void onError(Throwable call) {
                super.onError(call);
                showNetError();
                if (refresh) {
                    refreshError.set(true);
                    isRefreshing.set(false);
                } else {
                    isLoadingMore.set(false);
                    loadMoreDone.set(true);
                }
            }

            @Override
            public void onResponse(BaseResponse<RspCameraReviewMsg> response) {
                // Both refresh and error paths set refreshError to true. The UI reads it as
                // "refresh finished", not as a failure.
                if (refresh) {
                    refreshError.set(true);
                    isRefreshing.set(false);
                } else {
                    isLoadingMore.set(false);
                    loadMoreDone.set(true);
                }

                if (response.getCode() == 0) {
                    requestSent = true;
                }
                if (response.getCode() == 0 && response.getData() != null) {
                    List<TagCamera> list = response.getData().getReviewList();
                    int size = 0;
                    //请求评论消息列表数据，成功，并返回有数据
                    if (null != list && (size = list.size()) > 0) {
                        //评论消息的摄像头列表，按摄像头ID建立映射
                        ArrayMap cameraInfoMap = new ArrayMap<>();
                        List<CameraInfoBean> infoList = response.getData().getCameraList();
                        if (null != infoList && infoList.size() > 0) {
                            for (CameraInfoBean bean : infoList) {
                                cameraInfoMap.put(bean.getCameraId(), bean);
                            }
                        }
                        //更新评论消息中的摄像头list数据。添加摄像头对象到msg对象中
                        for (int i = 0; i < size; i++) {
                            TagCamera tagCamera = list.get(i);
                            if (null != tagCamera) {
                                tagCamera.setCameraInfo((CameraInfoBean) cameraInfoMap.get(tagCamera.getCameraId()));
                            }
                        }
                        reviewList.addAll(list);
                        //更新列表最后一项，用于分页
                        lastCreateUts = list.get(size - 1).getCreateUts();
                        // Only a refresh moves the seen mark. A later load-more page holds older
                        // messages, so it cannot raise it.
                        if (refresh) {
                            //下拉刷新，有数据。存储最新评论消息的创建时间
                            long millis = list.get(0).getCreateUts();
                            // The first item is treated as the newest, and the stored mark only
                            // moves forward.
                            if (millis > maxCreateUts) {
                                PreferenceUtil.setLong("camera_review_msg_unread_millis3", millis);
                            }
                            //通知未读消息数量为0
                            LiveEventBus.get("review_msg_count", Integer.class).post(0);
                        }
                    } else {
                        emptyList.set(true);
                    }
                }
                // Set on every response, including failures. -1 remains only until the first
                // response.
                listCount.set(reviewList.size());
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MyLog.print("MsgListVM onCreate called");
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.print("MsgListVM onResume called, mIsSendReq:" + requestSent);
        // Retries the first load on every resume until one request has succeeded.
        if (!requestSent) {//还没有成功请求过服务器，直接刷新请求
            refreshListener.onRefresh(null);
        }
    }
}
