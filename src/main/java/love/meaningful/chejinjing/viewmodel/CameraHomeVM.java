/*
 * Backs a screen that lists cameras fetched from the server and opens the search screen when an
 * entry is tapped. onCreate starts the request, the callback appends the results to cameraList,
 * and the item binding renders each entry with the shared click listener attached.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.houapps.jin.jing.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.List;

import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.ui.CameraSearchActivity;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.ListCallback;

public class CameraHomeVM extends BaseAppViewModel {

    /**
     * Binds each list item as variable id 3 in item_camera_home and passes itemClickListener as
     * extra id 1; both are set up in the constructor.
     */
    public final ItemBinding<Object> adapter;
    /**
     * The search bar opens the search screen with no extras, and an item tagged with a
     * LocationCamera opens it with that camera's name as key_text. Other views, or items without
     * such a tag, do nothing.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Activity activity = getActivity();
            if (R.id.layoutCameraSearch == v.getId()) {
                activity.startActivity(new Intent(activity, CameraSearchActivity.class));
            } else if (R.id.layoutItemCameraNew == v.getId() && v.getTag() instanceof LocationCamera) {
                final LocationCamera camera = (LocationCamera) v.getTag();
                Intent intent = new Intent(activity, CameraSearchActivity.class);
                intent.putExtra("key_text", camera.getName());
                activity.startActivity(intent);
            }
        }
    };

    public final ObservableList<LocationCamera> cameraList = new ObservableArrayList<>();

    public CameraHomeVM() {
        adapter = ItemBinding.of(3, R.layout.item_camera_home);
        adapter.bindExtra(1, itemClickListener);
    }

    public final void loadCameras() {
        // Results are appended only when the code is 0 and the data is non-null. The list is not
        // cleared first, so each call adds to what is already there.
        EasyHttp.doGetDES("chejinjing/cameras_new.php", null, new ListCallback<LocationCamera>() {

            @Override
            public void onResponseList(BaseResponse<List<LocationCamera>> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        cameraList.addAll(response.getData());
                    }
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadCameras();
    }
}
