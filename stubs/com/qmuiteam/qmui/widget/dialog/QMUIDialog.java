package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for QMUI's message dialog. */
public class QMUIDialog extends AlertDialog {

  QMUIDialog(Context context, int style) {
    super(context, style);
  }

  public static class MessageDialogBuilder {
    private final Context context;
    private final List<Consumer<QMUIDialog>> steps = new ArrayList<>();
    private int actions;

    public MessageDialogBuilder(Context context) {
      this.context = context;
    }

    public MessageDialogBuilder setTitle(int title) {
      steps.add(dialog -> dialog.setTitle(title));
      return this;
    }

    public MessageDialogBuilder setMessage(int message) {
      return setMessage(context.getString(message));
    }

    public MessageDialogBuilder setMessage(CharSequence message) {
      steps.add(dialog -> dialog.setMessage(message));
      return this;
    }

    public MessageDialogBuilder setCancelable(boolean cancelable) {
      steps.add(dialog -> dialog.setCancelable(cancelable));
      return this;
    }

    public MessageDialogBuilder addAction(int text, QMUIDialogAction.ActionListener listener) {
      int index = actions++;
      // Actions fill AlertDialog's three buttons with the last one positive (two actions: index 0
      // gives -2, negative; index 1 gives -1, positive), and a tap dismisses the dialog, which
      // QMUI leaves to the listener.
      steps.add(dialog -> dialog.setButton(BUTTON_POSITIVE - actions + 1 + index, context.getString(text),
          (d, which) -> listener.onClick(dialog, index)));
      return this;
    }

    public QMUIDialog create(int style) {
      QMUIDialog dialog = new QMUIDialog(context, style);
      steps.forEach(step -> step.accept(dialog));
      return dialog;
    }
  }
}
