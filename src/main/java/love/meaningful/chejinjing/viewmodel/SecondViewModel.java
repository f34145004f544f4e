/*
 * A view model for a data-bound screen. It exposes observable fields for VIP status, server
 * config, the user, a red dot flag and whether to show an ad, and a single click listener that
 * routes views to activities, dialogs, a permission request or an APK download. onCreate fills the
 * fields from AppData, registers LiveEventBus observers on mLifecycleOwner that refresh the user
 * or VIP state, decides whether to show the ad, and triggers a device-info upload once per version
 * code. Remote VIP data flows through fetchVipInfo into AppData.user.setVipDatas and then
 * updateVipState. onResume follows a preference flag set by the download and market clicks, so
 * that a reward request is posted once the app is found installed.
 */
package love.meaningful.chejinjing.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import app.core.ErrorLogger;
import app.dialog.base.CommonDialog;
import app.dialog.span.ColorLinkSpan;
import app.dialog.listener.DialogClickListener;
import app.data.AppData;
import app.ads.NaviHelper;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import love.meaningful.chejinjing.bean.RspResultBasic;
import love.meaningful.chejinjing.bean.ServerConfig;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.ui.AdminMakeRouteActivity;
import love.meaningful.chejinjing.ui.CameraSearchActivity;
import love.meaningful.chejinjing.ui.InviteFriendActivity;
import love.meaningful.chejinjing.ui.SaySayActivity;
import love.meaningful.chejinjing.ui.SettingActivity;
import love.meaningful.chejinjing.ui.VideoCourseActivity;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.FileDirUtils;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SpannableUtils;
import love.meaningful.impl.utils.UiUtils;

public class SecondViewModel  extends BaseAppViewModel {

	/**
	 * Set only by updateVipState, from the remaining VIP time or the expiry state.
	 */
	public final ObservableField<String> vipButtonText = new ObservableField();
	public final ObservableField<String> faqText = new ObservableField();
	/**
	 * Whole days left, rounded up, so any positive remainder counts as at least 1; 0 when VIP has
	 * run out.
	 */
	public final ObservableInt vipDaysLeft = new ObservableInt(0);
	public final ObservableLong vipLeftMillis = new ObservableLong(0L);
	public final ObservableField<ServerConfig> serverConfig = new ObservableField();
	/**
	 * Not final because the refresh_user_object event replaces the whole User; the other events
	 * only call notifyChange on it.
	 */
	public ObservableField<User> user = new ObservableField();

	public final ObservableBoolean driveRedPoint = new ObservableBoolean(false);
	/**
	 * Becomes false in onCreate when AppData.userId or the lowercased device brand equals the
	 * literal checked there.
	 */
	public final ObservableBoolean notHuawei = new ObservableBoolean(true);

	/**
	 * Null until onCreate runs; buildAdsTag and checkDeviceInfoUpload build preference keys from
	 * it.
	 */
	public String versionCodeText;

