package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for QMUI's message dialog. */
public class a_2 extends AlertDialog {

  a_2(Context context, int style) {
    super(context, style);
  }

  public interface ActionListener {
    void onClick(a_2 dialog, int index);
  }

  public static class a_3 {
    private final Context context;
    private final java.util.List<Object[]> actions = new java.util.ArrayList<>();
    private CharSequence title;
    private CharSequence message;
    private boolean cancelable = true;

    public a_3(Context context) {
      this.context = context;
    }

    public a_3 b(int title) {
      this.title = context.getString(title);
      return this;
    }

    public a_3 c(int message) {
      return a(context.getString(message));
    }

    public a_3 a(CharSequence message) {
      this.message = message;
      return this;
    }

    public a_3 a(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public a_3 a(int text, ActionListener listener) {
      actions.add(new Object[] {text, listener});
      return this;
    }

    public a_2 a(int style) {
      a_2 dialog = new a_2(context, style);
      dialog.setTitle(title);
      dialog.setMessage(message);
      dialog.setCancelable(cancelable);
      for (int i = 0; i < actions.size(); i++) {
        int index = i;
        dialog.setButton(BUTTON_POSITIVE - actions.size() + 1 + i, context.getString((Integer) actions.get(i)[0]),
            (d, which) -> ((ActionListener) actions.get(index)[1]).onClick(dialog, index));
      }
      return dialog;
    }
  }
}
