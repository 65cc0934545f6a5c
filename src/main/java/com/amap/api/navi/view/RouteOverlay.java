/*
 * Draws a navigation route's decorations on an AMap map: start, end, via, turn-point and step
 * markers, the bubble markers, a focus marker and a navigate arrow, plus a line layer held in
 * routeLayer. init must run first, because it stores the context, map and route and loads every
 * texture and icon. After that, addMarkers and redrawSteps place markers from the route object,
 * and clearMarkers removes them. Each visibility setter records a flag that later-created markers
 * read, and also applies it at once to markers that already exist. getArrowPoints2 and drawArrow2
 * build and show an arrow around one step. findVisiblePoint picks an on-screen point using the
 * four public index lists.
 */
package com.amap.api.navi.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.amap.api.col._3nsl.ad;
import com.amap.api.col._3nsl.c7;
import com.amap.api.col._3nsl.x6;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.NavigateArrow;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.R;
import com.amap.api.navi.view.n;
import com.amap.api.navi.model.c0;
import com.amap.api.navi.model.h0;
import com.amap.api.navi.model.k0;
import com.amap.api.navi.model.m;
import com.amap.api.navi.model.o;
import com.amap.api.navi.model.s;
import com.amap.api.navi.model.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class RouteOverlay {
  protected Context context;
  protected AMap map;
  protected Polyline polyline;
  /**
   * Via-point markers made by addMarkers; clearMarkers removes each one from the map and then
   * empties the list.
   */
  protected List<Marker> viaMarkers = new ArrayList();
  protected Marker startMarker;
  protected Marker endMarker;
  protected Resources resources;
  protected o route;
  protected PolylineOptions polylineOptions = null;
  protected List<Polyline> polylines = new ArrayList();
  protected BitmapDescriptor greenTexture;
  protected BitmapDescriptor slowTexture;
  protected BitmapDescriptor badTexture;
  protected BitmapDescriptor grayRedTexture;
  protected BitmapDescriptor dottedGrayTexture;
  protected BitmapDescriptor passTexture;
  protected BitmapDescriptor normalTexture;
  protected BitmapDescriptor customTexture;
  protected NavigateArrow arrow;
  protected k0 naviInfo;
  /**
   * Set in init from x6.c(context, 28); drawArrow2 uses 70 percent of it as the arrow width.
   */
  protected float arrowWidth;
  protected com.amap.api.navi.model.n routeConfig;
  /**
   * Created in init; it receives line visibility, traffic updates and the clear call made by
   * clearMarkers.
   */
  protected n routeLayer;
  protected BitmapDescriptor startIcon;
  protected BitmapDescriptor endIcon;
  protected BitmapDescriptor lightDayIcon;
  protected Bitmap endBubble;
  protected Bitmap startBubble;
  protected Bitmap turnPointIcon;
  protected Bitmap midBubble;
  protected Marker endBubbleMarker;
  protected Marker startBubbleMarker;
  protected Marker turnPointMarker;
  protected Marker focusMarker;
  protected List<Marker> stepMarkers = new ArrayList();
  protected List<Marker> guideMarkers = new ArrayList();
  /**
   * The last list passed to drawArrow2, stored even when the arrow is disabled or the list is too
   * short to draw.
   */
  protected List<h0> routeSteps = null;
  /**
   * Numbered via icons indexed by via position; addMarkers uses them only for two or three via
   * points, so three slots are enough.
   */
  protected BitmapDescriptor[] midBubbleIcons = new BitmapDescriptor[3];
  /**
   * Parallel lists read only by findVisiblePoint, one entry per segment: segmentStarts and
   * segmentEnds give step indices, and stepStarts and stepEnds give link indices within the first
   * and last step. findVisiblePoint returns null until all four are set.
   */
  public List<Integer> segmentStarts = null;
  public List<Integer> segmentEnds = null;
  public List<Integer> stepStarts = null;
  public List<Integer> stepEnds = null;
  /**
   * When false, drawArrow2 still removes the current arrow but draws no new one.
   */
  protected boolean arrowEnabled = true;
  protected int arrowTopColor = -1;
  protected int arrowSideColor = 1990523135;
  protected boolean arrow3D = true;
  protected boolean arrowVisible = true;
  /**
   * Step markers are only created while this is true, whether through redrawSteps or
   * setStepsVisible.
   */
  protected boolean stepsVisible = true;
  protected boolean startBubbleVisible = true;
  protected boolean endBubbleVisible = true;
  protected boolean viaVisible = true;
  protected boolean turnPointVisible = true;
  protected boolean lineVisible = true;
  protected boolean labelVisible = true;
  protected boolean crossVisible = true;
  protected boolean trafficEnabled = false;
  protected boolean startMarkerVisible = true;
  protected boolean endMarkerVisible = true;
  protected boolean dashedEnabled = true;

  /**
   * Affects only later drawArrow2 calls; an arrow already on the map stays until drawArrow2 or
   * removeArrow runs.
   */
  public void setArrowEnabled(boolean enabled)
  {
    this.arrowEnabled = enabled;
  }

  /**
   * Read by the next addMarkers, which builds the start bubble marker from this bitmap; null means
   * no start bubble is added.
   */
  public void setStartBubble(Bitmap bitmap) {
    this.startBubble = bitmap;
  }

  /**
   * Replaces all three numbered via icons with this one descriptor, so two or three via points
   * then also show this bitmap. A null bitmap clears midBubble, which makes addMarkers skip via
   * markers, while the numbered icons keep their previous values.
   */
  public void setMidBubble(Bitmap bitmap) {
    try {
      this.midBubble = bitmap;
      if (bitmap != null) {
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        for (int i = 0; i < this.midBubbleIcons.length; i++) {
          this.midBubbleIcons[i] = descriptor;
        }
      }
    } catch (Throwable t) {
      t.printStackTrace(); } 
  }

  public void setArrowZIndex(int zIndex) {
  }

  /**
   * Stores the flag for bubbles added later and applies it now if the end bubble already exists.
   */
  public void setEndBubbleVisible(boolean visible) {
    try {
      this.endBubbleVisible = visible;
      if (this.endBubbleMarker != null)
        this.endBubbleMarker.setVisible(visible);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Also shows or hides every guide marker; addMarkers reads the flag when it creates the
   * turn-point marker.
   */
  public void setTurnPointVisible(boolean visible)
  {
    try
    {
      this.turnPointVisible = visible;
      if (this.turnPointMarker != null) {
        this.turnPointMarker.setVisible(visible);
      }
      for (Marker marker : this.guideMarkers)
        marker.setVisible(visible);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * The route line lives in routeLayer, so only the flag is kept here and the value is passed on
   * when the layer exists.
   */
  public void setLineVisible(boolean visible) {
    try {
      this.lineVisible = visible;
      if (this.routeLayer != null) {
        this.routeLayer.j(visible);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setEndMarkerVisible(boolean visible) {
    try {
      this.endMarkerVisible = visible;
      if (this.endMarker != null) {
        this.endMarker.setVisible(visible);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void setStartMarkerVisible(boolean visible) {
    try {
      this.startMarkerVisible = visible;
      if (this.startMarker != null)
        this.startMarker.setVisible(visible);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void setStartBubbleVisible(boolean visible) {
    try {
      this.startBubbleVisible = visible;
      if (this.startBubbleMarker != null)
        this.startBubbleMarker.setVisible(visible);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Applies to every current via marker; new ones read viaVisible when addMarkers creates them.
   */
  public void setViaMarkersVisible(boolean visible) {
    try {
      this.viaVisible = visible;
      for (Marker marker : this.viaMarkers)
        marker.setVisible(visible);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setRouteConfig(com.amap.api.navi.model.n config) {
  }

  /**
   * Animates the camera over 1000 ms to the bounds from target.c(), passing the four paddings
   * through unchanged. A null target does nothing, and any failure is only printed.
   */
  public void zoomToBounds(int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, o target)
  {
    if (target == null) {
      return;
    }

    try
    {
      CameraUpdate update = CameraUpdateFactory.newLatLngBoundsRect(target.c(), paddingLeft, paddingRight, paddingTop, paddingBottom);
      this.map.animateCamera(update, 1000L, null);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  public void onAttach()
  {
  }

  /**
   * Removes the bubble, via, turn-point and focus markers and the arrow from the map and drops
   * their references, so the next addMarkers or drawArrow2 starts fresh. routeLayer is cleared as
   * well, and step markers go last through clearStepMarkers.
   */
  protected void clearMarkers()
  {
    if (this.startBubbleMarker != null) {
      this.startBubbleMarker.remove();
      this.startBubbleMarker = null;
    }

    for (Marker marker : this.viaMarkers)
      marker.remove();
    this.viaMarkers.clear();

    if (this.endBubbleMarker != null) {
      this.endBubbleMarker.remove();
      this.endBubbleMarker = null;
    }

    if (this.arrow != null) {
      this.arrow.remove();
      this.arrow = null;
    }

    if (this.turnPointMarker != null) {
      this.turnPointMarker.remove();
      this.turnPointMarker = null;
    }

    if (this.focusMarker != null) {
      this.focusMarker.remove();
      this.focusMarker = null;
    }
    if (this.routeLayer != null) {
      this.routeLayer.i();
    }
    if (this.startMarker != null) {
      this.startMarker.remove();
    }
    if (this.endMarker != null) {
      this.endMarker.remove();
    }
    clearStepMarkers();
  }

  /**
   * Null entries are skipped. Emptying the list afterwards lets setStepsVisible find no markers
   * and rebuild them the next time steps are shown.
   */
  public void clearStepMarkers()
  {
    for (Marker marker : this.stepMarkers) {
      if (marker != null)
        marker.remove();
    }
    this.stepMarkers.clear();
  }

  public void onDetach()
  {
  }

  /**
   * The previous arrow is always removed first, so a disabled arrow or a list of fewer than two
   * points leaves no arrow on the map. Each point goes through x6.h with false, whereas markers
   * pass true. The new arrow takes the stored top and side colours, the 3D flag, the visibility
   * and a width of arrowWidth * 0.7. Failures are printed and also reported through ad.r.
   */
  public void drawArrow2(List<h0> points)
  {
    try
    {
      if (this.arrow != null) {
        this.arrow.remove();
        this.arrow = null;
      }

      this.routeSteps = points;
      if (!this.arrowEnabled)
        return;
      if ((points == null) || (points.size() < 2))
        return;
      List<LatLng> positions = new ArrayList<>();
      for (h0 point : points) {
        positions.add(x6.h(point, false));
      }
      if (this.arrow == null) {
        NavigateArrowOptions options = new NavigateArrowOptions().topColor(this.arrowTopColor).sideColor(this.arrowSideColor).width(this.arrowWidth * 0.7F).set3DModel(this.arrow3D).visible(this.arrowVisible);
        this.arrow = this.map.addNavigateArrow(options);
      }
      this.arrow.setPoints(positions);
    } catch (Throwable t) {
      t.printStackTrace();
      ad.r(t, "RouteOverLay", "drawArrow(List<NaviLatLng> list) ");
    }
  }

  /**
   * The focus marker is created once at z-index 1 and reused; each call moves it, sets its anchor
   * and icon, and attaches route.m() as its object. It is shown only when the camera zoom is above
   * 8.5 at call time; later zoom changes do not update it here.
   */
  public void showFocusMarker(LatLng position, float anchorX, float anchorY, BitmapDescriptor icon)
  {
    try
    {
      if (this.focusMarker == null) {
        this.focusMarker = this.map.addMarker(new MarkerOptions().zIndex(1.0F));
        this.focusMarker.setClickable(true);
      }
      this.focusMarker.setVisible(this.map.getCameraPosition().zoom > 8.5D);
      this.focusMarker.setPosition(position);
      this.focusMarker.setAnchor(anchorX, anchorY);
      this.focusMarker.setIcon(icon);
      this.focusMarker.setObject(this.route.m());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Step markers are rebuilt from scratch each time, so calling this after setRoute replaces the
   * markers of the old route.
   */
  protected void redrawSteps() {
    clearStepMarkers();
    if (this.stepsVisible)
      addStepMarkers();
  }

  /**
   * Adds one centred marker per point of route.i(), at z-index -1 so it sits below the other
   * markers, using lightDayIcon. A null route or an empty list adds nothing.
   */
  private void addStepMarkers()
  {
    if (this.route == null) {
      return;
    }
    List<h0> points = this.route.i();
    if ((points != null) && (points.size() > 0))
      for (h0 point : points) {
        Marker marker = this.map.addMarker(new MarkerOptions().zIndex(-1.0F).anchor(0.5F, 0.5F).position(x6.h(point, true)).icon(this.lightDayIcon).visible(this.stepsVisible));

        this.stepMarkers.add(marker);
      }
  }

  /**
   * Requires init and a non-null route, and this method does not remove earlier markers, so call
   * clearMarkers first. Start and end markers sit on the first and last entries of route.e(),
   * while the bubbles use route.o() and route.f(). Each marker is added only when its icon or
   * bitmap is non-null.
   */
  protected void addMarkers()
  {
    if (this.startIcon != null) {
      // get(0) needs route.e() to be non-empty.
      h0 startPoint = (h0)this.route.e().get(0);
      this.startMarker = this.map.addMarker(new MarkerOptions().position(x6.h(startPoint, true)).anchor(0.5F, 0.5F).icon(this.startIcon).visible(this.startMarkerVisible));
    }

    if (this.endIcon != null) {
      h0 endPoint = (h0)this.route.e().get(this.route.e().size() - 1);
      this.endMarker = this.map.addMarker(new MarkerOptions().position(x6.h(endPoint, true)).anchor(0.5F, 0.5F).icon(this.endIcon).visible(this.endMarkerVisible));
    }

    LatLng startPosition = x6.h(this.route.o(), true);
    LatLng endPosition = x6.h(this.route.f(), true);
    ArrayList<LatLng> viaPositions = new ArrayList<>();
    List<h0> viaPoints = this.route.u();
    if (viaPoints != null) {
      for (h0 point : viaPoints)
        viaPositions.add(x6.h(point, true));
    }
    if (this.startBubble != null) {
      this.startBubbleMarker = this.map.addMarker(new MarkerOptions().position(startPosition).visible(this.startBubbleVisible).icon(BitmapDescriptorFactory.fromBitmap(this.startBubble)));
    }

    // Via markers need both via points and midBubble. One via point, or four and more, all share a
    // single descriptor built from midBubble. Two via points use midBubbleIcons[0] and [1], and
    // three also use [2].
    if ((viaPositions.size() > 0) && (this.midBubble != null)) {
      this.viaMarkers.clear();
      Marker marker;
      // two or three via points get numbered bubbles, otherwise all share the plain one
      if ((viaPositions.size() == 1) || (viaPositions.size() > 3))
      {
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(this.midBubble);

        for (LatLng position : viaPositions) {
          marker = this.map.addMarker(new MarkerOptions().position(position).visible(this.viaVisible).icon(descriptor));

          this.viaMarkers.add(marker);
        }
      } else {
        for (int i = 0; i < viaPositions.size(); i++) {
          marker = this.map.addMarker(new MarkerOptions().position(viaPositions.get(i)).visible(this.viaVisible).icon(this.midBubbleIcons[i]));

          this.viaMarkers.add(marker);
        }
      }
    }
    if (this.endBubble != null) {
      this.endBubbleMarker = this.map.addMarker(new MarkerOptions().position(endPosition).visible(this.endBubbleVisible).icon(BitmapDescriptorFactory.fromBitmap(this.endBubble)));
    }

    // Added only when route.d() returns a point and turnPointIcon is set, at z-index -1 like the
    // step markers.
    h0 turnPoint = this.route.d();
    if ((turnPoint != null) && (this.turnPointIcon != null))
      this.turnPointMarker = this.map.addMarker(new MarkerOptions().position(x6.h(turnPoint, true)).anchor(0.5F, 0.5F).visible(this.turnPointVisible).zIndex(-1.0F).icon(BitmapDescriptorFactory.fromBitmap(this.turnPointIcon)));
  }

  public o getRoute()
  {
    return this.route;
  }

  // Collects the route points within a distance of 50 before and after the step's start point.
  public List<h0> getArrowPoints2(int stepIndex) {
    try {
      if (this.route == null)
        return null;
      // A step index outside 0 up to route.q() - 1 gives null.
      if ((stepIndex >= this.route.q()) || (stepIndex < 0)) {
        return null;
      }
      List<h0> points = this.route.e();
      int pointCount = points.size();

      // The centre is the route point at the index returned by the step's b().
      int centerIndex = ((s)this.route.p().get(stepIndex)).b();
      h0 center = points.get(centerIndex);
      int forwardDistance = 0;
      int backwardDistance = 0;
      int maxDistance = 50;
      h0 previous = center;
      Vector<h0> arrowPoints = new Vector<>();
      // Walks backward, adding x6.b for each pair into an int, so the fractions are dropped at
      // each step. When the total reaches 50, the point is replaced by x6.j(previous, point,
      // segment + 50 - total) and the walk stops. Example: a total of 30, then a segment of 35,
      // gives 65, so the argument is 35 + 50 - 65 = 20, which equals 50 minus the 30 gathered
      // before.
      for (int index = centerIndex - 1; index >= 0; index--) {
        h0 point = points.get(index);
        float segment = x6.b(previous, point);
        backwardDistance = (int)(backwardDistance + segment);
        if (backwardDistance >= maxDistance) {
          point = x6.j(previous, point, segment + maxDistance - backwardDistance);

          arrowPoints.add(point);
          break;
        }
        arrowPoints.add(point);
        previous = point;
      }
      // Backward points were gathered nearest first, so reversing puts them in route order before
      // the centre is appended.
      Collections.reverse(arrowPoints);
      arrowPoints.add(center);
      previous = center;
      // Same walk forward from the centre, with its own counter and the same cut at 50.
      for (int index = centerIndex + 1; index < pointCount; index++) {
        h0 point = points.get(index);
        float segment = x6.b(previous, point);
        forwardDistance = (int)(forwardDistance + segment);
        if (forwardDistance >= maxDistance) {
          point = x6.j(previous, point, segment + maxDistance - forwardDistance);

          arrowPoints.add(point);
          break;
        }
        arrowPoints.add(point);
        previous = point;
      }
      // Only the centre plus one neighbour, which is two points, counts as too short and gives
      // null, as does any failure.
      if (arrowPoints.size() > 2) {
        return arrowPoints;
      }
    }
    catch (Throwable t)
    {
      t.printStackTrace();
      ad.r(t, "RouteOverLay", "getArrowPoints(int stepIndex)");
    }return null;
  }

  // Picks the middle on-screen candidate: step ends first, then link ends, then every link point.
  public c0 findVisiblePoint(int width, int height) {
    try {
      if (this.route == null)
        return null;
      if ((this.segmentStarts == null) || (this.segmentEnds == null)) {
        return null;
      }
      if ((this.stepStarts == null) || (this.stepEnds == null)) {
        return null;
      }
      ArrayList<c0> candidates = new ArrayList<>();
      // Segments are tried in order, and the first one that yields any candidate returns, so the
      // candidate list is always empty when the next segment starts.
      for (int segment = 0; segment < this.segmentStarts.size(); segment++) {
        int startStep = this.segmentStarts.get(segment).intValue();
        int endStep = this.segmentEnds.get(segment).intValue();
        int startLink = this.stepStarts.get(segment).intValue();
        int endLink = this.stepEnds.get(segment).intValue();
        int stepIndex;
        // First pass uses the end points of the steps strictly between the segment's first and
        // last step.
        for (stepIndex = startStep + 1; (stepIndex < endStep) && 
          (stepIndex < this.route.p().size()); stepIndex++)
        {
          s step = (s)this.route.p().get(stepIndex);
          h0 lastPoint = (h0)step.a().get(step.a().size() - 1);
          c0 candidate = createArrowPoint(x6.h(lastPoint, true), width, height);
          if (candidate != null)
          {
            candidates.add(candidate);
          }
        }
        if (candidates.size() > 0)
          return candidates.get((candidates.size() - 1) / 2);

        for (stepIndex = startStep; (stepIndex <= endStep) && 
          (stepIndex < this.route.p().size()); stepIndex++)
        {
          List<m> links = ((s)this.route.p().get(stepIndex)).c();
          // Second pass: in the first step, links start at startLink (at least 0); in the last
          // step they stop after endLink, capped at the link count; steps in between contribute
          // all their links.
          int linkIndex = (stepIndex == startStep) ? Math.max(0, startLink) : 0;
          int linkEnd = (stepIndex == endStep) ? Math.min(links.size(), endLink + 1) : links.size();

          while (linkIndex < linkEnd) {
            m link = links.get(linkIndex);
            h0 lastPoint = (h0)link.a().get(link.a().size() - 1);
            c0 candidate = createArrowPoint(x6.h(lastPoint, true), width, height);
            // Skips the one case where the starting link is also the last link of the starting
            // step.
            if ((candidate != null) && 
              ((stepIndex != startStep) || (linkIndex != startLink) || (startLink != links.size() - 1)))
            {
              candidates.add(candidate);
            }
            linkIndex++;
          }
        }
        if (candidates.size() > 0) {
          return candidates.get((candidates.size() - 1) / 2);
        }
        // Third pass uses every point of the same link range, not just each link's last point.
        for (stepIndex = startStep; (stepIndex <= endStep) && 
          (stepIndex < this.route.p().size()); stepIndex++)
        {
          List<m> links = ((s)this.route.p().get(stepIndex)).c();
          int linkIndex = (stepIndex == startStep) ? Math.max(0, startLink) : 0;
          int linkEnd = (stepIndex == endStep) ? Math.min(links.size(), endLink + 1) : links.size();

          for (; linkIndex < linkEnd; linkIndex++) {
            m link = links.get(linkIndex);
            for (int pointIndex = 0; pointIndex < link.a().size(); pointIndex++) {
              c0 candidate = createArrowPoint(x6.h((h0)link.a().get(pointIndex), true), width, height);
              if (candidate != null) {
                candidates.add(candidate);
              }
            }
          }
        }
        if (candidates.size() > 0) {
          return candidates.get((candidates.size() - 1) / 2);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  /**
   * Returns null for points off screen; a band with y of 100 or less at the top is also rejected.
   * Otherwise it stores the position and a code: 4 for upper left, 2 for upper right, 3 for lower
   * left and 1 for lower right. Example: with width 1080 and height 1920, (300, 1200) gets 3. A
   * point with x or y exactly at its half gets no code.
   */
  private c0 createArrowPoint(LatLng position, int width, int height)
  {
    try {
      Point screenPoint = this.map.getProjection().toScreenLocation(position);
      if ((screenPoint.x <= 0) || (screenPoint.x >= width) || (screenPoint.y <= 100) || (screenPoint.y >= height))
      {
        return null;
      }
      // quadrant of the point around (width / 2, height / 2)
      int half = width / 2;
      int halfHeight = height / 2;
      c0 point = new c0();
      point.h(position);
      if ((screenPoint.x < half) && (screenPoint.y < halfHeight)) {
        point.i(4);
      }
      if ((screenPoint.x > half) && (screenPoint.y < halfHeight)) {
        point.i(2);
      }
      if ((screenPoint.x < half) && (screenPoint.y > halfHeight)) {
        point.i(3);
      }
      if ((screenPoint.x > half) && (screenPoint.y > halfHeight)) {
        point.i(1);
      }
      return point;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public Marker getFocusMarker()
  {
    return this.focusMarker;
  }

  public List<String> getLabels()
  {
    return null;
  }

  /**
   * Null info is ignored; otherwise it is passed to routeLayer when the layer exists.
   */
  public void updateTraffic(v info)
  {
    if (info == null) {
      return;
    }
    try
    {
      if (this.routeLayer != null)
        this.routeLayer.h(info);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Must run before any drawing method, because map, route, routeLayer and all icons are set only
   * here. c7.e(context) runs before c7.g supplies the Resources used to decode every drawable. If
   * a step throws, the fields after it stay unset and the error is only printed.
   */
  protected void init(Context context, AMap map, o route)
  {
    try
    {
      c7.e(context);
      this.context = context;
      this.resources = c7.g(this.context);
      this.map = map;
      this.route = route;
      this.arrowWidth = x6.c(this.context, 28);
      this.routeLayer = new n(this.context, map);
      this.customTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_custtexture_aolr));

      this.greenTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture_green));

      this.normalTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture));

      this.slowTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture_slow));

      this.badTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture_bad));

      this.grayRedTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture_grayred));

      this.dottedGrayTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture_dott_gray));

      this.passTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_pass_custtexture));

      this.endBubble = BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_end);

      this.startBubble = BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_start);

      this.turnPointIcon = BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_foot_turnpoint);

      // midBubble stays a Bitmap so addMarkers can build the shared via icon from it, while the
      // numbered icons are built as descriptors up front.
      this.midBubble = BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_midd);

      this.midBubbleIcons[0] = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_midd1));

      this.midBubbleIcons[1] = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_midd2));

      this.midBubbleIcons[2] = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_midd3));

      this.lightDayIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_autonavi_light_day));
      this.startIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.default_navi_startpoint));
      this.endIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.drawable.overlay_point_end));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * A second call finds arrow null and does nothing.
   */
  public void removeArrow() {
    if (this.arrow != null) {
      this.arrow.remove();
      this.arrow = null;
    }
  }

  public void pause()
  {
  }

  /**
   * Only swaps the reference; markers already drawn stay until clearMarkers, then addMarkers or
   * redrawSteps, run.
   */
  public void setRoute(o route)
  {
    this.route = route;
  }

  public void setNightMode(boolean nightMode)
  {
  }

  public void setRouteMode(boolean routeMode) {
  }

  /**
   * Read by the next addMarkers; null means no end bubble is added.
   */
  public void setEndBubble(Bitmap bitmap) {
    this.endBubble = bitmap;
  }

  /**
   * Does nothing when the flag is unchanged. Showing steps while no markers exist builds them from
   * the route and returns. Otherwise existing markers are just toggled, so hiding keeps them ready
   * for the next show.
   */
  public void setStepsVisible(boolean visible) {
    try {
      if (this.stepsVisible != visible) {
        this.stepsVisible = visible;
        if (visible) {
          if ((this.stepMarkers == null) || (this.stepMarkers.size() <= 0)) {
            addStepMarkers();
            return;
          }
        }
        for (Marker marker : this.stepMarkers)
          if (marker != null)
            marker.setVisible(this.stepsVisible); 
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Also read when drawArrow2 creates the next arrow.
   */
  public void setArrowVisible(boolean visible) {
    try {
      this.arrowVisible = visible;
      if (this.arrow != null)
        this.arrow.setVisible(visible);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void setNaviInfo(k0 info) {
  }
}
