/*
 * Loads the follow list page by page and changes follow status for the user id stored in shared
 * preferences. Every request goes into one CompositeDisposable that onDestroy clears, and results
 * are moved to the main thread before the view is touched.
 */
package com.valtabex.lite.main.mvp.presenter;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.mvp.IPresenter;
import com.valtabex.lite.main.contract.view.FollowView;
import com.valtabex.lite.main.mvp.model.api.Api;
import com.valtabex.lite.main.mvp.model.entity.FollowEntity;

import io.reactivex.disposables.CompositeDisposable;

public class FollowPresenter implements IPresenter {
  private final Api api;
  private final FollowView view;
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Advances only when a page comes back non-empty, so after an empty page the next request asks
   * for the same page number again.
   */
  private int nextPage = 1;

  public FollowPresenter(Api api, FollowView view) {
    this.api = api;
    this.view = view;
  }

  public void requestFollows(int followType, boolean pullToRefresh) {
    view.startLoadMore();
    // doFinally clears the loading flag after success and error alike, so a later load is not
    // blocked by a failed one.
    disposables.add(api.getFollows(SPStaticUtils.getInt("user_id"), followType, nextPage)
        .observeOn(mainThread()).doFinally(view::endLoadMore)
        .subscribe(follows -> {
          if (!follows.isEmpty()) {
            nextPage++;
            view.onFollowsLoaded(follows);
          }
        }, this::onError));
  }

  public void onItemClicked(String anchorId, FollowEntity follow) {
    // Requests the opposite of the current state, then copies the server's answer into the same
    // object rather than assuming the toggle took effect.
    disposables.add(api.follow(SPStaticUtils.getInt("user_id"), anchorId, !follow.isFollowed())
        .observeOn(mainThread()).subscribe(changed -> {
          follow.setFollowed(changed.isFollowed());
          view.onFollowChanged(follow);
        }, this::onError));
  }

  public void onItemLongClicked(String anchorId, FollowEntity follow) {
    // Always sends false, and the entry is removed from the view whatever the reply's flag says.
    disposables.add(api.follow(SPStaticUtils.getInt("user_id"), anchorId, false)
        .observeOn(mainThread())
        .subscribe(changed -> view.onFollowRemoved(follow), this::onError));
  }

  private void onError(Throwable error) {
    // String.valueOf turns a null message into the text "null" instead of throwing.
    view.showMessage(String.valueOf(error.getMessage()));
  }

  @Override
  public void onDestroy() {
    disposables.clear();
  }
}
