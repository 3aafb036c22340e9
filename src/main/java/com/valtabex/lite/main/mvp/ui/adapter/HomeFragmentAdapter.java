/*
 * Supplies the home pager with one placeholder page per entry in the home_tabs string array, each
 * page a TextView showing its tab title. The page at index PROFILE_PAGE opens ProfileActivity when
 * tapped. getTabView builds plain text tabs from the same titles.
 */
package com.valtabex.lite.main.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtabex.lite.R;
import com.valtabex.lite.main.mvp.ui.activity.ProfileActivity;

public class HomeFragmentAdapter extends FragmentPagerAdapter {
  /**
   * Index 3 is the fourth tab; if home_tabs has fewer than four entries, no page opens the
   * profile.
   */
  private static final int PROFILE_PAGE = 3;
  private final Context context;
  private final String[] titles;

  public HomeFragmentAdapter(FragmentManager fm, Context context) {
    super(fm);
    this.context = context;
    titles = context.getResources().getStringArray(R.array.home_tabs);
  }

  @Override
  public Fragment getItem(int position) {
    // The position goes into the arguments rather than a field, because onCreateView reads it back
    // from there and the framework keeps arguments when it recreates a fragment.
    Bundle arguments = new Bundle();
    arguments.putInt("position", position);
    Fragment page = new PageFragment();
    page.setArguments(arguments);
    return page;
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }

  public View getTabView(int position) {
    TextView tab = new TextView(context);
    tab.setText(getPageTitle(position));
    return tab;
  }

  public static class PageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Arguments must be set as getItem does; a PageFragment created any other way has no
      // position to read.
      int position = getArguments().getInt("position");
      TextView page = new TextView(getContext());
      page.setText(getResources().getStringArray(R.array.home_tabs)[position]);
      if (position == PROFILE_PAGE) {
        page.setOnClickListener(v -> startActivity(new Intent(getContext(), ProfileActivity.class)));
      }
      return page;
    }
  }
}
