/*
 * Static setters that write injected values straight into FollowActivity's package-visible fields:
 * its layout manager, runtime-permission helper, list adapter and follow list. Each setter
 * overwrites its field unconditionally, null included, and the class itself keeps no state.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import c.b_2;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.lite.main.mvp.model.entity.FollowEntity;
import com.valtabex.lite.main.mvp.ui.adapter.FollowListAdapter;

import java.util.List;

public final class FollowActivityMembersInjector implements b_2<FollowActivity> {

  public static void injectLayoutManager(FollowActivity instance, RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectRxPermissions(FollowActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectAdapter(FollowActivity instance, FollowListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectFollows(FollowActivity instance, List<FollowEntity> follows) {
    instance.followList = follows;
  }
}
