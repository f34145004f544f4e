package fly.component.imagepicker.ui.grid.adapter;

import android.content.Context;

import java.util.List;

import app.picker.view.ImageDataView;
import fly.component.imagepicker.base.adapter.BaseImagePickerAdapter;
import fly.component.imagepicker.data.ImageBean;
import ui.picker.adapter.CameraItemDelegate;
import ui.picker.adapter.ImageDataItem;

/**
 * Grid of the scanned pictures and videos, with the camera cell first when the options ask for it.
 */
public class ImageDataImagePickerAdapter extends BaseImagePickerAdapter<ImageBean> {

    public ImageDataImagePickerAdapter(Context context, List<ImageBean> data, ImageDataView host) {
        super(context, data);
        addItemView(new CameraItemDelegate(host));
        addItemView(new ImageDataItem(host, this));
    }
}
