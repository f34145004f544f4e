/*
 * One VIP purchase option: a period label plus a fee and a crossed-out fee, both formatted by
 * NaviHelper.formatCents for display.
 */
package love.meaningful.chejinjing.bean;

import app.ads.NaviHelper;

public class VipPrice {

    public int crossFee, fee;
    public String time, feeShowText;

    public int getCrossFee() {
        return crossFee;
    }

    public int getFee() {
        return fee;
    }

    public String getFeeShowText() {
        // Built fresh on each call from the time label, the formatted fee and a currency suffix;
        // the stored feeShowText field is not read.
        return getTime() + NaviHelper.formatCents(fee) + "元";
    }

    public String getStrikeThruFee() {
        // The crossed-out fee with a leading currency sign, formatted the same way as fee.
        return "￥" + NaviHelper.formatCents(crossFee);
    }

    public String getTime() {
        return time;
    }

    public void setCrossFee(int crossFee) {
        this.crossFee = crossFee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setFeeShowText(String feeShowText) {
        this.feeShowText = feeShowText;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
