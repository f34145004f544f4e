/*
 * Backs a screen that lists short user posts from the server, pages through them, lets the user
 * submit a new one and lets an admin or developer reject one. onCreate reads the list type from
 * the launching intent, starts a refresh and then sets up the admin menu. The refresh and
 * load-more listeners drive loadSaySays, which fills saySayList and moves the lastMillis cursor
 * that later pages and adminReply send. The observable flags and counters are read by bound views,
 * and the item binding carries the click listener, plus a long-click listener for admins. onStop
 * reports how long the screen has been open.
 */
package love.meaningful.chejinjing.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;

import com.houapps.jin.jing.R;

import app.ads.RouteAdminHelper;
import app.data.AppData;
import app.ui.EditDialog;
import app.ui.popup.ItemListPopup;
import app.dialog.listener.ResultListener;

import androidx.databinding.ObservableList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import love.meaningful.chejinjing.bean.SaySayBean;
import love.meaningful.chejinjing.ui.MyWebviewActivity;
import love.meaningful.chejinjing.ui.SaySayActivity;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SecurityUtil;
import love.meaningful.impl.utils.UiUtils;

public class SaySayViewModel extends BaseAppViewModel {

    /**
     * refreshing and loadingMore mark the request in flight; loadSaySays sets exactly one of them
     * true when it starts and clears it in both the error and response callbacks.
     */
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableBoolean loadingMore = new ObservableBoolean(false);
    /**
     * refreshDone and loadMoreDone are set true when a refresh or load-more request ends,
     * successfully or not; nothing in this class sets them back to false.
     */
    public final ObservableBoolean refreshDone = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreDone = new ObservableBoolean(false);
    /**
     * Set when a page comes back null or empty, and cleared only when a refresh starts, not when a
     * load-more starts.
     */
    public final ObservableBoolean noMoreData = new ObservableBoolean(false);
    /**
     * A value of 1 asks the server for the current user's own posts (see loadSaySays); it is set
     * once in onCreate from the key_type extra, default 0.
     */
    public final ObservableInt listType = new ObservableInt(0);
    /**
     * Starts at -1; insertSaySay sets it to 0, the index of the newly added head item.
     */
    public final ObservableInt selectedIndex = new ObservableInt(-1);
    /**
     * Stays -1 until the first successful list response, then holds the list size; a loaded but
     * empty list gives 0, so the two cases stay apart.
     */
    public final ObservableInt itemCount = new ObservableInt(-1);
    public final ItemBinding<Object> itemBinder;

    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Activity from the base view model; the branches below use it for the dialog or to
            // start activities.
            final FragmentActivity activity = getActivity();
            if (R.id.tvPublishSaySay == v.getId()) {
                // The dialog is shown before it is configured, with at most five input lines. An
                // empty result shows a toast and keeps the dialog open; only non-empty text is
                // posted and closes it.
                final EditDialog dialog = new EditDialog(activity);
                dialog.show();
                dialog.setMaxLines(5);
                dialog.setInput("有问题，敞开直接说...\n想表扬，咱也不吝啬~", null, 200);
                dialog.setListener(new ResultListener() {
                    @Override
                    public void onResult(String o, boolean cancel) {
                        if (TextUtils.isEmpty(o)) {
                            UiUtils.showToast("请输入内容");
                            return;
                        }
                        insertSaySay(o);
                        dialog.dismiss();
                    }
                });
            } else if (R.id.layoutItemRoot == v.getId()) {
                // Plain taps on an item do nothing for normal users; admins or developers only get
                // a hint toast.
                if (RouteAdminHelper.getInstance().isAdminOrDev()) {
                    UiUtils.showToast("AdminApps中进行审核");
                }
            } else if (R.id.vFaq == v.getId()) {
                Intent intent = new Intent(activity, MyWebviewActivity.class);
                intent.putExtra("TAG_URL", AppData.serverConfig.getFaqUrl());
                activity.startActivity(intent);
            } else if (R.id.tvGoMySaySay == v.getId()) {
                Intent intent = new Intent(activity, SaySayActivity.class);
                // Reopens this same screen with key_type 1, so the new instance's onCreate loads
                // only the user's own posts.
                intent.putExtra("key_type", 1);
                activity.startActivity(intent);
            }
        }

    };

    public long enterTimeMillis;
    public long lastMillis = 0;
    public final ObservableList<SaySayBean> saySayList = new ObservableArrayList<>();
    public final OnRefreshListener refreshListener;
    public final OnLoadMoreListener loadMoreListener;
    public SaySayViewModel() {
        // Each SaySayBean is bound into item_say_say, and the click listener is passed to every
        // row as an extra; showAdminMenu later adds the long-click listener as a further extra.
        itemBinder = ItemBinding.of(3, R.layout.item_say_say).bindExtra(1, itemClickListener);
        refreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the list and resetting the cursor to 0 before loading makes the server
                // return the first page again rather than the page after the last shown item.
                saySayList.clear();
                lastMillis = 0;
                loadSaySays(true);
            }
        };
        loadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps the current list and lastMillis, so the next page starts after the last
                // item already shown.
                loadSaySays(false);
            }
        };
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true in every case, so the long press is consumed even when no menu
                // opens.
                if (!RouteAdminHelper.getInstance().isAdminOrDev()) {
                    return true;
                }
                if (optionsPopup == null) {
                    return true;
                }
                optionsPopup.setAnchorView(v);
                optionsPopup.show();
                // The row's tag is remembered as the target of the popup's action; a row without a
                // SaySayBean tag leaves the previous selection in place.
                if (v.getTag() instanceof SaySayBean) {
                    selectedBean = (SaySayBean) v.getTag();
                }
                return true;
            }
        };
    }

    /**
     * optionsPopup stays null for non-admins because showAdminMenu returns early, and the
     * long-click listener checks for that.
     */
    public ListPopupWindow optionsPopup;
    public List<String> optionItems = new ArrayList<>();
    public SaySayBean selectedBean;
    public final View.OnLongClickListener longClickListener;
    public final void showAdminMenu() {
        if (!RouteAdminHelper.getInstance().isAdminOrDev()) {
            return;
        }
        // Only admins or developers get the long-click extra, so other users' rows open no menu.
        itemBinder.bindExtra(5, longClickListener);
        optionItems.add("   拒绝");
        final FragmentActivity activity = getActivity();
        optionsPopup = new ItemListPopup(activity, optionItems);
        // Whatever position is tapped, the selected post is sent to adminReply with no reply and
        // valid 2.
        optionsPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                optionsPopup.dismiss();
                if (selectedBean != null) {
                    adminReply(selectedBean, null, 2);
                }
            };
        });
    }

    /**
     * Requests one page of posts; lastMillis is the paging cursor, the millis of the last item
     * received.
     */
    public final void loadSaySays(final boolean refresh) {
        if (refresh) {
            refreshing.set(true);
            loadingMore.set(false);
            noMoreData.set(false);
        } else {
            refreshing.set(false);
            loadingMore.set(true);
        }
        Map<String,String> args = new ArrayMap<>();
        args.put("userId", AppData.user.getUserId());
        args.put("lastMillis", String.valueOf(lastMillis));
        // For listType 1 the request also carries iSay and the user's auto id, which limits the
        // list to the user's own posts.
        if (listType.get() == 1) {
            args.put("iSay", "1");
            args.put("userAutoId", AppData.user.getId());
        }
        EasyHttp.doGet("chejinjing/saysay_list_select.php", args, new ListCallback<SaySayBean>() {

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                showNetError();
                // On error the refresh or load-more state is reset.
                if (refresh) {
                    refreshDone.set(true);
                    refreshing.set(false);
                } else {
                    loadingMore.set(false);
                    loadMoreDone.set(true);
                }
            }

            @Override
            public void onResponseList(BaseResponse<List<SaySayBean>> response) {
                if (refresh) {
                    refreshDone.set(true);
                    refreshing.set(false);
                } else {
                    loadingMore.set(false);
                    loadMoreDone.set(true);
                }
                // Only a code of 0 touches the list; other codes just end the loading state and
                // leave itemCount unchanged.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        int size = response.getData().size();
                        if (size > 0) {
                            saySayList.addAll(response.getData());
                            // The last item's millis becomes the next cursor. For example, a page
                            // whose items have millis 900, 850 and 800 sets lastMillis to 800, and
                            // the next load-more sends lastMillis=800.
                            lastMillis = response.getData().get(size - 1).getMillis();
                        } else {
                            noMoreData.set(true);
                        }
                    } else {
                        noMoreData.set(true);
                    }
                    itemCount.set(saySayList.size());
                }
            }

        });
    }

    /**
     * Posts new text for the current user, and on success shows it at once at the top of the list.
     */
    public final void insertSaySay(final String content) {
        Map<String, String> args = new ArrayMap<>();
        args.put("id", AppData.user.getId());
        args.put("userId", AppData.user.getUserId());
        args.put("content", content);
        EasyHttp.doPost("chejinjing/saysay_insert.php", args, new GenericsCallback() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.getCode() == 0) {
                    SaySayBean addData = new SaySayBean();
                    addData.setUserId(AppData.user.getUserId());
                    addData.setContent(content);
                    addData.setMillis(response.getMillis());
                    // The local copy starts with valid 0, a state adminReply can later change.
                    addData.setValid(0);
                    saySayList.add(0, addData);
                    // reset first so that setting 0 always notifies observers
                    selectedIndex.set(-1);
                    selectedIndex.set(0);
                    itemCount.set(saySayList.size());
                }
                // A server message wins over the default toasts and, code 0 or not, stores the
                // response millis under millis_my_say_say; without a message, success gets a long
                // toast and failure the network error.
                if (!TextUtils.isEmpty(response.getMsg())) {
                    UiUtils.showToast(response.getMsg());
                    PreferenceUtil.setLong("millis_my_say_say", response.getMillis());
                } else {
                    if (response.getCode() == 0) {
                        UiUtils.showLongToast("审核后显示");
                    } else {
                        showNetError();
                    }
                }
            }
        });
    }

    /**
     * Sends an admin decision for one post: valid is the new state, reply is optional and omitted
     * when empty, and the user id goes both plain and encrypted.
     */
    public final void adminReply(final SaySayBean item, final String reply, final int valid) {
        Map<String, String> args = new ArrayMap<>();
        args.put("id", item.getId());
        args.put("userId", AppData.user.getUserId());
        args.put("lastMillis", String.valueOf(lastMillis));
        args.put("encryptUserId", SecurityUtil.getInstance().encrypt(AppData.user.getUserId()));
        if (!TextUtils.isEmpty(reply)) {
            args.put("reply", reply);
        }
        args.put("valid", String.valueOf(valid));
        EasyHttp.doPost("chejinjing/admin_reply_saysay.php", args, new GenericsCallback() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.getCode() == 0) {
                    if (TextUtils.isEmpty(reply)) {
                        UiUtils.showToast("已审核显示");
                    } else {
                        UiUtils.showToast("已回复并展示");
                    }
                    item.setValid(valid);
                    item.setReply(reply);
                    // indexOf uses SaySayBean equality; if the item is no longer in the list, for
                    // example after a refresh replaced it with a new object, indexOf returns -1
                    // and the list is left as it is.
                    int index = saySayList.indexOf(item);
                    if (index >= 0) {
                        // Setting the same object back at its index makes the observable list
                        // notify a change, so the row rebinds with the new valid and reply.
                        saySayList.set(index, item);
                    }
                } else {
                    UiUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final FragmentActivity activity = getActivity();
        // listType must be set before the refresh below, because loadSaySays reads it to build the
        // request.
        listType.set(activity.getIntent().getIntExtra("key_type", 0));
        // Calls the refresh listener directly to load the first page; the listener ignores its
        // RefreshLayout argument, so null is passed.
        refreshListener.onRefresh(null);
        enterTimeMillis = System.currentTimeMillis();
        showAdminMenu();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports whole seconds since onCreate, truncated by integer division, so 90500 ms gives
        // "90". enterTimeMillis is set only in onCreate, so every stop reports time since
        // creation, not since the last start.
        ReportEvent.onEvent("SaySayStay", String.valueOf((System.currentTimeMillis() - enterTimeMillis) / 1000));
    }
}
