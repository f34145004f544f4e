package love.meaningful.chejinjing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.houapps.jin.jing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.AppData;
import app.dialog.base.CommonDialog;
import app.ui.EditDialog;
import love.meaningful.activity.UpgradeActivity;
import love.meaningful.chejinjing.AppRun;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.impl.BaseApplication;

/**
 * Settings as the Mine tab opens it: the plate's last digit with the restriction table from the
 * rule service, log out, and the manual update check with the upgrade page it opens through ARouter.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static SettingActivity openSettings() {
        HomeActivity home = AppRun.startToHome();
        home.getWindow().getDecorView().findViewWithTag("home_pager_mine").performClick();
        AppRun.runFor(1000);
        home.findViewById(R.id.vGoSetting).performClick();
        SettingActivity settings = (SettingActivity) AppRun.startNext();
        // The restriction table and the bottom ad arrive from their hosts.
        AppRun.waitUntil(() -> settings.mViewModel.bjLimitList != null);
        return settings;
    }

    @Test
    public void plateDigitSetShowsTheWeekdayItIsRestrictedOn() {
        SettingActivity settings = openSettings();

        settings.mBinding.itemSecond.performClick();
        EditDialog edit = (EditDialog) ShadowDialog.getLatestDialog();
        edit.mBinding.inputField.setText("3");
        edit.mBinding.cancelText.performClick();
        AppRun.runFor(100);
        assertEquals("3", settings.mBinding.itemSecond.binding.valueText.getText().toString());

        // Set once, the row shows the table after the input dialog.
        settings.mBinding.itemSecond.performClick();
        String table = ((CommonDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString();
        String weekday = null;
        for (String line : table.split("\n")) {
            if (line.startsWith("星期") && line.contains("3和")) {
                weekday = line.substring(2, 3);
            }
        }
        assertNotNull(table, weekday);
        assertTrue(table, table.contains("我设置的车牌尾号: 3，每周" + weekday + "尾号限行。"));
        assertTrue(table, table.contains(" (今)"));
    }

    @Test
    public void logOutWipesLocalRoutesAndRegistersANewUser() {
        SettingActivity settings = openSettings();
        String oldUserId = AppData.user.getUserId();
        AppDatabase db = AppDatabase.getInstance(BaseApplication.getInstance());
        RouteBean route = new RouteBean();
        route.setRouteId("r-logout");
        db.routeBeanDao().insert(route);
        MyPoi poi = new MyPoi();
        poi.setRouteId("r-logout");
        db.myPoiDao().insert(poi);

        settings.mBinding.tvHint.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        AppRun.waitUntil(() -> !oldUserId.equals(AppData.user.getUserId()));

        assertNull(db.routeBeanDao().getData("r-logout"));
        assertTrue(db.myPoiDao().getAll().isEmpty());
        assertNotNull(AppRun.server().accounts.byUserId(AppData.user.getUserId()));
        assertEquals(AppData.user.getUserId(), settings.mViewModel.user.get().getUserId());
    }

    @Test
    public void checkUpdateOpensTheUpgradePageOnlyForANewerVersion() throws Exception {
        SettingActivity settings = openSettings();
        // ARouter.init runs once a JVM and keeps that first application in its static state; bind
        // it to this test's application as the app's own start does on a device.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        JSONObject update = AppRun.server().catalog.appUpdate;
        JSONObject served = (JSONObject) update.clone();
        try {
            update.put("newVersion", 0);
            settings.mBinding.itemFifth.performClick();
            AppRun.waitUntil(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(AppRun.startNext());

            update.put("newVersion", 2);
            update.put("desc", "新版本说明");
            settings.mBinding.itemFifth.performClick();
            Activity[] next = new Activity[1];
            AppRun.waitUntil(() -> (next[0] = AppRun.startNext()) != null);
            UpgradeActivity upgrade = (UpgradeActivity) next[0];
            assertEquals("新版本说明", ((android.widget.TextView) upgrade.findViewById(R.id.tvContent)).getText().toString());
            assertEquals(update.getString("title"), ((android.widget.TextView) upgrade.findViewById(R.id.tvTitle)).getText().toString());

            // Its download hands the package to the system's installer through the app's file provider.
            ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
            IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
            apk.addDataType("application/vnd.android.package-archive");
            shadowOf(upgrade.getPackageManager()).addActivityIfNotPresent(installer);
            shadowOf(upgrade.getPackageManager()).addIntentFilterForActivity(installer, apk);
            upgrade.findViewById(R.id.tvBtnRight).performClick();
            Intent[] install = new Intent[1];
            AppRun.waitUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertTrue(install[0].getData().toString(), install[0].getData().toString().endsWith("2.apk"));
        } finally {
            update.putAll(served);
        }
    }
}
