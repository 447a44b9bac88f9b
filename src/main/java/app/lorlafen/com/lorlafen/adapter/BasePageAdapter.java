/*
 * Feeds a fixed list of fragments to a ViewPager and gives each page a title. getCount takes the
 * page count from the titles array, while getItem indexes the fragment list, so the list needs at
 * least as many fragments as there are titles.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页卡适配器
 */

public class BasePageAdapter extends FragmentPagerAdapter {
    private List<Fragment> listFragment;
    private String[] titles;

    public BasePageAdapter(FragmentManager fm, List<Fragment> listFragment, String[] titles) {
        super(fm);
        this.titles=titles;
        this.listFragment = listFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is upper-cased with the default locale.
        return titles[position % titles.length].toUpperCase();
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
