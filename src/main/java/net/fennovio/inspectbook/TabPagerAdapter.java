package net.fennovio.inspectbook;

import android.support.v4.app.ac;
import android.support.v4.app.an;
import android.support.v4.app.s;

import java.util.ArrayList;
import java.util.List;

/**
 * fragments and titles are parallel lists. addFragment appends to both, so index n pairs fragment
 * n with title n.
 */
class TabPagerAdapter extends an {
    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();

    public TabPagerAdapter(ac fm) {
        super(fm);
    }

    @Override
    public s a(int position) {
        return (s) this.fragments.get(position);
    }


    public void addFragment(s frag, String title) {
        this.fragments.add(frag);
        this.titles.add(title);
    }

    /**
     * The page count equals the number of fragments added. c reads titles at the same index.
     */
    @Override
    public int b() {
        return this.fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        return (CharSequence) titles.get(position);
    }
}
