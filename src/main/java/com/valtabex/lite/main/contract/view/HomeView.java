/*
 * View callbacks the home presenter drives: a retry dialog for a failed order, an update dialog,
 * loaded notifications, and attaching RTM listeners after login.
 */
package com.valtabex.lite.main.contract.view;

import com.jess.arms.mvp.IView;
import com.valtabex.lite.main.app.order.OrderRequest;
import com.valtabex.lite.main.mvp.model.entity.CheckUpdateEntity;
import com.valtabex.lite.main.mvp.model.entity.NotificationEntity;

public interface HomeView extends IView {
  void showOrderFailedDialog(OrderRequest orderRequest);

  void showUpdateDialog(CheckUpdateEntity checkUpdateEntity);

  void onNotificationLoaded(NotificationEntity notificationEntity);

  void setRtmEventListener();
}
