/* Stand-in for OkGo's PostRequest (com.lzy.okgo, not served): a raw text body, as upString sends it. */
package com.lzy.okgo.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T> {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private String content = "";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upString(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder build() {
        return new okhttp3.Request.Builder().url(url).post(RequestBody.create(TEXT_PLAIN, content));
    }
}
