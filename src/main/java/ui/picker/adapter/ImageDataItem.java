/*
 * Binds each media tile in the picker grid from an ImageBean and the shared MediaScanner
 * singleton. A tile gets a video tag, a cover for types excluded by the scanner's limited type, a
 * 300 by 300 thumbnail and a preview click. In multi-select mode it also shows the selection index
 * and a shade once the maximum is reached. Its checkbox adds or removes the item in the scanner,
 * refreshes the whole adapter and reports the new count to the host.
 */
package ui.picker.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.MediaScanner;
import app.picker.util.DateFormatter;
import app.picker.view.ImageDataView;
import ui.adapter.ItemDelegate;
import ui.adapter.ViewHolder;

import fly.component.imagepicker.R;
import fly.component.imagepicker.data.ImageBean;
import fly.component.imagepicker.data.ImagePickType;
import fly.component.imagepicker.data.ImagePickerOptions;
import fly.component.imagepicker.ui.grid.adapter.ImageDataImagePickerAdapter;

public class ImageDataItem implements ItemDelegate<ImageBean> {

    private ImageDataView host;
    private ImageDataImagePickerAdapter adapter;
    private ImagePickerOptions options;

    public ImageDataItem(ImageDataView host, ImageDataImagePickerAdapter adapter) {
        this.host = host;
        this.options = host.getOptions();
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_image_data_content_listitem;
    }

    @Override
    public boolean matches(final ImageBean item, int position) {
        // Complements the camera delegate: with the camera on, position 0 belongs to it and every
        // other position comes here. Null options match nothing.
        return options!=null && (!options.isNeedCamera() || (options.isNeedCamera() && position != 0));
    }

    @Override
    public void convert(ViewHolder holder, final ImageBean bean, final int position, ViewGroup parent) {
        ImageView imageView = holder.findView(R.id.img_imagepicker_grid_content);
        final TextView checkBox = holder.findView(R.id.ck_imagepicker_grid_content);

        if (bean == null) {
            return;
        }
        // Type 1 is treated as an image. The cover shows when the limited type excludes this item;
        // any limited type other than 0 or 1 counts as video-only.
        if (1 == bean.getType()) {
            holder.setVisibility(R.id.ll_video_tag, View.GONE);
            if (MediaScanner.getInstance().getLimitedType() != 0) {
                //仅图片
                if (MediaScanner.getInstance().getLimitedType() == 1) {
                    holder.setVisibility(R.id.useless_cover, View.GONE);
                }
                //仅视频
                else {
                    holder.setVisibility(R.id.useless_cover, View.VISIBLE);
                }
            }
            //不限制
            else {
                holder.setVisibility(R.id.useless_cover, View.GONE);
            }
        } else {
            holder.setVisibility(R.id.ll_video_tag, View.VISIBLE);
            // Non-image items show their duration formatted with the default pattern.
            holder.setText(R.id.tv_video_time, DateFormatter.format(bean.getDuration(), DateFormatter.defaultPattern));

            if (MediaScanner.getInstance().getLimitedType() != 0) {
                //仅图片
                if (MediaScanner.getInstance().getLimitedType() == 1) {
                    holder.setVisibility(R.id.useless_cover, View.VISIBLE);
                }
                //仅视频
                else {
                    holder.setVisibility(R.id.useless_cover, View.GONE);
                }
            }
            //不限制
            else {
                holder.setVisibility(R.id.useless_cover, View.GONE);
            }
        }

        if (null != bean) {
            // The same placeholder is used for both the loading and the error state.
            MediaScanner.getInstance().getStrategy().loadImageWithSize(holder.getContext(),
                    bean.getImagePath(), imageView,
                    R.drawable.glide_default_picture,
                    R.drawable.glide_default_picture, 300, 300);
        }

        // Opens the preview for this item at its grid position.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(host !=null)
                {
                    host.showImage(bean,position);
                }
            }
        });

        if(options == null){
            return;
        }

        // In single-pick mode no selection UI is bound at all.
        if(options.getType() == ImagePickType.SINGLE){
            checkBox.setVisibility(View.GONE);
        }
        else{
            checkBox.setText(MediaScanner.getInstance().getSelectedIndex(bean));
            // Items of type 3 never get a selectable checkbox.
            checkBox.setVisibility(bean.getType() == 3 ? View.GONE : View.VISIBLE);

            // Captured at bind time. This is correct only because every selection change calls
            // notifyDataSetChanged, which rebinds all tiles.
            final boolean isSelected = MediaScanner.getInstance().isSelected(bean);
            if (isSelected) {
                checkBox.setBackgroundResource(R.drawable.ck_imagepicker_detail_selected2);
            } else {
                checkBox.setBackgroundResource(R.drawable.ck_imagepicker_detail_normal2);
            }

            Log.e("TAG-ImagePicker : ","isSelected : " + isSelected
                    + " -- totalNum : + " + MediaScanner.getInstance().getSelectedSize() + " -- maxNum : " + options.getMaxNum());
            // Example: with a max of 9 and 9 selected, unselected tiles are shaded while the 9
            // selected ones stay clear.
            if (!isSelected && MediaScanner.getInstance().getSelectedSize() >= options.getMaxNum()) {
                holder.setVisibility(R.id.view_shade, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.view_shade, View.GONE);
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with limited type 1, tapping a tile of another type returns at once
                    // and changes nothing.
                    if (MediaScanner.getInstance().getLimitedType() != 0 &&
                            MediaScanner.getInstance().getLimitedType() != bean.getType()) {
                        //当限制类型时，不匹配的点击无效
                        return;
                    }

                    if (isSelected){
                        MediaScanner.getInstance().removeSelected(bean);
                        // Refreshes every tile so indexes, shades and the captured isSelected
                        // values all update.
                        adapter.notifyDataSetChanged();
                        host.onSelectNumChanged(MediaScanner.getInstance().getSelectedSize());
                    }
                    else
                    {
                        // An equality check: at exactly the maximum, the host is told and the item
                        // is not added.
                        if(MediaScanner.getInstance().getSelectedSize() == options.getMaxNum()){
                            host.onSelectNumReachMax();
                        }
                        else{
                            MediaScanner.getInstance().addSelected(bean);
                            adapter.notifyDataSetChanged();
                            host.onSelectNumChanged(MediaScanner.getInstance().getSelectedSize());
                        }
                    }
                }
            });
        }
    }
}
