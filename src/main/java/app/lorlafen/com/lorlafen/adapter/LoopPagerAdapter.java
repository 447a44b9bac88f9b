/*
 * PagerAdapter for RollPagerView that loops: with more than one page it reports LOOPS copies of
 * the pages and maps each pager position to position % getRealCount(); RollPagerView starts in
 * the middle copy. Subclasses make a page's view for a
 * real position; a tap on a page goes to the RollPagerView's item listener with the real position.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.lorlafen.com.lorlafen.custom_view.hintview.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {

    /**
     * Copies of the real pages the pager can move through; kept moderate because ViewPager walks
     * over every position between two pages it jumps between.
     */
    public static final int LOOPS = 200;

    private final RollPagerView mViewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.mViewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : getRealCount() * LOOPS;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mViewPager.dataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int real = position % getRealCount();
        View view = getView(container, real);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.onItemClick(v, real);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are made again after a data change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
