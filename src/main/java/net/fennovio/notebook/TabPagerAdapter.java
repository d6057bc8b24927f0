package net.fennovio.notebook;

import android.support.v4.app.ac;
import android.support.v4.app.an;
import android.support.v4.app.s;

import java.util.ArrayList;
import java.util.List;

class TabPagerAdapter extends an {

    /**
     * fragments and titles are parallel lists: index i of one pairs with index i of the other.
     * addFragment is the only writer and keeps them the same length.
     */
    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();
    public TabPagerAdapter(ac fm) {
        super( fm );
    }

    @Override
    public s a(int position) {
        return (s) fragments.get(position);
    }

    public void addFragment(s fragment, String title){
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public CharSequence c (int position) {
        return (CharSequence) titles.get(position);
    }

}
