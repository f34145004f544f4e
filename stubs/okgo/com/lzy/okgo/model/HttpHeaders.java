/* Stand-in for OkGo's HttpHeaders (com.lzy.okgo, not served): headers sent with every request. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public Map<String, String> getHeadersMap() {
        return headersMap;
    }
}
