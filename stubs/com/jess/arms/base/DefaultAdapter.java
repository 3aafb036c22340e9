/*
 * Inflates each row from getLayoutId, fills it through bind, and reports clicks with the holder's
 * current position, ignoring clicks on rows already removed.
 */
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Stand-in for MVPArms' list adapter. */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  protected List<T> mInfos;
  protected OnRecyclerViewItemClickListener<T> mOnItemClickListener;

  public DefaultAdapter(List<T> infos) {
    mInfos = infos;
  }

  public abstract int getLayoutId(int viewType);

  public abstract void bind(View itemView, T data, int position);

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(getLayoutId(viewType), parent, false)) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    holder.itemView.setOnClickListener(view -> {
      int current = holder.getAdapterPosition();
      if (mOnItemClickListener != null && current != RecyclerView.NO_POSITION) {
        mOnItemClickListener.onItemClick(view, getItemViewType(current), mInfos.get(current), current);
      }
    });
    bind(holder.itemView, mInfos.get(position), position);
  }

  @Override
  public int getItemCount() {
    return mInfos.size();
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
    mOnItemClickListener = listener;
  }

  public interface OnRecyclerViewItemClickListener<T> {
    void onItemClick(View view, int viewType, T data, int position);
  }
}
