/*
 * Carries a camera's DanMu entries, the caller's own entries, two counters and a millisecond
 * value. It has the same fields as the detail response, minus the camera record and the reviews
 * list.
 */
package love.meaningful.chejinjing.bean;

import java.util.List;

public class RspCameraTagAndDanMu {
    public List<TagCamera> listDanMu;
    public List<TagCamera> myAction;
    public int countOk;
    public int countNo;
    public long millis;

    public int getCountNo() {
        return countNo;
    }

    public int getCountOk() {
        return countOk;
    }

    public List<TagCamera> getListDanMu() {
        return listDanMu;
    }

    public long getMillis() {
        return millis;
    }

    public List<TagCamera> getMyAction() {
        return myAction;
    }

    public void setCountNo(int countNo) {
        this.countNo = countNo;
    }

    public void setCountOk(int countOk) {
        this.countOk = countOk;
    }

    /**
     * The parameter name differs from the field, but the value is assigned to listDanMu, so
     * getListDanMu returns exactly this reference.
     */
    public void setListDanMu(List<TagCamera> listTagAndDanMu) {
        this.listDanMu = listTagAndDanMu;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setMyAction(List<TagCamera> myAction) {
        this.myAction = myAction;
    }
}
