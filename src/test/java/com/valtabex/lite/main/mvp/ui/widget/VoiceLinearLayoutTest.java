package com.valtabex.lite.main.mvp.ui.widget;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceLinearLayoutTest {

  @Test
  public void takesEveryTouch() {
    VoiceLinearLayout layout = new VoiceLinearLayout(RuntimeEnvironment.getApplication());
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL}) {
      assertTrue(layout.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0)));
    }
  }
}
