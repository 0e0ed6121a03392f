/*
 * Holds the tabs of a tabbed view in three parallel lists (section, page view, list adapter),
 * indexed by tab position, and feeds them to the view's pager through an inner PagerAdapter.
 * Adding or clearing tabs changes all three lists together and then notifies the pager. The pager
 * takes titles from the sections and pages from the views, and logs a visual element each time it
 * instantiates a page. saveState records the selected index, plus each section's adapter state and
 * RecyclerView layout manager state. release releases every adapter and detaches the pager
 * adapter.
 */
package unnamed;

import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.apps.youtube.music.ui.tabs.TabbedView;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/** The tabs of a tabbed page: one section, its swipe layout and its list adapter each. */
public final class TabbedSectionAdapter {
  private final TabbedView tabbedView;
  private final VisualElementLogger logger;
  /**
   * The same index in sections, views and adapters is one tab, so every change must update all
   * three lists alike.
   */
  private final List sections = new ArrayList();
  private final List views = new ArrayList();
  private final List adapters = new ArrayList();
  private final PagerAdapter pages = new PagerAdapter() {
    @Override
    public int getCount() {
      return sections.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return ((Section) sections.get(position)).title;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Each page is keyed by its view object itself, which instantiateItem returns.
      return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
      // A view no longer in the list gives POSITION_NONE, which makes the pager drop that page
      // after notifyDataSetChanged; a view still listed moves to its current index.
      int index = views.indexOf(object);
      return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      View view = (View) views.get(position);
      container.addView(view);
      // Logged on every instantiation, so a page that is destroyed and built again is logged
      // again.
      logger.attachElement(new VisualElement(VisualElementId.element(position)));
      return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }
  };

  public TabbedSectionAdapter(TabbedView tabbedView, VisualElementLogger logger) {
    this.tabbedView = tabbedView;
    this.logger = logger;
    // Attached at construction, so the pager reads the lists from the start and sees every later
    // notify.
    tabbedView.pager.setAdapter(pages);
  }

  public final void clearTabs() {
    sections.clear();
    views.clear();
    adapters.clear();
    // Makes the pager recount the tabs and check each page's position again through
    // getItemPosition.
    pages.notifyDataSetChanged();
  }

  public final void addTab(Section section, View view, SectionAdapter adapter) {
    sections.add(section);
    views.add(view);
    adapters.add(adapter);
    pages.notifyDataSetChanged();
  }

  public final void selectTab(int index) {
    // false switches tabs without a smooth scroll.
    tabbedView.pager.setCurrentItem(index, false);
  }

  public final int getSelectedIndex() {
    return tabbedView.pager.getCurrentItem();
  }

  final Section getSelectedSection() {
    // With no tabs this is null; otherwise the pager's current item is used as the index into
    // sections.
    return sections.isEmpty() ? null : (Section) sections.get(getSelectedIndex());
  }

  public final TabbedSectionState saveState() {
    // The sections are copied, so later addTab or clearTabs calls leave the saved list as it was.
    TabbedSectionState state = new TabbedSectionState(new ArrayList(sections), getSelectedIndex());
    for (int i = 0; i < sections.size(); i++) {
      SectionAdapter adapter = getAdapterAt(i);
      // States are keyed by the section object, so a lookup later must use the same section
      // instances.
      state.adapterStates.put(sections.get(i), adapter.saveState());
      RecyclerView.LayoutManager layoutManager = adapter.view.getLayoutManager();
      // A list with no layout manager stores null for its layout state.
      state.layoutStates.put(sections.get(i), layoutManager == null ? null : layoutManager.onSaveInstanceState());
    }
    return state;
  }

  public final ImmutableList getAdapters() {
    return ImmutableList.copyOf(adapters);
  }

  public final SectionAdapter getAdapterAt(int index) {
    // An index at or past the end gives null rather than throwing.
    return index < adapters.size() ? (SectionAdapter) adapters.get(index) : null;
  }

  public final void release() {
    for (Object adapter : adapters) {
      ((SectionAdapter) adapter).release();
    }
    // Detaching the adapter stops the pager from reading the lists after the adapters are
    // released.
    tabbedView.pager.setAdapter(null);
  }

  public final void onConfigurationChanged(Configuration configuration) {
    for (Object adapter : adapters) {
      ((SectionAdapter) adapter).onConfigurationChanged(configuration);
    }
  }
}
