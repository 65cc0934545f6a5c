// Stand-in for the AMap SDK's com.amap.api.services.poisearch.PoiSearch: keyword search within a city, answered from the local
// place list (name, address or type containing the keyword), delivered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public Query(String queryString, String category) {
            this(queryString, category, null);
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }
    }

    private Query query;
    private OnPoiSearchListener listener;

    /**
     * The context is not used in this stub, unlike AMap, which reads the app's API key through it.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        LocalPlaces.post(() -> {
            PoiResult result = null;
            int code;
            try {
                result = searchPOI(q);
                code = AMapException.CODE_AMAP_SUCCESS;
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            if (listener != null) {
                listener.onPoiSearched(result, code);
            }
        });
    }

    public PoiResult searchPOI() throws AMapException {
        return searchPOI(query);
    }

    private static PoiResult searchPOI(Query q) throws AMapException {
        boolean noKeyword = q == null || q.getQueryString() == null || q.getQueryString().trim().isEmpty();
        boolean noCategory = q == null || q.getCategory() == null || q.getCategory().trim().isEmpty();
        // A query with neither keyword nor category is the only failure in this stub; AMap can
        // also fail on network or key errors.
        if (noKeyword && noCategory) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        String keyword = noKeyword ? null : q.getQueryString().trim().toLowerCase();
        String category = noCategory ? null : q.getCategory().trim();
        List<LocalPlaces.Place> inCity = new ArrayList<>();
        List<LocalPlaces.Place> elsewhere = new ArrayList<>();
        for (LocalPlaces.Place p : LocalPlaces.all()) {
            boolean hit = (keyword == null || p.name.toLowerCase().contains(keyword) || p.address.toLowerCase().contains(keyword)
                    || p.district.contains(keyword) || p.type.contains(keyword))
                    && (category == null || p.type.contains(category));
            if (!hit) {
                continue;
            }
            if (LocalPlaces.inCity(p, q.getCity())) {
                inCity.add(p);
            } else if (!q.getCityLimit()) {
                elsewhere.add(p);
            }
        }
        inCity.addAll(elsewhere);
        int size = Math.max(1, q.getPageSize());
        int from = (Math.max(1, q.getPageNum()) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < inCity.size() && i < from + size; i++) {
            page.add(inCity.get(i).toPoiItem());
        }
        return new PoiResult(q, page, (inCity.size() + size - 1) / size);
    }
}
