/*
 * Binds follow rows for a RecyclerView. Each row shows a nickname and a state label, and taps and
 * long presses on that label go to a single OnItemActionListener.
 */
package com.valtabex.lite.main.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.DefaultAdapter;
import com.valtabex.lite.R;
import com.valtabex.lite.main.mvp.model.entity.FollowEntity;

import java.util.List;

public class FollowListAdapter extends DefaultAdapter<FollowEntity> {
  private OnItemActionListener<FollowEntity> onItemActionListener;

  public FollowListAdapter(List<FollowEntity> infos) {
    super(infos);
  }

  public void setOnItemActionListener(OnItemActionListener<FollowEntity> listener) {
    onItemActionListener = listener;
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_follow;
  }

  @Override
  public void bind(View itemView, FollowEntity data, int position) {
    ((TextView) itemView.findViewById(R.id.follow_name)).setText(data.getNick_name());
    TextView state = itemView.findViewById(R.id.follow_state);
    // isFollowed picks the label: true shows the following string and false shows the follow
    // string.
    state.setText(data.isFollowed() ? R.string.following : R.string.follow);
    // The lambdas read onItemActionListener at tap time, not at bind time. It must therefore be
    // set before the first tap, and setting it later also reaches rows that are already bound.
    // viewType is always reported as 0.
    state.setOnClickListener(v -> onItemActionListener.onItemClick(v, 0, data, position));
    state.setOnLongClickListener(v -> {
      onItemActionListener.onItemLongClick(v, 0, data, position);
      // Returning true consumes the long press, so no ordinary click fires after it.
      return true;
    });
  }

  public interface OnItemActionListener<T> {
    void onItemClick(View view, int viewType, T data, int position);

    void onItemLongClick(View view, int viewType, T data, int position);
  }
}
