/*
 * Ties a tab strip to a pager after inflation, so the tabs follow the pager's adapter and page
 * changes. The other methods only adjust the strip's visibility, mode and background.
 */
package com.google.android.apps.youtube.music.ui.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** A tab strip over a pager of pages. */
public final class TabbedView extends LinearLayout {
  public TabLayout tabStrip;
  public ViewPager pager;

  public TabbedView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Both ids must be in the inflated layout; a missing strip leaves tabStrip null, and the setup
    // call below then throws.
    tabStrip = findViewById(anddea.yrf.youtube.music.R.id.tab_strip);
    pager = findViewById(anddea.yrf.youtube.music.R.id.tab_pager);
    tabStrip.setupWithViewPager(pager);
  }

  public final void setTabStripVisible(boolean visible) {
    tabStrip.setVisibility(visible ? VISIBLE : GONE);
  }

  public final void enableCompactTabs() {
    // In scrollable mode the tabs keep their natural widths and scroll, instead of being squeezed
    // to fit the strip.
    tabStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
  }

  public final void setHeaderColor(int color) {
    tabStrip.setBackgroundColor(color);
  }
}
