/*
 * Holds one parsed server reply: status code, typed payload, server time and message, filled by
 * JSON parsing via public fields or setters.
 */
package love.meaningful.impl.okhttp;

/**
 * Code starts at -1024, which stays if the JSON has no code.
 */
public class BaseResponse<T> {
    /** 请求成功标识，也可用为错误标识  */
    public int code = -1024;
    /**  响应正文 */
    public T data;

    /**  服务时间 */
    public long millis;

    /** 错误或成功提示语 */
    public String msg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public long getMillis() {
        return millis;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
