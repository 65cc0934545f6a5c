/*
 * Draws a navigation route as one textured polyline on an AMap map and trims its visible range as
 * the vehicle moves along it. Drawing with b clears the previous render through s, refreshes
 * marker and layer state, then runs drawRoute. drawRoute walks every step and section of routeData
 * and buffers coordinates. appendPoints and appendStepPoints flush those buffers, adding points
 * and a parallel texture-index list to the shared mPolylineOptions. L turns a location's step,
 * section and point indexes into a fractional point index for setPolylineShowRange while range
 * mode is on. z restyles textures, width and arrow.
 */
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.col._3nsl.ad;
import com.amap.api.col._3nsl.w6;
import com.amap.api.col._3nsl.x6;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.navi.model.h0;
import com.amap.api.navi.model.k0;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own; mPolylineOptions, mPolyline, the textures, routeData and flags
 * such as enabled and isRangePolyline are all inherited.
 */
public class RouteOverLay extends d_2 {

    /**
     * Any Throwable from initialisation is printed and swallowed, so construction itself never
     * throws.
     */
    public RouteOverLay(AMap amap, com.amap.api.navi.model.o path, Context context) {
        try {
            p(context,amap,path);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化
     */
    @Override
    protected void p(Context context, AMap amap, com.amap.api.navi.model.o path) {
        super.p(context, amap, path);
        try {
            // One polyline is created here and reused for every redraw; s only hides it and
            // empties its points, and only e removes it from the map.
            mPolylineOptions = new PolylineOptions().transparency(1)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                    .lineCapType(PolylineOptions.LineCapType.LineCapRound);
            mPolyline = map.addPolyline(mPolylineOptions);
            setUpTextureList();
        } catch (Throwable e) {
            e.printStackTrace();
            ad.r(e, "RouteOverLay", "init(AMap amap, AMapNaviPath aMapNaviPath)");
        }
    }

    //将自定义纹理添加到线上
    private void setUpTextureList() {
        //添加自定义纹理id到列表
        List<BitmapDescriptor> texTuresList = new ArrayList<>();
        // A texture's position in this list is the index that appendPoints and appendStepPoints
        // store per point. customTexture1 is index 0 and is used for every point when traffic
        // drawing is off. customTexture6 is index 5 and is used by appendStepPoints and, with
        // traffic on, for points past the start point.
        texTuresList.add(customTexture1);
        texTuresList.add(customTexture2);
        texTuresList.add(customTexture3);
        texTuresList.add(customTexture4);
        texTuresList.add(customTexture5);
        texTuresList.add(customTexture6);

        mPolylineOptions.setCustomTextureList(texTuresList);
        mPolylineOptions.width(routeWidth);
        mPolylineOptions.showPolylineRangeEnabled(true);
        mPolylineOptions.setEraseTexture(true, eraseTexture);
        mPolylineOptions.setFootPrintTexture(footPrintEnabled ? footPrintTexture : null);
        // setOptions pushes the whole options object, so any points and texture indices already
        // held in mPolylineOptions are re-applied as well.
        mPolyline.setOptions(mPolylineOptions);
    }

    /**
     * 绘制路线
     */
    @Override
    public void b() {
        try {
            // The return comes before s(), so when disabled an existing drawing is left on screen.
            if (!enabled) {
                return;
            }

            // 清除之前的绘制
            s();

            // 重置绘制状态
            refreshLayers();

            // Traffic texturing needs both the showTraffic flag and a non-empty routeData.t();
            // otherwise appendPoints uses texture index 0 for every point.
            boolean hasTraffic = showTraffic && routeData.t() != null && !routeData.t().isEmpty();
            // 核心绘制路线
            drawRoute(hasTraffic);
        } catch (Throwable e) {
            e.printStackTrace();
            ad.r(e, "RouteOverLay", "addToMap()");
        }
    }

    /**
     * 重置绘制状态
     */
    private void refreshLayers() {
        // 更新 markerOverlay
        updateRenderer();

        h();

        i();

        f(showRoute);
    }

    /**
     * 绘制路线，支持多种纹理类型的拼接
     *
     * @param hasTrafficData 是否使用路况纹理
     */
    protected void drawRoute(boolean hasTrafficData) {
        try {
            // removeLatList buffers points before the start point and remainLatList buffers points
            // from the start point on. Each is flushed through appendPoints, which also empties
            // it. Points in removeLatList share one texture index until that index changes.
            List<LatLng> removeLatList = new w6<LatLng>();
            List<LatLng> remainLatList = new w6<LatLng>();
            h0 startPoint = routeData.d();
            List<com.amap.api.navi.model.s> allSteps = routeData.p(); // 获取全部导航段
            List<com.amap.api.navi.model.m> pendingRouteSections = new ArrayList<>();
            // -1 means no texture is set yet, so the first regular section never flushes a
            // previous run.
            int textureIndex = -1;
            // Stays true while only deferred leading sections have been seen, because the continue
            // below skips the reset at the loop end.
            boolean isFirstSection = true;
            boolean isInRemainSection = false;
            for (int stepIndex = 0; stepIndex < allSteps.size(); stepIndex++) {
                com.amap.api.navi.model.s routeStep = allSteps.get(stepIndex);
                List<com.amap.api.navi.model.m> eachStepSections = routeStep.c();
                // A step whose first section reports b() == 1 is drawn whole by appendStepPoints
                // and gets a ferry-bubble marker at its first point. Both open buffers are flushed
                // first so that points on the polyline stay in route order.
                if (eachStepSections.get(0).b() == 1) {
                    // At least two points are needed here; a single buffered point is not drawn
                    // and is removed by the clear below.
                    if (removeLatList.size() > 1) {
                        appendPoints(removeLatList, textureIndex, hasTrafficData);
                    }
                    if (remainLatList.size() > 0) {
                        appendPoints(remainLatList, 5, hasTrafficData);
                    }
                    addFerryMarker(routeStep);
                    appendStepPoints(eachStepSections);
                    // Resetting textureIndex makes the next section start a fresh run with no
                    // flush against the texture used before this step.
                    removeLatList.clear();
                    textureIndex = -1;
                } else {
                    float distToStart = -1f;
                    if (startPoint != null) {
                        // distToStart is only used as a flag. It stays -1 when the route has no
                        // start point, and that disables start-point matching below.
                        distToStart = x6.b(routeData.o(), startPoint);
                    }
                    for (int sectionIndex = 0; sectionIndex < eachStepSections.size(); sectionIndex++) {
                        com.amap.api.navi.model.m routeSectionItem = eachStepSections.get(sectionIndex);
                        int lastTextureIndex = textureIndex;
                        int roadClass = routeSectionItem.c();
                        String roadName = routeSectionItem.d();
                        // 这里判断内部道路或无名道路
                        if (("内部道路".equals(roadName) || "无名道路".equals(roadName)) && roadClass == 10) {
                            if (isFirstSection) {
                                pendingRouteSections.add(routeSectionItem);
                                continue;
                            }
                        }
                        // Deferred sections are appended with texture 5 just ahead of the first
                        // regular section, which keeps route order.
                        if (isFirstSection && pendingRouteSections.size() > 0) {
                            appendStepPoints(pendingRouteSections);
                            pendingRouteSections.clear();
                        }
                        textureIndex = routeSectionItem.g();
                        // A run is flushed under its own texture when the index changes. For
                        // example, sections with g() values 2, 2 and 4 give one batch at 2 holding
                        // both earlier sections, then a new run at 4. isInRemainSection also
                        // forces a flush once points have moved to remainLatList.
                        if (removeLatList.size() > 0 && lastTextureIndex != -1) {
                            if (lastTextureIndex != textureIndex || isInRemainSection) {
                                appendPoints(removeLatList, lastTextureIndex, hasTrafficData);
                            }
                        }
                        for (int pointIndex = 0; pointIndex < routeSectionItem.a().size(); pointIndex++) {
                            h0 point = routeSectionItem.a().get(pointIndex);
                            LatLng latLng = x6.h(point, false);
                            // The start match allows 0.000005 degrees on each axis of the
                            // converted coordinate. The first match flushes the pre-start run, and
                            // this point and every later one then go to remainLatList.
                            if (!isInRemainSection && distToStart != -1 && Math.abs(latLng.latitude - startPoint.a()) < 0.000005 &&
                                    Math.abs(latLng.longitude - startPoint.b()) < 0.000005) {
                                if (removeLatList.size() > 0) {
                                    appendPoints(removeLatList, textureIndex, hasTrafficData);
                                }
                                isInRemainSection = true;
                            }
                            if (!isInRemainSection) {
                                // A point equal to the previous buffered point is skipped, so a
                                // section that begins where the last one ended adds no duplicate.
                                if (removeLatList.isEmpty() || !removeLatList.get(removeLatList.size() - 1).equals(latLng)) {
                                    removeLatList.add(latLng);
                                }
                            } else {
                                if (remainLatList.isEmpty() || !remainLatList.get(remainLatList.size() - 1).equals(latLng)) {
                                    remainLatList.add(latLng);
                                }
                            }
                        }
                        // After the final section of the final step both buffers are flushed;
                        // points past the start get texture 5, or 0 without traffic.
                        if (stepIndex == (allSteps.size() - 1) && sectionIndex == (eachStepSections.size() - 1)) {
                            if (removeLatList.size() > 0) {
                                appendPoints(removeLatList, textureIndex, hasTrafficData);
                            }
                            if (remainLatList.size() > 0) {
                                appendPoints(remainLatList, 5, hasTrafficData);
                            }
                        }
                        isFirstSection = false;
                    }
                }
            }
            // The whole line is shown first; L narrows the range later when range mode is on.
            mPolylineOptions.setPolylineShowRange(0, mPolylineOptions.getPoints().size() - 1);
            mPolylineOptions.visible(true);
            mPolyline.setOptions(mPolylineOptions);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //添加路线补充点
    protected void appendStepPoints(List<com.amap.api.navi.model.m> routeSectionItem) {
        // Builds LatLng directly from the raw coordinates without x6.h and drops consecutive
        // duplicates. The input list is not cleared here; callers clear it.
        List<LatLng> pointList = new ArrayList<>();
        for (com.amap.api.navi.model.m item : routeSectionItem) {
            for (h0 point : item.a()) {
                LatLng latLng = new LatLng(point.a(), point.b(), false);
                if (pointList.isEmpty() || !pointList.get(pointList.size() - 1).equals(latLng)) {
                    pointList.add(latLng);
                }
            }
        }
        List<LatLng> points = new w6<LatLng>();
        // Works on copies of the current points and indices and writes both back, so earlier
        // segments are kept and new points go at the end.
        points.addAll(mPolylineOptions.getPoints());
        List<Integer> customTextureIndex = new ArrayList<Integer>(mPolylineOptions.getCustomTextureIndex());
        for (LatLng latLng : pointList) {
            // An index is added only when the w6 list accepts the point, which keeps the
            // texture-index list the same length as the point list.
            if (points.add(latLng)) {
                customTextureIndex.add(5);
            }
        }
        mPolylineOptions.setPoints(points);
        mPolylineOptions.setCustomTextureIndex(customTextureIndex);
    }

    //添加路线
    protected void appendPoints(List<LatLng> pointList, int index, boolean hasTrafficData) {
        List<BitmapDescriptor> allTexture = mPolylineOptions.getCustomTextureList();
        // Example with the six textures: index 3 plus traffic gives 3 for each point, while index
        // -1, index 6 or traffic off gives 0.
        boolean validIndex = index >= 0 && index < allTexture.size();
        List<LatLng> points = new w6<LatLng>(mPolylineOptions.getPoints());
        List<Integer> customTextureIndex = new ArrayList<Integer>(mPolylineOptions.getCustomTextureIndex());
        for (LatLng latLng : pointList) {
            if (points.add(latLng)) {
                if (!validIndex || !hasTrafficData) {
                    customTextureIndex.add(0);
                } else {
                    customTextureIndex.add(index);
                }
            }
        }
        mPolylineOptions.setPoints(points);
        mPolylineOptions.setCustomTextureIndex(customTextureIndex);
        // Clearing the caller's buffer is how drawRoute resets removeLatList and remainLatList
        // after each flush.
        pointList.clear();
    }

    public void updateRenderer() {
        try {
            // The marker overlay is optional. When present it is reset with i(), refilled from
            // whichever of routeData.j(), g() and s() are non-null, and its visibility then
            // follows markersVisible.
            if (markerOverlay != null) {
                markerOverlay.i();
                if (routeData.j() != null) {
                    markerOverlay.d(routeData.j());
                }
                if (routeData.g() != null) {
                    markerOverlay.b(routeData.g());
                }
                if (routeData.s() != null) {
                    markerOverlay.c(routeData.s());
                }
                markerOverlay.j(markersVisible);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除绘制在地图上的路线，并清空缓存的路径数据
     */
    @Override
    public void e() {
        try {
            // s clears the drawn content first, then the polyline itself is removed. routeData is
            // dropped too, so afterwards n returns an empty list.
            s();
            if (mPolyline != null) {
                mPolyline.remove();
                mPolyline = null;
            }
            routeData = null;
        } catch (Throwable e) {
            e.printStackTrace();
            ad.r(e, "RouteOverLay", "destroy()");
        }
    }

    @Override
    public List<String> n() {
        // Only the main polyline's id is reported; entries in the polylines list and markers are
        // not included.
        List<String> list = new ArrayList<String>();
        if (mPolyline != null) {
            list.add(mPolyline.getId());
        }
        return list;
    }

    /**
     * 从地图上移除路线
     */
    @Override
    public void s() {
        try {
            // c() runs first, then the extra polylines are removed and the main line is reset but
            // kept for reuse.
            c();
            clearPolylines();
            resetDisplay();
        } catch (Throwable e) {
            e.printStackTrace();
            ad.r(e, "RouteOverLay", "removeFromMap()");
        }
    }

    private void clearPolylines() {
        // Removes each entry of the inherited polylines list, skipping nulls.
        for (Polyline polyline : polylines) {
            if (polyline != null) {
                polyline.remove();
            }
        }
        polylines.clear();
    }

    private void resetDisplay() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }

        mMarkers.clear();

        // Emptying the stored points and texture indices is required because appendPoints and
        // appendStepPoints append to whatever mPolylineOptions already holds. Without it, a redraw
        // would add the route a second time.
        if (mPolylineOptions != null) {
            mPolylineOptions.setPoints(new ArrayList<LatLng>());
            mPolylineOptions.setCustomTextureIndex(new ArrayList<Integer>());
            mPolylineOptions.visible(false);
        }

        // The polyline stays on the map but hidden, so drawRoute can refill it through setOptions.
        if (mPolyline != null) {
            mPolyline.setVisible(false);
        }
    }

    //添加渡轮点位
    private void addFerryMarker(com.amap.api.navi.model.s sectionItem){
        // The marker sits at the step's first point, converted by x6.h with true where drawRoute
        // passes false. It is tracked in mMarkers so that resetDisplay removes it.
        LatLng latLng = x6.h(sectionItem.a().get(0),true);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                resources, com.amap.api.navi.R.drawable.amap_navi_bubble_car_ferry));
        Marker marker = map.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).icon(icon));
        marker.setVisible(visible);
        mMarkers.add(marker);
    }

    /**
     * 根据当前导航点位刷新路线
     */
    @Override
    public void L(com.amap.api.navi.model.n location) {
        try {
            // Stored before any early return so that y(true) can replay the latest location even
            // if this call changed nothing.
            mLastOriginPoint = location;
            if (!enabled) {
                return;
            }
            if (!isNearRoute(location)) {
                return;
            }
            if (!isRangePolyline) {
                return;
            }

            // These indexes name the route point the location was matched to, and point is the
            // location itself. isNearRoute has already range-checked the step and section indexes.
            int groupIndex = location.e();
            int sectionIndex = location.c();
            int pointIndex = location.d();
            h0 point = location.b();
            float distence = -1;
            h0 nextPoint = null;

            h0 startPoint = location.b();
            h0 lastPoint = null;
            float lastDist = 0;
            float nextDist = 0;
            List<com.amap.api.navi.model.s> allSteps = routeData.p();
            // Scans from the matched step onward. The matched point becomes lastPoint, and the
            // first later point with different coordinates becomes nextPoint, even across section
            // or step boundaries.
            for (int stepIndex = groupIndex; stepIndex < allSteps.size(); stepIndex++) {
                com.amap.api.navi.model.s routeStep = allSteps.get(stepIndex);
                List<com.amap.api.navi.model.m> eachStepSections = routeStep.c();

                for (int sectionIndexTmp = 0; sectionIndexTmp < eachStepSections.size(); sectionIndexTmp++) {
                    //获取每个step分段
                    com.amap.api.navi.model.m routeSectionItem = eachStepSections.get(sectionIndexTmp);
                    List<h0> points = routeSectionItem.a();
                    for (int pointIndexTmp = 0; pointIndexTmp < points.size(); pointIndexTmp++) {
                        if (lastPoint != null) {
                            nextPoint = points.get(pointIndexTmp);
                            // Repeated coordinates are skipped because they would give a zero
                            // segment length.
                            if (lastPoint.a() != nextPoint.a()
                                    || lastPoint.b() != nextPoint.b()) {
                                lastDist = x6.b(lastPoint, point);
                                nextDist = x6.b(lastPoint,nextPoint);
                                // This is the fraction of the segment already covered; for
                                // example, 5 from lastPoint on a segment of 20 gives 0.25.
                                distence = lastDist / nextDist;
                                List<LatLng> remainLatLngs = collectPoints(startPoint, groupIndex, sectionIndex, pointIndex);
                                // collectPoints returns the route points up to the matched one
                                // plus the location, so size minus 2 is the matched point's index.
                                // With 14 route points (15 with the location) and fraction 0.25,
                                // the range starts at 13.25 and always ends at the last polyline
                                // point.
                                mPolyline.setPolylineShowRange(remainLatLngs.size() - 2 + distence, mPolyline.getPoints().size() - 1);
                                return;
                            }
                        }
                        // This match runs after the comparison above, so nextPoint is only taken
                        // from iterations after lastPoint is set.
                        if (stepIndex == groupIndex && sectionIndexTmp == sectionIndex && pointIndexTmp == pointIndex) {
                            lastPoint = points.get(pointIndexTmp);
                        }
                    }
                }
            }
            // Reached when no differing point follows the matched one, such as at the route end.
            // The fraction defaults to 0, and the nextDist check avoids dividing by a zero-length
            // segment.
            distence = 0;
            if (lastPoint != null && nextPoint != null) {
                lastDist = x6.b(lastPoint, point);
                nextDist = x6.b(lastPoint,nextPoint);
                if (nextDist > 0) {
                    distence = lastDist / nextDist;
                }
            }
            List<LatLng> remainLatLngs = collectPoints(startPoint, groupIndex, sectionIndex, pointIndex);
            mPolyline.setPolylineShowRange(remainLatLngs.size()-2+distence,mPolyline.getPoints().size()-1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean isNearRoute(com.amap.api.navi.model.n location) {
        // Any false result makes L leave the visible range unchanged.
        if (context == null || routeData == null || location == null) {
            return false;
        }
        try {
            com.amap.api.navi.a_2 naviStatusManager = com.amap.api.navi.a_2.k(context);
            final int naviType = naviStatusManager.q();
            // Only navi types 1 and 2 from the status manager allow trimming.
            if (!(naviType == 1 || naviType == 2)) {
                return false;
            }
            if (!location.j()) {
                return false;
            }

            int groupIndex = location.e();
            if (groupIndex < 0 || groupIndex >= routeData.q()) {
                return false;
            }
            com.amap.api.navi.model.s routeStep = routeData.p().get(groupIndex);
            int sectionIndex = location.c();
            if (routeStep == null || sectionIndex < 0 || sectionIndex >= routeStep.c().size()) {
                return false;
            }
            com.amap.api.navi.model.m routeSectionItem = routeStep.c().get(sectionIndex);
            if (routeSectionItem == null) {
                return false;
            }
            // 仅类型 1 且开启检查时才判断与路线的偏离距离
            if (com.amap.api.navi.a_2.k(context).i() == 0 || naviType == 2) {
                return true;
            }
            List<LatLng> currentSection = new ArrayList<LatLng>();
            for (h0 point : routeSectionItem.a()) {
                LatLng latLng = new LatLng(point.a(), point.b());
                currentSection.add(latLng);
            }
            LatLng orginPoint = new LatLng(location.b().a(), location.b().b());
            // calShortestDistancePoint returns a pair whose second value is the point on the
            // section's line closest to the location.
            final LatLng p = SpatialRelationUtil.calShortestDistancePoint(currentSection, orginPoint).second;
            return x6.b(new h0(p.latitude, p.longitude), location.b()) <= 0.5f;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //获取当前点之前的点
    private w6<LatLng> collectPoints(h0 startPoint,
                                                    int groupIndexTmp, int sectionIndexTmp, int pointIndexTmp) {
        // Points come in this order: all points of steps before groupIndexTmp, then earlier
        // sections of the matched step, then points 0 to pointIndexTmp of the matched section,
        // then startPoint.
        List<com.amap.api.navi.model.s> groups = routeData.p();
        w6<LatLng> remainLatLngs = new w6<LatLng>();
        for (int stepIndexTmp = 0; stepIndexTmp < groupIndexTmp; stepIndexTmp++) {
            com.amap.api.navi.model.s routeStep = groups.get(stepIndexTmp);
            List<com.amap.api.navi.model.m> eachStepSections = routeStep.c();
            for (int sectionIndexTmpP = 0; sectionIndexTmpP < eachStepSections.size(); sectionIndexTmpP++) {
                com.amap.api.navi.model.m routeSectionItem = eachStepSections.get(sectionIndexTmpP);
                List<h0> points = routeSectionItem.a();
                for (int pointIndexTmpP = 0; pointIndexTmpP < points.size(); pointIndexTmpP++) {
                    h0 tmpPoint = points.get(pointIndexTmpP);
                    remainLatLngs.add(new LatLng(tmpPoint.a(), tmpPoint.b()));
                }
            }
        }
        com.amap.api.navi.model.s routeStep = groups.get(groupIndexTmp);
        List<com.amap.api.navi.model.m> eachStepSections = routeStep.c();
        // This loop is capped by the section count as well. The lookups below are not capped, and
        // an out-of-range index throws there, where L's catch absorbs it.
        for (int sectionIndexTmpP = 0; sectionIndexTmpP < sectionIndexTmp && sectionIndexTmpP < eachStepSections.size(); sectionIndexTmpP++) {
            com.amap.api.navi.model.m routeSectionItem = eachStepSections.get(sectionIndexTmpP);
            List<h0> points = routeSectionItem.a();
            for (int pointIndexTmpP = 0; pointIndexTmpP < points.size(); pointIndexTmpP++) {
                h0 tmpPoint = points.get(pointIndexTmpP);
                remainLatLngs.add(new LatLng(tmpPoint.a(), tmpPoint.b()));
            }
        }
        com.amap.api.navi.model.m routeSectionItem = eachStepSections.get(sectionIndexTmp);
        List<h0> points = routeSectionItem.a();
        for (int pointIndexTmpP = 0; pointIndexTmpP < pointIndexTmp+1; pointIndexTmpP++) {
            h0 tmpPoint = points.get(pointIndexTmpP);
            remainLatLngs.add(new LatLng(tmpPoint.a(), tmpPoint.b()));
        }
        // The location is appended last, which is why L subtracts 2 from the size to reach the
        // matched point's index.
        remainLatLngs.add(new LatLng(startPoint.a() , startPoint.b()));
        return remainLatLngs;
    }

    @Override
    public void r() {
        super.r();
        // In range mode the visible range collapses to (0, 0) after super.r() has run.
        if (isRangePolyline){
            if (mPolyline != null) {
                mPolyline.setPolylineShowRange(0,0);
            }
        }
    }

    /**
     * 设置是否按当前位置截取显示路线
     */
    @Override
    public void y(boolean isRangePolyline) {
        this.isRangePolyline = isRangePolyline;
        // Replays the stored location. With none stored, isNearRoute returns false and the range
        // is left as it is.
        if (isRangePolyline) {
            L(mLastOriginPoint);
        } else {
            //计算显示整条路径
            if (mPolyline != null) {
                // Turning range mode off shows the line from point 0 to its last point.
                mPolyline.setPolylineShowRange(0,mPolyline.getPoints().size()-1);
            }
        }
    }

    /**
     * 设置是否显示地图线路的足迹
     *
     * @param isShow
     */
    @Override
    public void u(boolean isShow) {
        this.footPrintEnabled = isShow;
        if (mPolylineOptions != null) {
            // A null footprint texture turns the footprint off; the live polyline is updated only
            // if it exists.
            mPolylineOptions.setFootPrintTexture(footPrintEnabled ? footPrintTexture : null);
            if (mPolyline != null) {
                mPolyline.setOptions(mPolylineOptions);
            }
        }
    }
    @Override
    public void z(k0 routeOverlayOptions) {
        if (routeOverlayOptions == null) {
            return;
        }

        try {
            // Each non-null bitmap replaces one texture, and a null keeps the previous one. In the
            // list, n() is index 0, m() 1, l() 2, f() 3, o() 4 and e() 5; h() sets the erase
            // texture and b() the footprint.
            this.style = routeOverlayOptions;
            if (routeOverlayOptions.b() != null) {
                footPrintTexture = BitmapDescriptorFactory.fromBitmap(routeOverlayOptions.b());
            }
            if (routeOverlayOptions.n() != null) {
                customTexture1 = BitmapDescriptorFactory.fromBitmap(routeOverlayOptions.n());
            }
            if (routeOverlayOptions.m() != null) {
                customTexture2 = BitmapDescriptorFactory.fromBitmap(routeOverlayOptions.m());
            }
            if (routeOverlayOptions.l() != null) {
                customTexture3 = BitmapDescriptorFactory.fromBitmap(routeOverlayOptions.l());
            }
            if (routeOverlayOptions.f() != null) {
                customTexture4 = BitmapDescriptorFactory.fromBitmap(routeOverlayOptions.f());
            }
            if (routeOverlayOptions.o() != null) {
                customTexture5 = BitmapDescriptorFactory.fromBitmap(routeOverlayOptions.o());
            }
            if (routeOverlayOptions.h() != null) {
                eraseTexture = BitmapDescriptorFactory.fromBitmap(routeOverlayOptions.h());
            }
            if (routeOverlayOptions.e() != null) {
                customTexture6 = BitmapDescriptorFactory.fromBitmap(routeOverlayOptions.e());
            }
            // Width changes only for positive values, while the 3D flag and both colours are
            // always copied.
            if (routeOverlayOptions.g() > 0) {
                routeWidth = routeOverlayOptions.g();
            }
            is3DModel = routeOverlayOptions.q();
            topColor = routeOverlayOptions.a();
            sideColor = routeOverlayOptions.c();
            // Re-applies textures and width to the existing polyline. The stored points and
            // texture indices are kept, so a restyle needs no redraw.
            setUpTextureList();
            if (mNaviArrow != null) {
                mNaviArrow.setTopColor(topColor);
                mNaviArrow.setSideColor(sideColor);
                // The arrow width is 70% of the route width; for example, 20 gives 14.
                mNaviArrow.setWidth(routeWidth * 0.7f);
                mNaviArrow.set3DModel(is3DModel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void D(int zIndex) {
        try {
            // Both the options and the live line get the z-index, so later
            // setOptions(mPolylineOptions) calls in drawRoute or u keep it.
            if (mPolylineOptions != null) {
                mPolylineOptions.zIndex(zIndex);
            }
            if (mPolyline != null) {
                mPolyline.setZIndex(zIndex);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
