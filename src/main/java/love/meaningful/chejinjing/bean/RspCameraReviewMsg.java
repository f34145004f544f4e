/*
 * Groups a list of camera records with a list of review entries and a count. They are exposed both
 * as public fields and through getters and setters that neither copy nor check anything.
 */
package love.meaningful.chejinjing.bean;

import java.util.List;

public class RspCameraReviewMsg {

    public List<CameraInfoBean> cameraList;
    public List<TagCamera> reviewList;
    /**
     * Set separately from the lists, so it need not equal either list's size.
     */
    public int number;

    public List<CameraInfoBean> getCameraList() {
        return cameraList;
    }

    public int getNumber() {
        return number;
    }

    public List<TagCamera> getReviewList() {
        return reviewList;
    }

    public void setCameraList(List<CameraInfoBean> cameraList) {
        this.cameraList = cameraList;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setReviewList(List<TagCamera> reviewList) {
        this.reviewList = reviewList;
    }
}
