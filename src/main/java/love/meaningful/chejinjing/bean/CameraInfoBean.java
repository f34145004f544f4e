package love.meaningful.chejinjing.bean;

/**
 * The camera a review message is about, as camera_review_msg_list_select lists it.
 */
public class CameraInfoBean {
    public int cameraId;
    public String name;
    public int type;
    public String text;

    public int getCameraId() {
        return cameraId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }
}
