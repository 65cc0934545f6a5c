/*
 * Links the fragment's switch and list fields to views in an inflated layout; unbind() clears them
 * again.
 */
package com.zenmevex.passenger.module.security.emergency;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class EmergencyFragment_ViewBinding implements Unbinder {
  private EmergencyFragment target;

  public EmergencyFragment_ViewBinding(EmergencyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or holds another type; the quoted field
    // name goes into that error.
    target.mSwitchOpen = Utils.findRequiredViewAsType(source, R.id.switch_open, "field 'mSwitchOpen'", SwitchCompat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmergencyFragment target = this.target;
    // target is cleared right after this check, so a second unbind() throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchOpen = null;
    target.mRecyclerView = null;
  }
}
