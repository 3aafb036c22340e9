/*
 * Shows one anchor's details in a single TextView filled from intent extras; missing int extras
 * fall back to 0 and missing strings to null, and an online value of 1 picks the online label
 * while anything else picks offline.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.valtabex.lite.R;

public class AnchorDetailActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    TextView info = new TextView(this);
    info.setText(getString(R.string.anchor_info, intent.getIntExtra("id", 0), intent.getStringExtra("nick_name"),
        intent.getIntExtra("age", 0), intent.getStringExtra("nationality"), intent.getStringExtra("about_me"),
        getString(intent.getIntExtra("online", 0) == 1 ? R.string.online : R.string.offline),
        intent.getStringExtra("portrait")));
    setContentView(info);
  }
}
