package love.meaningful.chejinjing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.NaviHelper;
import app.data.AppData;
import app.ui.binding.AboutBinding;
import app.ui.dialog.DisclaimerDialog;
import love.meaningful.chejinjing.bean.ServerConfig;

/**
 * The About screen through the MVVM base, the data binding mapper and AboutBindingImpl.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionAndContactAndItsClicksDoWhatTheirListenersSay() {
        ServerConfig config = new ServerConfig();
        config.setServiceWxId("cjj_service");
        AppData.serverConfig = config;

        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AboutBinding binding = activity.mBinding;

        assertEquals("版本 1.0.0", binding.tvVersion.getText().toString());
        assertEquals("联系我们： cjj_service", binding.tvContactUs.getText().toString());

        // The contact line copies the WeChat id.
        binding.tvContactUs.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("cjj_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制", ShadowToast.getTextOfLatestToast());

        // The disclaimer view opens the disclaimer to acknowledge only.
        binding.tvFeedback.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DisclaimerDialog dialog = (DisclaimerDialog) activity.getSupportFragmentManager().findFragmentByTag("tag3");
        assertNotNull(dialog);
        assertEquals("我知道了", dialog.confirmButton.getText().toString());
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());

        // The agreement line's first link opens the terms of service page.
        Spanned agreement = (Spanned) binding.tvAgreement.getText();
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(binding.tvAgreement);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(NaviHelper.getTermsOfServiceUrl(), started.getStringExtra("TAG_URL"));
    }
}
