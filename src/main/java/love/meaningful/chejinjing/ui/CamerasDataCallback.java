/*
 * Receives the server's camera-change reply during splash. A successful non-empty list is applied
 * in the background, as a full replacement above 1000 items or as a delta merge otherwise.
 * Whatever the reply, a delayed message 1 (data changed) or 2 (unchanged) then goes to the
 * activity's main handler, with arg1 1 for the short exit and 2 for the normal one. Daily launch
 * counts kept in preferences choose the delay.
 */
package love.meaningful.chejinjing.ui;

import android.os.Message;

import app.db.dao.CameraPositionDaoUtil;
import app.async.AsyncLoader;

import java.util.List;

import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;

class CamerasDataCallback extends ListCallback<LocationCamera> {
    public final SplashActivity activity;
    private final long millis;

    public CamerasDataCallback(SplashActivity activity, long millis) {
        this.activity = activity;
        this.millis = millis;
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Message 4 shows the network error, starts the countdown and allows entry after 6 s.
        activity.mainHandler.sendEmptyMessage(4/*摄像头请求失败,请检查网络*/);
    }

    @Override
    public void onResponseList(BaseResponse<List<LocationCamera>> response) {
        boolean updateData = false;
        if (response != null) {
            MyLog.print("millis:" + millis + ";;; response.getMillis:" + response.getMillis());
            if (response.getCode() == 0) {
                if (response.getData() != null) {
                    int updateCount = response.getData().size();
                    if (updateCount > 0) {
                        // More than 1000 changes is handled as a full replacement. Clearing
                        // insertEnabled stops any running first-run insert loop, and state 1 makes
                        // message 1 wait for the merge. The table is emptied before
                        // CamerasReplaceCallback refills it.
                        if (updateCount > 1000) {
                            activity.insertEnabled = false;
                            activity.stateHandleData = 1;
                            CameraPositionDaoUtil.deleteAll(new CamerasReplaceCallback(this, response));
                        } else {
                            activity.stateHandleData = 1;
                            AsyncLoader.getExecutor().execute(new CamerasDeltaRunnable(this, updateCount, response));
                        }
                        updateData = true;
                    }
                }
            } else {
                if (MyLog.isDebug) {
                    MyLog.print("data action no change");
                }
            }
        }

        String lastDateSplash = PreferenceUtil.getString("last_date_splash");
        String currDate = CommonUtil.convertLongToStrDate(System.currentTimeMillis(), "yyyyMMdd");
        // Base delay is 5600 ms with the own image ad, else 2600 ms; the normal branches subtract
        // the time already spent since onResume.
        long duration = activity.isShowMyAd ? 5600 : (3000 - 400);
        Message msg = Message.obtain();
        msg.what = updateData ? 1 : 2;
        if (currDate.equals(lastDateSplash)) {
            int daySplashTimes = PreferenceUtil.getInt("day_splash_times");
            PreferenceUtil.setInt("day_splash_times", daySplashTimes + 1);
            boolean rawIsVipUser = activity.isVipLevelValid() && !updateData;
            // && binds before ||, so two cases take the short path: a VIP without new data, or an
            // odd count of earlier launches today with vipSourceLevel >= -2. Without the own ad,
            // count 1 gives 600 ms and count 3 gives 1400 ms.
            if (activity.vipSourceLevel >= -2 && daySplashTimes % 2 != 0 || rawIsVipUser) {
                if (activity.isShowMyAd) {
                    duration = 3600;
                } else {
                    duration = daySplashTimes % 3 == 1 ? 600 : 1400;
                }
                msg.arg1 = 1;
            } else {
                duration = duration - (System.currentTimeMillis() - activity.resumeTime);
                msg.arg1 = 2;
            }
        } else {
            PreferenceUtil.setInt("day_splash_times", 1);
            duration = duration - (System.currentTimeMillis() - activity.resumeTime);
            msg.arg1 = 2;
            PreferenceUtil.setString("last_date_splash", currDate);
        }
        MyLog.print("handler delayMillis:" + duration + "; message what:" + msg.what + "; arg1:" + msg.arg1);

        // If more than the base delay has passed since onResume, the remainder is negative and the
        // message is posted at once.
        activity.mainHandler.sendMessageDelayed(msg, duration > 0 ? duration : 0);
    }
}
