/*
 * Draws one indicator dot per IndicatorEntity, with no text; the selected flag is the only state
 * shown.
 */
package com.valtabex.lite.main.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jess.arms.base.DefaultAdapter;
import com.valtabex.lite.R;
import com.valtabex.lite.main.mvp.model.entity.IndicatorEntity;

import java.util.List;

public class IndicatorListAdapter extends DefaultAdapter<IndicatorEntity> {

  public IndicatorListAdapter(List<IndicatorEntity> infos) {
    super(infos);
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_indicator;
  }

  @Override
  public void bind(View itemView, IndicatorEntity data, int position) {
    // The flag picks the color: a selected entry gets indicator_selected and the others get
    // indicator_normal, so rebinding after a flag change recolors the row.
    itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
        data.isSelected() ? R.color.indicator_selected : R.color.indicator_normal));
  }
}
