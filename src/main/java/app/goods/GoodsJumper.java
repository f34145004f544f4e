/*
 * Routes a stored goods record to the AppLauncher method that matches its short app code, and can
 * confirm the jump with a toast.
 */
package app.goods;

import android.text.TextUtils;

import fly.core.database.bean.IAppGoods;

import love.meaningful.impl.utils.UiUtils;

public class GoodsJumper {

    /**
     * 跳转xx到 app
     * @return true 商品参数有效
     */
    public static boolean jumpToGoods(IAppGoods goods) {
        // Returns true whenever goods, id and app code are non-empty. This holds even if the code
        // matches none of the four branches or the target app is absent, since the launchers then
        // return silently.
        if (goods != null && !TextUtils.isEmpty(goods.getGoodsId()) && !TextUtils.isEmpty(goods.getAppSimple())) {
            if ("taobao".equals(goods.getAppSimple())) {
                AppLauncher.openTaobao(goods.getGoodsId(), goods.getKey(), goods.getValue());
                // A showToast of 0 means the toast is shown; any other value suppresses it. The
                // toast also appears when the launcher returned early.
                if (goods.getShowToast() == 0) {
                    UiUtils.showToast("跳转到 淘宝app");
                }
            } else if ("pdd".equals(goods.getAppSimple())) {
                AppLauncher.openPdd(goods.getGoodsId(), goods.getKey(), goods.getValue());
                if (goods.getShowToast() == 0) {
                    UiUtils.showToast("跳转到 拼多多app");
                }
            } else if ("jd".equals(goods.getAppSimple())) {
                AppLauncher.openJd(goods.getGoodsId(), goods.getKey(), goods.getValue());
                if (goods.getShowToast() == 0) {
                    UiUtils.showToast("跳转到 京东app");
                }
            } else if ("tmall".equals(goods.getAppSimple())) {
                AppLauncher.openTmall(goods.getGoodsId(), goods.getKey(), goods.getValue());
                if (goods.getShowToast() == 0) {
                    UiUtils.showToast("跳转到 天猫app");
                }
            }
            return true;
        }
        return false;
    }

}
