/*
 * Drives a VIP purchase screen through data-binding observables: status text, button text,
 * remaining time, the selected plan and a price map keyed 0 to 3. onCreate seeds local default
 * prices, then replaces them with the server list if it has at least four entries. It also
 * registers event-bus observers that refresh the UI or, after a successful payment, re-fetch the
 * user's VIP data. Tapping pay checks the selected fee, WeChat binding and installation, then
 * posts an order and hands the returned payload to the WeChat pay entry. versionCode is set in
 * onCreate before any request appends it to a URL.
 */
package love.meaningful.chejinjing.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.collection.SimpleArrayMap;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.Observer;

import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ads.NaviHelper;
import app.data.AppData;

import java.util.Map;

import love.meaningful.chejinjing.bean.RspWxPay;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.bean.VipCost;
import love.meaningful.chejinjing.bean.VipPrice;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.UiUtils;

import me.shaohui.shareutil.CheckUtils;

public class VipViewModel extends BaseAppViewModel {

   public final ObservableField<String> headline = new ObservableField<>();
   public final ObservableField<String> vipButtonText = new ObservableField<>();
   public final ObservableInt vipTipVisibility = new ObservableInt(View.GONE);
   /**
    * Holds a key into vipPrices, not a list position. The default 2 is the one-year entry seeded
    * in onCreate, and the three choice layouts set keys 0, 3 and 2.
    */
   public final ObservableInt selectedChoice = new ObservableInt(2);
   public final ObservableLong vipLeftMillis = new ObservableLong(0);
   /**
    * Bumped on every updateVipState call, so bindings that observe it get a change notification
    * even when the other fields keep the same values.
    */
   public final ObservableInt refreshCount = new ObservableInt(0);
   public final ObservableArrayMap<Integer, VipPrice> vipPrices = new ObservableArrayMap<>();
   /**
    * Appended to the price and pay request URLs. onCreate fills it from the package version with a
    * floor of 201.
    */
   public int versionCode = 0;

   // Posts the no-pay event for users without remaining VIP time (always in debug builds)
   public void postPayPageNoPay() {
      if (MyLog.isDebug || (AppData.user != null && AppData.user.fetchVipLeftMillis() <= 0)) {
         LiveEventBus.get("pay_page_no_pay").post(null);
         MyLog.print("LiveEventBus post EVENT_PAY_PAGE_NO_PAY");
      }
   }

   /**
    * Reads AppData.user without a null check, so a user must be loaded first. The tip shows
    * whenever an expiry time exists (vipToMillis > 0), while the button text and countdown depend
    * only on the remaining millis.
    */
   public final void updateVipState() {
      headline.set(NaviHelper.getVipStatusText());
      vipTipVisibility.set(AppData.user.getVipToMillis() > 0 ? View.VISIBLE : View.GONE);
      vipButtonText.set(AppData.user.fetchVipLeftMillis() > 0 ? "续费VIP会员" : "开通VIP会员");
      vipLeftMillis.set(AppData.user.fetchVipLeftMillis());
      refreshCount.set(refreshCount.get() + 1);
   }

