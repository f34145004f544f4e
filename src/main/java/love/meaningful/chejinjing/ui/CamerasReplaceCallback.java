/*
 * Runs once the camera table has been emptied for a full replacement. It rebuilds the in-memory
 * list from the server list plus extraCameras, then hands the database refill to
 * ReplaceAllCamerasRunnable.
 */
package love.meaningful.chejinjing.ui;

import app.async.AsyncLoader;
import app.async.ResultCallback;

import java.util.List;

import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.viewmodel.BaseMapViewModel;
import love.meaningful.impl.okhttp.BaseResponse;

class CamerasReplaceCallback implements ResultCallback {
    public final CamerasDataCallback dataCallback;
    public final BaseResponse response;

    public CamerasReplaceCallback(CamerasDataCallback dataCallback, BaseResponse response) {
        this.dataCallback = dataCallback;
        this.response = response;
    }
    @Override
    public void onResult(Object data) {
        BaseMapViewModel.cameraResponse.getData().clear();
        BaseMapViewModel.cameraResponse.getData().addAll((List<LocationCamera>)response.getData());
        // extraCameras holds the three hand-added entries only when this launch loaded the bundled
        // file; otherwise it is empty.
        BaseMapViewModel.cameraResponse.getData().addAll(dataCallback.activity.extraCameras);
        AsyncLoader.getExecutor().execute(new ReplaceAllCamerasRunnable(this));
    }
}
