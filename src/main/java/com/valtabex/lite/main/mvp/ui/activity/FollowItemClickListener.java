/*
 * Opens AnchorDetailActivity for a tapped follow entry, copying id, nickname, portrait, age,
 * nationality, about-me text and online status from the entity into intent extras under matching
 * keys. The context returned by the owning activity's getActivity() both builds and starts the
 * intent, after a debug log of id, nickname and follow state.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.DefaultAdapter;
import com.valtabex.lite.main.mvp.model.entity.FollowEntity;

import timber.log.Timber;

class FollowItemClickListener implements DefaultAdapter.OnRecyclerViewItemClickListener<FollowEntity> {

    final FollowActivity activity;

    FollowItemClickListener(FollowActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, int viewType, @NonNull FollowEntity data, int position) {
        Timber.d(data.getId()+data.getNick_name()+data.isFollowed());
        Intent intent = new Intent(activity.getActivity(), AnchorDetailActivity.class);
        intent.putExtra("id", data.getId());
        intent.putExtra("nick_name", data.getNick_name());
        intent.putExtra("portrait", data.getPortrait());
        intent.putExtra("age",data.getAge());
        intent.putExtra("nationality",data.getNationality());
        intent.putExtra("about_me",data.getAbout_me());
        intent.putExtra("online", data.getOnline());
        activity.getActivity().startActivity(intent);
    }

}
