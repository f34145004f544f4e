package love.meaningful.chejinjing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;

import com.amap.api.navi.AMapNavi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.ui.HomeActivity;
import love.meaningful.chejinjing.ui.SelectPointActivity;
import love.meaningful.chejinjing.ui.SplashActivity;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.utils.PreferenceUtil;
import server.AppServer;

/**
 * What the Robolectric tests share: the server stand-in, started once in-process on a free port and
 * reached through the app's settings (base URL, HTTP proxy for the absolute hosts), and a way to let
 * the app's timers, network and database threads run on Robolectric's clock.
 */
public final class AppRun {
    private static AppServer server;

    private AppRun() {
    }

    /** The running server stand-in; the app's base URL points at it. */
    public static synchronized AppServer server() {
        if (server == null) {
            try {
                server = AppServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("cjj.base.url", server.baseUrl());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        EasyHttp.setBaseUrl(server.baseUrl());
        return server;
    }

    /**
     * The start of a user who agreed to the terms: SplashActivity registers the user, fetches the
     * config, syncs the cameras and enters Home, which is returned. A test's first start is on a
     * device of its own (so a user of its own at the server), on a navigation engine that earlier
     * tests' screens no longer listen to, and opens the database of its own app.
     */
    public static HomeActivity startToHome() {
        server();
        if (PreferenceUtil.getString("key_device_id").isEmpty()) {
            PreferenceUtil.setString("key_device_id", "test-device-" + UUID.randomUUID());
            AMapNavi.destroy();
        }
        dropDatabase();
        PreferenceUtil.setBoolean("LaunchFirst", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int step = 0; step < 300; step++) {
            runFor(100);
            Activity next = startNext();
            if (next instanceof HomeActivity) {
                return (HomeActivity) next;
            }
        }
        throw new AssertionError("Home not reached");
    }

    /** Forgets the database singleton, which outlives each test's app and its files. */
    public static void dropDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    /** Creates and resumes the activity the app started last, or gives null when it started none. */
    public static Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view that opens the point picker and hands back what the user picked there. */
    public static void pick(Activity screen, int viewId, Parcelable picked) {
        screen.findViewById(viewId).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectPointActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("key_object", picked));
    }

    /** A place as the point picker hands it back. */
    public static MyPoi point(String title, double latitude, double longitude) {
        MyPoi poi = new MyPoi();
        poi.setTitle(title);
        poi.setLatitude(latitude);
        poi.setLongitude(longitude);
        return poi;
    }

    /** Lets the main looper run for the given time on Robolectric's clock, with real time for other threads. */
    public static void runFor(long millis) {
        for (long t = 0; t < millis; t += 50) {
            sleep();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper (clock still) until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
