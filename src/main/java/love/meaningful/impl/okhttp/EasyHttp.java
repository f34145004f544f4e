/*
 * Sends GET and POST requests through OkGo and hands each successful body, as a string, to a
 * Callback's transform, which parses it into a BaseResponse. Relative paths are first joined to a
 * shared static base URL, so setBaseUrl should run before any relative request. The wrappers
 * differ only in the mode number they pass: GET uses 1 to decrypt the response, while POST puts
 * request encryption in the tens digit and response decryption in the ones digit, both through the
 * SecurityUtil singleton. Failures reach the callback's onError.
 */
package love.meaningful.impl.okhttp;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Iterator;
import java.util.Map;

import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.SecurityUtil;

public class EasyHttp {
    public static String TAG = "EasyHttp";


    /**
     * Prefix for relative paths; while it is null, string joining puts the literal text null
     * before the path.
     */
    public static String sBaseurl;


    /**
     * This overload sends the body to single-object parsing; the ListCallback overload further
     * down sends it to list parsing.
     */
    public static <T> void doGet(String url, Map<String, String> params, final GenericsCallback<T> callback) {
        doGetData(url, params, callback, 0);
    }

    /**
     * 进行加密get请求
     * @param url
     * @param params
     * @param callback
     * @param <T>
     */
    public static <T> void doGetDES(String url, Map<String, String> params, final GenericsCallback<T> callback) {
        doGetData(url, params, callback, 1);
    }


    /**
     * get请求
     * @param url
     * @param params
     * @param callback
     * @param <T>
     */
    public static <T> void doGetData(String url, Map<String, String> params, final Callback<T> callback, final int isSecret) {

        url = getFullUrl(url);
        // The query string built here is only for the debug log; the real parameters are attached
        // by getRequest.params below.
        if (MyLog.isDebug) {
            if (params != null) {
                StringBuilder sb = new StringBuilder(url);
                //是否为第一个参数
                boolean isSuffix = true;
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // The first entry gets ? and later ones &, e.g. {a=1,b=2} logs url?a=1&b=2 in
                    // the map's iteration order.
                    if (isSuffix) {
                        sb.append("?");
                        isSuffix = false;
                    } else {
                        sb.append("&");
                    }
                    sb.append(key + "=" + value);
                }
                MyLog.debug("EasyHttp", sb.toString() + " get request ");
            }else {
                MyLog.debug("EasyHttp", url + " get request ");
            }
        }
        GetRequest<String> getRequest = OkGo.get(url);
        getRequest.params(params);



        getRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // Runs OkGo's own error handling first, then passes the stored exception to the
                // callback if one was given.
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException());
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // With no callback the body is dropped without decryption or parsing.
                if (callback != null) {
                    String string = response.body();
                    if (MyLog.isDebug) {
                        MyLog.debugLong("EasyHttp",response.getRawResponse().request().url() + " get response origin: \n" + string);
                    }

                    // Only the value 1 decrypts; any other mode passes the raw body through.
                    if (isSecret == 1) {
                        string = SecurityUtil.getInstance().decrypt(string);
                        if (MyLog.isDebug) {
                            MyLog.debugLong("EasyHttp",response.getRawResponse().request().url() + " get response decrypt: \n" + string);
                        }
                    }
                    callback.transform(string);

                }
            }
        });

    }

    public static <T> void doPost(String url, Object params, final Callback<T> callback) {

        doPostContent(url, params, callback, 0);
    }

    public static <T> void doPostSingleDES(String url, Object params, final Callback<T> callback) {

        // 10: tens digit 1 encrypts the request, ones digit 0 leaves the response as received.
        doPostContent(url, params, callback, 10);
    }

    public static <T> void doPostDES(String url, Object params, final Callback<T> callback) {

        // 11 sets both digits, so the request is encrypted and the response decrypted.
        doPostContent(url, params, callback, 11);
    }


    /**
     *  个位表示是否解密响应，十位表示是否加密请求。
     *  进行post请求
     * @param url
     * @param params
     * @param callback
     * @param <T>
     */
    public static <T> void doPostContent(String url, Object params, final Callback<T> callback, final int isSecret) {
        url = getFullUrl(url);
        // params is serialized to JSON with fastjson and sent as the raw request body, not as form
        // fields.
        String origin = JSON.toJSONString(params);
        MyLog.debug("EasyHttp", url + " post request origin: \n" + origin);
        String postContent = origin;
        // Integer division reads the tens digit: 10 / 10 and 11 / 10 give 1, 0 / 10 gives 0.
        if (isSecret / 10 == 1) {
            postContent = SecurityUtil.getInstance().encrypt(origin);
            MyLog.debug("EasyHttp",  url + " post request encrypt: \n" + postContent);
        }
        PostRequest<String> postRequest = OkGo.<String>post(url).upString(postContent);

        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException());
                }
            }

            @Override
            public void onSuccess(Response<String> response) {

                if (callback != null) {
                    String string = response.body();
                    if (MyLog.isDebug) {
                        MyLog.debugLong("EasyHttp", response.getRawResponse().request().url() + " post response origin: " + string);
                    }

                    // The remainder reads the ones digit: 11 % 10 is 1 and 10 % 10 is 0, so among
                    // the wrappers only doPostDES decrypts here.
                    if (isSecret % 10 == 1) {
                        string = SecurityUtil.getInstance().decrypt(string);
                        if (MyLog.isDebug) {
                            MyLog.debugLong("EasyHttp",response.getRawResponse().request().url() + " post response decrypt: " + string);
                        }

                    }
                    callback.transform(string);
                }

            }
        });
    }

    /**
     * get完整的地址
     * @param url
     * @return
     */
    public static String getFullUrl(String url) {
        //添加根地址
        if (url != null && !url.startsWith("http")) {
            // Urls starting with http, https ones included, are kept as given; others are appended
            // to the base with no separator added, so the slash must come from the base or the
            // path. A null url is returned as null.
            url = sBaseurl + url;
        }
        return url;
    }


    public static <T> void doGet(String url, Map<String, String> params, final ListCallback<T> callback) {
        doGetData(url, params, callback, 0);
    }

    /**
     * 进行加密get请求
     * @param url
     * @param params
     * @param callback
     * @param <T>
     */
    public static <T> void doGetDES(String url, Map<String, String> params, final ListCallback<T> callback) {
        doGetData(url, params, callback, 1);
    }


    /**
     * Static, so it applies to every later relative request from all callers.
     */
    public static void setBaseUrl(String baseurl) {
        sBaseurl = baseurl;
    }

}
