/*
 * Shows the device's favorites in two tabs, single tracks and albums, each a RecyclerView inside
 * its own SmartRefreshLayout that allows load-more but not pull-down refresh. onCreate sets up the
 * adapters and listeners, then init and init2 request page 1 of each list through
 * ResourceManager.getCollectionList. Each load-more listener increments its page counter and
 * appends the next page. The tab labels show the adapter's item count and are rewritten after each
 * load and on resume. Deleting calls deleteCollection, and only on success removes the matching
 * ids from that adapter's list. showsingle and showalbum swap which refresh layout is visible.
 */
package app.lorlafen.com.lorlafen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.FavoritePageAdapter;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.info.CollectionReponseData;
import app.lorlafen.com.lorlafen.info.CollectionResponse;
import app.lorlafen.com.lorlafen.windows.AddAlbumPopup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.resource.ResourceManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的收藏入口
 */
public class FavoriteActivity extends BaseActivity {

    private static final String TAG = "FavoriteActivity";
    /**
     * Collection type codes passed to getCollectionList and to delFavorite; delFavorite's success
     * path tests only for TYPE_SINGLE, so any other value updates the album list.
     */
    public static final int TYPE_ALBUM = 2;
    public static final int TYPE_SINGLE = 1;
    @BindView(R.id.toolbar_back)
    TextView mToolbarBack;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.go_to_Audio)
    TextView mGoToAudio;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.refresh_layout_1)
    SmartRefreshLayout mRefreshLayout1;
    /**
     * The tab labels double as counters, so their text is rewritten as "单曲/n" and "专辑/n" from the
     * adapter sizes.
     */
    @BindView(R.id.favorite_single)
    TextView favoriteSingle;
    @BindView(R.id.favorite_album)
    TextView favoriteAlbum;
    @BindView(R.id.favorite_single_line)
    View favoriteSingleLine;
    @BindView(R.id.favorite_album_line)
    View favoriteAlbumLine;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Requests to ResourceManager share this instance; it is created in onCreate before init and
     * init2 use it.
     */
    private ResourceManager mResourceManager;
    /**
     * favoritePageAdapter holds single tracks and backs mRecyclerView; favoritePageAdapter1 holds
     * albums and backs mRecyclerView1.
     */
    private FavoritePageAdapter favoritePageAdapter;
    private FavoritePageAdapter favoritePageAdapter1;

    /**
     * page1 is the album page counter (used with mRefreshLayout1 and loadmore2) and page2 the
     * single-track counter (mRefreshLayout2 and loadmore1); both start at 1 because init and init2
     * fetch page 1.
     */
    private int page1 = 1;
    private int page2 = 1;
    /**
     * Cached item counts for the tab labels, taken from the adapters rather than from a server
     * total.
     */
    private int singleSize;
    private int albumSize;
    @BindView(R.id.refresh_layout_2)
    SmartRefreshLayout mRefreshLayout2;

    /**
     * Each tab text and its underline go to the same branch, so tapping either part of a tab
     * switches to it.
     */
    @OnClick({R.id.favorite_single, R.id.favorite_album, R.id.favorite_single_line,R.id.favorite_album_line})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.favorite_single:
            case R.id.favorite_single_line:
                showsingle();
                break;
            case R.id.favorite_album:
            case R.id.favorite_album_line:
                showalbum();
                break;
        }
    }

    /**
     * mRefreshLayout2 wraps the single-track list, so showing singles makes it visible, hides the
     * album layout, and moves the blue color and underline to the single tab; INVISIBLE keeps the
     * hidden underline's layout space.
     */
    private void showsingle() {
        mRefreshLayout2.setVisibility(View.VISIBLE);
        mRefreshLayout1.setVisibility(View.GONE);
        favoriteSingle.setTextColor(getResources().getColor(R.color.bluebar));
        favoriteAlbum.setTextColor(getResources().getColor(R.color.tab_text_color));
        favoriteSingleLine.setVisibility(View.VISIBLE);
        favoriteAlbumLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirror of showsingle for the album tab, built around mRefreshLayout1.
     */
    private void showalbum() {
        mRefreshLayout2.setVisibility(View.GONE);
        mRefreshLayout1.setVisibility(View.VISIBLE);
        favoriteAlbum.setTextColor(getResources().getColor(R.color.bluebar));
        favoriteSingle.setTextColor(getResources().getColor(R.color.tab_text_color));
        favoriteSingleLine.setVisibility(View.INVISIBLE);
        favoriteAlbumLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_index_layout);
        // bind must follow setContentView because it looks views up in the inflated layout; the
        // bound views are used further down in onCreate.
        ButterKnife.bind(this);
        mResourceManager = new ResourceManager(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView1 = (RecyclerView) findViewById(R.id.recycler_view1);
        // Each list needs a layout manager before the RecyclerView can lay out adapter items; both
        // are vertical lists.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        favoritePageAdapter = new FavoritePageAdapter(this,0);
        // The second constructor argument is 0 for the single-track adapter and 1 for the album
        // adapter.
        favoritePageAdapter1 = new FavoritePageAdapter(this,1);

        mRecyclerView.setAdapter(favoritePageAdapter);
        mRecyclerView1.setAdapter(favoritePageAdapter1);
        // Both first-page requests start at once and run independently; each callback updates only
        // its own adapter and label.
        init();
        init2();
        super.setTitle("收藏页面");

        mRefreshLayout1.setFooterHeight(60);
        mRefreshLayout1.setRefreshFooter(new ClassicsFooter(this));

        mRefreshLayout2.setFooterHeight(60);
        mRefreshLayout2.setRefreshFooter(new ClassicsFooter(this));

        // Only load-more is used, so after the first page the lists grow only through the footer.
        mRefreshLayout1.setEnableRefresh(false);//禁止刷新
        mRefreshLayout2.setEnableRefresh(false);

        // The album footer increments page1 before requesting, so the first pull asks for page 2
        // (page1 goes 1 → 2).
        mRefreshLayout1.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page1++;
                loadmore2(page1);
            }
        });

        // The single-track footer uses page2 and loadmore1.
        mRefreshLayout2.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page2++;
                loadmore1(page2);
            }
        });
        // Album callbacks: play opens ResourceListActivity for the album's cid, title and picture
        // starting at page 1, and delete sends the record's id with TYPE_ALBUM; like and add do
        // nothing here.
        favoritePageAdapter1.setOnPlayOnClickListener(new FavoritePageAdapter.onPlayOnClickListener() {
            @Override
            public void play(CollectionResponse data) {
                Intent intent = new Intent(FavoriteActivity.this, ResourceListActivity.class);
                intent.putExtra("cid",data.getCid());
                intent.putExtra("name",data.getTitle());
                intent.putExtra("page",1);
                intent.putExtra("img",data.getPic());
                startActivity(intent);
            }

            @Override
            public void likeFavorites(CollectionResponse data) {

            }

            @Override
            public void addFavorites(CollectionResponse data) {

            }

            @Override
            public void delFavorites(CollectionResponse data) {
                // delFavorite accepts a list of ids, but both callers pass exactly one.
                ArrayList<Integer> ids = new ArrayList<>();
                ids.add(data.getId());
                delFavorite(ids,TYPE_ALBUM);
            }
        });
        //Adapter的点击事件，进行 播放、添加收藏、取消收藏、点赞事件逻辑
        favoritePageAdapter.setOnPlayOnClickListener(new FavoritePageAdapter.onPlayOnClickListener() {
            @Override
            public void play(CollectionResponse data) {
                // Tapping a single track opens PlayAudioActivity with its rid and cid; ft and
                // fromtype are passed as fixed values.
                Intent intent = new Intent(FavoriteActivity.this,PlayAudioActivity.class);
                intent.putExtra("rid",data.getRid());
                intent.putExtra("mCid",data.getCid());
                intent.putExtra("ft",0);
                intent.putExtra("fromtype",8);
                startActivity(intent);
            }

            @Override
            public void likeFavorites(CollectionResponse data) {

            }

            @Override
            public void addFavorites(CollectionResponse data) {
                // For single tracks, "add" opens AddAlbumPopup with the track's rid instead of
                // calling the server here.
                AddAlbumPopup addAlbumPopup = new AddAlbumPopup(FavoriteActivity.this,data.getRid());
                addAlbumPopup.showPopupWindow();

            }

            @Override
            public void delFavorites(CollectionResponse data) {
                ArrayList<Integer> ids = new ArrayList<>();
                ids.add(data.getId());
                delFavorite(ids,TYPE_SINGLE);
            }
        });
        // Makes the single tab the initial one; it must run after bind because it touches bound
        // views.
        showsingle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Setting the title in onStart re-applies it each time the activity becomes visible.
        toolbar_txt.setText("我的收藏");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Labels reflect only what the adapters already hold; the request callbacks rewrite them
        // when data arrives.
        singleSize = favoritePageAdapter.getItemCount();
        albumSize = favoritePageAdapter1.getItemCount();
        favoriteSingle.setText("单曲"+"/"+singleSize);
        favoriteAlbum.setText("专辑"+"/"+albumSize);
    }

    /**
     * 初始化
     * 页面初始化，获取单曲收藏的第一页
     */
    private void init() {
        mResourceManager.getCollectionList(TYPE_SINGLE, 1, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                LogUtil.i(LogUtil.LOG, TAG+":getCollectionList,单曲，data="+result.getData());
                // The "data" model is turned into a string and parsed into CollectionReponseData;
                // setItems replaces the adapter's contents with page 1.
                CollectionReponseData data = GsonUtils.getGson().fromJson(result.getModel("data").toString(),CollectionReponseData.class);
                favoritePageAdapter.setItems(data.getList());
                singleSize = favoritePageAdapter.getItemCount();
                favoriteSingle.setText("单曲"+"/"+singleSize);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
                Toaster.show("获取失败");
            }
        });
    }

    /**
     * 上拉分页
     * @param page
     */
    private void loadmore1(int page) {
        mResourceManager.getCollectionList(TYPE_SINGLE, page, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                //必须调用该方法，否则一直在刷新，清除status
                mRefreshLayout2.finishLoadmore();
                LogUtil.i(LogUtil.LOG, TAG+":getCollectionList,单曲，data="+result.getData());
                CollectionReponseData data = GsonUtils.getGson().fromJson(result.getModel("data").toString(),CollectionReponseData.class);
                // A null body or an empty page tells the layout there is no more data, and page2
                // stays at the page that came back empty.
                if (data == null || data.getList().size() == 0){
                    mRefreshLayout2.setLoadmoreFinished(true);
                }else{
                    // Appends the page, so the label grows with the total, e.g. 20 items plus a
                    // page of 20 shows "单曲/40".
                    favoritePageAdapter.addItems(data.getList());
                    singleSize = favoritePageAdapter.getItemCount();
                    favoriteSingle.setText("单曲"+"/"+singleSize);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The error path also ends the loading state; no items are added.
                mRefreshLayout2.finishLoadmore();
                page2--;
                Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
                Toaster.show("获取失败");
            }
        });
    }

    /**
     * 初始化
     */
    private void init2() {
        // Mirror of init for albums: requests page 1 with TYPE_ALBUM and fills
        // favoritePageAdapter1.
        mResourceManager.getCollectionList(TYPE_ALBUM, 1, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                LogUtil.i(LogUtil.LOG, TAG+":getCollectionList,专辑，data="+result.getData());
                CollectionReponseData data = GsonUtils.getGson().fromJson(result.getModel("data").toString(),CollectionReponseData.class);
                //插入
                favoritePageAdapter1.setItems(data.getList());

                albumSize = favoritePageAdapter1.getItemCount();
                favoriteAlbum.setText("专辑"+"/"+albumSize);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
                Toaster.show("获取失败");
            }
        });
    }

    /**
     * 上拉分页
     * @param page
     */
    private void loadmore2(int page) {
        mResourceManager.getCollectionList(TYPE_ALBUM, page, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                mRefreshLayout1.finishLoadmore();
                LogUtil.i(LogUtil.LOG, TAG+":getCollectionList,专辑，data="+result.getData());
                CollectionReponseData data = GsonUtils.getGson().fromJson(result.getModel("data").toString(),CollectionReponseData.class);
                // As in loadmore1, a null or empty page ends album load-more on mRefreshLayout1.
                if (data == null || data.getList().size() == 0){
                    mRefreshLayout1.setLoadmoreFinished(true);
                }else{
                    //插入
                    favoritePageAdapter1.addItems(data.getList());
                    albumSize = favoritePageAdapter1.getItemCount();
                    favoriteAlbum.setText("专辑"+"/"+albumSize);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mRefreshLayout1.finishLoadmore();
                page1--;
                Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
                Toaster.show("获取失败");
            }
        });
    }



    /**
     * 取消收藏
     * @param ids
     * @param type
     */
    private void delFavorite(final ArrayList<Integer> ids,final int type) {
        // The local list is changed only after the server confirms the deletion; on error both
        // adapters are left untouched.
        mResourceManager.deleteCollection(ids, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                Toaster.show("取消收藏成功");
                // type chooses which adapter's list to prune: singles for TYPE_SINGLE, albums
                // otherwise.
                if (type == TYPE_SINGLE){
                    List<CollectionResponse> listA = favoritePageAdapter.getItems();
                    // Removal goes through the iterator, so items are dropped during the walk
                    // without a ConcurrentModificationException; each entry whose getId matches a
                    // deleted id is removed, and the list is then passed to setItems to redraw.
                    Iterator<CollectionResponse> iterator = listA.iterator();
                    while (iterator.hasNext()){
                        for (int i = 0;i < ids.size();i++){
                            if (iterator.next().getId() == ids.get(i)){
                                iterator.remove();
                            }
                        }
                    }
                    favoritePageAdapter.setItems(listA);
                    singleSize = favoritePageAdapter.getItemCount();
                    favoriteSingle.setText("单曲"+"/"+singleSize);
                }else {
                    List<CollectionResponse> listA = favoritePageAdapter1.getItems();
                    Iterator<CollectionResponse> iterator = listA.iterator();
                    while (iterator.hasNext()){
                        for (int i = 0;i < ids.size();i++){
                            if (iterator.next().getId() == ids.get(i)){
                                iterator.remove();
                            }
                        }
                    }
                    favoritePageAdapter1.setItems(listA);
                    albumSize = favoritePageAdapter1.getItemCount();
                    favoriteAlbum.setText("专辑"+"/"+albumSize);
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d(TAG, "code = " + errorCode + "；message = " + errorMessage);
                Toaster.show("取消收藏失败");
            }
        });
    }
}
