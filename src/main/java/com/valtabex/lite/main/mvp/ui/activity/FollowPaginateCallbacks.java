package com.valtabex.lite.main.mvp.ui.activity;

import com.paginate.a_2;
import com.valtabex.lite.main.mvp.presenter.FollowPresenter;

/**
 * Requests the next page of the current followType with false. Loading state is read from the
 * activity's isLoadingMore flag.
 */
class FollowPaginateCallbacks implements a_2.a_3 {

  final FollowActivity activity;

  FollowPaginateCallbacks(FollowActivity activity) {

    this.activity = activity;
  }

  @Override
  public void a() {
    ((FollowPresenter) activity.mPresenter)
        .requestFollows(activity.followType, false);
  }

  @Override
  public boolean b() {
    return activity.isLoadingMore;
  }

  @Override
  public boolean c() {
    return false;
  }
}
