/*
 * An adapter lists the image folders known to the MediaScanner singleton, one row per folder, each
 * showing a thumbnail of the folder's first image, its name and its image count. The folder list
 * is taken once in the constructor. A single delegate renders every row, since its matches accepts
 * any item. The constructor also stores a current-folder position.
 */
package fly.component.imagepicker.ui.grid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import ui.adapter.ItemDelegate;
import ui.adapter.ViewHolder;
import app.config.MediaScanner;

import fly.component.imagepicker.R;
import fly.component.imagepicker.base.adapter.BaseImagePickerAdapter;
import fly.component.imagepicker.data.ImageFolderBean;

public class ImageFolderImagePickerAdapter extends BaseImagePickerAdapter<ImageFolderBean> {

    public int mCurfloderPosition;

    public ImageFolderImagePickerAdapter(Context context, int curfloderPosition) {
        // The folder list is fetched once here, so later scans are not reflected unless a new
        // adapter is built.
        super(context, MediaScanner.getInstance().getFolders());
        mCurfloderPosition = curfloderPosition;
        addItemView(new FolderItemDelegate());
    }

    public class FolderItemDelegate implements ItemDelegate<ImageFolderBean> {

        @Override
        public int getLayoutId() {
            return R.layout.layout_image_floder_listitem;
        }

        @Override
        public void convert(ViewHolder holder, ImageFolderBean item, int position, ViewGroup parent) {
            ImageView img_floder_firstImg = (ImageView) holder.findView(R.id.img_floder_listitem_firstImg);
            if (item != null) {
                if (!TextUtils.isEmpty(item.getFirstImagePath())) {
                    // Loads a 300x300 thumbnail with the same drawable as placeholder and error
                    // image; with an empty path no load is made and the view keeps its current
                    // drawable.
                    MediaScanner.getInstance().getStrategy().loadImageWithSize(holder.getContext(), item.getFirstImagePath(), img_floder_firstImg, R.drawable.glide_default_picture, R.drawable.glide_default_picture, 300, 300);
                }
                holder.setText(R.id.tv_floder_pop_listitem_name, item.getName());
                // The count is passed as a string into the format resource, so 12 images pass
                // "12".
                holder.setText(R.id.tv_floder_pop_listitem_num, holder.getContext().getResources().getString(R.string.imagepicker_floder_image_num, String.valueOf(item.getImageCount())));
            }
        }

        @Override
        public boolean matches(ImageFolderBean item, int position) {
            // Accepting every item makes this delegate render all rows.
            return true;
        }
    }
}
