package love.meaningful.chejinjing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.houapps.jin.jing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Stream;

import app.ads.NaviHelper;
import app.data.AppData;
import app.ui.MsgListFragment;
import app.ui.binding.ActivityCameraDetailBinding;
import app.ui.dialog.ReviewDialog;
import app.ui.dialog.RouteDirectionDialog;
import love.meaningful.chejinjing.AppRun;
import love.meaningful.chejinjing.bean.User;

/**
 * The camera screens against the server stand-in: search on the map, the detail with its reviews
 * and 拍了 / 没拍 tags, replies in the messages tab and the camera's web page.
 */
@RunWith(RobolectricTestRunner.class)
public class CamerasTest {

    @Test
    public void searchByNameSelectsTheMatchingMarkerAndAnUnknownNameFindsNothing() {
        HomeActivity home = AppRun.startToHome();
        home.getWindow().getDecorView().findViewWithTag("home_pager_cameras").performClick();
        AppRun.runFor(1000);
        home.findViewById(R.id.layoutCameraSearch).performClick();
        CameraSearchActivity search = (CameraSearchActivity) AppRun.startNext();
        AppRun.runFor(1500);
        assertTrue(search.searchViewModel.markers.stream().anyMatch(m -> "东三环朝阳路口".equals(m.getTitle())));
        // The one-time example dialog and the new cameras (cameras_new) of the last days.
        assertNotNull(dialog(search, app.ui.dialog.CameraExampleDialog.class));
        assertTrue(search.searchViewModel.cameraList.stream().anyMatch(c -> "东五环京通快速路出口".equals(c.getName())));

        search.mBinding.etSearch.setText("不存在的路口");
        AppRun.runFor(1000);
        assertEquals(1, search.searchViewModel.tips.size());
        assertEquals("没有找到，请检测是否有错别字", search.searchViewModel.tips.get(0).getName());
        assertNull(search.searchViewModel.selectedMarker);

        search.mBinding.etSearch.setText("望京");
        AppRun.runFor(1000);
        assertEquals(1, search.searchViewModel.tips.size());
        tip(search, 0).performClick();
        AppRun.runFor(1000);
        assertEquals("北四环望京桥 东西双向", search.searchViewModel.selectedMarker.getTitle());
        assertEquals("/content/?109.html", search.searchViewModel.camera.getContent());

        // serverConfig.cameraUrlMy is 1: on to the app's own detail of that camera.
        search.findViewById(R.id.tvGoCameraDetail).performClick();
        CameraDetailActivity detail = (CameraDetailActivity) AppRun.startNext();
        assertEquals("109", detail.mViewModel.cameraId);
    }

    @Test
    public void detailShowsTheCameraReviewsAndItsImages() {
        HomeActivity home = AppRun.startToHome();
        String text = "早上七点有人查 " + System.nanoTime();
        AppRun.server().cameras.tags.add(review("110", text));
        CameraDetailActivity detail = openDetail(home, "110", "东五环京通快速路出口");

        RecyclerView list = ((ActivityCameraDetailBinding) detail.mBinding).recyclerView;
        assertEquals(text, detail.mViewModel.reviews.get(0).getAppend());
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertEquals(1, detail.mViewModel.imageCount.get());
        // A user who is not a paying VIP is given a banner (the ad stand-in has none to fill it)
        // on a first visit, instead of the review hint.
        assertFalse(detail.mViewModel.showEmptyView.get());

        detail.findViewById(R.id.ivCameraImage).performClick();
        AppRun.runFor(300);
        MyImagePagerActivity pager = (MyImagePagerActivity) AppRun.startNext();
        AppRun.runFor(500);
        assertEquals("1/1", ((TextView) pager.findViewById(fly.component.imagepicker.R.id.tv_image_pager_index)).getText().toString());
    }

