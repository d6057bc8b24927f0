/*
 * Pager adapter over two parallel lists. addFragment appends a fragment and its title at the same
 * index, and getItem and getPageTitle read them by position.
 */
package net.fennovio.inspectbook;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Raw lists, so each read casts the element back to its type.
     */
    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount. FragmentPagerAdapter calls this only when a page is
        // first created.
        return (Fragment) this.fragments.get(position);
    }


    /**
     * Call this before the adapter is set on a pager; nothing here notifies the pager of changes.
     */
    public void addFragment(Fragment frag, String title) {
        this.fragments.add(frag);
        this.titles.add(title);
    }

    /**
     * The page count equals the number of fragments added. getPageTitle reads titles at the same index.
     */
    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the title stored at the same index as the fragment.
        return (CharSequence) titles.get(position);
    }
}
