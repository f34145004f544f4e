package love.meaningful.chejinjing.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.houapps.jin.jing.R;

import java.util.ArrayList;
import java.util.List;

import ads.AdSdkHelper;
import app.ui.binding.ActivityDrawNativeVideoBinding;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.UiUtils;

/**
 * Full-screen draw-video ad page, opened by MainViewModel while a route is planned and after a
 * successful navigation. Each rendered ad becomes one page of the recycler; when no ad comes the
 * page closes itself.
 */
public class DrawNativeExpressVideoActivity extends AppCompatActivity {
    public ActivityDrawNativeVideoBinding mBinding;
    public final List<TTNativeExpressAd> expressAds = new ArrayList<>();
    public final List<View> adViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_draw_native_video);
        mBinding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = adViews.get(viewType);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @Override
            public int getItemCount() {
                return adViews.size();
            }
        });
        loadDrawAds();
    }

    public final void loadDrawAds() {
        TTAdNative adNative = AdSdkHelper.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_DRAW_VIDEO_AD_SLOT_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize(UiUtils.px2dp(UiUtils.getScreenWidth()),
                        UiUtils.px2dp(UiUtils.getScreenHeight()))
                .build();
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLog.e("loadExpressDrawFeedAd onError() called with: code = [" + code + "], message = [" + message + "]");
                finish();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    finish();
                    return;
                }
                for (TTNativeExpressAd ad : ads) {
                    expressAds.add(ad);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            MyLog.e("draw ad onRenderFail: " + msg + " " + code);
                            if (adViews.isEmpty()) {
                                finish();
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            adViews.add(view);
                            mBinding.recyclerView.getAdapter().notifyItemInserted(adViews.size() - 1);
                        }
                    });
                    ad.render();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (TTNativeExpressAd ad : expressAds) {
            ad.destroy();
        }
    }
}
