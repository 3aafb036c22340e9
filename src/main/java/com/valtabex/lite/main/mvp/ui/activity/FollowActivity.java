/*
 * Shows a paged list of follows for the follow type given in the intent. setupActivityComponent
 * creates the presenter, layout manager, permissions helper and adapter; initData attaches them to
 * the RecyclerView and starts pagination. The presenter then calls the FollowView methods to
 * toggle the loading flag and to insert, redraw or remove rows.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.paginate.Paginate;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.lite.R;
import com.valtabex.lite.main.contract.view.FollowView;
import com.valtabex.lite.main.mvp.model.api.Api;
import com.valtabex.lite.main.mvp.model.entity.FollowEntity;
import com.valtabex.lite.main.mvp.presenter.FollowPresenter;
import com.valtabex.lite.main.mvp.ui.adapter.FollowListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseV2Activity<FollowPresenter> implements FollowView {

  RecyclerView.LayoutManager layoutManager;
  RxPermissions rxPermissions;
  FollowListAdapter adapter;
  List<FollowEntity> followList;
  int followType;
  boolean isLoadingMore;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    mPresenter = new FollowPresenter(appComponent.obtainRetrofitService(Api.class), this);
    // The same list object is handed to injectFollows and to the adapter constructor; the notify
    // calls below assume the adapter shows the list that followList changes.
    List<FollowEntity> follows = new ArrayList<>();
    FollowActivityMembersInjector.injectLayoutManager(this, new LinearLayoutManager(this));
    FollowActivityMembersInjector.injectRxPermissions(this, new RxPermissions(this));
    FollowActivityMembersInjector.injectFollows(this, follows);
    FollowActivityMembersInjector.injectAdapter(this, new FollowListAdapter(follows));
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_follow;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // An absent extra gives follow type 1.
    followType = getIntent().getIntExtra("follow_type", 1);
    RecyclerView recyclerView = findViewById(R.id.follow_list);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new FollowItemClickListener(this));
    adapter.setOnItemActionListener(new FollowAdapterListener(this));
    Paginate.with(recyclerView, new FollowPaginateCallbacks(this)).build();
  }

  public Activity getActivity() {
    return this;
  }

  @Override
  public void startLoadMore() {
    // Stays true from a page request until its doFinally runs on the main thread.
    isLoadingMore = true;
  }

  @Override
  public void endLoadMore() {
    isLoadingMore = false;
  }

  @Override
  public void onFollowsLoaded(List<FollowEntity> follows) {
    followList.addAll(follows);
    // Start index is the old size: with 10 rows and 5 new ones, positions 10 to 14 are inserted.
    adapter.notifyItemRangeInserted(followList.size() - follows.size(), follows.size());
  }

  @Override
  public void onFollowChanged(FollowEntity follow) {
    // Found by identity, since the presenter flips the flag on the same object it passed in.
    adapter.notifyItemChanged(followList.indexOf(follow));
  }

  @Override
  public void onFollowRemoved(FollowEntity follow) {
    int position = followList.indexOf(follow);
    // Removes from the list before notifying so the adapter's count matches the list when it
    // updates.
    followList.remove(position);
    adapter.notifyItemRemoved(position);
  }
}
