package com.valtabex.lite.main.mvp.ui.activity;

import com.qmuiteam.qmui.widget.dialog.a_2;

class UpdateCancelListener implements a_2.ActionListener {

  final HomeActivity activity;

  UpdateCancelListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(a_2 dialog, int index) {
    dialog.dismiss();
  }
}
