/*
 * Stand-in for AMap's search SDK class of the same name (stubs/amap): AMap's servers and native
 * engine can't be had here, so the project's code runs on this plain replacement.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A keyword search over the POI data file (see PoiData). The asked page (pages from 1) goes to the
 * listener on the main looper with result code 1000, or 1901 (invalid parameter) for an empty
 * keyword.
 */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    /** AMap throws AMapException on a bad context or key; the stand-in needs neither. */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final int rCode = query.keyword == null || query.keyword.trim().isEmpty() ? 1901 : 1000;
        List<PoiItem> found = PoiData.find(query.keyword, query.city, query.cityLimit);
        int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
        final PoiResult result = rCode == 1000
                ? new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)))) : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, rCode);
            }
        });
    }

    /** A keyword, a POI type, a city, whether to stay in the city, and the page asked. */
    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
