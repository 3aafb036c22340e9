/*
 * A TabLayout with no added behavior, usable from XML through the two-argument constructor.
 */
package com.valtabex.lite.main.mvp.ui.widget.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {
  public XTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
