package com.valtabex.lite.main.mvp.ui.activity;

import com.qmuiteam.qmui.widget.dialog.a_2;
import com.valtabex.lite.main.app.order.OrderRequest;

class OrderResubmitListener implements a_2.ActionListener {

  final HomeActivity activity;
  final OrderRequest orderRequest;

  OrderResubmitListener(HomeActivity activity, OrderRequest orderRequest) {
    this.activity = activity;
    this.orderRequest = orderRequest;
  }

  @Override
  public void onClick(a_2 dialog, int index) {
    dialog.dismiss();
    activity.mPresenter.submitOrder(orderRequest);
  }
}
