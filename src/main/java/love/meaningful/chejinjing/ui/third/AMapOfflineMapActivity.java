/*
 * Hosts the AMap offline map screen, switching the status bar to light mode before the inherited
 * onCreate builds the screen.
 */
package love.meaningful.chejinjing.ui.third;

import android.os.Bundle;

import com.amap.api.maps.offlinemap.OfflineMapActivity;

import love.meaningful.impl.utils.StatusBarUtil;

public class AMapOfflineMapActivity extends OfflineMapActivity {

    @Override
    public void onCreate(Bundle instance) {
        StatusBarUtil.setLightMode(this);
        super.onCreate(instance);
    }
}
