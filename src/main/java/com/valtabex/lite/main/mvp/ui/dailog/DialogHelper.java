/*
 * Shows an already built Dialog through a DialogFragment so the fragment manager handles showing
 * and dismissing it. showLoadingDialog builds a dialog holding only a progress bar, which cannot
 * be cancelled.
 */
package com.valtabex.lite.main.mvp.ui.dailog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ProgressBar;

public class DialogHelper {

  public static DialogFragment showDialog(FragmentActivity activity, Dialog dialog,
      boolean cancelable, String tag) {
    DialogHolder holder = new DialogHolder();
    holder.dialog = dialog;
    holder.setCancelable(cancelable);
    holder.show(activity.getSupportFragmentManager(), tag);
    // The fragment is returned so the caller can dismiss it later.
    return holder;
  }

  public static DialogFragment showLoadingDialog(FragmentActivity activity) {
    Dialog dialog = new Dialog(activity);
    dialog.setContentView(new ProgressBar(activity));
    return showDialog(activity, dialog, false, "loading");
  }

  public static class DialogHolder extends DialogFragment {
    Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Hands back the dialog given to showDialog, so the field must be set before show is called.
      return dialog;
    }
  }
}
