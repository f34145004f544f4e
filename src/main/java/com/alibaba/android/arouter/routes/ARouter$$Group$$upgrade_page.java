package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import love.meaningful.activity.AdsActivity;
import love.meaningful.activity.UpgradeActivity;

/**
 * The @Route pages of group upgrade_page, written by hand in the form arouter-compiler generates.
 */
public class ARouter$$Group$$upgrade_page implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/upgrade_page/activity_ads", RouteMeta.build(RouteType.ACTIVITY, AdsActivity.class, "/upgrade_page/activity_ads", "upgrade_page", null, -1, -2147483648));
        atlas.put("/upgrade_page/activity_upgrade", RouteMeta.build(RouteType.ACTIVITY, UpgradeActivity.class, "/upgrade_page/activity_upgrade", "upgrade_page", null, -1, -2147483648));
    }
}
