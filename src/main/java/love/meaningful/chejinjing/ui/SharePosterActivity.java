/*
 * Shows a share poster and, on each resume, captures the poster layout's drawing cache into the
 * view model's posterBitmap.
 */
package love.meaningful.chejinjing.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.AbstractSharePosterBinding;

import love.meaningful.chejinjing.viewmodel.SharePosterViewModel;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;

public class SharePosterActivity extends BaseAppMVVMActivity<AbstractSharePosterBinding, SharePosterViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_share_poster;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public SharePosterViewModel createViewModel() {
        return new SharePosterViewModel();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.ivIcon.setDrawingCacheEnabled(true);
        mBinding.layoutPosterImage.setDrawingCacheEnabled(true);
        // The 50 ms delay lets the layout draw before its cache is read; each resume replaces the
        // previous bitmap.
        mBinding.layoutPosterImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = mBinding.layoutPosterImage.getDrawingCache();
                mViewModel.posterBitmap = bitmap;
            }
        }, 50);
    }

}
