/*
 * Turns touches and flings into vertical scroll deltas for a ScrollListener. Drags are reported
 * straight from ACTION_MOVE. Flings and smoothScrollBy drive a Scroller, whose position a Handler
 * polls by re-sending its own message until the Scroller finishes. When a MSG_SCROLL run ends it
 * reports onScrollFinished and starts a MSG_JUSTIFY run, and the end of that run reports
 * onScrollStopped; isScrolling keeps started and stopped to one report each. lastY is shared by
 * the fling, smoothScrollBy and the handler, and must be reset to zero before each Scroller run.
 */
package com.zenmevex.view.wheel.scroll;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelScroller {

      /**
       * Called in the order started, zero or more deltas, finished, then stopped.
       */
      public interface ScrollListener {
        void onScrollStarted();
        void onScroll(int delta);
        void onScrollFinished();
        void onScrollStopped();
    }
  /**
   * handleTouch reports drags itself; only a fling here starts Scroller motion.
   */
  private final GestureDetector.SimpleOnGestureListener gestureListener =
    new GestureDetector.SimpleOnGestureListener() {
        @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                      float distanceY) {
        return true;
    }

    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                 float velocityY) {
        lastY = 0;
        // The fling starts at 0 with the velocity negated, and its bounds span the whole int
        // range, so it is never clamped.
        scroller.fling(0, lastY, 0, (int) -velocityY, 0, 0, -0x7fffffff, 0x7fffffff);
        postMessage(MSG_SCROLL);
        return true;
    }
};

  private final Context context;
  private final ScrollListener listener;

  private final GestureDetector gestureDetector;
  private Scroller scroller;
  private boolean isScrolling;
  private float lastTouchY;
  private int lastY;

  private final int MSG_SCROLL = 0;
  private final int MSG_JUSTIFY = 1;

  /**
   * Each message reports the change since lastY: lastY 0 and getCurrY -30 give a delta of 30. The
   * same message type is sent again while the Scroller is still running.
   */
  private final Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      scroller.computeScrollOffset();
      int currentY = scroller.getCurrY();
      int delta = lastY - currentY;
      lastY = currentY;
      if (delta != 0) {
        listener.onScroll(delta);
      }

      // scrolling is not finished when it comes to final Y
      // so, finish it manually
      if (Math.abs(currentY - scroller.getFinalY()) < 1) {
        currentY = scroller.getFinalY();
        scroller.forceFinished(true);
      }
      if (!scroller.isFinished()) {
        handler.sendEmptyMessage(msg.what);
      } else if (msg.what == MSG_SCROLL) {
        finishScrolling();
      } else {
        stopScrolling();
      }
    }
  };

  void stopScrolling() {
    if (isScrolling) {
      listener.onScrollStopped();
      isScrolling = false;
    }
  }

  /**
   * Clearing both types lets a new run replace whichever one is pending.
   */
  private void cancelMessages() {
    handler.removeMessages(MSG_SCROLL);
    handler.removeMessages(MSG_JUSTIFY);
  }

  private void postMessage(int msg) {
    cancelMessages();
    handler.sendEmptyMessage(msg);
  }

  public WheelScroller(Context context, ScrollListener listener) {
    gestureDetector = new GestureDetector(context, gestureListener);
    gestureDetector.setIsLongpressEnabled(false);
    scroller = new Scroller(context);
    this.listener = listener;
    this.context = context;
  }
  private void finishScrolling() {
    listener.onScrollFinished();
    postMessage(MSG_JUSTIFY);
  }

  private void beginScroll() {
    if (!isScrolling) {
      isScrolling = true;
      listener.onScrollStarted();
    }
  }

  /**
   * ACTION_DOWN halts a running fling and its pending messages. On a move, a finger going down
   * gives a positive delta. lastTouchY changes only when the int distance is non-zero, so
   * sub-pixel moves add up.
   */
  public boolean handleTouch(MotionEvent event) {
    final int action = event.getAction();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        lastTouchY = event.getY();
        scroller.forceFinished(true);
        cancelMessages();
        break;

      case MotionEvent.ACTION_MOVE:
        int distanceY = (int) (event.getY() - lastTouchY);
        if (distanceY != 0) {
          beginScroll();
          listener.onScroll(distanceY);
          lastTouchY = event.getY();
        }
        break;
    }

    // An ACTION_UP that the detector does not take as a fling ends the scroll here; a fling
    // instead finishes when its Scroller run ends.
    if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
      finishScrolling();
    }

    return true;
  }

  /**
   * A time of zero means 400 ms. Deltas are lastY minus the current Y, so a positive offset
   * produces negative deltas.
   */
  public void smoothScrollBy(int offset, int time) {
    scroller.forceFinished(true);
    lastY = 0;
    scroller.startScroll(0, 0, 0, offset, time != 0 ? time : 400);
    postMessage(MSG_SCROLL);
     beginScroll();
   }

  /**
   * Stops any running motion before the Scroller is replaced.
   */
  public void setInterpolator(Interpolator interpolator) {
    scroller.forceFinished(true);
    scroller = new Scroller(context, interpolator);
  }
  /**
   * A pending handler message will next find the Scroller finished and report finish or stop for
   * its run.
   */
  public void stop() {
    scroller.forceFinished(true);
  }
}
