/*
 * Callbacks the presenter drives while scanning and loading images. onResult, inherited from
 * ResultListener, receives a string resource id such as the scan-failure message. The presenter
 * calls clearImages, hideLoading, onResult, showFolder and showImages from its pool thread, so
 * implementations must switch to the main thread before touching views.
 */
package app.picker.view;

import fly.component.imagepicker.data.ImageBean;
import fly.component.imagepicker.data.ImageFolderBean;
import fly.component.imagepicker.data.ImagePickerOptions;

import java.util.List;

import ui.listener.ResultListener;

public interface ImageDataView extends ResultListener {

    /**
     * 显示数据加载对话框
     */
    void showLoading();

    /**
     * 隐藏数据加载对话框
     */
    void hideLoading();

    /**
     * 显示数据加载完成后没有结果时要显示的视图
     */
    void showEmpty();

    /**
     * 显示文件夹
     */
    void showFolder(ImageFolderBean data);

    /**
     * 显示图片列表
     */
    void showImages(List<ImageBean> data);

    void showProgress(int progress);

    /**
     * 显示拍照后生成的图片
     */
    void showImage(ImageBean data, int position);

    /**
     * 清空当前显示的图片列表
     */
    void clearImages();

    /**
     * 获取选项配置
     */
    ImagePickerOptions getOptions();

    /**
     * 已选数量变化
     */
    void onSelectNumChanged(int num);

    /**
     * 已选数量达到上限
     */
    void onSelectNumReachMax();

}
