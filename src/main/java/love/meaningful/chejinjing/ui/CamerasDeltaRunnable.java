/*
 * Applies a small batch of server camera changes to the database and to the shared in-memory list
 * on a background executor. It then posts CODE_UPDATE_SERVER_DATA_FINISH with the response so the
 * main thread saves the result. Items are matched by their content string: action 0 updates or
 * inserts, 2 replaces, -1 deletes, and other codes are skipped.
 */
package love.meaningful.chejinjing.ui;

import android.os.Message;

import java.util.List;

import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.chejinjing.viewmodel.BaseMapViewModel;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.utils.MyLog;

class CamerasDeltaRunnable implements Runnable {
    private final CamerasDataCallback dataCallback;
    private final int count;
    private final BaseResponse response;

    public CamerasDeltaRunnable(CamerasDataCallback dataCallback, int count, BaseResponse response) {
        this.dataCallback = dataCallback;
        this.count = count;
        this.response = response;
    }

    @Override
    public void run() {
        // Captured before any removal so each newly inserted row gets position oldSize + i; e.g.
        // with 5000 cameras the item at batch index 3 is stored at 5003.
        int oldSize = BaseMapViewModel.cameraResponse.getData().size();
        // The first pass removes every action-2 item from database and memory, so the second pass
        // can add it back without leaving a duplicate.
        for (int i = 0; i < count; i++) {
            LocationCamera item = ((List<LocationCamera>)response.getData()).get(i);
            if (item.getAction() == 2) {
                AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().deleteByExtId(item.getContent());
                dataCallback.activity.removeCameraByContent(item.getContent());
            }
        }
        for (int i = 0; i < count; i++) {
            boolean newAdd = false;
            LocationCamera item = ((List<LocationCamera>)response.getData()).get(i);
            if (item.getAction() == 0) {
                List<CameraPosition> findResult = AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getFindExtList(item.getContent());
                if (findResult != null && findResult.size() > 0) {
                    for (CameraPosition updateItem : findResult) {
                        if (MyLog.isDebug) {
                            MyLog.print("data action update find updateItem: " + updateItem + "; server item:" + item);
                        }
                        updateItem.setLat(item.getLat());
                        updateItem.setLng(item.getLng());
                        // Rows whose name carries the (ADD) marker keep it after the server
                        // renames them.
                        if (updateItem.getName().contains("(ADD)")) {
                            updateItem.setName(item.getName() + "(ADD)");
                        } else {
                            updateItem.setName(item.getName());
                        }
                        updateItem.setType(item.getType());
                        updateItem.setExt(item.getContent());
                        updateItem.setText(item.getText());
                        AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().update(updateItem);
                    }
                    // Mirrors the same fields onto each in-memory camera with equal content; here
                    // the name is replaced without the (ADD) marker.
                    for (int ci = 0, cn = BaseMapViewModel.cameraResponse.getData().size(); ci < cn; ci++) {
                        LocationCamera oldItem = BaseMapViewModel.cameraResponse.getData().get(ci);
                        if (item.getContent().equals(oldItem.getContent())) {
                            oldItem.setLat(item.getLat());
                            oldItem.setLng(item.getLng());
                            oldItem.setName(item.getName());
                            oldItem.setContent(item.getContent());
                            oldItem.setType(item.getType());
                            oldItem.setText(item.getText());
                        }
                    }
                } else {
                    // No stored row has this content, so the update becomes an insert.
                    MyLog.print("data action insert server item:" + item);
                    newAdd = true;
                }
            } else if (item.getAction() == 2) {
                MyLog.print("data action insert2 server item:" + item);
                newAdd = true;
            } else if (item.getAction() == -1) {
                MyLog.print("data action delete server item:" + item);
                dataCallback.activity.removeCameraByContent(item.getContent());
                AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().deleteByExtId(item.getContent());
            }
            // Inserted items are appended to the end of the in-memory list as well as stored in
            // the database.
            if (newAdd) {
                CameraPosition saveItem = new CameraPosition(
                        item.getLat(), item.getLng(), oldSize + i, item.getName(), item.getContent(), item.getTag(), item.getPassPois(), item.getType(), item.getText());
                AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().insert(saveItem);
                BaseMapViewModel.cameraResponse.getData().add(item);
            }
        }
        // The response travels as msg.obj so the handler can store its millis as the new data
        // timestamp.
        Message msg = Message.obtain();
        msg.what = SplashActivity.CODE_UPDATE_SERVER_DATA_FINISH;
        msg.obj = response;
        dataCallback.activity.mainHandler.sendMessage(msg);
    }
}
