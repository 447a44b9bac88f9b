/*
 * Pages of the live-video screen's lower pager: one fragment per page, in the given order.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BabyVideoContrlPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public BabyVideoContrlPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
