/*
 * Static setters that assign injected values directly onto VIPActivity's package-visible fields
 * for its layout manager, indicator adapter and indicator list. Each overwrites its field as
 * given, null included, and the class keeps no state.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import c.b_2;

import com.valtabex.lite.main.mvp.model.entity.IndicatorEntity;
import com.valtabex.lite.main.mvp.ui.adapter.IndicatorListAdapter;

import java.util.List;

public final class VIPActivityMembersInjector implements b_2<VIPActivity> {

  public static void injectLayoutManager(VIPActivity instance, RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(VIPActivity instance, IndicatorListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectIndicators(VIPActivity instance, List<IndicatorEntity> indicators) {
    instance.indicatorList = indicators;
  }
}
