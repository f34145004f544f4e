package love.meaningful.chejinjing.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeChat pay's prepay order as the server hands it over (RspWxPay.appRsp), passed on to
 * WXPayEntryActivity as a Parcelable.
 */
public class PayWxBean implements Parcelable {
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public long timestamp;
    public String sign;

    public PayWxBean() {
    }

    protected PayWxBean(Parcel in) {
        partnerid = in.readString();
        prepayid = in.readString();
        noncestr = in.readString();
        timestamp = in.readLong();
        sign = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partnerid);
        dest.writeString(prepayid);
        dest.writeString(noncestr);
        dest.writeLong(timestamp);
        dest.writeString(sign);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayWxBean> CREATOR = new Creator<PayWxBean>() {
        @Override
        public PayWxBean createFromParcel(Parcel in) {
            return new PayWxBean(in);
        }

        @Override
        public PayWxBean[] newArray(int size) {
            return new PayWxBean[size];
        }
    };

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "PayWxBean{partnerid='" + partnerid + "', prepayid='" + prepayid + "', noncestr='" + noncestr
                + "', timestamp=" + timestamp + ", sign='" + sign + "'}";
    }
}