    @Test
    public void aPayingVipIsNotGivenABannerOnTheDetail() {
        HomeActivity home = AppRun.startToHome();
        JSONObject account = AppRun.server().accounts.byUserId(AppData.user.getUserId());
        account.put("vipToMillis", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        account.put("vipSource", 1);
        // The VIP page reads vip_select as the app does.
        NaviHelper.openVipPage(home, "test");
        AppRun.startNext();
        AppRun.waitUntil(() -> AppData.user.obtainPayVip());

        // No banner is asked for, so the review hint shows at once.
        CameraDetailActivity detail = openDetail(home, "101", "长安街天安门东");
        assertTrue(detail.mViewModel.showEmptyView.get());
    }

    @Test
    public void aWrittenReviewIsListedAndAnEmptyOneIsRefused() {
        HomeActivity home = AppRun.startToHome();
        CameraDetailActivity detail = openDetail(home, "107", "东三环朝阳路口");
        ReviewDialog dialog = openReviewDialog(detail);

        dialog.binding.actionView.performClick();
        AppRun.runFor(300);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());

        String text = "路口右转车道有摄像头 " + System.nanoTime();
        dialog.binding.inputEdit.setText(text);
        dialog.binding.actionView.performClick();
        AppRun.runFor(1500);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertNull(dialog.getDialog());
        assertEquals(text, detail.mViewModel.reviews.get(0).getAppend());

        // Stored on the server: a new detail lists it first.
        detail = openDetail(home, "107", "东三环朝阳路口");
        assertEquals(text, detail.mViewModel.reviews.get(0).getAppend());

        // My own review can be deleted (camera_tag_review_delete) after the confirm dialog.
        RecyclerView list = ((ActivityCameraDetailBinding) detail.mBinding).recyclerView;
        list.getChildAt(0).findViewById(R.id.tvActionDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        AppRun.runFor(1500);
        assertTrue(detail.mViewModel.reviews.stream().noneMatch(r -> text.equals(r.getAppend())));
        assertTrue(tagsOf("107").noneMatch(t -> text.equals(t.getString("append"))));
    }

    @Test
    public void taggingPaiLeWithADirectionCountsUnderPaiLeAndMeiPaiFromTheReviewUnderMeiPai() {
        HomeActivity home = AppRun.startToHome();
        String me = AppData.user.getUserId();
        long no = users("109", -1), ok = users("109", 1);
        CameraDetailActivity detail = openDetail(home, "109", "北四环望京桥 东西双向");

        detail.findViewById(R.id.tvTagCameraGoNo).performClick();
        AppRun.runFor(300);
        RouteDirectionDialog direction = dialog(detail, RouteDirectionDialog.class);
        assertTrue(direction.binding.tvHint.getText().toString().startsWith("您是否确认被拍过？"));
        assertEquals("东向西", direction.binding.rbFirst.getText().toString());
        direction.binding.rbFirst.setChecked(true);
        direction.getDialog().findViewById(R.id.tvBtnRight).performClick();
        AppRun.runFor(1500);
        assertEquals(no + 1, users("109", -1));
        assertTrue(tagsOf("109").anyMatch(t -> me.equals(t.getString("userId")) && t.getIntValue("action") < 0
                && "东向西".equals(t.getString("direction"))));
        String label = ((TextView) detail.findViewById(R.id.tvTagCameraGoNo)).getText().toString();
        assertTrue(label, label.contains("拍了") && label.endsWith(" " + (no + 1)));

        // The review dialog's 没拍 option is the other tag.
        ReviewDialog dialog = openReviewDialog(detail);
        dialog.binding.optionGoOk.setChecked(true);
        dialog.binding.inputEdit.setText("今天走过没事");
        dialog.binding.actionView.performClick();
        AppRun.runFor(1500);
        assertEquals(ok + 1, users("109", 1));
        assertTrue(detail.mViewModel.labelOk.get().endsWith(" " + (ok + 1)));
        assertTrue(detail.mViewModel.labelNo.get().endsWith(" " + (no + 1)));
    }

    @Test
    public void aReplyToMyReviewShowsInTheMessagesTabWithItsUnreadCount() {
        HomeActivity home = AppRun.startToHome();
        User me = AppData.user;
        CameraDetailActivity detail = openDetail(home, "104", "北五环立水桥");
        ReviewDialog dialog = openReviewDialog(detail);
        dialog.binding.inputEdit.setText("我的评论 " + System.nanoTime());
        dialog.binding.actionView.performClick();
        AppRun.runFor(1500);

        // Another user replies by tapping my review in the list.
        JSONObject other = AppRun.server().accounts.users.get(0);
        User otherUser = new User();
        otherUser.setId(other.getString("id"));
        otherUser.setUserId(other.getString("userId"));
        AppData.user = otherUser;
        detail = openDetail(home, "104", "北五环立水桥");
        RecyclerView list = ((ActivityCameraDetailBinding) detail.mBinding).recyclerView;
        list.getChildAt(0).performClick();
        AppRun.runFor(300);
        dialog = dialog(detail, ReviewDialog.class);
        dialog.binding.inputEdit.setText("谢谢提醒");
        dialog.binding.actionView.performClick();
        AppRun.runFor(1500);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        AppData.user = me;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRun.runFor(1500);
        assertEquals(1, home.mViewModel.reviewMsgCount.get());
        home.getWindow().getDecorView().findViewWithTag("home_pager_msg").performClick();
        AppRun.runFor(1500);
        MsgListFragment tab = (MsgListFragment) home.mViewModel.fragments.get(2);
        assertEquals(1, tab.mViewModel.reviewList.size());
        assertEquals("回复车友" + me.getUserId() + "：谢谢提醒", tab.mViewModel.reviewList.get(0).getAppend());
        assertEquals(0, home.mViewModel.reviewMsgCount.get());

        // The message's camera is shown on the search map.
        home.findViewById(R.id.tvGoCameraLocation).performClick();
        CameraSearchActivity search = (CameraSearchActivity) AppRun.startNext();
        AppRun.runFor(1000);
        assertEquals("北五环立水桥", search.searchViewModel.selectedMarker.getTitle());

        home.findViewById(R.id.tvAllMsg).performClick();
        CameraReviewMsgListActivity all = (CameraReviewMsgListActivity) AppRun.startNext();
        AppRun.runFor(1500);
        assertEquals(1, all.mViewModel.reviewItems.size());
    }

    @Test
    public void theCameraWebPageShowsItsTagsAsDanmaku() {
        HomeActivity home = AppRun.startToHome();
        String text = "晚上也拍 " + System.nanoTime();
        AppRun.server().cameras.tags.add(review("103", text));
        CameraDetailActivity detail = openDetail(home, "103", "东南四环十八里店桥");

        detail.findViewById(R.id.tvDataSource).performClick();
        MyWebviewActivity web = (MyWebviewActivity) AppRun.startNext();
        AppRun.runFor(1500);
        assertEquals("http://www.jinjing365.com/wap/content/?103.html", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.danMuView.danMuList.stream().anyMatch(m -> m.text.toString().contains(text)));
        assertEquals("拍了 " + users("103", -1), web.goNoText.getText().toString());

        // Tagging 没拍 on the page counts under 没拍 and adds my tag to the danmaku.
        long ok = users("103", 1);
        web.goOkText.performClick();
        AppRun.runFor(300);
        RouteDirectionDialog direction = dialog(web, RouteDirectionDialog.class);
        assertTrue(direction.binding.tvHint.getText().toString().startsWith("您是否确认走过没事？"));
        direction.getDialog().findViewById(R.id.tvBtnRight).performClick();
        AppRun.runFor(1500);
        assertEquals(ok + 1, users("103", 1));
        assertEquals("没拍 " + (ok + 1), web.goOkText.getText().toString());
        String me = AppData.user.getUserId();
        assertTrue(web.danMuView.danMuList.stream().anyMatch(m -> m.text.toString().startsWith("车友" + me + "：没拍")));
    }

    @Test
    public void aSharablePageSharesToWeChatWhichIsNotInstalledOrCopiesItsLink() {
        HomeActivity home = AppRun.startToHome();
        String url = AppData.serverConfig.getVideoMainUrlV3();
        NaviHelper.openWebUrl(home, url, 1);
        MyWebviewActivity web = (MyWebviewActivity) AppRun.startNext();
        AppRun.runFor(500);

        web.titleBar.ivRight.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivShareWx).performClick();
        AppRun.runFor(300);
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());

