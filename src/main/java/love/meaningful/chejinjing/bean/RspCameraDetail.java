/*
 * Holds one camera's detail response: the camera record, the review entries, the caller's own
 * entries, two counters and a millisecond value. Each field is public and has a plain getter and
 * setter. The setters keep the list reference they are given, so a caller who later changes that
 * list also changes what this object holds.
 */
package love.meaningful.chejinjing.bean;

import java.util.List;

public class RspCameraDetail {
    public CameraDetailBean dataCamera;
    public List<TagCamera> listReviews;
    public List<TagCamera> myAction;
    public int countOk;
    public int countNo;
    /**
     * A plain long with no unit conversion in this class; it stays 0 until set.
     */
    public long millis;

    public int getCountNo() {
        return countNo;
    }

    public int getCountOk() {
        return countOk;
    }

    public CameraDetailBean getDataCamera() {
        return dataCamera;
    }

    public List<TagCamera> getListReviews() {
        return listReviews;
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

    public void setDataCamera(CameraDetailBean dataCamera) {
        this.dataCamera = dataCamera;
    }

    public void setListReviews(List<TagCamera> listReviews) {
        this.listReviews = listReviews;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setMyAction(List<TagCamera> myAction) {
        this.myAction = myAction;
    }
}
