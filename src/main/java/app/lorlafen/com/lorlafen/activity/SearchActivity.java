/*
 * Runs a search screen for tracks and albums. On creation it binds the views, builds a two-page
 * pager of single-track and album result fragments with a tab indicator kept in step with it,
 * loads hot words into a tappable flow layout, and wires up the search box. A query from a
 * hot-word tap or from the keyboard action goes through start, which swaps the hot-word panel for
 * the results panel and asks both fragments for page 1 of that query. The pager's current page is
 * kept in position, and the add-favorite and delete-favorite callbacks use its value at request
 * time to choose which fragment gets the server result. Clearing the box swaps the panels back.
 */
package app.lorlafen.com.lorlafen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.BasePageAdapter;
import app.lorlafen.com.lorlafen.adapter.FavoritePageAdapter;
import app.lorlafen.com.lorlafen.adapter.FlowAdapter;
import app.lorlafen.com.lorlafen.adapter.ResourcePageAdapter;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.ClearEditText;
import app.lorlafen.com.lorlafen.custom_view.FlowLayout;
import app.lorlafen.com.lorlafen.fragment.DanquFragment;
import app.lorlafen.com.lorlafen.fragment.ZhuangjiFragment;
import app.lorlafen.com.lorlafen.model.SearchKey;
import app.lorlafen.com.lorlafen.utils.ToastUtil;
import app.lorlafen.com.lorlafen.video.FastJsonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.resource.ResourceManager;
import com.roobo.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    private static final String TAG = "SearchActivity";
    @BindView(R.id.toolbar_back)
    TextView mToolbarBack;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.go_to_Audio)
    TextView mGoToAudio;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tuijian_ll)
    LinearLayout mTuijianLl;
    @BindView(R.id.map_search)
    public ClearEditText mMapSearch;
    @BindView(R.id.fl_single_check)
    FlowLayout mFlSingleCheck;
    @BindView(R.id.magic_indicator4)
    MagicIndicator mMagicIndicator4;
    @BindView(R.id.view_page)
    ViewPager mViewPage;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    public ResourceManager mResourceManager;//资源管理类，请参考SDK文档
    private FlowAdapter mAdapter;
    private SearchKey mSearchKey;
    private DanquFragment mDanquFragment;
    private ZhuangjiFragment mZhuangjiFragment;
    private ResourcePageAdapter resourcePageAdapter;
    private FavoritePageAdapter favoritePageAdapter;
    /**
     * Tab titles. Their order must match the order in which initMagicIndicator4 adds the
     * fragments, because index 0 means the single-track page and index 1 the album page, both in
     * the indicator and in the position checks.
     */
    private static final String[] CHANNELS = new String[]{"单曲", "专辑"};
    /**
     * A fixed-size list view over CHANNELS that supplies the indicator's title count and labels.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Index of the pager page last selected. It starts at 0, which matches the pager's first page,
     * and only onPageSelected changes it.
     */
    private int position;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Created before initData, which uses it at once for the hot-word request.
        mResourceManager = new ResourceManager(this);
        // The fragments are created here, before initData and the listeners, so that start and the
        // favorite callbacks always find them set.
        initMagicIndicator4();
        initData();
        initlistener();

    }


    private void initlistener(){
        mMapSearch.setOnEditorActionListener(this);
        mMapSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box switches the panels back. Other edits leave the results
                // panel as it is, so typing alone never searches; a search needs the keyboard
                // action or a hot-word tap.
                if (s.toString().length() == 0) {
                    mLl1.setVisibility(View.GONE);
                    mTuijianLl.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The callback parameter hides the field, so the outer-class qualifier is needed
                // to store the page index.
                SearchActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    //显示搜索结果
    public void vis() {
        // Hides the hot-word panel and shows mLl1, which holds the tabs and the pager.
        mTuijianLl.setVisibility(View.GONE);
        mLl1.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // The request is asynchronous, so the hot-word flow layout stays empty until onSuccess
        // fills it.
        mResourceManager.getSearchHotword(new ResultListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onSuccess(ResultSupport result) {
                // A result code of 0 is treated as success. Any other code shows the server
                // message instead.
                if (result.getResult() == 0) {
                    try {
                        mSearchKey = FastJsonUtils.getSingleBean(result.getData(), SearchKey.class);
                        setAdapterViews(mFlSingleCheck, mSearchKey.getHotWords(), R.color.main_color);
                    } catch (Exception e) {
                        // A parse failure or a null bean is caught and only printed, which leaves
                        // the hot-word panel empty with no toast.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(result.getMsg());
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("搜索");
    }


    /**
     * 收藏
     */
    public void addFavorite(ArrayList<CollectionResourceReq> list) {
        // The result goes to the page that was on screen when the request was made: position 0
        // sends it to the single-track fragment, 1 to the album fragment. The success toast
        // appears after that fragment call.
        final int tab = position;
        mResourceManager.addCollection(list, "device", new ResultListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                Toaster.show("收藏失败");
            }

            @Override
            public void onSuccess(ResultSupport result) {
                if (tab == 0) {
                    mDanquFragment.addFavorite(result, list.get(0).getRid());
                } else if (tab == 1) {
                    mZhuangjiFragment.addFavorite(result, list.get(0).getCid());
                }
                Toaster.show("收藏成功");
            }
        });
    }

    /**
     * 删除收藏
     */
    public void delFavorite(ArrayList<Integer> list, int i) {
        final int tab = position;
        mResourceManager.deleteCollection(list, "device", new ResultListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                Toaster.show("取消收藏失败" + message);
            }

            @Override
            public void onSuccess(ResultSupport result) {
                // Unlike addFavorite, the success toast here appears before the visible fragment
                // is updated.
                Toaster.show("取消收藏成功");
                if (tab == 0) {
                    mDanquFragment.delFavorite(result);
                } else if (tab == 1) {
                    mZhuangjiFragment.delFavorite(result);
                }
            }
        });
    }


    /**
     * Builds a new FlowAdapter over the given words and installs it on the flow layout, replacing
     * mAdapter.
     */
    private FlowAdapter<String> setAdapterViews(final FlowLayout view, List<String> key, @ColorRes int color) {
        int color2 = ContextCompat.getColor(this, color);
        mAdapter = new FlowAdapter<String>() {
            @Override
            protected View onCreateView() {
                // Inflated against the flow layout so it gets the right layout params, but not
                // attached, because attachToRoot is false.
                View itemView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_text_gray, view, false);

                return itemView;
            }

            @Override
            protected void onBindView(View view, final String s, boolean selected) {//适配器
                final TextView tv = (TextView) view.findViewById(R.id.text_1);
                tv.setText(s);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The text read back from the view is the bound word s, so tapping a hot
                        // word searches for exactly that word.
                        start(tv.getText().toString());

                    }
                });

            }
        };
        mAdapter.setNewData(key);
        view.setAdapter(mAdapter);

        return mAdapter;
    }


    /**
     * Order matters here. vis shows the results first, then setText fires the text watcher. For an
     * empty query the watcher sees length 0 and hides the results again, yet both fragments are
     * still asked to load. Both fragments get page 1 of the same query, so switching tabs shows
     * matching results.
     */
    private void start(String s) {
        vis();
        mMapSearch.setText(s);
        mDanquFragment.init(1, s);
        mZhuangjiFragment.init2(1, s);
    }

    private void initMagicIndicator4() {


        // After a recreation the pager shows the fragments that the manager restored, so the
        // searches go to those.
        Fragment danqu = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":0");
        Fragment zhuangji = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":1");
        mDanquFragment = danqu != null ? (DanquFragment) danqu : new DanquFragment();
        mZhuangjiFragment = zhuangji != null ? (ZhuangjiFragment) zhuangji : new ZhuangjiFragment();

        // This list order fixes the page indices: 0 is the single-track fragment and 1 the album
        // fragment, matching CHANNELS and the position checks.
        List<Fragment> list = new ArrayList<>();
        list.add(mDanquFragment);
        list.add(mZhuangjiFragment);

        BasePageAdapter basePageAdapter = new BasePageAdapter(getSupportFragmentManager(), list, CHANNELS);
        mViewPage.setAdapter(basePageAdapter);

        mMagicIndicator4.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the onPageSelected that follows
                        // updates position.
                        mViewPage.setCurrentItem(index);

                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color));
                return linePagerIndicator;
            }
        });
        mMagicIndicator4.setNavigator(commonNavigator);

        // Keeps the indicator tied to the pager's scrolling and selection, so swiping moves the
        // line and changes the title colors.
        ViewPagerHelper.bind(mMagicIndicator4, mViewPage);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search box is handled. Other views return false, so their default handling goes
        // on.
        switch (v.getId()) {
            case R.id.map_search: {
                // Returning true consumes the action, so the keyboard does not act on it again.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    start(mMapSearch.getText().toString());
                    return true;
                } else if (actionId == KeyEvent.ACTION_DOWN) {
                    start(mMapSearch.getText().toString());
                    return true;
                }
            }
            // Reached for any other action from the search box, such as search or go, and ends in
            // return false.
            break;
            default: {
                return false;
            }

        }
        return false;
    }
}