        web.titleBar.ivRight.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivShareCopyLink).performClick();
        ClipboardManager clipboard = web.getSystemService(ClipboardManager.class);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    static CameraDetailActivity openDetail(HomeActivity home, String cameraId, String name) {
        NaviHelper.openCameraDetail(home, cameraId, name, 2, "进京证检查");
        CameraDetailActivity detail = (CameraDetailActivity) AppRun.startNext();
        AppRun.runFor(1500);
        return detail;
    }

    static ReviewDialog openReviewDialog(CameraDetailActivity detail) {
        detail.mBinding.titleBar.findViewById(R.id.tvTopRight).performClick();
        AppRun.runFor(300);
        return dialog(detail, ReviewDialog.class);
    }

    static View tip(CameraSearchActivity search, int index) {
        return search.mBinding.rvSearchHistory.getChildAt(index).findViewById(R.id.layoutItemInputTip);
    }

    static <T> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** A review by a seeded user, the way the server stores a camera_tag_set_insert. */
    static JSONObject review(String cameraId, String text) {
        JSONObject tag = new JSONObject();
        tag.put("id", "t" + System.nanoTime());
        tag.put("userId", AppRun.server().accounts.users.get(0).getString("userId"));
        tag.put("cameraId", Integer.valueOf(cameraId));
        tag.put("createUts", System.currentTimeMillis() / 1000);
        tag.put("aValid", 1);
        tag.put("action", -1);
        tag.put("append", text);
        return tag;
    }

    static Stream<JSONObject> tagsOf(String cameraId) {
        return AppRun.server().cameras.tags.stream().filter(t -> cameraId.equals(t.getString("cameraId")));
    }

    /** How many users tagged the camera with that sign, as the server counts them. */
    static long users(String cameraId, int sign) {
        return tagsOf(cameraId).filter(t -> Integer.signum(t.getIntValue("action")) == sign)
                .map(t -> t.getString("userId")).distinct().count();
    }
}
