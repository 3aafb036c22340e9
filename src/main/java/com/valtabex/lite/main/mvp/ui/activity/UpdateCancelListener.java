/*
 * Dialog action that only closes the update dialog; the index of the pressed action is ignored.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class UpdateCancelListener implements QMUIDialogAction.ActionListener {

  final HomeActivity activity;

  UpdateCancelListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(QMUIDialog dialog, int index) {
    dialog.dismiss();
  }
}
