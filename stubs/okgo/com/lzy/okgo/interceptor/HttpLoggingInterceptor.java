/*
 * Stand-in for OkGo's HttpLoggingInterceptor (com.lzy.okgo, not served): logs each call with
 * java.util.logging, the bodies too at Level.BODY.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (printLevel.compareTo(Level.HEADERS) >= 0) {
            log.append('\n').append(request.headers());
        }
        if (printLevel == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log.append('\n').append(buffer.readUtf8());
        }
        logger.log(colorLevel, log.toString());
        Response response = chain.proceed(request);
        log = new StringBuilder("<-- ").append(response.code()).append(' ').append(request.url());
        if (printLevel == Level.BODY && response.body() != null) {
            MediaType type = response.body().contentType();
            String body = response.body().string();
            log.append('\n').append(body);
            response = response.newBuilder().body(ResponseBody.create(type, body)).build();
        }
        logger.log(colorLevel, log.toString());
        return response;
    }
}
