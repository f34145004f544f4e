package love.meaningful.chejinjing.bean;

/**
 * A result code with the message to show.
 */
public class RspResultBasic {
    public int resultCode;
    public String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
