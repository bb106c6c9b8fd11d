// Stand-in for AMap search's PoiSearch (not served by any registry): instead of the web service,
// the PlaceTable places that contain the query's keyword, type and city and, with a bound, lie
// within its radius, nearest first; the first page (page size) is reported on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static final String[] DIRECTIONS = {"东", "东北", "北", "西北", "西", "西南", "南", "东南"};
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Matching, sorting and paging run at once on the calling thread, and only the listener call
     * is posted to the main thread; AMap's PoiSearch asks its web service in the background
     * instead.
     */
    public void searchPOIAsyn() {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : PlaceTable.ROWS) {
            if (row[0].contains(query.keyword) && row[7].contains(query.type) && row[2].contains(query.city)
                    && (bound == null || PlaceTable.distance(bound.center, PlaceTable.point(row)) <= bound.radius)) {
                rows.add(row);
            }
        }
        if (bound != null) {
            Collections.sort(rows, new Comparator<String[]>() {
                @Override
                public int compare(String[] a, String[] b) {
                    return Double.compare(PlaceTable.distance(bound.center, PlaceTable.point(a)),
                            PlaceTable.distance(bound.center, PlaceTable.point(b)));
                }
            });
        }
        final ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = 0; i < rows.size() && i < query.pageSize; i++) {
            pois.add(new PoiItem(rows.get(i), bound == null ? "" : direction(bound.center, PlaceTable.point(rows.get(i)))));
        }
        final OnPoiSearchListener to = listener;
        if (to == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                to.onPoiSearched(new PoiResult(query, pois), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Compass direction, in eighths, of to as seen from from. */
    private static String direction(LatLonPoint from, LatLonPoint to) {
        double north = to.getLatitude() - from.getLatitude();
        double east = (to.getLongitude() - from.getLongitude()) * Math.cos(Math.toRadians(from.getLatitude()));
        return DIRECTIONS[(int) Math.round(Math.atan2(north, east) / (Math.PI / 4)) & 7];
    }

    public static class Query {
        final String keyword, type, city;
        int pageSize = 20;

        /** Empty strings match every place. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        /** A circle of radius metres around center. */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
