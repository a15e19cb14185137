/*
 * Pager adapter backed by two parallel lists. addFragment appends a fragment and its title
 * together, so index i of both lists describes the same page, and getCount follows the fragment
 * list.
 */
package co.soldelor.android;

import java.util.ArrayList;
import java.util.List;

class MainTabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

  private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
  private final List<String> titles = new ArrayList<>();

  public MainTabPagerAdapter(final android.support.v4.app.FragmentManager fm) {
    super(fm);
  }

  public void addFragment(final android.support.v4.app.Fragment fragment, final String title) {
    fragments.add(fragment);
    titles.add(title);
  }

  @Override
  public android.support.v4.app.Fragment getItem(final int position) {
    // A position outside the added pages throws from the list.
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(final int position) {
    return titles.get(position);
  }
}
