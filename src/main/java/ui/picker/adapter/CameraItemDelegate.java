/*
 * Supplies the camera tile for the picker grid. It claims only position 0, and only when the
 * host's options ask for a camera. Its click just calls showLoading on the host.
 */
package ui.picker.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.picker.view.ImageDataView;
import ui.adapter.ItemDelegate;
import ui.adapter.ViewHolder;

import fly.component.imagepicker.R;
import fly.component.imagepicker.data.ImagePickerOptions;

public class CameraItemDelegate implements ItemDelegate {

    private ImageDataView host;
    private ImagePickerOptions options;

    /**
     * Options are read once here; if they are null, this delegate never matches any position.
     */
    public CameraItemDelegate(ImageDataView host) {
        this.host = host;
        this.options = host.getOptions();
    }

    @Override
    public boolean matches(Object item, int position) {
        return options!=null && options.isNeedCamera() && position == 0;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position, ViewGroup parent) {
        holder.setOnClickListener(R.id.iv_image_data_camera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.showLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_image_data_camera_listitem;
    }
}
