/*
 * Drives paging of the follow list: reaching the end requests more of the activity's current
 * follow type, and the activity's loading flag blocks repeats. All items are never reported as
 * loaded.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import com.paginate.Paginate;

class FollowPaginateCallbacks implements Paginate.Callbacks {

  final FollowActivity activity;

  FollowPaginateCallbacks(FollowActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    activity.mPresenter.requestFollows(activity.followType, false);
  }

  @Override
  public boolean isLoading() {
    return activity.isLoadingMore;
  }

  @Override
  public boolean hasLoadedAllItems() {
    return false;
  }
}
