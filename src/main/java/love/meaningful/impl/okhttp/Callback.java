package love.meaningful.impl.okhttp;

import java.util.List;

/**
 * 网络请求成功的处理接口
 * @param <T>
 */
public interface Callback<T> {


    /**
     * 转化处理
     * @param response
     */
    public void transform(String response);

    /**
     * 对返回结果的处理
     * @param result
     */
    public void onResponse(BaseResponse<T> result);

    /**
     * 对返回结果的处理--list
     * @param result
     */
    public void onResponseList(BaseResponse<List<T>> result);


    /**
     * 请求失败
     * @param throwable
     */
    public void onError(Throwable throwable);
}
