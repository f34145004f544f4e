/*
 * Rewrites the whole camera table on a background executor from the in-memory list that
 * CamerasReplaceCallback just built, giving each row its list index as position. It then posts
 * CODE_UPDATE_SERVER_DATA_FINISH with the server response.
 */
package love.meaningful.chejinjing.ui;

import android.os.Message;

import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.chejinjing.viewmodel.BaseMapViewModel;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.MyLog;

class ReplaceAllCamerasRunnable implements Runnable {
    private final CamerasReplaceCallback owner;
    public ReplaceAllCamerasRunnable(CamerasReplaceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Empties the table a second time right before the refill, separately from the delete that
        // led here.
        AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().deleteAll();
        int size = BaseMapViewModel.cameraResponse.getData().size();
        for (int i = 0; i < size; i++) {
            LocationCamera item = BaseMapViewModel.cameraResponse.getData().get(i);
            CameraPosition saveItem = new CameraPosition(
                    item.getLat(), item.getLng(), i, item.getName(), item.getContent(), item.getTag(), item.getPassPois(), item.getType(), item.getText());
            AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().insert(saveItem);
        }
        MyLog.print("server camera data 覆盖 本地探头数据 完成，子线程执行完成");
        // The message obj carries the server response, whose millis the handler stores as the
        // saved data timestamp.
        Message msg = Message.obtain();
        msg.what = SplashActivity.CODE_UPDATE_SERVER_DATA_FINISH;
        msg.obj = owner.response;
        owner.dataCallback.activity.mainHandler.sendMessage(msg);
    }
}
