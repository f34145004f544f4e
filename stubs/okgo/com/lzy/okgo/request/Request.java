/*
 * Stand-in for OkGo's request base (com.lzy.okgo, not served): sends the call over the client that
 * OkGo holds, with its common headers and retries, and reports to the callback on the main thread.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class Request<T> {
    protected final String url;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder build();

    public void execute(final Callback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        okhttp3.Request.Builder builder = build();
        for (Map.Entry<String, String> header : okGo.getCommonHeaders().getHeadersMap().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        send(okGo.getOkHttpClient(), builder.build(), callback, okGo.getRetryCount());
    }

    private void send(final OkHttpClient client, final okhttp3.Request request, final Callback<T> callback,
                      final int retriesLeft) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0 && !call.isCanceled()) {
                    send(client, request, callback, retriesLeft - 1);
                } else {
                    deliver(callback, Response.<T>error(e, null), false);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(callback, Response.<T>error(new IOException("HTTP " + response.code() + " " + request.url()), response), false);
                        return;
                    }
                    deliver(callback, Response.success(callback.convertResponse(response), response), true);
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(t, response), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}
