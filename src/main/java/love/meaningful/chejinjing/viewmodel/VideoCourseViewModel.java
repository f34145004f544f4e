/*
 * Shows a paged, pull-to-refresh list of video courses plus help buttons. The constructor binds
 * each list item to its layout together with clickListener, and it builds refresh and load-more
 * listeners. Refresh clears the list and the cursor; load-more keeps them. onCreate either opens a
 * configured video page or shows a tip on the first visit, then starts a refresh. loadCourseList
 * sends the user id, the lastMillis cursor and the app version code, appends returned courses and
 * moves the cursor to the last item. Its observable flags report the refresh and load state to the
 * bound layout.
 */
package love.meaningful.chejinjing.viewmodel;

import android.text.SpannableStringBuilder;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;

import com.houapps.jin.jing.R;

import androidx.databinding.ObservableList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.data.AppData;
import app.ui.dialog.InstructionsDialog;
import app.ui.dialog.PlusCheckedDialog;
import app.ads.NaviHelper;
import app.dialog.base.CommonDialog;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.List;
import java.util.Map;

import love.meaningful.chejinjing.bean.VideoCourse;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.PreferenceUtil;

public class VideoCourseViewModel extends BaseAppViewModel {
    private static final int VIEW_HOLDER_TYPE_ITEM = 3;

    public final ItemBinding<Object> adapter;
    public final OnRefreshListener onRefreshListener;
    public final OnLoadMoreListener onLoadMoreListener;

    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);
    public final ObservableBoolean isLoadingMore = new ObservableBoolean(false);
    public final ObservableBoolean refreshFailed = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreDone = new ObservableBoolean(false);
    public final ObservableBoolean noMoreData = new ObservableBoolean(false);

    public VideoCourseViewModel() {
        // The first argument is the binding variable that receives each course. Field initializers
        // run before this constructor body, so clickListener is already set when it is bound
        // below.
        adapter = ItemBinding.of(VIEW_HOLDER_TYPE_ITEM, R.layout.item_video_course);
        // binding variable 1 receives the click listener
        adapter.bindExtra(1, clickListener);

        // 刷新
        onRefreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts paging: the list is emptied and a cursor of 0 asks for the
                // first page.
                courseList.clear();
                lastMillis = 0;
                loadCourseList(true);
            }
        };
        // 加载更多
        onLoadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps lastMillis, so it asks for the courses after the last one
                // already shown.
                loadCourseList(false);
            }
        };
    }

    /**
     * Paging cursor holding the millis of the last loaded course; 0 means start from the
     * beginning.
     */
    public long lastMillis = 0;
    public final ObservableList<VideoCourse> courseList = new ObservableArrayList<>();

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentActivity hostActivity = getActivity();
            // The item root is handled only when its tag holds a VideoCourse; any other tag is
            // ignored.
            if (R.id.layoutItemRoot == v.getId()) {
                if (v.getTag() instanceof VideoCourse) {
                    VideoCourse item = (VideoCourse) v.getTag();
                    NaviHelper.openWebUrl(getActivity(), item.getWebUrl(), 1);
                }
            } else if (R.id.layoutHelper == v.getId()) {
                NaviHelper.openHelpMakeRoute(hostActivity, 0);

            } else if (R.id.tvBtnDescBasic == v.getId()) {
                CommonDialog commonDlg = new CommonDialog(hostActivity);
                commonDlg.show();
                commonDlg.setTextsCancelable("基本操作", "点击设置起点并设置终点之后，再放大地图点击添加途经点。\n\n"
                        + "如何进入我的历史/收藏路线？可以在首页面点击设置起点或终点，跳转页面后再点击历史路线，就可以看到收藏的路线。", null
                        , "我知道了",true,true);

            } else if (R.id.tvBtnDescCamera == v.getId()) {
                new InstructionsDialog().show(getActivity().getSupportFragmentManager());

            } else if (R.id.tvBtnDescNavi == v.getId()) {

                SpannableStringBuilder naviTips = NaviHelper.buildNaviTips(hostActivity, "点击开始导航之前确保已规划好路线。\n");
                PlusCheckedDialog dlg = new PlusCheckedDialog(true);
                dlg.setContent("导航必知", naviTips, null, null, "我知道了");
                dlg.show(getActivity().getSupportFragmentManager());

            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // Type 1 opens the configured video URL directly, which needs AppData.serverConfig to be
        // non-null. The course list still refreshes afterwards.
        int type = getActivity().getIntent().getIntExtra("key_type", 0);
        if (type == 1) {
            NaviHelper.openWebUrl(getActivity(), AppData.serverConfig.getVideoUrlDialogV3(), 1);
        } else {
            // The counter shows the tip only when it reads 0, then grows on each visit; a second
            // visit reads 1 and skips the dialog.
            int timesVideoCourse = PreferenceUtil.getInt("times_video_course", 0);
            if (timesVideoCourse == 0) {
                CommonDialog commonDlg = new CommonDialog(getActivity());
                commonDlg.show();
                commonDlg.setTextsFull("友情提示", "建议定期办理六环外进京证，办理六环外不限制次数。\n"
                        + "如果在北京产生违章，请尽快申诉或处理，以免影响进京证的办理。", null, "我知道了"
                        , true,true,false);
            }
            PreferenceUtil.setInt("times_video_course", timesVideoCourse + 1);
        }

        // The listener never reads its argument, so null is passed; this loads the first page.
        onRefreshListener.onRefresh(null);
    }

    /**
     * Sets the flags for the kind of request, then issues a GET. The callbacks clear the running
     * flag whether the request succeeds or fails.
     */
    public final void loadCourseList(final boolean isRefresh) {
        if (isRefresh) {
            isRefreshing.set(true);
            isLoadingMore.set(false);
            // Clearing noMoreData lets paging resume after an earlier empty page.
            noMoreData.set(false);
        } else {
            isRefreshing.set(false);
            isLoadingMore.set(true);
        }

        Map<String, String> params = new ArrayMap<>();
        params.put("userId", AppData.user.getUserId());
        // For example, after a page whose last course has millis X, the next load-more sends
        // lastMillis=X.
        params.put("lastMillis", String.valueOf(lastMillis));
        params.put("version", String.valueOf(CommonUtil.getVersionCode(BaseApplication.getInstance())));
        EasyHttp.doGet("chejinjing/video_course_list_select.php", params, new ListCallback<VideoCourse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showNetError();
                        // A failed load clears the flag of whichever request was running.
                        if (isRefresh) {
                            refreshFailed.set(true);
                            isRefreshing.set(false);
                        } else {
                            isLoadingMore.set(false);
                        }
                    }

                    @Override
                    public void onResponseList(BaseResponse<List<VideoCourse>> response) {
                        if (isRefresh) {
                            refreshFailed.set(true);
                            isRefreshing.set(false);
                        } else {
                            isLoadingMore.set(false);
                            loadMoreDone.set(true);
                        }
                        // Only code 0 changes the list; any other code leaves the list and the
                        // cursor as they were.
                        if (response.getCode() == 0) {
                            // Null data counts as an empty page and sets noMoreData.
                            int size = response.getData() != null ? response.getData().size() : 0;
                            if (size > 0) {
                                courseList.addAll(response.getData());
                                // With a page of 20 courses, the cursor becomes the millis of the
                                // item at index 19.
                                lastMillis = response.getData().get(size - 1).getMillis();
                            } else {
                                noMoreData.set(true);
                            }
                        }
                    }
                });


    }

}
