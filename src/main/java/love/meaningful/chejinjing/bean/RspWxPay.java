/*
 * Carries payment data: a PayWxBean, a separate string appAliRsp and a notify URL. Each is stored
 * exactly as given, with no parsing.
 */
package love.meaningful.chejinjing.bean;

public class RspWxPay {

    public String appAliRsp;
    /**
     * Independent of appAliRsp; setting one does not touch the other.
     */
    public PayWxBean appRsp;
    public String notifyUrl;

    public String getAppAliRsp() {
        return appAliRsp;
    }

    public PayWxBean getAppRsp() {
        return appRsp;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setAppAliRsp(String appAliRsp) {
        this.appAliRsp = appAliRsp;
    }

    public void setAppRsp(PayWxBean appRsp) {
        this.appRsp = appRsp;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
