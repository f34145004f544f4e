/*
 * Backs a screen for deleting the signed-in user's saved routes. Routes and then their points are
 * loaded from the local database into an observable list. The user selects rows through a shared
 * click listener, which stores each route's selected state in its direction field (1 selected, 0
 * not) and keeps selectedCount and allSelected in step. Pressing delete opens a confirmation
 * dialog whose listener receives this view model. deleteRoutes removes rows on a background
 * executor and then hands off to a main-thread handler that updates the list and shows a toast.
 * Non-VIP users also get a full-screen video ad prepared here.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.data.AppData;
import app.db.dao.MyPoiDaoUtil;
import app.db.dao.RouteBeanDaoUtil;
import app.ui.dialog2.RouteDeleteActions;
import app.async.AsyncLoader;
import app.async.ResultCallback;
import app.dialog.base.CommonDialog;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.UiUtils;

public class RouteDeleteListVM extends BaseAppViewModel {
    /**
     * The list the screen binds to; rows are refreshed by calling set(i, sameBean), because
     * ObservableArrayList notifies listeners on set even when the element is the same object.
     */
    public final ObservableArrayList<RouteBean> routes = new ObservableArrayList<>();
    //全部选中
    public final ObservableBoolean allSelected=new ObservableBoolean(false);
    /**
     * Bumped once per deleteRoutes call on the executor thread, before any row is deleted.
     */
    public final ObservableInt deleteBatchCounter=new ObservableInt();
    public final ObservableInt emptyState=new ObservableInt();
    /**
     * Adjusted in steps by the click branches rather than recounted from the list.
     */
    public final ObservableInt selectedCount=new ObservableInt(0);
    public final ItemBinding<Object> itemBinding;
    /**
     * Size of the selection when the delete button was last pressed; it is public so other classes
     * can read it.
     */
    public int deleteCount;

    public RouteDeleteListVM() {
        //3、1为BR中的变量id
        itemBinding=ItemBinding.of(3,R.layout.item_delete_route).bindExtra(1,itemClickListener);
        // Ads default to on; onCreate turns them off for paying VIP users.
        isPlayAds=true;
    }

    /**
     * Bound to the main looper so that list changes and toasts run on the UI thread after a
     * background delete; message what=1 carries the deleted RouteBean list.
     */
    public Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                // Posts a null payload on the delete_routes channel so that other observers learn
                // routes were removed.
                LiveEventBus.get("delete_routes").post(null);
                List<RouteBean> deletedList=(List<RouteBean>) msg.obj;
                for (RouteBean routeBean : deletedList) {
                    // Removes each route by equals, so it relies on the same bean objects that
                    // deleteRoutes received.
                    routes.remove(routeBean);
                }
                selectedCount.set(0);
                int deletedCount=deletedList.size();
                // The loading dismiss and the toast wait 3000 ms when ads play and run at once
                // otherwise; with ads, a long toast at the top is used instead of a plain toast.
                long delay= isPlayAds ? 3*1000 :0;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingEvent.postValue(null);
                        if(isPlayAds){
                            UiUtils.showTopLongToast(String.format("成功删除%d条路线",deletedCount));
                        }else{
                            UiUtils.showToast(String.format("成功删除%d条路线",deletedCount));
                        }
                    }
                },delay);
            }
        }
    };
    public boolean isPlayAds;

    @Override
    public void onCreate() {
        super.onCreate();
        // A null user keeps isPlayAds true; only a user for whom obtainPayVip returns true skips
        // ads.
        if(AppData.user!=null){
            if(AppData.user.obtainPayVip()){
                isPlayAds=false;
            }
        }
        // initAds needs getActivity() for the screen size, so it runs here rather than in the
        // constructor.
        loadRoutes();
        initAds();
    }

    /**
     * Set only by initAds; it stays null when ads are off, which playFullScreenVideoAd avoids
     * through its isPlayAds check.
     */
    public AdSlot adSlot;
    public TTAdNative mTTAdNative;

    public final void initAds(){
        if(!isPlayAds){
            return;
        }
        mTTAdNative= TTAdSdk.getAdManager().createAdNative(BaseApplication.getInstance());
        //创建广告请求参数AdSlot
        int[] screenSize= UiUtils.getDisplayContentDp(getActivity());
        adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setExpressViewAcceptedSize(screenSize[0], screenSize[1])
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.PRELOAD)//用于标注此次的广告请求用途为预加载（当做缓存）
                .build();
    }

    /**
     * Requests a full-screen video and shows it only once the cached callback delivers the ad; the
     * activity is captured before the request so the callback can show the ad with it.
     */
    public final void playFullScreenVideoAd(){
        MyLog.d("adPlay() called isPlayAds:"+isPlayAds);
        if(!isPlayAds){
            return;
        }
        Activity activity=getActivity();
        // 请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                MyLog.e("mTTAdNative onError() called with: i = [" + i + "], s = [" + s + "]");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                MyLog.d("onFullScreenVideoAdLoad() called with: ttFullScreenVideoAd = [" + ttFullScreenVideoAd + "]");
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                MyLog.d("onFullScreenVideoCached() called with: ttFullScreenVideoAd = [" + ttFullScreenVideoAd + "]");

                // 在获取到广告后展示
                ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        MyLog.d("ttFullScreenVideoAd onAdShow() called");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        MyLog.d("ttFullScreenVideoAd onAdClose() called");
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {
                        MyLog.d("ttFullScreenVideoAd onSkippedVideo() called");
                    }
                });
            }
        });
    }

    public final void loadRoutes() {
        // Without a logged-in user there are no routes to load.
        if(AppData.user==null){
            return;
        }
        // The load is asynchronous; the callback appends the results to routes and then starts one
        // point query per route.
        RouteBeanDaoUtil.loadAll(AppData.user.getUserId(), new ResultCallback<List<RouteBean>>() {
            @Override
            public void onResult(List<RouteBean> ret) {
                // A null result is treated as an empty list, so nothing is added.
                if(ret==null){
                    ret=new ArrayList<>();
                }
                if(ret!=null){
                    if(ret.size()>0){
                        // Setting -1 first ensures the later set(0) is a real change and notifies
                        // observers even when the value was already 0.
                        emptyState.set(-1);
                        emptyState.set(0);
                    }
                    routes.addAll(ret);
                    int size=ret.size();
                    for (int i = 0; i < size; i++) {
                        // Index i matches the row just appended from ret, so each point query
                        // writes back into that row.
                        loadRoutePoints(routes.get(i).getRouteId(),i);
                    }
                }
            }
        });
    }


    /**
     * Single handler for the header checkbox, the 'no pick top' action, the delete button and each
     * row; it branches on the clicked view's id.
     */
    public final View.OnClickListener itemClickListener=(view)->{
        FragmentActivity activity=getActivity();
        if(R.id.cbAllSelect==view.getId()){
            int totalCount=routes.size();
            // Flips the header state, then sets every route's direction to match; with 5 routes,
            // selecting all sets selectedCount to 5 and clearing sets it to 0.
            allSelected.set(!allSelected.get());
            int direction=allSelected.get() ? 1 : 0;
            RouteBean routeBean;
            for (int i = 0; i < totalCount; i++) {
                routeBean=routes.get(i);
                routeBean.setDirection(direction);
                routes.set(i,routeBean);
            }
            selectedCount.set(allSelected.get() ? totalCount : 0);
        }else if(R.id.tvActionNoPickTop==view.getId()){
            //取消选中列表前部position大于0的路线
            RouteBean routeBean;
            int totalCount=routes.size();
            int changedCount=0;
            // Stops at the first route whose position is 0 or less, so only the leading run with
            // positive position is cleared; with positions [2,1,0,3], only indexes 0 and 1 are
            // checked.
            for (int i = 0; i < totalCount; i++) {
                routeBean = routes.get(i);
                if(routeBean.getPosition() <= 0){
                    break;
                }
                if(routeBean.getDirection()>0){
                    changedCount++;
                    routeBean.setDirection(0);
                    routes.set(i, routeBean);
                }
            }
            if(changedCount>0){
                allSelected.set(false);
                // Only routes that were selected count, so selectedCount drops by exactly the
                // number cleared here.
                selectedCount.set(selectedCount.get()-changedCount);
            }
        }else if(R.id.tvTopRight==view.getId()){
            List<RouteBean> deletedList=new ArrayList<>();
            List<String> deletedIdList=new ArrayList<>();
            for (RouteBean routeBean : routes) {
                // Any nonzero direction counts as selected here, while the row toggle only ever
                // writes 0 or 1.
                if(routeBean. getDirection()!=0){
                    deletedList.add(routeBean);
                    deletedIdList.add(routeBean.getRouteId());
                }
            }

            deleteCount=deletedList.size();

            // An empty selection shows a toast and opens no dialog.
            if(deleteCount<=0){
                UiUtils.showToast("请选择至少一条路线");
                return;
            }

            CommonDialog commonDialog=new CommonDialog(activity);
            commonDialog.show();
            commonDialog.setTextsFull("提示",
                    String.format("您选中%d条路线，确定删除吗？\n删除后不可恢复！",deleteCount),
                    "取消","删除",
                    true,true,true);
            // The dialog listener gets this view model together with the ids and the beans, so the
            // actual delete happens only after the user confirms.
            commonDialog.setListener(new RouteDeleteActions(this,deletedIdList,deletedList));
        }else if(R.id.layoutItemRoot==view.getId() && view.getTag() instanceof RouteBean){
            RouteBean routeBean=(RouteBean) view.getTag();
            int position=routes.indexOf(routeBean);
            // Toggles between 0 and 1, and selectedCount moves by one in the matching direction.
            routeBean.setDirection(routeBean.getDirection()==0 ? 1 : 0);
            if(routeBean.getDirection()==1){
                selectedCount.set(selectedCount.get()+1);
            }else{
                selectedCount.set(selectedCount.get()-1);
            }
            // indexOf returns -1 for a bean that is not in the list; the count has still changed,
            // but no row is refreshed.
            if(position>=0){
                routes.set(position,routeBean);
            }
            if(routeBean.getDirection()==0){
                allSelected.set(false);
            }else if(routeBean.getDirection()==1){
                // allSelected becomes true only if a full scan finds no route left with direction
                // 0.
                boolean isNotAllSelected=false;
                for (RouteBean bean : routes) {
                    if(bean.getDirection()==0){
                        isNotAllSelected=true;
                        break;
                    }
                }
                allSelected.set(!isNotAllSelected);
            }
        }
    };

    /**
     * Attaches the points of one route to the row at the given index once the query returns.
     */
    public final void loadRoutePoints(String routeId,int position){
        MyPoiDaoUtil.loadDataList(routeId, new ResultCallback<List<MyPoi>>() {
            @Override
            public void onResult(List<MyPoi> ret) {
                int count=routes.size();
                // The list may have changed size before the callback runs, so the index is checked
                // against the current size.
                if(position>=0 && count>0 && position< count){
                    RouteBean routeBean=routes.get(position);
                    routeBean.setPoints(ret);
                    routeBean.setRouteText();
                    // Stores the bean back at the same index so the row rebinds with the new
                    // points.
                    routes.set(position,routeBean);
                }
            }
        });
    }

    /**
     * Runs the database deletes on the AsyncLoader executor and then sends the same list to
     * handler as message what=1 for the UI update.
     */
    public final void deleteRoutes(List<RouteBean> routeList){
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                int deletedCount=routeList.size();
                //计数依次为1、3、5……
                deleteBatchCounter.set(deleteBatchCounter.get()%2==0 ? deleteBatchCounter.get()+1 : deleteBatchCounter.get()+2);
                for (int i = 0; i < deletedCount; i++) {
                    deleteRoute(routeList.get(i));
                }
                // Message.obtain takes a message from the platform pool instead of allocating a
                // new one.
                Message msg= Message.obtain();
                msg.obj=routeList;
                msg.what=1;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Deletes the route row, then each point held in the bean's points list through the POI DAO; a
     * bean whose points never loaded keeps a null list, so only the route row is deleted.
     */
    public final void deleteRoute(RouteBean routeBean){
        MyLog.d("execDeleteRoute() called with: routeBean = [" + routeBean + "]");
        AppDatabase.getInstance(BaseApplication.getInstance()).routeBeanDao()
                .delete(routeBean);
        if(routeBean!=null && routeBean.getPoints()!=null){
            int count=routeBean.getPoints().size();
            for (int i = 0; i < count; i++) {
                AppDatabase.getInstance(BaseApplication.getInstance()).myPoiDao()
                        .delete(routeBean.getPoints().get(i));
            }
        }
    }

    /**
     * Reports deleted route ids to the server, and only while the user still has VIP time left.
     */
    public final void uploadDeletedRoutes(List<String> deletedIdList){
        if(AppData.user.fetchVipLeftMillis()<=0){
            //vip已过期
            return;
        }
        //上报服务器
        StringBuffer buffer=new StringBuffer();
        for (String s : deletedIdList) {
            // Each id gets a leading comma, and the first comma is cut off below: ["a","b"] builds
            // ",a,b" and sends "a,b".
            buffer.append(",").append(s);
        }
        String ids=buffer.toString();
        Map<String,String> map=new ArrayMap<>();
        map.put("userAutoId",AppData.user.getId());
        map.put("userId",AppData.user.getUserId());
        map.put("routeIds",ids.substring(",".length()));
        // The response is only logged, and only in debug builds; the local delete does not depend
        // on it.
        EasyHttp.doPost("chejinjing/routes_of_user_delete_list.php", map, new ListCallback<String>() {
            @Override
            public void onResponseList(BaseResponse<List<String>> response) {
                if(MyLog.isDebug){
                    MyLog.print("server delete routes count:"+response.getData().size());
                }
            }
        });
    }
}
