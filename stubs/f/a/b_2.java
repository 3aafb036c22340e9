package f.a;

import android.util.Log;

/** Stand-in for the app's logging library. */
public final class b_2 {
  private static final String TAG = "b_2";

  public static void b(String format, Object... args) {
    Log.d(TAG, String.format(format, args));
  }

  public static void c(String message) {
    Log.d(TAG, message);
  }
}
