/*
 * Adapts the follow list adapter's item callbacks to the presenter of the owning FollowActivity,
 * passing the entity along with its id; the view, view type and position are ignored.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.valtabex.lite.main.mvp.model.entity.FollowEntity;
import com.valtabex.lite.main.mvp.ui.adapter.FollowListAdapter;

/**
 * Forwards click and long-click to the presenter with the item id as a String.
 */
class FollowAdapterListener
    implements FollowListAdapter.OnItemActionListener<FollowEntity> {

  final FollowActivity activity;

  FollowAdapterListener(FollowActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onItemLongClick(@NonNull View view, int viewType, @NonNull FollowEntity data,
      int position) {
    // String.valueOf converts whatever getId returns, so an id of 42 reaches the presenter as
    // "42"; long-click and click differ only in which presenter method is called.
    activity.mPresenter.onItemLongClicked(String.valueOf(data.getId()), data);
  }

  @Override
  public void onItemClick(@NonNull View view, int viewType, @NonNull FollowEntity data,
      int position) {
    activity.mPresenter.onItemClicked(String.valueOf(data.getId()), data);
  }
}
