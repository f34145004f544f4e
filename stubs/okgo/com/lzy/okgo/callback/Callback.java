/* Stand-in for OkGo's Callback (com.lzy.okgo, not served): what a request reports, on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface Callback<T> {
    /** Turns the raw response into the body type; runs on okhttp's thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);
}
