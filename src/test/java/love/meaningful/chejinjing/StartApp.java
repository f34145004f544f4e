package love.meaningful.chejinjing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import love.meaningful.chejinjing.ui.HomeActivity;
import love.meaningful.chejinjing.ui.LaunchPageActivity;
import love.meaningful.chejinjing.ui.SplashActivity;

/**
 * The start (README): the server stand-in, then the app from its launcher under Robolectric, which
 * goes its own way on Robolectric's clock; a user's only part is agreeing on the first-run consent
 * page. Each screen reached is written as a PNG under target/screens/. Run it by name:
 * {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final List<String> reached = new ArrayList<>();

    @Test
    public void start() throws Exception {
        AppRun.server();
        Activity activity = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        for (int step = 0; step < 600 && !(activity instanceof HomeActivity); step++) {
            AppRun.runFor(100);
            if (activity instanceof LaunchPageActivity && step == 5) {
                activity.findViewById(com.houapps.jin.jing.R.id.tvBtnRight).performClick();
            }
            Activity next = AppRun.startNext();
            if (next != null) {
                activity = show(next);
            }
        }
        if (activity instanceof HomeActivity) {
            for (String tab : new String[]{"home_pager_cameras", "home_pager_msg", "home_pager_mine"}) {
                activity.getWindow().getDecorView().findViewWithTag(tab).performClick();
                AppRun.runFor(1500);
                screenshot(activity, activity.getClass().getSimpleName() + "-" + tab);
            }
        }
        System.out.println("Screens reached: " + reached);
    }

    private Activity show(Activity activity) throws Exception {
        AppRun.runFor(1500);
        screenshot(activity, activity.getClass().getSimpleName());
        return activity;
    }

    private void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 854);
        Bitmap bitmap = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        String file = String.format("%02d-%s.png", reached.size() + 1, name);
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        reached.add(name);
    }
}
