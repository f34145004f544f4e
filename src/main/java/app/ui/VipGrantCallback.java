/*
 * Parses the multi-line text from an EditDialog into a user id, a number of VIP days and a third
 * number, and checks the first two. It then passes them with the dialog to VipActivtiy.presentVip,
 * or shows a toast naming the bad field.
 */
package app.ui;

import app.dialog.listener.ResultListener;

import love.meaningful.chejinjing.ui.VipActivtiy;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.UiUtils;

public class VipGrantCallback implements ResultListener {

    public final VipActivtiy activity;
    public final EditDialog dialog;

    public VipGrantCallback(VipActivtiy activity, EditDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // Input lines: user id, VIP days, and an optional third number (defaults to 14)
    @Override
    public void onResult(String result, boolean trimmed) {
        String[] args = result.split("\n");
        int id = CommonUtil.convertToInt(args[0].trim());
        if (id > 1680001) {
            int vipDays = args.length > 1 ? CommonUtil.convertToInt(args[1].trim()) : 0;
            if (vipDays > 0 && vipDays < 367) {
                String coinStr = null;
                int coins = 0;
                if (args.length >= 3) {
                    coinStr = args[2].trim();
                    coins = CommonUtil.convertToInt(coinStr);
                }
                if (coins == 0 && !"0".equals(coinStr)) {
                    coins = 14;
                }
                activity.presentVip(id, vipDays, coins, dialog);
            } else {
                UiUtils.showToast("赠送VIP天数 范围1~366天");
            }
        } else {
            UiUtils.showToast("用户车友ID输入错误");
        }
    }

}