   public void requestVipPay() {
      // submit data to server
      showLoadingUI(null);

      SimpleArrayMap<String, Object> paramMap = new androidx.collection.ArrayMap<>();
      paramMap.put("userId", AppData.user.getUserId());
      paramMap.put("userAutoId", AppData.user.getId());
      // Sends the selected map key, for example 3 for the three-month plan, so the server must use
      // the same key scheme as vipPrices.
      paramMap.put("indexVips", selectedChoice.get());
      EasyHttp.doPost("chejinjing/pay/vip.php?version=" + versionCode, paramMap, new GenericsCallback<RspWxPay>() {
         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            dismissLoadingUI();
            showNetError();
         }

         @Override
         public void onResponse(BaseResponse<RspWxPay> response) {
            dismissLoadingUI();
            // Only code 0 with a non-null app payload opens WeChat pay. Any other response just
            // shows the server message.
            if (response.getData() != null && response.getData().getAppRsp() != null
                    && response.getCode() == 0) {
               NaviHelper.openWxPayEntry(getActivity(),
                       0, response.getData().getAppRsp());
               return;
            }

            UiUtils.showToast(response.getMsg());
         }
      });
   }
   
   public final void loadVipPrices() {
      EasyHttp.doGet("chejinjing/vip_cost_enjoy.php?version=" + versionCode, null, new GenericsCallback<VipCost>() {
         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            showNetError();
         }

         @Override
         public void onResponse(BaseResponse<VipCost> response) {
            if (response.getCode() == 0 && response.getData() != null && response.getData().getVips() != null) {
               // A list of at least four entries overwrites keys 0 to 3 with its first four items.
               // A shorter list, for example three entries, leaves all the seeded defaults in
               // place.
               if (response.getData().getVips().size() > 3) {
                  vipPrices.put(0, response.getData().getVips().get(0));
                  vipPrices.put(1, response.getData().getVips().get(1));
                  vipPrices.put(2, response.getData().getVips().get(2));
                  vipPrices.put(3, response.getData().getVips().get(3));
               }

            } else if (response.getCode() == -1 && !TextUtils.isEmpty(response.getMsg())) {
               UiUtils.showLongToast(response.getMsg());
            }
         }
      });
   }

   public final void syncVipData() {
      Map params = new ArrayMap<>();
      params.put("id", AppData.user.getId());

      EasyHttp.doPostDES("chejinjing/vip_select.php", params, new GenericsCallback<User>() {
         @Override
         public void onResponse(BaseResponse<User> response) {
            if (response != null && response.getCode() == 0 && response.getData() != null) {
               // Copies the server's VIP fields onto the existing AppData.user, then pushes them
               // into the observables.
               AppData.user.setVipDatas(response.getData());
               updateVipState();
            }
         }
      });
   }

   public final View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         if (R.id.tvPayVip == v.getId()) {
            // Uses the price under the selected key. A zero fee and a negative fee each show their
            // own toast and stop before any request is made.
            if (vipPrices.get(selectedChoice.get()).getFee() == 0) {
               UiUtils.showToast("金额错误");
               return;
            }
            if (vipPrices.get(selectedChoice.get()).getFee() < 0) {
               UiUtils.showToast("开通VIP功能已下架");
               return;
            }
            // When AppData.userId equals "vivo" and no WeChat open id is bound, the user is sent
            // to settings instead of paying.
            if ("vivo".equals(AppData.userId) && TextUtils.isEmpty(AppData.user.getWxOpenId())) {
               UiUtils.showLongToast("请先绑定微信，进行登录");
               NaviHelper.openSettings(getActivity());
               return;
            }
            // A missing WeChat install only shows a warning; the pay request below still runs.
            if (!CheckUtils.isWeixinInstalled(getActivity().getApplicationContext()))
               UiUtils.showTopLongToast("请安装或升级微信后，进行微信支付");

            requestVipPay();

         } else if (R.id.layoutVipChoices1 == v.getId()) {
            selectedChoice.set(0);
         } else if (R.id.layoutVipChoices2 == v.getId()) {
            selectedChoice.set(3);
         } else if (R.id.layoutVipChoices3 == v.getId()) {
            selectedChoice.set(2);
         } else if (R.id.layoutMakeRoute == v.getId()) {
            MyLog.print("layoutMakeRoute clicked");
            NaviHelper.openHelpMakeRoute(getActivity(), 1);
         }
      }
   };

   @Override
   public void onCreate() {
      super.onCreate();
		
      versionCode = CommonUtil.getVersionCode(BaseApplication.getInstance());
      if (versionCode < 201) versionCode = 201;

      // Defaults keyed 0 to 3 let the page show prices before loadVipPrices answers. They must be
      // put before that call so that server values can overwrite them.
      VipPrice price1 = new VipPrice();
      price1.setFee(800);
      price1.setCrossFee(0);
      price1.setTime("一个月");
      vipPrices.put(0, price1);

      VipPrice price2 = new VipPrice();
      price2.setFee(3600);
      price2.setCrossFee(5400);
      price2.setTime("半年");
      vipPrices.put(1, price2);

      VipPrice price3 = new VipPrice();
      price3.setFee(5000);
      price3.setCrossFee(9600);
      price3.setTime("一年");
      vipPrices.put(2, price3);

      VipPrice price4 = new VipPrice();
      price4.setFee(1800);
      price4.setCrossFee(2400);
      price4.setTime("三个月");
      vipPrices.put(3, price4);

      loadVipPrices();

      // Fills the UI from the cached user at once; syncVipData at the end refreshes it from the
      // server.
      updateVipState();

      // Read once here and captured by the success observer. A value of -4 makes a payment success
      // close the activity instead of syncing.
      int vipE = getActivity().getIntent().getIntExtra("key_type", 0);
      LiveEventBus.get("vip_state_refresh").observe(mLifecycleOwner, new Observer<Object>() {
         @Override
         public void onChanged(Object str) {
            updateVipState();
         }
      });
      LiveEventBus.get("vip_pay_success").observe(mLifecycleOwner, new Observer<Object>() {
         @Override
         public void onChanged(Object str) {
            if (-4 == vipE) getActivity().finish();
            else {
               syncVipData();
               UiUtils.showToast("支付成功");
               // Repeats the sync once on the main thread 3000 ms after the immediate one.
               new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                  public void run() {
                     syncVipData();
                  }
               }, 3000);
            }
         }
      });
      syncVipData();
   }

   @Override
   public void onResume() {
      super.onResume();
   }
   
}
