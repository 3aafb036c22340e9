/*
 * Dialog action that opens the URL held by a CheckUpdateEntity in whatever app handles ACTION_VIEW
 * for it.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.valtabex.lite.main.mvp.model.entity.CheckUpdateEntity;

class UpdateConfirmListener implements QMUIDialogAction.ActionListener {

  final HomeActivity activity;
  final CheckUpdateEntity checkUpdateEntity;

  UpdateConfirmListener(HomeActivity activity, CheckUpdateEntity checkUpdateEntity) {
    this.activity = activity;
    this.checkUpdateEntity = checkUpdateEntity;
  }

  @Override
  public void onClick(QMUIDialog dialog, int index) {
    // Unlike UpdateCancelListener, this listener does not dismiss the dialog; it only starts the
    // activity for the parsed URL.
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(checkUpdateEntity.getUrl())));
  }
}
