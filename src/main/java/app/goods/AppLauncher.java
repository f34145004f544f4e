/*
 * Static helpers that open a product page in another installed app. Each fires an ACTION_VIEW
 * intent whose data is a custom-scheme URI built from the goods id. Each first checks the target
 * package through CommonUtil.checkHasInstalledApp and returns without acting if that package is
 * missing. The intent is started from the application instance rather than an activity, which is
 * why each method sets FLAG_ACTIVITY_NEW_TASK; exceptions from startActivity are not caught here.
 */
package app.goods;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;

public class AppLauncher {

    /**
     * 打开京东 商品详情
     * @param goodsId   id
     * @param key       链接后面追加的类似 adId...  没有传为null
     * @param value     对应的value
     */
    public static void openJd(String goodsId, String key, String value) {
        if (!CommonUtil.checkHasInstalledApp("com.jingdong.app.mall")) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        StringBuilder builder = new StringBuilder();
        // The product details travel as a JSON object inside the params query value; the id, key
        // and value are inserted as they are, without escaping.
        builder.append("openApp.jdMobile://virtual?params={\"category\":\"jump\",\"des\":\"productDetail\",");
        builder.append("\"skuId\":\"");
        builder.append(goodsId);
        builder.append("\",\"sourceType\":\"JSHOP_SOURCE_TYPE\",\"sourceValue\":\"JSHOP_SOURCE_VALUE\"");
        // For example, goodsId 42, key adId and value 7 end the object with "skuId":"42", then the
        // fixed source fields, then "adId":"7"}.
        builder.append(",\"");
        builder.append(key);
        builder.append("\":\"");
        builder.append(value);
        builder.append("\"");
        builder.append("}");
        intent.setData(Uri.parse(builder.toString()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * 打开 拼多多
     * @param goodsId   id
     * @param key       链接后面追加的类似 adId...  没有传为null
     * @param value     对应的value
     */
    public static void openPdd(String goodsId, String key, String value) {
        if (!CommonUtil.checkHasInstalledApp("com.xunmeng.pinduoduo")) {
            return;
        }
        String url;
        StringBuilder builder = new StringBuilder();
        builder.append("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=");
        builder.append(goodsId);
        builder.append("&refer_share_uid=YOUR_REFER_SHARE_UID&refer_share_channel=cjj");
        // The extra pair is added only when both key and value are non-empty. For example, goodsId
        // 42, key adId and value 7 yield goods_id=42, the fixed share fields, and then &adId=7 at
        // the end, with no URL encoding.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            builder.append("&");
            builder.append(key);
            builder.append("=");
            builder.append(value);
        }
        url = builder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * 打开 淘宝
     * @param goodsId   id
     * @param key       链接后面追加的类似 adId...  没有传为null
     * @param value     对应的value
     */
    public static void openTaobao(String goodsId, String key, String value) {
        if (!CommonUtil.checkHasInstalledApp("com.taobao.taobao")) {
            return;
        }
        String url;
        StringBuilder builder = new StringBuilder();
        builder.append("taobao://item.taobao.com/item.htm?id="+goodsId);
        // Same rule as openPdd: for example, goodsId 42 with key adId and value 7 gives the query
        // id=42&adId=7.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            builder.append("&");
            builder.append(key);
            builder.append("=");
            builder.append(value);
        }
        url = builder.toString();

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * 打开天猫 app
     * @param goodsId  id
     * @param key       链接后面追加的类似 adId...  没有传为null
     * @param value     对应的value
     */
    public static void openTmall(String goodsId, String key, String value) {

        if (!CommonUtil.checkHasInstalledApp("com.tmall.wireless")) {
            // Unlike the other launchers, this one logs a missing app.
            MyLog.print("tmall app 没有安装");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        StringBuilder builder = new StringBuilder();
        builder.append("tmall://tmallclient/?");
        // For example, goodsId 42 yields the query {"action":"item:id=42"}, placed unencoded after
        // the ?.
        builder.append("{\"action\":\"item:id=");
        builder.append(goodsId);
        builder.append("\"}");
        intent.setData(Uri.parse(builder.toString()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }


}