	/**
	 * One listener serves every clickable view; the first matching ID wins and an unmatched ID
	 * does nothing.
	 */
	public View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			final Activity activity = getActivity();
			if (R.id.vEveryoneSay == v.getId()) {
				activity.startActivity(new Intent(activity, SaySayActivity.class));
			} else if (R.id.layoutVIP == v.getId()) {
				NaviHelper.openVipPage(activity, "SecondAty");
			} else if (R.id.vSearchCameras == v.getId()) {
				activity.startActivity(new Intent(activity, CameraSearchActivity.class));
			} else if (R.id.vUploadDriveAgainst == v.getId()) {
				// The dialog is shown first and then given its title, message and buttons.
				CommonDialog commonDialog = new CommonDialog(getActivity());
				commonDialog.show();

				SpannableUtils spannableUtils = new SpannableUtils();
				// The same warning color marks both the clickable search link and the phrase after
				// it.
				int linkColor = ContextCompat.getColor(BaseApplication.getInstance(), R.color.btn_bg_warn_color);

				spannableUtils.append("由于北京拍摄外地车摄像头偶有增加，若您意外产生违章，请上报新的摄像头位置。防止其他外地车车主再次产生违章，互帮互助。\n");
				spannableUtils.append("上报六环内及通州违章得VIP，1分100元送3个月；0分0元送1个月；六环外暂不赠送，不限次数建议您办证。\n请先在本页面，");
				spannableUtils.append("点击搜索摄像头").setForegroundColor(linkColor)
						.setUnderline().setClickSpan(new ColorLinkSpan() {
							@Override
							public void onClick(@NonNull View widget) {
								Intent intent = new Intent(activity, CameraSearchActivity.class);
								activity.startActivity(intent);
							}
						});
				spannableUtils.append("，搜索是否已经存在。").setForegroundColor(linkColor);

				spannableUtils.append("摄像头位置必须为新增！");
				// When serverConfig is null the contact ID is left blank in the message.
				spannableUtils.append("\n上报请添加客服微信：" + (AppData.serverConfig == null ? "" : AppData.serverConfig.getServiceWxId()) + "，");
				spannableUtils.append("发送12123违章截图及车友ID。");

				commonDialog.hideTopBg();
				commonDialog.enableMessageLinks();
				// The right button copies the contact ID and the left one has an empty handler.
				commonDialog.setTextsCancelable("上报违章", spannableUtils.create(), "取消", "复制微信号", true, true);
				commonDialog.setListener(new DialogClickListener() {
					@Override
					public void onRightClick() {
						CommonUtil.copy(getActivity(), AppData.serverConfig.getServiceWxId());
						UiUtils.showToast("已复制微信号");
					}

					@Override
					public void onLeftClick() {
					}
				});
				ReportEvent.onEvent("ClickUploadDriveAgainst");
			} else if (R.id.vInstructions == v.getId()) {
				Intent intent = new Intent(activity, VideoCourseActivity.class);
				intent.putExtra("key_source", "SecondAty");
				activity.startActivity(intent);
			} else if (R.id.vHelpMeMakeRoute == v.getId()) {
				NaviHelper.openHelpMakeRoute(activity, 4);
			} else if (R.id.vGoSetting == v.getId()) {
				activity.startActivity(new Intent(activity, SettingActivity.class));
				ReportEvent.onEvent("GoSetting");
			} else if (R.id.vInviteFriend == v.getId()) {
				Intent intent = new Intent(activity, InviteFriendActivity.class);
				intent.putExtra("key_source", "SecondAty");
				activity.startActivity(intent);
			} else if (R.id.tvUserId == v.getId()
					|| R.id.tvKeyUserId == v.getId()) {
				CommonDialog commonDialog = new CommonDialog(getActivity());
				commonDialog.show();
				// The number of months from AppData.getInviteVipMonth is inserted into the invite
				// explanation.
				int count = AppData.getInviteVipMonth();
				SpannableUtils spannableUtils = new SpannableUtils();
				spannableUtils.append("一个手机设备一个ID账号。\n您如果邀请好友，请将您的ID号告知好友，他在邀请码处输入您的ID号，您享" + count + "个月VIP特权。\n\n建议VIP用户");
				spannableUtils.append("绑定微信").setClickSpan(new ColorLinkSpan(ContextCompat.getColor(BaseApplication.getInstance(), R.color.dialog_message_color)) {
					@Override
					public void onClick(@NonNull View widget) {
						NaviHelper.openSettings(activity);
					}
				});
				spannableUtils.append("，换手机后再次绑定微信可同步数据。");

				commonDialog.enableMessageLinks();
				commonDialog.setTextsCancelable("ID说明", spannableUtils.create(), "我知道了", "复制ID号", true, true);
				commonDialog.setListener(new DialogClickListener() {
					@Override
					public void onRightClick() {
						CommonUtil.copy(getActivity(), String.valueOf(AppData.user.getUserId()));
						UiUtils.showToast("ID号已复制");
					}

					@Override
					public void onLeftClick() {
					}
				});
				ReportEvent.onEvent("ClickMyUserId");

				// A positive version code makes the upload send currVersionCode, and the null key
				// means no preference is written afterwards.
				uploadDeviceInfo(null, CommonUtil.getVersionCode(BaseApplication.getInstance())); // 点击ID时同时上报设备信息

			} else if (R.id.vHelpOthersMakeRoute == v.getId()) {
				activity.startActivity(new Intent(activity, AdminMakeRouteActivity.class));
			} else if (R.id.layoutMyAd == v.getId()
					|| R.id.tvDownloadXbwApp == v.getId()
			) {
				// Writes 1 under the current ad tag, so onCreate will not show the ad again while
				// that tag stays the same.
				PreferenceUtil.setInt(buildAdsTag(), 1);
				XXPermissions permissionRequest = XXPermissions.with(activity);
				// The download starts only when the permission is granted; the denial callback is
				// empty.
				permissionRequest.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
				permissionRequest.request(new OnPermissionCallback() {
					@Override
					public void onGranted(List<String> list, boolean b) {
						UiUtils.showLongToast("安装包后台下载中...");
						downloadXbwApk();
					}

					@Override
					public void onDenied(List<String> list, boolean b) {
					}
				});
				ReportEvent.onEvent("XbwDownloadFromCjjAd");

			} else if (R.id.tvGoMarket == v.getId()) {
				// Flag value 1 makes onResume look for the installed app and request the download
				// reward.
				PreferenceUtil.setInt("download_xbw_from_cjj_ads", 1);
				CommonUtil.goJumpMarket("xyz.ymyapp.xbw.nearme.gamecenter");
			} else if (R.id.ivAdClose == v.getId()) { // 关闭广告
				PreferenceUtil.setInt(buildAdsTag(), 1);
				// Hides the ad at once; adState keeps the value computed in onCreate.
				showXbwAd.set(false);
			} else if (R.id.layoutGoWxLogin == v.getId()) {
				NaviHelper.openSettings(activity);
			}
		}
	};

	/**
	 * Downloads to a temporary name and only renames and installs once the file proves large
	 * enough. The method returns early if the directory cannot be created (the failure is
	 * reported) or if no server config is loaded yet.
	 */
	public final void downloadXbwApk() {
		final String dir = FileDirUtils.getRootDir() + File.separator + "CheJinJing" + File.separator + "download";
		File file = new File(dir);
		if (!file.exists()) {
			if (!file.mkdirs()) {
				ErrorLogger.report("广告apk下载，创建本地目录fail", "ads");
				return;
			}
		}

		if (AppData.serverConfig == null) {
			return;
		}
		OkGo.<File>get(AppData.serverConfig.getApkUrlXbw()).execute(new FileCallback(dir, "XiaoBaWang_temp.apk") {
			@Override
			public void onSuccess(Response<File> rspFile) {
				final FragmentActivity activity = getActivity();
				// If the activity is gone, the downloaded temporary file is left in place and no
				// flag is set.
				if (null == activity || activity.isFinishing()) return;

				File file = rspFile.body();
				MyLog.d("onResponse() called with: response =  path:" + file.getAbsolutePath() + "; rspFile.length():" + file.length());
				if (file.exists()) {
					// The threshold is 10240 bytes; a smaller body is deleted as a failed download
					// instead of being installed.
					if (file.length() > 1024 * 10) {
						File apkFile = new File(dir, "XiaoBaWang.apk");
						// Any earlier APK is removed before renaming, so the install uses the new
						// download.
						if (apkFile.exists()) apkFile.delete();
						file.renameTo(apkFile);
						// Sets the same pending-reward flag as the market button, for onResume.
						PreferenceUtil.setInt("download_xbw_from_cjj_ads", 1);

						CommonUtil.installApk(activity, apkFile);
					} else {
						file.delete();
					}
				}

			}
		});

	}

	/**
	 * VIP users share one key for every version. Other users get a per-version key, so a dismissal
	 * only lasts until the version code changes; with version 57 the key is
	 * "second_ads_tag_xbw_57".
	 */
	public final String buildAdsTag() {
		if (AppData.user != null && AppData.user.fetchVipLeftMillis() > 0) {
			return "second_ads_tag_xbw";
		}
		return "second_ads_tag_xbw_" + (versionCodeText);
	}

	public final ObservableBoolean showXbwAd = new ObservableBoolean(false);
	/**
	 * Set once at the end of onCreate from showXbwAd.
	 */
	public final ObservableInt adState = new ObservableInt(-1); // 0:都不显示；1：小霸王

	/**
	 * True if any of the three package names is installed.
	 */
	public final boolean isXbwInstalled() {
		if (CommonUtil.checkHasInstalledApp("xyz.ymyapp.xbw.nearme.gamecenter")) return true;
		if (CommonUtil.checkHasInstalledApp("love.enjoyable.childhood.xbw")) return true;
		if (CommonUtil.checkHasInstalledApp("love.enjoyable.childhood.xbw.nearme.gamecenter")) return true;
		return false;
	}

	/**
	 * Converts the remaining milliseconds into the button text. For example, 30 hours is
	 * 108,000,000 ms; 108,000,000 / 86,400,000 = 1, plus 1 gives day 2, which takes the second
	 * branch. Five hours gives day 1, so the hour branch is used: 18,000,000 / 3,600,000 = 5, plus
	 * 1 gives 6 hours.
	 */
	public final void updateVipState() {
		if (AppData.user == null) return;
		long millis = AppData.user.fetchVipLeftMillis();
		vipLeftMillis.set(millis);
		String text;
		if (millis > 0) {
			int day = (int) (millis / (1000 * 60 * 60 * 24)) + 1;
			vipDaysLeft.set(day);
			// Thresholds run from most to least urgent: under 2 days shows hours, under 3 and
			// under 6 give short-time messages, under 15 shows the remaining days, and anything
			// longer shows the generic text.
			if (day < 2) {
				int hour = (int) (millis / (1000 * 60 * 60)) + 1;
				text = String.format("只剩%d小时立即续费", hour);
			} else if (day < 3) {
				text = String.format("只剩%d天立即续费", day);
			} else if (day < 6) {
				text = String.format("VIP只剩%d天", day);
			} else if (day < 15) {
				text = String.format("VIP剩余%d天", day);
			} else {
				text = "已享受VIP特权";
			}
		} else {
			vipDaysLeft.set(0);

			// A positive VIP end time marks a user who had VIP and let it expire; otherwise the
			// user never had VIP.
			if (AppData.user.getVipToMillis() > 0) {
				text = "VIP已过期";
			} else {
				text = "点亮VIP";
			}
		}
		vipButtonText.set(text);
	}


	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before the buildAdsTag and checkDeviceInfoUpload calls later in this method,
		// which build keys from it.
		versionCodeText = String.valueOf(CommonUtil.getVersionCode(BaseApplication.getInstance()));
		serverConfig.set(AppData.serverConfig);
		user.set(AppData.user);
		updateVipState();

		if (serverConfig.get() != null) {
			long leftMillis = PreferenceUtil.getLong("red_point_drive_millis");
			// The dot shows only when the server's value is newer than the stored one. The new
			// value is then stored, so each new value lights the dot once.
			if (serverConfig.get().getDriveMillis() > leftMillis) {
				driveRedPoint.set(true);
				PreferenceUtil.setLong("red_point_drive_millis", serverConfig.get().getDriveMillis());
			} else {
				driveRedPoint.set(false);
			}

			if (TextUtils.isEmpty(serverConfig.get().getDriveTitle())) {
				// The ObservableField holds the same object as AppData.serverConfig, so this
				// default title also shows up there.
				serverConfig.get().setDriveTitle("一般法定节假日举行");
			}

			// Without an FAQ URL the label falls back to the literal text; otherwise it comes from
			// a string resource.
			if (TextUtils.isEmpty(serverConfig.get().getFaqUrl())) {
				faqText.set("意见反馈");
			} else {
				faqText.set(BaseApplication.getInstance().getString(R.string.key_faq));
			}
		}
		String brand = null;
		if (!TextUtils.isEmpty(Build.BRAND)) {
			// Locale.ROOT keeps the lowercase conversion independent of the device language; brand
			// stays null when Build.BRAND is empty.
			brand = Build.BRAND.toLowerCase(Locale.ROOT);
		}
		if ("huawei".equals(AppData.userId) || "huawei".equals(brand)) {
			notHuawei.set(false);
		} else {
			notHuawei.set(true);
		}

		// These observers are bound to mLifecycleOwner. A payment event refetches VIP data from
		// the server, refresh_user_info only rebinds, refresh_user_object swaps in a new User, and
		// vip_state_refresh recomputes the text from the local user.
		LiveEventBus.get("vip_pay_success").observe(mLifecycleOwner, new Observer<Object>() {
			@Override
			public void onChanged(Object o) {
				fetchVipInfo();
			}
		});

		LiveEventBus.get("refresh_user_info").observe(mLifecycleOwner, new Observer<Object>() {
			@Override
			public void onChanged(@Nullable Object o) {
				MyLog.print("event_refresh_user_info onChanged called");
				user.notifyChange();
			}
		});

		LiveEventBus.get("refresh_user_object", User.class).observe(mLifecycleOwner, new Observer<User>() {
			@Override
			public void onChanged(User IUser) {
				user.set(IUser);
				user.notifyChange();
			}
		});
		LiveEventBus.get("vip_state_refresh").observe(mLifecycleOwner, new Observer<Object>() {
			@Override
			public void onChanged(Object o) {
				MyLog.print("event_vip_state_refresh onChanged called");
				user.notifyChange();
				updateVipState();
			}
		});
		// Before a fixed cutoff time, which differs for the two device groups, the ad stays
		// hidden. After it, the ad shows only when nothing was stored under the current tag and
		// the app is not installed.
		if (NaviHelper.isOppoOrHuawei()) {
			if (System.currentTimeMillis() < 1690189201000L) {
				showXbwAd.set(false);
			} else if (PreferenceUtil.getInt(buildAdsTag(), 0) == 0) {
				showXbwAd.set(!isXbwInstalled());

			}
		} else if (System.currentTimeMillis() < 1689930001000L) {
			showXbwAd.set(false);
		} else if (PreferenceUtil.getInt(buildAdsTag(), 0) == 0) {
			showXbwAd.set(!isXbwInstalled());

		}
		// 1 when the ad is shown, otherwise 0, matching the legend on the field.
		adState.set(showXbwAd.get() ? 1 : 0);

		// Runs last so that versionCodeText is already set for the key.
		checkDeviceInfoUpload();
	}


	@Override
	public void onResume() {
		super.onResume();
		// Flag 1 means a download or market click is waiting for a reward, and 2 means a reward
		// response arrived. If the app is not installed yet, the check repeats on the next resume.
		if (PreferenceUtil.getInt("download_xbw_from_cjj_ads", 0) == 1) {
			if (isXbwInstalled()) {
				boolean hasVip = AppData.user.fetchVipLeftMillis() > 0;
				// -1 marks a user without VIP; in that case vipSource is not sent at all.
				int vipSource = hasVip ? AppData.user.getVipSource() : -1;

				ArrayMap<String, Object> map = new ArrayMap<>();
				map.put("userId", AppData.user.getUserId());
				map.put("userAutoId", AppData.user.getId());
				map.put("adAppName", "CJJ");
				if (hasVip) {
					map.put("vipSource", vipSource);
				}
				EasyHttp.doPostSingleDES("chejinjing/send_vip_by_download_ad_app.php",
						map, new GenericsCallback<RspResultBasic>() {
							@Override
							public void onResponse(BaseResponse<RspResultBasic> response) {
								// Set whenever onResponse runs, before the response is examined,
								// so the request is not repeated after any answer.
								PreferenceUtil.setInt("download_xbw_from_cjj_ads", 2);
								if (null != response && response.getData() != null) {
									if (!TextUtils.isEmpty(response.getData().getResultMsg())) {
										UiUtils.showLongToast(response.getData().getResultMsg());
									}
									// A result code of 0 triggers a VIP refetch so the new VIP
									// time reaches the button text.
									if (response.getData().getResultCode() == 0) {
										fetchVipInfo();
									}
								}
							}
						});
			}
		}
	}

	/**
	 * Skipped when there is no user ID. A positive versionCode is sent as currVersionCode;
	 * otherwise versionCodeText is sent as firstInstalledVersion. The preference key is set to 1
	 * only when the response code is 0 and a key was given.
	 */
	public final void uploadDeviceInfo(final String key, int versionCode) {
		if (AppData.user == null || TextUtils.isEmpty(AppData.user.getUserId())) return;

		ArrayMap<String, Object> params = new ArrayMap<>();
		params.put("userId", AppData.user.getUserId());

		StringBuilder deviceInfo = new StringBuilder();
		deviceInfo.append("Android:" + Build.VERSION.RELEASE + ";\n");
		deviceInfo.append("Android SDK_INT:" + Build.VERSION.SDK_INT + ";\n");
		deviceInfo.append("MODEL:" + Build.MODEL + ";\n");
		deviceInfo.append("BRAND:" + Build.BRAND + ";\n");
		deviceInfo.append("MANUFACTURER:" + Build.MANUFACTURER + ";\n"); //制造厂商
		deviceInfo.append("PRODUCT:" + Build.PRODUCT + ";\n"); //手机的产品名
		deviceInfo.append("TAGS:" + Build.TAGS + ";\n"); //构建的标签
		deviceInfo.append("Build_ID:" + Build.ID + ";\n");
		params.put("deviceInfo", deviceInfo.toString());

		if (versionCode > 0) {
			params.put("currVersionCode", versionCode);
		} else {
			params.put("firstInstalledVersion", versionCodeText);
		}
		EasyHttp.doPostSingleDES("chejinjing/device_info_insert.php", params,
				new GenericsCallback() {
					@Override
					public void onResponse(BaseResponse response) {
						if (null != response && response.getCode() == 0) {
							if (!TextUtils.isEmpty(key)) {
								PreferenceUtil.setInt(key, 1);
								MyLog.print("setInt key:KEY_REQ_RECORD_DEVICE_INFO 1");
							}
						}
					}
				});
	}

	/**
	 * Merges the server's VIP fields into the shared AppData.user and then recomputes the
	 * observable VIP state; nothing changes unless the code is 0 and data is present.
	 */
	public final void fetchVipInfo() {
		Map<String, Object> params = new ArrayMap<>();
		params.put("id", AppData.user.getId());
		EasyHttp.doPostDES("chejinjing/vip_select.php", params,
				new GenericsCallback<User>() {
					@Override
					public void onResponse(BaseResponse<User> response) {
						if (null != response && response.getCode() == 0
								&& response.getData() != null) {
							AppData.user.setVipDatas(response.getData());
							updateVipState();
						}
					}
				});
	}

	/**
	 * The key includes the version code, so the upload runs once per version. If the server does
	 * not return code 0 the value stays 0, and the next onCreate tries again.
	 */
	public final void checkDeviceInfoUpload() {
		String key = "upload_device_info_" + versionCodeText;
		int value = PreferenceUtil.getInt(key, 0);
		if (value != 0) return;

		uploadDeviceInfo(key, 0);
	}


}
