/*
 * Sets up a tab strip over a ViewPager. A chained helper collects a context, a list of title
 * strings, the pager, the MagicIndicator view and a few display settings, and build() then wires
 * them together. getMagicIndicatorHelep() starts a chain, each setter stores one value and returns
 * the same object, and build() must come last because it reads every stored value. build() creates
 * a CommonNavigator whose adapter makes one colour-changing title per string and a white wrap
 * indicator. It places a spacer or a split-line drawable between the titles and binds the
 * indicator to the pager so swipes and title clicks stay in step.
 */
package app.lorlafen.com.lorlafen.help;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.utils.UIUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MagicIndicatorHelep {
    private static MagicIndicatorHelep magicIndicatorHelep;
    private MagicIndicator magicIndicator;
    private List<String> mDataList;
    private ViewPager viewPager;
    private Context context;
    /**
     * Used as the width of the spacer drawable between titles, and only when the split line is
     * off.
     */
    private int intrinsicWidth = 35;//切割线宽度
    /**
     * Applied in sp units, so the title size follows the user's font scale.
     */
    private int textSize = 22;
    private boolean isShowSplit;
    private boolean adjustMode;

    private MagicIndicatorHelep() {
    }

    /**
     * Each call creates a new helper with the default settings and overwrites the static
     * reference, so a new chain never carries values from an earlier one.
     */
    public static MagicIndicatorHelep getMagicIndicatorHelep() {
        magicIndicatorHelep = new MagicIndicatorHelep();
        return magicIndicatorHelep;
    }

    /**
     * 获取建造者
     */
    public MagicIndicatorHelep newBuild(Context context) {
        // Needed before build(), because build() uses this context to create the navigator and to
        // convert dp sizes and does not check it for null.
        this.context = context;
        return this;
    }

    /**
     * 设置数据源
     */
    public MagicIndicatorHelep setDate(List<String> list) {
        this.mDataList = list;
        return this;
    }

    /**
     * 设置viewpager
     */
    public MagicIndicatorHelep setViewPage(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    /**
     * 设置切割线宽度
     */
    public MagicIndicatorHelep setIntrinsicWidth(int intrinsicWidth) {
        this.intrinsicWidth = intrinsicWidth;
        return this;
    }

    /**
     * 设置字体大小
     */
    public MagicIndicatorHelep setTextSize(int size) {
        this.textSize = size;
        return this;
    }

    /**
     * 设置指示器
     */
    public MagicIndicatorHelep setMagicIndicator(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
        return this;
    }

    /**
     * 是否显示切割线
     */
    public MagicIndicatorHelep isSplitLine(boolean isChecked) {
        this.isShowSplit = isChecked;
        return this;
    }

    /**
     * 设置是否让标题自动适应宽度  平均分配
     */
    public MagicIndicatorHelep setAdjustMode(boolean isChecked) {
        this.adjustMode = isChecked;
        return this;
    }

    /**
     * 构建
     */
    public void build() {
        // If the indicator, the title list or the pager is missing, build() returns without
        // attaching anything, and no error is raised.
        if (magicIndicator == null) return;

        if (mDataList == null) return;

        if (viewPager == null) return;

        CommonNavigator mCommonNavigator = new CommonNavigator(context);
        //自动适应
        mCommonNavigator.setAdjustMode(adjustMode);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the same list object passed to setDate, so the tab count is that list's
                // size at the moment the navigator asks.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(Color.RED);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so clicking the third title selects page 2.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // By default the gap between titles is a ColorDrawable with no colour set, so it acts as
        // empty space. Its width is intrinsicWidth (35 unless changed) passed through
        // UIUtil.dip2px, and the field is read each time the width is measured.
        titleContainer.setDividerDrawable(new ColorDrawable() {

            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(context, intrinsicWidth);
            }
        });
        // With the split line on, the spacer is replaced by R.drawable.splitter_line with a
        // padding of 15 through dip2px, so setIntrinsicWidth has no effect in that case.
        if (isShowSplit) {
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
            titleContainer.setDividerDrawable(context.getResources().getDrawable(R.drawable.splitter_line));
        }

        // Done last, after the navigator is attached, so that page scrolls drive the indicator
        // position and the title colour transitions.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
