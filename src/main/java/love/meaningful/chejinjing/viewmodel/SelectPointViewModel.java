/*
 * Drives a map screen for picking a start or end point and hands the choice back to the launching
 * activity as a MyPoi or RouteBean under the "key_object" extra. A pick can come from three
 * sources. The first is a map tap, which is reverse-geocoded and confirmed through the info panel.
 * The second is a keyword search, whose AMap POI results fill allPoiInfos and visiblePoiInfos and
 * get distances measured to startPoint. The third is the saved points or routes loaded from local
 * storage into poiItems or routeItems, with modeIndex choosing the row layout. Typing into
 * inputKey fetches input tips through inputChangeCallback, which is detached around programmatic
 * text changes and re-attached when a search answers. Long-pressing a saved row opens one shared
 * popup to delete, pin or annotate it, and ObservableInt pulses plus same-item set calls make the
 * bound views rebind.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.Observer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.core.ErrorLogger;
import ads.BannerAd;
import app.data.AppData;
import app.db.dao.MyPoiDaoUtil;
import app.db.dao.RouteBeanDaoUtil;
import mapui.MapMarkers;
import app.ui.EditDialog;
import app.async.ResultCallback;
import app.dialog.base.CommonDialog;
import app.dialog.listener.DialogClickListener;
import app.dialog.listener.ResultListener;

import love.meaningful.chejinjing.bean.DataBasic;
import love.meaningful.chejinjing.bean.MyPoiInfo;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.chejinjing.ui.RouteDeleteListActivity;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SecurityUtil;
import love.meaningful.impl.utils.SpannableUtils;
import love.meaningful.impl.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SelectPointViewModel extends BaseMapViewModel {
    public ObservableBoolean initialized = new ObservableBoolean(false);
    public ObservableBoolean poiModeEnabled = new ObservableBoolean(false);
    public ObservableBoolean routeModeEnabled = new ObservableBoolean(false);
    public List<String> menuItems = new ArrayList<>();
    /**
     * Filled with the first nearby POI of a successful reverse-geocode and cleared on every fresh
     * map tap; while it is non-null, confirming the tapped point also records that POI in the
     * saved-point table.
     */
    public PoiItem selectedPoiItem = null;
    public MyPoi selectedPoi;
    public ObservableInt infoVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> address = new ObservableField<>();
    public Marker startMarker;
    public Marker endMarker;
    /**
     * Read from the "key_type" extra: 0 moves and confirms the start marker, 1 the end marker;
     * hideMarkerInfo treats any other value like 1, while handleMapClick just hides the panel for
     * it.
     */
    public int pickType;
    public String initialText;
    public MyPoi initialPoi;
    public long initialTime;
    /**
     * Read from the "key_append" extra; only the value 0 makes loadMyPois put the current-location
     * entry at the head of the point list.
     */
    public int appendMode = 0;
    /**
     * Bound to the main looper so delayed steps (row refreshes, hint show and hide, counter
     * pulses) run on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ObservableField<String> hint = new ObservableField<>();
    public final ObservableInt hintVisibility = new ObservableInt(View.GONE);
    public ObservableFloat offset = new ObservableFloat(0.0F);

    /**
     * Set to the number of routes each time loadMyRoutes gets its data, including 0 for an empty
     * table.
     */
    public final ObservableInt routeCount = new ObservableInt(0);
    public final ObservableBoolean routesLoading = new ObservableBoolean(true);

    /**
     * One listener serves the top bar, the input-tip rows and the saved route/point rows (it is
     * bound as an extra into their layouts), so it dispatches on the clicked view's id and reads
     * the row's bean from the view tag.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (R.id.tvSetTypePoi == v.getId()) {
                // Builds the result from the tapped point: the title is the reverse-geocoded
                // address and the coordinates come from whichever marker pickType selects.
                MyPoi myPoi = new MyPoi();
                myPoi.setTitle(address.get());
                if (pickType == 0) {
                    myPoi.setLatitude(startMarker.getPosition().latitude);
                    myPoi.setLongitude(startMarker.getPosition().longitude);
                } else if (pickType == 1) {
                    myPoi.setLatitude(endMarker.getPosition().latitude);
                    myPoi.setLongitude(endMarker.getPosition().longitude);
                }
                myPoi.setRouteId("0");
                myPoi.setTimes(1);
                // Only a tap whose reverse-geocode found a POI is stored; without one the point is
                // returned but nothing is saved.
                if (selectedPoiItem != null) {
                    myPoi.setPoiId(selectedPoiItem.getPoiId());
                    myPoi.setDesc(selectedPoiItem.getSnippet());
                    // 防止此地点已经标记过，次数重复加，先查询一次
                    MyPoiDaoUtil.loadOneData(selectedPoiItem.getPoiId(), "0", new ResultCallback<MyPoi>() {
                        @Override
                        public void onResult(MyPoi data) {
                            if (data == null) {
                                MyPoiDaoUtil.insert(myPoi);
                            } else {
                                data.setTimes(data.getTimes() + 1);
                                MyPoiDaoUtil.update(data);
                            }
                        }
                    });
                }
                // The returned object is the one built here with times 1, not the stored record
                // the lookup callback updates.
                returnPoiResult(myPoi);
                ReportEvent.onEvent("SelectPointType", "mapClickPoint");
            } else if (R.id.ivCloseSetTypePoi == v.getId()) {
                hideMarkerInfo();
            } else if (R.id.tvTypePoint == v.getId()) {
                hideMarkerInfo();
                // Point mode and route mode exclude each other; enabling point mode also sets
                // modeIndex to 0 so routeItemBinder uses the point row layout. Turning it off
                // empties the point list.
                poiModeEnabled.set(!poiModeEnabled.get());
                if (poiModeEnabled.get()) {
                    routeModeEnabled.set(false);
                    modeIndex.set(0);
                    loadMyPois();
                } else {
                    clearPoiItems();
                }
                hideBottomSheet();
                ReportEvent.onEvent("ClickTypePoint", String.valueOf(poiModeEnabled.get()));
            } else if (R.id.tvTypeRoute == v.getId()) {
                hideMarkerInfo();
                // Mirror of the point toggle: enabling routes switches modeIndex to 1 and loads
                // them from storage, disabling empties the route list.
                routeModeEnabled.set(!routeModeEnabled.get());
                if (routeModeEnabled.get()) {
                    poiModeEnabled.set(false);
                    modeIndex.set(1);
                    loadMyRoutes();
                } else {
                    clearRouteItems();
                }
                hideBottomSheet();
                ReportEvent.onEvent("ClickTypeRoute", String.valueOf(routeModeEnabled.get()));
            } else if (R.id.vBack == v.getId()) {
                getActivity().finish();
            } else if (R.id.ivCloseInput == v.getId()) {
                inputKey.set("");
                ReportEvent.onEvent("ClearInputInSelectPoint");
            } else if (R.id.layoutItemInputTip == v.getId()) {
                if (v.getTag() instanceof Tip) {
                    Tip tip = (Tip) v.getTag();
                    // The callback is detached before the tip's name is written so that this write
                    // does not fetch tips again or clear the results; searchPois attaches it again
                    // once its search answers.
                    inputKey.removeOnPropertyChangedCallback(inputChangeCallback);
                    inputKey.set(tip.getName());
                    searchPois(inputKey.get());
                    ReportEvent.onEvent("ClickInputSuggestItemInSelect");
                }
            } else if (R.id.layoutItemRootRoute == v.getId()) {
                if (v.getTag() instanceof RouteBean) {
                    RouteBean routeBean = (RouteBean) v.getTag();
                    returnRouteResult(routeBean);
                    ReportEvent.onEvent("SelectPointType", "pickMyRoute");
                }
            } else if (R.id.layoutItemRootPoint == v.getId()) {
                // 我的点
                if (v.getTag() instanceof MyPoi) {
                    MyPoi myPoi = (MyPoi) v.getTag();
                    // The result is returned first and the use count is bumped afterwards; finish
                    // only schedules the activity's end, so the update below still runs.
                    returnPoiResult(myPoi);
                    myPoi.setTimes(myPoi.getTimes() + 1);
                    MyPoiDaoUtil.update(myPoi);
                    ReportEvent.onEvent("SelectPointType", "searchItemClick");
                }
            } else if (R.id.tvSearch == v.getId()) {
                // An empty keyword is ignored and nothing is reported.
                if (TextUtils.isEmpty(inputKey.get())) {
                    return;
                }
                searchPois(inputKey.get());
                ReportEvent.onEvent("ClickSearchInSelect");
            } else if (R.id.tvHintLongClickRoute == v.getId()) {
                hintVisibility.set(View.GONE);
            } else if (R.id.tvBatchDelete == v.getId()) {
                Activity activity = getActivity();
                // Opens the batch-delete screen on top of this one; this activity stays on the
                // back stack.
                activity.startActivity(new Intent(activity, RouteDeleteListActivity.class));
            }
        }
    };

    /**
     * Both result methods share the "key_object" extra and RESULT_OK; only the type of the object
     * put in it differs. The activity finishes right after.
     */
    public final void returnPoiResult(MyPoi myPoi) {
        Intent intent = new Intent();
        intent.putExtra("key_object", myPoi);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public final void returnRouteResult(RouteBean routeBean) {
        Intent intent = new Intent();
        intent.putExtra("key_object", routeBean);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * 计算路线距离
     */
    public final void calculateRouteDistance() {
        // Without a start point no distances are requested, and the result rows keep whatever
        // distance they already had.
        if (startPoint == null) {
            MyLog.e("[calDistanceAsyn called] latLonPointStart = null");
            return;
        }
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        // The origins are filled in searchPois in the same order as allPoiInfos. The k-th distance
        // result is written back to the k-th entry of allPoiInfos as it is when the query is sent,
        // so both lists must stay the same length and order.
        query.setOrigins(originPoints);
        query.setDestination(startPoint);
        query.setType(0);
        final List<MyPoiInfo> queriedInfos = new ArrayList<>(allPoiInfos);
        DistanceSearch distanceSearch = null;
        try {
            // If the AMap search object cannot be created, the exception is logged and no distance
            // is calculated.
            distanceSearch = new DistanceSearch(getActivity());
        } catch (AMapException e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "amap");
            return;
        }
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                MyLog.d("onDistanceSearched() called with: distanceResult = [" + distanceResult + "], i = [" + i + "]");
                List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
                // A result without a list changes nothing. The loop bound uses both sizes, so
                // surplus distance items beyond the captured entries are ignored.
                if (distanceItems != null) {
                    int count = distanceItems.size();
                    for (int k = 0; k < count && k < queriedInfos.size(); k++) {
                        DistanceItem item = distanceItems.get(k);
                        MyLog.print("distanceItem Distance:" + item.getDistance() + "; ErrorInfo:" + item.getErrorInfo() + "; duration:" + item.getDuration());
                        // The index k is shared by the result list and the entries captured when
                        // the query was sent, so a late result only touches its own search.
                        queriedInfos.get(k).setDistance(item.getDistance());
                    }
                    // queriedInfos holds the same MyPoiInfo objects allPoiInfos held when the
                    // query was sent (the ArrayList copy shares references); syncDistances then
                    // copies from whatever allPoiInfos holds now into the visible rows.
                    syncDistances();
                }
            }
        });
        distanceSearch.calculateRouteDistanceAsyn(query);
    }

    /**
     * Clearing the point list also turns point mode off, so both the data and the flag that shows
     * it are reset together.
     */
    public final void clearPoiItems() {
        poiItems.clear();
        poiModeEnabled.set(false);
    }

    /**
     * Called whenever a new set of points, routes or input tips arrives, so at most one of the
     * lists is filled at a time.
     */
    public final void clearAllItems() {
        clearPoiItems();
        clearRouteItems();
    }

    public final void clearRouteItems() {
        routeItems.clear();
        routeModeEnabled.set(false);
    }

    /**
     * 移除地点标记
     */
    public final void deleteSelectedPoi() {
        // Removes the record from storage, pulses toggleCounter, then drops the row. The parity
        // step always leaves the counter odd and always changes it, for example 4 becomes 5 and 5
        // becomes 7, so observers of the value are notified every time.
        MyPoiDaoUtil.delete(selectedPoi);
        if (toggleCounter.get() % 2 == 0) {
            toggleCounter.set(toggleCounter.get() + 1);
        } else {
            toggleCounter.set(toggleCounter.get() + 2);
        }
        poiItems.remove(selectedPoi);
    }

    /**
     * 移除路线
     */
    public final void deleteCurrentRoute() {
        //更新db
        deleteRouteOnServer(selectedRoute.getRouteId());
        // The route's server copy is removed first, then the local route and each of its stored
        // points one by one.
        RouteBeanDaoUtil.delete(selectedRoute);
        if (selectedRoute != null && selectedRoute.getPoints() != null) {
            int size = selectedRoute.getPoints().size();
            for (int i = 0; i < size; i++) {
                MyPoiDaoUtil.delete(selectedRoute.getPoints().get(i));
            }
        }
        //更新ui
        if (toggleCounter.get() % 2 == 0) {
            toggleCounter.set(toggleCounter.get() + 1);
        } else {
            toggleCounter.set(toggleCounter.get() + 2);
        }
        routeItems.remove(selectedRoute);
    }

    /**
     * The route list is kept in descending order of position, then collect, then times, then _id.
     * The method returns the first index whose item ranks below the given route and skips items
     * that rank above it. For example, with collect 0 everywhere and items (position 3), (0, times
     * 5), (0, times 2), a route with position 0 and times 4 passes index 0 and index 1 and returns
     * 2. If no item ranks lower, the list size is returned, which means the route is appended.
     */
    public final int findRouteInsertIndex(RouteBean routeBean) {
        int itemCount = routeItems.size();
        MyLog.print("itemsRoute.size(): " + itemCount);
        for (int i = 0; i < itemCount; i++) {
            if (routeBean.getPosition() > routeItems.get(i).getPosition()) {
                return i;
            }
            if (routeItems.get(i).getPosition() > routeBean.getPosition()) {
                continue;
            }
            //routeBean position == item position
            if (routeBean.getCollect() > routeItems.get(i).getCollect()) {
                return i;
            }
            if (routeItems.get(i).getCollect() > routeBean.getCollect()) {
                continue;
            }
            //routeBean collect == item collect
            if (routeBean.getTimes() > routeItems.get(i).getTimes()) {
                return i;
            }
            if (routeItems.get(i).getTimes() > routeBean.getTimes()) {
                continue;
            }
            //routeBean position == item position
            //routeBean times == item times
            if (routeBean.get_id() > routeItems.get(i).get_id()) {
                MyLog.print("routeBean get_id: " + routeBean);
                MyLog.print("item get_id: " + routeItems.get(i));
                return i;
            }
        }
        return itemCount;
    }

    /**
     * Same descending search for points, keyed on pointKind, then times, then millis, then _id.
     * The current-location entry carries pointKind 9, which is above the 3 of pinned points and
     * the 0 of unpinned ones, so a reinserted point never lands above it.
     */
    public final int findPoiInsertIndex(MyPoi myPoi) {
        int itemCount = poiItems.size();
        MyLog.print("itemsPoint.size(): " + itemCount);
        for (int i = 0; i < itemCount; i++) {
            if (myPoi.getPointKind() > poiItems.get(i).getPointKind()) {
                return i;
            }
            if (poiItems.get(i).getPointKind() > myPoi.getPointKind()) {
                continue;
            }
            //myPoi pointKind == item pointKind
            if (myPoi.getTimes() > poiItems.get(i).getTimes()) {
                return i;
            }
            if (poiItems.get(i).getTimes() > myPoi.getTimes()) {
                continue;
            }
            //myPoi pointKind == item pointKind
            //myPoi times == item times
            if (myPoi.getMillis() > poiItems.get(i).getMillis()) {
                return i;
            }
            if (poiItems.get(i).getMillis() > myPoi.getMillis()) {
                continue;
            }
            //myPoi pointKind == item pointKind
            //myPoi times == item times
            //myPoi millis == item millis
            if (myPoi.get_id() > poiItems.get(i).get_id()) {
                MyLog.print("myPoi get_id: " + myPoi);
                MyLog.print("item get_id: " + poiItems.get(i));
                return i;
            }
        }
        return itemCount;
    }

    /**
     * Hides the tap panel together with the marker of the current pick type.
     */
    public final void hideMarkerInfo() {
        infoVisibility.set(View.GONE);
        if (pickType == 0) {
            startMarker.setVisible(false);
        } else {
            endMarker.setVisible(false);
        }
    }

    /**
     * Built once from onCreate; longClickListener later fills menuItems, sets the adapter and
     * anchor, and shows it. Clicked positions follow the order of menuItems: 0 is delete, 1 is pin
     * or unpin, and 2 is add note (offered for routes only).
     */
    public final void showPopupMenu() {
        final Activity activity = getActivity();
        popupMenu = new ListPopupWindow(activity);
        int oneDp = activity.getResources().getDimensionPixelOffset(R.dimen.one_dp);
        int menuWidth = 160 * oneDp;
        popupMenu.setWidth(menuWidth);
        popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setModal(true);
        popupMenu.setDropDownGravity(Gravity.CENTER);
        // 最终离屏幕左的位置
        popupMenu.setHorizontalOffset(UiUtils.getScreenWidth() / 2 - menuWidth / 2);
        popupMenu.setVerticalOffset(-30 * oneDp);
        popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // longClickListener always nulls the other selection, so at most one of
                // selectedRoute and selectedPoi is set when an item is clicked.
                if (selectedRoute != null) {
                    if (position == 0) {
                        // The confirmation dialog appears for the first two route deletions made
                        // through this instance. After that, deleting happens at once. The count
                        // is a plain field, so it starts again at 0 with every new view model.
                        if (deleteConfirmCount < 2) {
                            final CommonDialog dialog = new CommonDialog(getActivity());
                            dialog.show();
                            SpannableUtils spannableUtils = new SpannableUtils();
                            spannableUtils.append("确认删除路线吗？删除后不可恢复。" + "\n");
                            spannableUtils.append("此提示只显示2次").setFontSize(13, true);
                            dialog.setTextsFull(null, spannableUtils.create(), "取消", "删除", true, true, true);
                            dialog.setListener(new DialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    deleteCurrentRoute();
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                            deleteConfirmCount++;
                        } else {
                            deleteCurrentRoute();
                        }
                    } else if (position == 1) {
                        // Opposite parity from the delete pulse: an even counter stays even (+2)
                        // and an odd one becomes even (+1). The delayed runnable below then makes
                        // it odd again, so pinning produces an even value followed 300ms later by
                        // an odd one, for example 5, then 6, then 7.
                        if (toggleCounter.get() % 2 == 0) {
                            toggleCounter.set(toggleCounter.get() + 2);
                        } else {
                            toggleCounter.set(toggleCounter.get() + 1);
                        }
                        // A position above 0 marks a pinned route. To unpin, the route is removed
                        // before the search so it is not compared with itself, then reinserted at
                        // its sorted place.
                        if (selectedRoute.getPosition() > 0) {
                            selectedRoute.setPosition(0);
                            routeItems.remove(selectedRoute);
                            int insertIndex = findRouteInsertIndex(selectedRoute);
                            MyLog.print("insertIndex: " + insertIndex);
                            routeItems.add(insertIndex, selectedRoute);
                        } else {
                            // Pinning gives position 3 and moves the row to the top. listRefresh
                            // is set to -1 and then 0 because an ObservableInt notifies only when
                            // its value changes, so this pair always fires even if the value was
                            // already 0.
                            selectedRoute.setPosition(3);
                            routeItems.remove(selectedRoute);
                            routeItems.add(0, selectedRoute);
                            listRefresh.set(-1);
                            listRefresh.set(0);
                        }
                        // The new order and title are sent to the server before the local record
                        // is updated; a route without a server id only gets a toast and the local
                        // update.
                        uploadRouteOrder(selectedRoute);
                        RouteBeanDaoUtil.update(selectedRoute);
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (toggleCounter.get() % 2 == 0) {
                                    toggleCounter.set(toggleCounter.get() + 1);
                                } else {
                                    toggleCounter.set(toggleCounter.get() + 2);
                                }
                            }
                        }, 300L);
                    } else if (position == 2) {
                        // 添加备注
                        final EditDialog dialog = new EditDialog(getActivity());
                        dialog.show();
                        dialog.setTitleAndInput(null, "点击此处为路线添加备注", selectedRoute.getTitle(), 80);
                        dialog.setListener(new ResultListener() {
                            @Override
                            public void onResult(String text, boolean change) {
                                MyLog.d("为路线添加备注 onClickOk() called with: text = [" + text + "], change = [" + change + "]");
                                // Nothing is stored unless the dialog reports a change. Setting
                                // the same route object back at its index makes the bound list
                                // rebind that row with the new title. The dialog is closed either
                                // way.
                                if (change) {
                                    if (selectedRoute != null) {
                                        selectedRoute.setTitle(text);
                                        uploadRouteOrder(selectedRoute);
                                        RouteBeanDaoUtil.update(selectedRoute);
                                        int index = routeItems.indexOf(selectedRoute);
                                        if (index >= 0) {
                                            routeItems.set(index, selectedRoute);
                                        }
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                } else if (selectedPoi != null) {
                    // 地点
                    if (position == 0) {
                        // Unlike routes, deleting a point always asks for confirmation first.
                        final CommonDialog dialog = new CommonDialog(getActivity());
                        dialog.show();
                        dialog.hideTopBg();
                        dialog.setTextsFull(null, "确定删除此位置吗？",
                                "取消", "删除", true, true, true);
                        dialog.setListener(new DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                deleteSelectedPoi();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                    } else if (position == 1) {
                        if (toggleCounter.get() % 2 == 0) {
                            toggleCounter.set(toggleCounter.get() + 2);
                        } else {
                            toggleCounter.set(toggleCounter.get() + 1);
                        }
                        // A pointKind above 0 marks a pinned point; unpinning resets it to 0 and
                        // reinserts the row at its sorted place after removing it first.
                        if (selectedPoi.getPointKind() > 0) {
                            // 已置顶过
                            selectedPoi.setPointKind(0);
                            poiItems.remove(selectedPoi);
                            int insertIndex = findPoiInsertIndex(selectedPoi);
                            poiItems.add(insertIndex, selectedPoi);
                        } else {
                            // 从未置顶过
                            selectedPoi.setPointKind(3);
                            poiItems.remove(selectedPoi);
                            // 我的位置优先
                            if (!poiItems.isEmpty()) {
                                MyPoi myPoi = poiItems.get(0);
                                if (myPoi != null && "我的位置".equals(myPoi.getTitle())) {
                                    poiItems.add(1, selectedPoi);
                                } else {
                                    poiItems.add(0, selectedPoi);
                                }
                            } else {
                                poiItems.add(0, selectedPoi);
                            }

                            listRefresh.set(-1);
                            listRefresh.set(0);
                        }
                        MyPoiDaoUtil.update(selectedPoi);
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (toggleCounter.get() % 2 == 0) {
                                    toggleCounter.set(toggleCounter.get() + 1);
                                } else {
                                    toggleCounter.set(toggleCounter.get() + 2);
                                }
                            }
                        }, 300L);
                    }
                }
                // The menu closes after every item click, including when neither a route nor a
                // point is selected.
                popupMenu.dismiss();
            }
        });
    }

    /**
     * Handles a tap on empty map area, after mapClickListener has hidden the bottom banner.
     */
    public final void handleMapClick(LatLng latLng) {
        MyLog.d("所有地方 onMapClick() called with: latLng = [" + latLng.latitude + "] longitude:" + latLng.longitude);
        // While a tapped marker's info window is open, a map tap only closes it; the pick marker
        // does not move and no geocoding starts.
        if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
            selectedMarker.hideInfoWindow();
        } else {
            // Cleared so that a POI found for an earlier tap is not saved with this one;
            // reverseGeocode fills it again when a POI is found near the new point.
            selectedPoiItem = null;
            if (pickType == 0) {
                startMarker.setPosition(latLng);
                startMarker.setVisible(true);
                infoVisibility.set(View.VISIBLE);
            } else if (pickType == 1) {
                endMarker.setPosition(latLng);
                endMarker.setVisible(true);
                infoVisibility.set(View.VISIBLE);
            } else {
                hideMarkerInfo();
            }
            reverseGeocode(latLng);
            ReportEvent.onEvent("ClickMapMarkerInSelect");
        }
    }

    /**
     * Does nothing until setBottomSheet has provided the banner.
     */
    public final void hideBottomSheet() {
        if (bottomSheet != null) {
            bottomSheet.hideBanner(false);
        }
    }

    public final void deleteRouteOnServer(String routeId) {
        // Only users with VIP time left reach the server. The response is ignored, and the local
        // deletion in deleteCurrentRoute goes ahead whatever the request's result.
        if (AppData.user.fetchVipLeftMillis() <= 0) {
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("userAutoId", AppData.user.getId());
        params.put("userId", AppData.user.getUserId());
        params.put("routeId", routeId);
        GenericsCallback getCallback = new GenericsCallback() {
            @Override
            public void onResponse(BaseResponse response) {

            }
        };
        EasyHttp.doPost("chejinjing/routes_of_user_delete.php", params, getCallback);
    }

    /**
     * Suggestions shown under the input field. They are cleared by an empty input, by a new
     * search, and replaced when a new tip list arrives.
     */
    public final ObservableList<Tip> tipList = new ObservableArrayList<>();
    /**
     * Tip rows bind their layout at variable id 3 and clickListener at id 1, so a tap on a row
     * reaches the layoutItemInputTip branch with the Tip as the view tag.
     */
    public final ItemBinding<Object> inputTipAdapter = ItemBinding.of(3, R.layout.item_input_tip)
            .bindExtra(1, clickListener);

    public final void fetchInputTips() {
        MyLog.print("inputKey.get():" + inputKey.get());
        // Empty input just clears the suggestions, without any network request.
        if (TextUtils.isEmpty(inputKey.get())) {
            tipList.clear();
            return;
        }
        InputtipsQuery inputTipsQuery = new InputtipsQuery(inputKey.get(), "010");
        inputTipsQuery.setCityLimit(false);//不限制在当前城市
        // mLifecycleOwner is cast to Activity here, so this view model needs an Activity as its
        // lifecycle owner.
        Inputtips inputTips = new Inputtips((Activity) mLifecycleOwner, inputTipsQuery);// 初始化
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                MyLog.d("onGetInputtips() called with: list = [" + list + "], rCode = [" + rCode + "]");
                // The input is checked again when the answer arrives, so tips for text the user
                // has since cleared are dropped instead of shown.
                if (TextUtils.isEmpty(inputKey.get())) {
                    tipList.clear();
                    return;
                }
                // Arriving tips empty and hide the saved point and route lists. A null list leaves
                // the previous tips in place.
                clearAllItems();
                if (list != null) {
                    tipList.clear();
                    tipList.addAll(list);
                }
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * allPoiInfos holds every result of the latest search in result order. visiblePoiInfos holds
     * the rows shown: up to two results plus a "more" row until it is expanded. syncDistances
     * relies on both lists lining up by index.
     */
    public final ObservableArrayList<MyPoiInfo> allPoiInfos = new ObservableArrayList<>();
    public final ObservableArrayList<MyPoiInfo> visiblePoiInfos = new ObservableArrayList<>();
    /**
     * Index into visiblePoiInfos of the highlighted result. autoScroll is switched off once the
     * user picks a row or a marker and switched on again by each new search.
     */
    public ObservableInt selectedIndex = new ObservableInt();
    public ObservableBoolean autoScroll = new ObservableBoolean(true);
    public final ObservableInt listOffset = new ObservableInt();

    public final void loadMyPois() {
        MyPoiDaoUtil.loadMyPoiList("0", new ResultCallback<List<MyPoi>>() {
            @Override
            public void onResult(List<MyPoi> data) {
                // Both lists are emptied first, so switching to points leaves no route rows; a
                // null result is treated as an empty list.
                clearAllItems();
                if (data == null) {
                    data = new ArrayList<>();
                }
                if (data != null) {
                    if (appendMode == 0) {
                        // Added only when appendMode is 0. With pointKind 9 it ranks above pinned
                        // (3) and plain (0) points in findPoiInsertIndex, and longClickListener
                        // refuses to open the menu for it because of its title.
                        MyPoi currMyPoi = new MyPoi();
                        currMyPoi.setTitle("我的位置");
                        currMyPoi.setCurrLoc(true);
                        currMyPoi.setPointKind(9);
                        data.add(0, currMyPoi);
                    }
                    int size = data.size();
                    if (size > 0) {
                        // The -1 then 0 pulse fires a listRefresh change only when there is
                        // something to show.
                        listRefresh.set(-1);
                        listRefresh.set(0);
                    }
                    poiItems.addAll(data);
                    poiModeEnabled.set(true);
                    if (size > 0) {
                        // About 64ms later the first row is set to itself, which makes the list
                        // rebind it. This happens only if point mode is still on and the list is
                        // not empty.
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 延时后再刷新第一项
                                if (poiModeEnabled.get() && poiItems.size() > 0) {
                                    poiItems.set(0, poiItems.get(0));
                                }
                            }

                        }, 64L);
                    }
                }
                // The count is reported at most once every 691200000 ms (eight days), and the time
                // of the last report is kept in preferences.
                long millis = PreferenceUtil.getLong("millis_pois_report");
                if (System.currentTimeMillis() - millis > 691200000L) {
                    ReportEvent.onEvent("MyPoisCount", String.valueOf(data != null ? data.size() : 0));
                    PreferenceUtil.setLong("millis_pois_report", System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * Pulse counters: the code changes them only to notify observers, listRefresh through -1 then
     * 0 and toggleCounter through the parity steps in the delete and pin paths.
     */
    public final ObservableInt listRefresh = new ObservableInt();
    public final ObservableInt toggleCounter = new ObservableInt();

    public final ObservableArrayList<RouteBean> routeItems = new ObservableArrayList<>();
    /**
     * The layout follows modeIndex, not the bean's type: 1 uses the route row, any other value the
     * point row. Both layouts receive clickListener at id 1 and longClickListener at id 5.
     */
    public final OnItemBind<Object> routeItemBinder = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding binder, int itemPosition, Object bean) {
            int layoutId = R.layout.item_route;
            if (modeIndex.get() != 1) {
                //我的点
                layoutId = R.layout.item_select_point;
            }
            binder.bindExtra(1, clickListener);
            binder.bindExtra(5, longClickListener);
            binder.set(3, layoutId);
        }
    };
    public final ItemBinding<Object> routeAdapter = ItemBinding.of(routeItemBinder);

    public final ObservableArrayList<MyPoi> poiItems = new ObservableArrayList<>();
    /**
     * Handles the search-result rows: the set button confirms a result, a tap on the row selects
     * it, and a tap on the "more" row expands the list.
     */
    public View.OnClickListener poiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (R.id.tvSetPoi == v.getId()) {
                // 查询
                if (v.getTag() instanceof MyPoiInfo) {
                    final MyPoiInfo info = (MyPoiInfo) v.getTag();
                    // The marker of the current pick type moves to the chosen result before the
                    // stored record is looked up.
                    LatLng latLng = new LatLng(info.getPoiItem().getLatLonPoint().getLatitude(), info.getPoiItem().getLatLonPoint().getLongitude());
                    if (pickType == 0) {
                        startMarker.setPosition(latLng);
                        startMarker.setVisible(true);
                    } else {
                        endMarker.setPosition(latLng);
                        endMarker.setVisible(true);
                    }
                    // 防止此地点已经标记过，次数重复加，先查询一次
                    MyPoiDaoUtil.loadOneData(info.getPoiItem().getPoiId(), "0", new ResultCallback<MyPoi>() {
                        @Override
                        public void onResult(MyPoi data) {
                            if (data == null) {
                                data = new MyPoi();
                                data.setPoiId(info.getPoiItem().getPoiId());
                                data.setTitle(info.getPoiItem().getTitle());
                                data.setDesc(info.getPoiItem().getSnippet());
                                data.setLatitude(info.getPoiItem().getLatLonPoint().getLatitude());
                                data.setLongitude(info.getPoiItem().getLatLonPoint().getLongitude());
                                data.setRouteId("0");
                                data.setTimes(1);
                                MyPoiDaoUtil.insert(data);
                            } else {
                                data.setTimes(data.getTimes() + 1);
                                data.setTitle(info.getPoiItem().getTitle());
                                data.setDesc(info.getPoiItem().getSnippet());
                                data.setLatitude(info.getPoiItem().getLatLonPoint().getLatitude());
                                data.setLongitude(info.getPoiItem().getLatLonPoint().getLongitude());
                                MyPoiDaoUtil.update(data);
                            }
                            returnPoiResult(data);
                            ReportEvent.onEvent("SelectPointType", "pickMyHistoryPoint");
                        }
                    });
                }
            } else if (R.id.layoutItemRoot == v.getId()) {
                hideMarkerInfo();
                if (v.getTag() instanceof MyPoiInfo) {
                    final MyPoiInfo info = (MyPoiInfo) v.getTag();
                    // The "more" row expands the list. The row itself is removed and the results
                    // from index 2 onward are appended. For example, with 10 results, [r0, r1,
                    // more(8)] becomes [r0 … r9]. listOffset becomes 300dp in pixels.
                    if (info.getMoreNum() > 0) {
                        listOffset.set(getActivity().getResources().getDimensionPixelOffset(R.dimen.one_dp) * 300);
                        visiblePoiInfos.remove(info);
                        visiblePoiInfos.addAll(allPoiInfos.subList(2, allPoiInfos.size()));
                        syncDistances();
                    } else {
                        // For an ordinary row, its index becomes selectedIndex. Only rows whose
                        // selected flag actually changes are set back into the list, so just those
                        // rows rebind.
                        autoScroll.set(false);
                        int count = visiblePoiInfos.size();
                        int indexOf = visiblePoiInfos.indexOf(info);
                        // A row that is not in the visible list shows a toast and an error log
                        // carrying the input and row details, and the click ends there.
                        if (indexOf < 0) {
                            UiUtils.showToast("unknown error");
                            ErrorLogger.logError("inputKey:" + inputKey.get() + "; getMoreNum:" + info.getMoreNum() + "; getType:" + info.getType()
                                            + "; getPoiItem.title:" + (info.getPoiItem() != null ? info.getPoiItem().getTitle() : ""), "itemsPoisShow indexOf poiInfo "
                            );
                            return;
                        }
                        selectedIndex.set(indexOf);
                        for (int i = 0; i < count; i++) {
                            MyPoiInfo syncInfo = visiblePoiInfos.get(i);
                            if (i == indexOf) {
                                if (!syncInfo.isSelected()) {
                                    syncInfo.setSelected(true);
                                    visiblePoiInfos.set(i, syncInfo);
                                }
                            } else if (i != indexOf && syncInfo.isSelected()) {
                                syncInfo.setSelected(false);
                                visiblePoiInfos.set(i, syncInfo);
                            }
                        }
                    }
                    ReportEvent.onEvent("ClickItemPoiInfo");
                }
            }
        }
    };
    /**
     * Rows with a moreNum above 0 use the "more" layout, and all others use the result layout;
     * poiClickListener is bound at variable id 2 for both.
     */
    public final OnItemBind<Object> poiItemBinder = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding binder, int itemPosition, Object bean) {
            int layoutId;
            if (bean instanceof MyPoiInfo && ((MyPoiInfo) bean).getMoreNum() > 0) {
                layoutId = R.layout.item_more;
            } else {
                layoutId = R.layout.item_set_poi;
            }
            binder.bindExtra(2, poiClickListener);
            binder.set(3, layoutId);
        }
    };
    public final ItemBinding<Object> poiAdapter = ItemBinding.of(poiItemBinder);

    public final void searchPois(final String keyWord) {
        // Set to false and then true so observers see a change even when a search was already
        // marked as running.
        searching.set(false);
        searching.set(true);
        tipList.clear();
        PoiSearch poiSearch = null;
        Activity activity = (Activity) mLifecycleOwner;
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", "010");
        // 禁止设置城市，在后台全国查找
        query.setCityLimit(false);
        // Only the first page of up to 10 results is requested.
        query.setPageSize(10);
        query.setPageNum(1);
        try {
            poiSearch = new PoiSearch(activity, query);
        } catch (AMapException e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "amap");
            return;
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                MyLog.d("onPoiSearched() called with: result = [" + poiResult + "], rCode = [" + rCode + "] search keyWord:" + keyWord);
                // Only rCode 1000 is handled as success; any other code shows a toast. A
                // successful answer with no POIs leaves the previous results as they were.
                if (rCode == 1000) {
                    CommonUtil.hideSoftKeybord(getActivity());
                    if (poiResult != null && poiResult.getPois() != null) {
                        int size = poiResult.getPois().size();
                        if (size > 0) {
                            allPoiInfos.clear();
                            visiblePoiInfos.clear();
                            autoScroll.set(true);
                            List<MyPoiInfo> poiInfos = new ArrayList<>();
                            originPoints.clear();
                            // Each result adds its row and its coordinates at the same index i,
                            // which is the order calculateRouteDistance and syncDistances depend
                            // on. The first result starts out selected.
                            for (int i = 0; i < size; i++) {
                                PoiItem item = poiResult.getPois().get(i);
                                MyPoiInfo myPoiInfo = new MyPoiInfo();
                                myPoiInfo.setType(pickType);
                                myPoiInfo.setPoiItem(item);
                                poiInfos.add(myPoiInfo);
                                if (i == 0) {
                                    myPoiInfo.setSelected(true);
                                }

                                // 计算距离
                                LatLonPoint latLonPoint = item.getLatLonPoint();// 获取经纬度
                                originPoints.add(latLonPoint);
                            }
                            allPoiInfos.addAll(poiInfos);
                            int moreSize = poiInfos.size();
                            // More than two results show the first two rows plus a "more" row
                            // holding the remaining count, for example 10 results give 2 rows plus
                            // more(8). With two or fewer, every result is shown.
                            if (moreSize > 2) {
                                // 显示两个可见的地点，第三个更多
                                visiblePoiInfos.addAll(poiInfos.subList(0, 2));
                                MyPoiInfo moreInfo = new MyPoiInfo();
                                moreInfo.setMoreNum(moreSize - 2);
                                visiblePoiInfos.add(moreInfo);
                            } else {
                                visiblePoiInfos.addAll(poiInfos);
                            }
                            listOffset.set(-2);
                            // Distances are requested only after allPoiInfos and originPoints hold
                            // the new results.
                            calculateRouteDistance();
                        }
                    }
                } else {
                    UiUtils.showToast("没有搜索到数据");
                }
                // Removing before adding leaves exactly one registration, whether or not the
                // callback was attached. This runs after both successful and failed searches,
                // which restores the callback that a tip click detached.
                inputKey.removeOnPropertyChangedCallback(inputChangeCallback);
                inputKey.addOnPropertyChangedCallback(inputChangeCallback);

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    public final ObservableInt modeIndex = new ObservableInt();

    /**
     * Runs on every change to inputKey while attached. Shown results are dropped and tips fetched;
     * empty text returns to the saved points, and any other text hides the tap panel.
     */
    public Observable.OnPropertyChangedCallback inputChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            MyLog.d("onPropertyChanged() called with: sender = [" + sender + "], propertyId = [" + propertyId + "]");
            visiblePoiInfos.clear();// 先清除现存列表
            fetchInputTips();
            if (TextUtils.isEmpty(inputKey.get())) {
                showPoiMode();
            } else {
                hideMarkerInfo();
            }
        }
    };

    public final ObservableField<String> inputKey = new ObservableField<>("");
    public ObservableBoolean searching = new ObservableBoolean(false);

    /**
     * Reads the launch extras, then either searches the passed text or shows saved points; the two
     * special titles for current and past locations also lead to saved points.
     */
    @Override
    public void onCreate() {
        MyLog.print("[SelectPointViewModel onCreate called]");
        super.onCreate();
        Activity activity = getActivity();
        pickType = activity.getIntent().getIntExtra("key_type", 0);
        initialText = activity.getIntent().getStringExtra("key_text");
        initialPoi = activity.getIntent().getParcelableExtra("key_object");
        initialTime = activity.getIntent().getLongExtra("key_time", 0);
        appendMode = activity.getIntent().getIntExtra("key_append", 0);

        if (!TextUtils.isEmpty(initialText)) {
            if (!"我的位置".equals(initialText) && !"我的历史位置".equals(initialText)) {
                // The text is set while inputChangeCallback is not yet attached, so this write
                // starts a search without also fetching tips.
                inputKey.set(initialText);
                searchPois(initialText);
            } else {
                showPoiMode();
            }
        } else {
            showPoiMode();
        }

        initialized.set(true);

        // The start and end markers are added through aMap, so aMap has to be set (bindMap stores
        // it) before onCreate runs.
        startMarker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_scenic_play_line_start_selected))));
        endMarker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_scenic_play_line_end_selected))));
        // Attached here, after the initial text, so later edits by the user fetch tips.
        inputKey.addOnPropertyChangedCallback(inputChangeCallback);

        // 终点的已经选择
        if (pickType == 1 && initialPoi != null) {
            // When picking an end point with a known start, the start marker is placed at that
            // start's coordinates.
            startMarker.setPosition(new LatLng(initialPoi.getLatitude(), initialPoi.getLongitude()));
        }

        // The popup is created once here and reused by every long press.
        showPopupMenu();

        // When a "delete_routes" event arrives while routes are shown, the flag is set to false,
        // then a synthetic click on the route tab flips it back to true. That reloads the routes
        // from storage.
        LiveEventBus.get("delete_routes").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                if (routeModeEnabled.get()) {
                    routeModeEnabled.set(false);
                    View view = new View(getActivity());
                    view.setId(R.id.tvTypeRoute);
                    clickListener.onClick(view);
                }
            }
        });
    }

    public final void loadMyRoutes() {
        // Marks loading as started; the reset of this flag is not part of this method.
        routesLoading.set(true);
        RouteBeanDaoUtil.loadAll(AppData.user.getUserId(), new ResultCallback<List<RouteBean>>() {
            @Override
            public void onResult(List<RouteBean> data) {
                // Both lists are emptied first, so switching to routes leaves no point rows; a
                // null result counts as empty.
                clearAllItems();
                if (data == null) {
                    data = new ArrayList<>();
                }
                if (data != null) {
                    int size = data.size();
                    routeCount.set(size);
                    if (size > 0) {
                        listRefresh.set(-1);
                        listRefresh.set(0);
                    }

                    routeItems.addAll(data);
                    routeModeEnabled.set(true);
                    // Each route's points load separately and fill in the row at the index the
                    // route had when the list was filled.
                    for (int i = 0; i < size; i++) {
                        loadRoutePoints(routeItems.get(i), size, i);
                    }

                    int timesR1 = PreferenceUtil.getInt("timesHintLongClickRoute", 0);
                    int timesR2 = PreferenceUtil.getInt("timesHintLongPressedRoute", 0);
                    // The hint is shown only with more than four routes and while either counter
                    // is under its limit. It appears after 1.5s and hides 4s later. Both counters
                    // go up on each showing; longClickListener sets the first to 96, after which
                    // only the second counter, below 3, can bring the hint back.
                    if (size > 4 && (timesR1 < 6 || timesR2 < 3)) {
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hintVisibility.set(View.VISIBLE);
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        hintVisibility.set(View.GONE);
                                    }
                                }, 4000);
                            }
                        }, 1500);
                        PreferenceUtil.setInt("timesHintLongClickRoute", timesR1 + 1);
                        PreferenceUtil.setInt("timesHintLongPressedRoute", timesR2 + 1);
                    }
                }
                long millis = PreferenceUtil.getLong("millis_routes_report");
                if (System.currentTimeMillis() - millis > 691200000L) {
                    ReportEvent.onEvent("MyRoutesCount", String.valueOf(data != null ? data.size() : 0));
                    PreferenceUtil.setLong("millis_routes_report", System.currentTimeMillis());
                }
            }
        });

        // A positive pending count is reset to 0, and a DataBasic with count 0 and state false is
        // posted on "pay_route_dl_count".
        int pay_route_dl = PreferenceUtil.getInt("count_pay_route_dl", 0);
        if (pay_route_dl > 0) {
            PreferenceUtil.setInt("count_pay_route_dl", 0);
            DataBasic dataBasic = new DataBasic();
            dataBasic.setCount(0);
            dataBasic.setState(false);
            LiveEventBus.get("pay_route_dl_count", DataBasic.class).post(dataBasic);
        }
    }

    /**
     * Looks up the address of a tapped point within 200 using AMap coordinates. The result fills
     * address and, when POIs are found nearby, selectedPoiItem.
     */
    public final void reverseGeocode(LatLng latLng) {
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(getActivity());
        } catch (AMapException e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "amap");
            return;
        }
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A failed or empty answer leaves address and selectedPoiItem as they were; the
                // map tap has already cleared selectedPoiItem.
                if (i != 1000 || regeocodeResult == null) {
                    return;
                }
                // address becomes null when the result carries no address object.
                address.set(regeocodeResult.getRegeocodeAddress() != null
                        ? regeocodeResult.getRegeocodeAddress().getFormatAddress() : null);
                if (regeocodeResult.getRegeocodeAddress() != null) {
                    List<PoiItem> pois = regeocodeResult.getRegeocodeAddress().getPois();
                    if (pois != null && pois.size() > 0) {
                        selectedPoiItem = pois.get(0);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                MyLog.d("onGeocodeSearched() called with: geocodeResult = [" + geocodeResult + "], i = [" + i + "]");
            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP));
    }

    /**
     * Loads the points stored under the route's id, attaches them, rebuilds the route's text, and
     * replaces the row at index so it rebinds.
     */
    public final void loadRoutePoints(final RouteBean routeBean, final int routeCount, final int index) {
        // 取路线的地点
        MyPoiDaoUtil.loadDataList(routeBean.getRouteId(), new ResultCallback<List<MyPoi>>() {
            @Override
            public void onResult(List<MyPoi> data) {
                // Indexes outside 0 to routeCount - 1 are dropped without touching the route.
                if (index < 0) {
                    return;
                }
                if (routeCount <= 0 || index >= routeCount) {
                    return;
                }
                routeBean.setPoints(data);
                routeBean.setRouteText();
                // The row is replaced only while route mode is still on and the list is not empty,
                // so a result arriving after a switch to points does not write into routeItems.
                if (routeItems.size() > 0 && routeModeEnabled.get()) {
                    routeItems.set(index, routeBean);
                }
            }
        });
    }

    /**
     * Sends a route's pin position and title to the server. The route's own server id is used, or
     * else its first point's id. With neither above 0, only a toast is shown and nothing is sent.
     */
    public final void uploadRouteOrder(RouteBean routeBean) {
        int idServer = 0;
        if (routeBean.getServerId() > 0) {
            idServer = routeBean.getServerId();
        }
        if (idServer <= 0 && routeBean.getPoints() != null && routeBean.getPoints().size() > 0) {
            MyPoi routeFirstPoint = routeBean.getPoints().get(0);
            if (routeFirstPoint != null) {
                idServer = routeFirstPoint.getServerId();
            }
        }
        if (idServer <= 0) {
            UiUtils.showToast("发生未知错误");
            return;
        }

        Map<String, Object> params = new ArrayMap<>();
        params.put("id", idServer);
        // The secret is the encryption of the user id and the server id joined by an underscore.
        params.put("secret", SecurityUtil.getInstance().encrypt(AppData.user.getUserId() + "_" + idServer));
        params.put("userAutoId", AppData.user.getId());
        params.put("userId", AppData.user.getUserId());
        params.put("orderNum", routeBean.getPosition());
        params.put("title", routeBean.getTitle());

        GenericsCallback getCallback = new GenericsCallback() {
            @Override
            public void onResponse(BaseResponse response) {
                // The response code is read and not used, so the local update does not depend on
                // the upload.
                response.getCode();
            }
        };
        EasyHttp.doPost("chejinjing/routes_of_user_update.php", params, getCallback);
    }

    /**
     * Unlike the point-tab toggle, this always turns point mode on, sets modeIndex 0 and reloads
     * the saved points.
     */
    public final void showPoiMode() {
        poiModeEnabled.set(true);
        modeIndex.set(0);
        loadMyPois();
    }

    public BannerAd bottomSheet;
    public AMap aMap;
    public Marker selectedMarker;
    public ListPopupWindow popupMenu;
    public RouteBean selectedRoute;
    /**
     * A long press selects either a route or a point and clears the other, then rebuilds the menu:
     * delete, pin or unpin, and for routes also add note. This order is the one showPopupMenu's
     * positions rely on.
     */
    public final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (v.getTag() instanceof RouteBean) {
                selectedRoute = (RouteBean) v.getTag();
                selectedPoi = null;
            } else if (v.getTag() instanceof MyPoi) {
                selectedPoi = (MyPoi) v.getTag();
                selectedRoute = null;
                // The current-location row is consumed without a menu, so it can never be deleted
                // or pinned.
                if ("我的位置".equals(selectedPoi.getTitle())) {
                    return true;
                }
            }
            hintVisibility.set(View.GONE);
            menuItems.clear();
            menuItems.add("  删除");
            // A pinned row (position or pointKind above 0) is offered unpinning, and any other row
            // pinning.
            if ((selectedRoute != null && selectedRoute.getPosition() > 0) || (selectedPoi != null && selectedPoi.getPointKind() > 0)) {
                menuItems.add("  取消置顶");
            } else {
                menuItems.add("  置顶");
            }
            if (selectedRoute != null) {
                menuItems.add("  添加备注");
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, menuItems);
            popupMenu.setAdapter(arrayAdapter);
            popupMenu.setAnchorView(v);
            popupMenu.show();
            // Marks the long-press hint as learned by raising its counter far past the limit of 6
            // that loadMyRoutes checks.
            PreferenceUtil.setInt("timesHintLongClickRoute", 96);
            return true;
        }
    };
    public int deleteConfirmCount = 0;

    //路线的起点，计算“距离起点”所用
    public LatLonPoint startPoint;
    /**
     * Coordinates of the latest search results in the order of allPoiInfos; calculateRouteDistance
     * sends them as origins with startPoint as destination.
     */
    public List<LatLonPoint> originPoints = new ArrayList<>();

    /**
     * 绑定 aMap 对象
     *
     * @param aMap aMap
     */
    public void bindMap(AMap aMap) {
        this.aMap = aMap;
        bindMarkerListener();
        addMarkers(aMap, BaseMapViewModel.includeType6, BaseMapViewModel.includeType11, BaseMapViewModel.exclusiveMode);
    }

    public void setBottomSheet(BannerAd bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    /**
     * 同步距离到 visible
     */
    public final void syncDistances() {
        try {
            int count = visiblePoiInfos.size();
            for (int i = 0; i < count; i++) {
                float distance = allPoiInfos.get(i).getDistance();
                MyPoiInfo poiInfo = visiblePoiInfos.get(i);
                poiInfo.setDistance(distance);
                // Setting the same object back makes the bound list rebind the row with its new
                // distance.
                visiblePoiInfos.set(i, poiInfo);
            }
        } catch (Exception e) {
            MyLog.printError(e);
        }
    }

    public void setStartPoint(LatLonPoint startPoint) {
        this.startPoint = startPoint;
    }

    /**
     * 事件绑定回调
     */
    public void bindMarkerListener() {
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Tapping the start or end marker closes the tap panel and hides that marker.
                if (marker.equals(startMarker) || marker.equals(endMarker)) {
                    hideMarkerInfo();//点击起点/终点时，关闭“设置出发地”视图。
                } else {
                    selectedMarker = marker;
                    MyLog.d("onMarkerClick() called with: markerId=" + marker.getId() + ";; title:" + marker.getTitle()
                            + "; instance:" + marker + "; setOnMapClickListener(null);");
                    MyLog.print("[marker.isInfoWindowShown()] " + (marker == null ? "marker=null" : (marker.isInfoWindowShown() + "")));
                    if (marker != null) {
                        // Any other marker toggles its info window; selectedMarker tracks the open
                        // one, and handleMapClick reads it to close the window on the next map
                        // tap.
                        if (marker.isInfoWindowShown()) {
                            marker.hideInfoWindow();
                            selectedMarker = null;
                        } else {
                            marker.showInfoWindow();
                            selectedMarker = marker;
                            // 根据 marker 跳转到对应的 poiinfo
                            int index = MapMarkers.markers.indexOf(marker);
                            if (index >= 0) {
                                autoScroll.set(false);
                                selectedIndex.set(index);
                                int count = visiblePoiInfos.size();
                                for (int i = 0; i < count; i++) {
                                    MyPoiInfo syncInfo = visiblePoiInfos.get(i);
                                    if (i == index) {
                                        if (!syncInfo.isSelected()) {
                                            syncInfo.setSelected(true);
                                            visiblePoiInfos.set(i, syncInfo);
                                        }
                                    } else if (syncInfo.isSelected()) {
                                        syncInfo.setSelected(false);
                                        visiblePoiInfos.set(i, syncInfo);
                                    }
                                }
                            }
                        }
                    }
                    MyLog.print("[onMarkerClick called] return true");
                    // Every branch returns true, so the map never applies its own marker-click
                    // handling.
                    return true;
                }
                return true;
            }
        });
        aMap.setOnMapClickListener(mapClickListener);
    }

    /**
     * Each tap on empty map area hides the bottom banner first, then runs the pick logic in
     * handleMapClick.
     */
    public AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            hideBottomSheet();
            MyLog.d("onMapClick() called with: latLng = [" + latLng + "]");
            handleMapClick(latLng);
        }
    };
}
