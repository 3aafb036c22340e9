/*
 * View callbacks for the follow list: a loading flag set and cleared around each page request,
 * plus updates for loaded pages, toggled entries and removed entries.
 */
package com.valtabex.lite.main.contract.view;

import com.jess.arms.mvp.IView;
import com.valtabex.lite.main.mvp.model.entity.FollowEntity;

import java.util.List;

public interface FollowView extends IView {
  void startLoadMore();

  void endLoadMore();

  void onFollowsLoaded(List<FollowEntity> follows);

  void onFollowChanged(FollowEntity follow);

  void onFollowRemoved(FollowEntity follow);
}
