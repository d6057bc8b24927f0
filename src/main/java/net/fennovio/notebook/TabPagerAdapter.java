/*
 * Backs a ViewPager with two parallel lists, one of fragments and one of their titles. addFragment
 * fills them in the same order, so index n in each list refers to the same page. getCount, getItem
 * and getPageTitle read those lists by position.
 */
package net.fennovio.notebook;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

class TabPagerAdapter extends FragmentPagerAdapter {

    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();
    public TabPagerAdapter(FragmentManager fm) {
        super( fm );
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    /**
     * No change notification is sent, so fragments must be added before the adapter is set on the
     * pager.
     */
    public void addFragment(Fragment fragment, String title){
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle (int position) {
        return (CharSequence) titles.get(position);
    }

}
