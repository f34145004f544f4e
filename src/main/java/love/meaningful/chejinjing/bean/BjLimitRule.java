/*
 * Models a reply made of a state string, a message and a list of BjLimitBean entries; the setter
 * keeps the given list by reference, and each field is null until set.
 */
package love.meaningful.chejinjing.bean;

import java.util.List;

public class BjLimitRule {
    public String state;
    public String resultMsg;
    public List<BjLimitBean> result;

    public String getState() {
        return state;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<BjLimitBean> getResult() {
        return result;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setResult(List<BjLimitBean> result) {
        this.result = result;
    }
}
