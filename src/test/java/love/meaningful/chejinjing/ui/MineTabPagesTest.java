package love.meaningful.chejinjing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.houapps.jin.jing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import app.data.AppData;
import app.ui.EditDialog;
import love.meaningful.chejinjing.AppRun;
import love.meaningful.chejinjing.bean.SaySayBean;
import love.meaningful.chejinjing.bean.VideoCourse;
import love.meaningful.impl.okhttp.EasyHttp;

/**
 * The pages the Mine tab opens: say-say, the video courses, inviting friends and the share poster.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabPagesTest {

    /** Enters Home, turns to the Mine tab and taps the entry with the given id. */
    private static Activity openFromMine(int entryId) {
        HomeActivity home = AppRun.startToHome();
        home.getWindow().getDecorView().findViewWithTag("home_pager_mine").performClick();
        AppRun.runFor(1000);
        home.findViewById(entryId).performClick();
        return AppRun.startNext();
    }

    @Test
    public void postedSaySayShowsUnderMineAndAnEmptyPostIsRefused() {
        SaySayActivity everyone = (SaySayActivity) openFromMine(R.id.vEveryoneSay);
        AppRun.waitUntil(() -> everyone.mViewModel.itemCount.get() >= 0);

        everyone.findViewById(R.id.tvPublishSaySay).performClick();
        EditDialog edit = (EditDialog) ShadowDialog.getLatestDialog();
        edit.mBinding.inputField.setText("  ");
        edit.mBinding.cancelText.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());

        String content = "早高峰东五环新装了摄像头 " + AppData.user.getUserId();
        edit.mBinding.inputField.setText(content);
        edit.mBinding.cancelText.performClick();
        assertFalse(edit.isShowing());
        AppRun.waitUntil(() -> "已提交，审核后显示".equals(ShadowToast.getTextOfLatestToast()));

        everyone.findViewById(R.id.tvGoMySaySay).performClick();
        SaySayActivity mine = (SaySayActivity) AppRun.startNext();
        AppRun.waitUntil(() -> mine.mViewModel.itemCount.get() >= 0);
        List<String> mineContents = mine.mViewModel.saySayList.stream()
                .map(SaySayBean::getContent).collect(Collectors.toList());
        assertEquals(List.of(content), mineContents);
    }

    @Test
    public void courseListShowsTheServersCourses() {
        VideoCourseActivity courses = (VideoCourseActivity) openFromMine(R.id.vInstructions);
        AppRun.waitUntil(() -> !courses.mViewModel.isRefreshing.get());

        // The seed's courses, newest first as the server pages them.
        List<String> served = List.of("找客服帮忙规划路线", "收藏常走路线", "三分钟学会避开摄像头");
        assertEquals(served, courses.mViewModel.courseList.stream()
                .map(VideoCourse::getTitle).collect(Collectors.toList()));
    }

    @Test
    public void inviterIdIsRecordedAtTheServerAndMyOwnIdIsRefused() {
        InviteFriendActivity invite = (InviteFriendActivity) openFromMine(R.id.vInviteFriend);
        String me = AppData.user.getUserId();

        invite.mBinding.etContent.setText(me);
        invite.findViewById(R.id.tvHeInviteMe).performClick();
        assertEquals("不能输入自己的ID", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.server().accounts.byUserId(me).getString("invitedBy"));

        invite.mBinding.etContent.setText("1680019");
        invite.findViewById(R.id.tvHeInviteMe).performClick();
        AppRun.waitUntil(() -> "已填写邀请您的人".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1680019", AppRun.server().accounts.byUserId(me).getString("invitedBy"));
    }

    @Test
    public void posterQrCodeDecodesToTheDownloadUrl() throws Exception {
        InviteFriendActivity invite = (InviteFriendActivity) openFromMine(R.id.vInviteFriend);
        invite.findViewById(R.id.tvInviteFriend).performClick();
        SharePosterActivity poster = (SharePosterActivity) AppRun.startNext();

        Bitmap qr = ((BitmapDrawable) poster.mBinding.ivPoster.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(EasyHttp.sBaseurl + "chejinjing/index.html", decoded);
        assertTrue(poster.mBinding.tvSubtitle.getText().toString().contains(AppData.user.getUserId()));
    }
}
