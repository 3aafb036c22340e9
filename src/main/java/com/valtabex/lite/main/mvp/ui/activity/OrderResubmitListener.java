/*
 * Retry action for the failed-order dialog: it closes the dialog and submits the same order again
 * through the home presenter, which reopens the dialog if this attempt fails too.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.valtabex.lite.main.app.order.OrderRequest;

class OrderResubmitListener implements QMUIDialogAction.ActionListener {

  final HomeActivity activity;
  final OrderRequest orderRequest;

  OrderResubmitListener(HomeActivity activity, OrderRequest orderRequest) {
    this.activity = activity;
    this.orderRequest = orderRequest;
  }

  @Override
  public void onClick(QMUIDialog dialog, int index) {
    dialog.dismiss();
    activity.mPresenter.submitOrder(orderRequest);
  }
}
