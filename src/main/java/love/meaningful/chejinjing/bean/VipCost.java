/*
 * VIP pricing payload: a first-purchase amount, its benefit lines (VipEnjoy) and the purchase
 * options (VipPrice). The lists are stored and returned as given.
 */
package love.meaningful.chejinjing.bean;

import java.util.List;

public class VipCost {

    public int amountFirst;
    public List<VipEnjoy> enjoysFirst;
    public List<VipPrice> vips;

    public int getAmountFirst() {
        return amountFirst;
    }

    public List<VipEnjoy> getEnjoysFirst() {
        return enjoysFirst;
    }

    public List<VipPrice> getVips() {
        return vips;
    }

    public void setAmountFirst(int amountFirst) {
        this.amountFirst = amountFirst;
    }

    public void setEnjoysFirst(List<VipEnjoy> enjoysFirst) {
        this.enjoysFirst = enjoysFirst;
    }

    public void setVips(List<VipPrice> vips) {
        this.vips = vips;
    }
}
