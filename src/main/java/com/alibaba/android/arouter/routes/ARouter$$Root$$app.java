package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, written by hand in the form arouter-compiler generates (no annotation
 * processor runs here). LogisticsCenter.init finds this class by its name prefix.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("upgrade_page", ARouter$$Group$$upgrade_page.class);
    }
}
