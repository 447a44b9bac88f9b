/*
 * Shows one album's tracks in a paged, pull-to-refresh list. From each row the user can play a
 * track, add it to another album, or favorite and unfavorite it, and a header button collects or
 * uncollects the whole album. onCreate reads the album id and header details from the launching
 * Intent, builds the list, then loads page 1 through init. Pull-to-refresh also goes through init,
 * which replaces the adapter data, while scrolling to the end goes through loadmore, which
 * appends. Favorite changes go through addFavorite and delFavorite, whose callbacks read the
 * shared fields type and monitemclick to decide how to update the rows.
 */
package app.lorlafen.com.lorlafen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.LoveStringAdapter;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.info.HomePageCateItem;
import app.lorlafen.com.lorlafen.info.PlayResourceData;
import app.lorlafen.com.lorlafen.info.PlayResourceEntity;
import app.lorlafen.com.lorlafen.model.ListBean;
import app.lorlafen.com.lorlafen.video.AutoSwipeRefreshLayout;
import app.lorlafen.com.lorlafen.video.FastJsonUtils;
import app.lorlafen.com.lorlafen.windows.AddAlbumPopup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.resource.ResourceManager;
import com.roobo.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResourceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "ResourceListActivity";
    private RecyclerView rl_recycler;
    /**
     * This is the list handed to the adapter at construction. Later loads replace or extend the
     * adapter's data through setNewData and addData.
     */
    private List<PlayResourceEntity> listDate = new ArrayList<>();
    private DividerItemDecoration dividerItemDecoration;
    private LinearLayoutManager layoutManager;
    private LoveStringAdapter loveStringAdapter;
    /**
     * Album id taken from the "cid" extra and sent with every list, collect and delete request. It
     * stays 0 when the screen is opened through launch.
     */
    private int mCid = 0;
    private Unbinder bind;
    private ResourceManager mResourceManager;
    /**
     * Album-level favorite id from the last page load, overwritten by every init and loadmore. 0
     * means the album is not collected; any other value is the id that delFavorite deletes.
     */
    private int favorites;
    /**
     * Current page number, starting at 1. onRefresh resets it to 1, and each load-more request
     * increments it before fetching.
     */
    private int page_index = 1;
    private String img;
    private String mName = "";
    private String mSrc = "";
    private int total_page;
    private HomePageCateItem detail;
    /**
     * Decides what delFavorite does after a successful delete. true, set by the header button and
     * the album delete action, reloads the list through init. false, set by onClickDel, patches
     * the matching rows in place.
     */
    private boolean type;
    private AutoSwipeRefreshLayout srl_renovate;
    /**
     * The row last liked or unliked. The addFavorite and delFavorite callbacks update every row
     * whose id equals this one's, so it is set before those calls.
     */
    private PlayResourceEntity monitemclick;
    /**
     * 设置适配器条目点击监听事件
     */
    public LoveStringAdapter.MOnItemClickListener OnItemClickListenerS = new LoveStringAdapter.MOnItemClickListener() {
        @Override
        public void onClickCollect(View View, final PlayResourceEntity data) {
            // Collects the whole album rather than the clicked row: the request carries the album
            // id with resource id 0. On success the list is reloaded from page 1, so favorites and
            // the button text are refreshed.
            CollectionResourceReq collectionResourceReq = new CollectionResourceReq();
            collectionResourceReq.setCid(mCid);
            collectionResourceReq.setRid(0);
            ArrayList<CollectionResourceReq> list = new ArrayList<>();
            list.add(collectionResourceReq);
            LogUtil.i(LogUtil.LOG, "ResourceListActivity:getCollectionList,添加收藏，setCid=" + mCid);
            mResourceManager.addCollection(list, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport result) {
                    Toaster.show("专辑收藏成功");
                    onRefresh();
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    Log.d(TAG, "code = " + errCode + "；message = " + errMsg);
                    Toaster.show("专辑收藏失败");
                }
            });
        }

        @Override
        public void onClickLike(View View, final PlayResourceEntity data) {
            // Stored so that addFavorite's callback can copy the returned favorite id onto rows
            // with this entry's id.
            monitemclick = data;
            ArrayList<CollectionResourceReq> addlist = new ArrayList<>();
            // The single request carries the album id, the track id and the string from the "src"
            // extra.
            addlist.add(new CollectionResourceReq(mCid, data.getId(), mSrc));
            addFavorite(addlist);
        }

        @Override
        public void onClickAdd(View view, final PlayResourceEntity entity) {
            new AddAlbumPopup(ResourceListActivity.this, entity).showPopupWindow();
        }

        @Override
        public void onClickPlay(View view, final PlayResourceEntity entity) {

            // Opens the player with the clicked entity and the album id, and passes 0 as "ft".
            Intent intent = new Intent(ResourceListActivity.this, PlayAudioActivity.class);
            //傳參
            intent.putExtra("detail", entity);
            intent.putExtra("mCid", mCid);
            intent.putExtra("ft", 0);
            startActivity(intent);
        }

        @Override
        public void DltecollectionAlbums(View view, PlayResourceEntity entity) {
            // Deletes the album-level favorite id held in favorites. Because type is true,
            // success reloads the list instead of patching rows.
            type = true;
            ArrayList<Integer> dellist = new ArrayList<>();
            dellist.add(favorites);
            delFavorite(dellist);
        }

        @Override
        public void onClickDel(View view, PlayResourceEntity entity) {
            // Deletes this row's own favorite id. On success delFavorite sets favoriteId to 0 on
            // the rows with the same id and redraws the list.
            type = false;
            monitemclick = entity;
            ArrayList<Integer> dellist = new ArrayList<>();
            dellist.add(entity.getFavoriteId());
            delFavorite(dellist);
        }

        @Override
        public void deleteCustomResource(View view, PlayResourceEntity entity) {
        }
    };

    /**
     * Starts the screen with no extras, so cid is 0, name and src are null, and detail is absent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ResourceListActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.song_item_sc)
    public void onclicksong_item_sc() {
        // type = true makes a successful delete reload the list. When favorites is 0, the album is
        // collected with resource id 0; otherwise the album's favorite id is deleted.
        type = true;
        if (favorites == 0) {
            CollectionResourceReq collectionResourceReq = new CollectionResourceReq();
            collectionResourceReq.setCid(mCid);
            collectionResourceReq.setRid(0);
            ArrayList<CollectionResourceReq> list = new ArrayList<>();
            list.add(collectionResourceReq);
            LogUtil.i(LogUtil.LOG, "ResourceListActivity:getCollectionList,添加收藏，setCid=" + mCid);
            mResourceManager.addCollection(list, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport result) {
                    Toaster.show("专辑收藏成功");
                    onRefresh();
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    Log.d(TAG, "code = " + errCode + "；message = " + errMsg);
                    Toaster.show("专辑收藏失败");
                }
            });
        } else {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(favorites);
            delFavorite(list);
        }
    }


    /**
     * Header views, assigned by ButterKnife.bind in onCreate and set to null by unbind in
     * onDestroy.
     */
    @BindView(R.id.song_item_cover)
    ImageView song_item_cover;
    @BindView(R.id.song_item_title)
    TextView song_item_title;
    @BindView(R.id.song_item_num)
    TextView song_item_num;
    @BindView(R.id.song_item_sc)
    TextView song_item_sc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any request, since init at the end of onCreate uses it.
        mResourceManager = new ResourceManager(this);
        setContentView(R.layout.resource_index_layout);
        // Binding has to happen before the Glide load and the setText calls on the header views
        // below.
        bind = ButterKnife.bind(this);
        rl_recycler = (RecyclerView) findViewById(R.id.recycler_view);
        srl_renovate = (AutoSwipeRefreshLayout) findViewById(R.id.srl_renovate);
        // Has to run after the two findViewById calls it depends on. It also has to run before the
        // adapter setters below, because the adapter is created inside it.
        initRecycleView();
        mCid = getIntent().getIntExtra("cid", 0);
        img = getIntent().getStringExtra("img");
        mName = getIntent().getStringExtra("name");
        mSrc = getIntent().getStringExtra("src");
        loveStringAdapter.setTName(mName);
        detail = (HomePageCateItem) getIntent().getSerializableExtra("detail");
        // "detail" is optional. When it is present, the adapter receives its total count and
        // image, and its title is passed to getTName.
        if (detail != null) {
            loveStringAdapter.setNums(String.valueOf(detail.getTotal()));
            loveStringAdapter.setmImage(detail.getImg());
            loveStringAdapter.getTName(detail.getTitle());
        }

        // Shows a bundled drawable when img fails to load, which includes the case where the extra
        // is missing.
        Glide.with(ResourceListActivity.this).load(img).error(R.drawable.baobao_lianix_b).into(song_item_cover);
        song_item_title.setText(mName);
        init(1);
    }

    public void getRefresh() {
        // The reload starts at once through onRefresh, while the spinner is switched on from a
        // runnable posted just before it.
        srl_renovate.post(new Runnable() {
            @Override
            public void run() {
                srl_renovate.setRefreshing(true);
            }
        });
        onRefresh();
    }

    /**
     * 实例化RecycleView及点击事件
     */
    private void initRecycleView() {
        // This activity is the refresh listener, so pulling the list down runs onRefresh.
        srl_renovate.setOnRefreshListener(this);
        srl_renovate.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.color_rend_FF0000));
        layoutManager = new LinearLayoutManager(this);
        loveStringAdapter = new LoveStringAdapter(listDate, getApplicationContext());
        loveStringAdapter.setmOnItemClickListener(OnItemClickListenerS);
        // The adapter calls onLoadMoreRequested when rl_recycler scrolls to its end. This needs
        // both the adapter and rl_recycler to exist already.
        loveStringAdapter.setOnLoadMoreListener(this, rl_recycler);
        rl_recycler.setAdapter(loveStringAdapter);
        rl_recycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rl_recycler.setItemAnimator(new DefaultItemAnimator());

    }

    //添加资源到收藏
    private void addFavorite(ArrayList<CollectionResourceReq> dellist) {

        // On success, the reply's data is read as a ListBean whose list holds maps. The last value
        // visited in the first map is parsed as the new favorite id and written onto every row
        // whose id equals monitemclick's. For example, a first map whose only value is "57" gives
        // that row favoriteId 57. An empty list or a non-numeric value throws inside the try, the
        // exception is only printed, and the rows stay unchanged.
        mResourceManager.addCollection(dellist, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                try {
                    String model = result.getData();
                    ListBean fromBean = FastJsonUtils.getSingleBean(model, ListBean.class);
                    List<Map<String, String>> list = fromBean.getList();
                    String s = "";
                    // Only the last value visited is kept; with a one-entry map, that is its only
                    // value.
                    for (Map.Entry<String, String> entry : list.get(0).entrySet()) {
                        s = entry.getValue();
                    }
                    List<PlayResourceEntity> data = loveStringAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId() == monitemclick.getId()) {
                            data.get(i).setFavoriteId(Integer.parseInt(s));
                        }
                    }
                    loveStringAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, "code = " + errCode + "；message = " + errMsg);
            }
        });
    }

    //删除自定义资源
    @SuppressWarnings("unused")
    private void deleteResource(PlayResourceEntity entity) {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(entity.getId());
        mResourceManager.deleteCustomResource(list, mCid, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                Toaster.show("成功");
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, "code = " + errCode + "；message = " + errMsg);
                Toaster.show("删除自定义资源失败");
            }
        });
    }

    //删除收藏列表

    /**
     * @param dellist 收藏id
     */
    private void delFavorite(ArrayList<Integer> dellist) {
        // On success, when type is true, onRefresh reloads page 1 and replaces the list.
        // When type is false, favoriteId is set to 0 on the rows whose id matches monitemclick,
        // and the list is redrawn. A failure changes no state and shows a toast.
        mResourceManager.deleteCollection(dellist, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (type) {
                    onRefresh();
                } else {
                    List<PlayResourceEntity> data = loveStringAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId() == monitemclick.getId()) {
                            data.get(i).setFavoriteId(0);
                        }
                    }
                    loveStringAdapter.notifyDataSetChanged();
                }
                Toaster.show("取消收藏成功");
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, "code = " + errCode + "；message = " + errMsg);
                Toaster.show("取消收藏失败");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt is inherited from BaseActivity. The title is set again on every start.
        toolbar_txt.setText("专辑播放列表");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the four bound header view fields to null.
        bind.unbind();
    }

    /**
     * 获取资源列表
     */
    private void init(int mIndex) {
        try {
            // Requests one page of 20 entries and replaces the adapter data with it. The spinner
            // is stopped on both success and error. The track count label and the collect button
            // text are refreshed from the reply.
            mResourceManager.getResourceList(mCid, mIndex, 20, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport result) {
                    srl_renovate.setRefreshing(false);
                    Log.d(LogUtil.LOG, "ResourceListActivity:获取资源列表：data=" + result.getData());
                    @SuppressWarnings("ConstantConditions")
                    PlayResourceData resourceList = GsonUtils.getGson().fromJson(result.getModel("data").toString(), PlayResourceData.class);
                    favorites = resourceList.getFavorites();
                    total_page = resourceList.getPages();
                    List<PlayResourceEntity> mListData = resourceList.getList();

                    // An empty or missing page finishes any pending load-more and marks load-more
                    // as ended.
                    if (mListData == null || mListData.size() == 0) {
                        loveStringAdapter.loadMoreComplete();
                        loveStringAdapter.loadMoreEnd();
                    }

                    //已有资源更新
                    if (loveStringAdapter != null && mListData != null) {
                        // Replaces rather than appends, because init serves both the first load
                        // and every refresh.
                        loveStringAdapter.setNewData(mListData);
                    }

                    if (song_item_num == null) return;

                    song_item_num.setText("共" + resourceList.getCount() + "首");
                    Log.e("tag1", "" + resourceList.getCount());
                    // A non-zero favorites value shows the collected text, and 0 shows the collect
                    // prompt.
                    song_item_sc.setText(favorites != 0 ? "√ 已收藏" : "+ 收 藏");
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    srl_renovate.setRefreshing(false);
                    Log.d(TAG, "code = " + errCode + "；message = " + errMsg);
                    Toaster.show("获取资源失败");
                    //刷新的时候出现错误提示
                    if (srl_renovate != null) {
                        if (srl_renovate.isRefreshing()) {
                            srl_renovate.setRefreshing(false);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadmore(int mIndex) {
        try {
            // Sends the same request as init but appends. An empty page calls loadMoreEnd and
            // leaves the labels unchanged. A non-empty page completes the load-more, adds the rows
            // and updates the labels. Success does not touch the spinner; on error the spinner is
            // cleared only if it is showing.
            mResourceManager.getResourceList(mCid, mIndex, 20, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport result) {
                    Log.d(LogUtil.LOG, "ResourceListActivity:获取资源列表：data=" + result.getData());
                    @SuppressWarnings("ConstantConditions")
                    PlayResourceData resourceList = GsonUtils.getGson().fromJson(result.getModel("data").toString(), PlayResourceData.class);
                    favorites = resourceList.getFavorites();
                    total_page = resourceList.getPages();
                    List<PlayResourceEntity> mListData = resourceList.getList();
                    if (mListData == null || mListData.size() == 0) {
                        loveStringAdapter.loadMoreEnd();
                    } else {
                        //已有资源添加
                        if (loveStringAdapter != null && mListData != null) {
                            loveStringAdapter.loadMoreComplete();
                            loveStringAdapter.addData(mListData);
                        }
                        if (song_item_num == null) return;
                        song_item_num.setText("共" + resourceList.getCount() + "首");
                        Log.e("tag1", "" + resourceList.getCount());
                        song_item_sc.setText(favorites != 0 ? "√ 已收藏" : "+ 收 藏");
                    }
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    Log.d(TAG, "code = " + errCode + "；message = " + errMsg);
                    Toaster.show("获取资源失败");
                    page_index--;
                    loveStringAdapter.loadMoreFail();
                    //刷新的时候出现错误提示
                    if (srl_renovate != null) {
                        if (srl_renovate.isRefreshing()) {
                            srl_renovate.setRefreshing(false);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新作用
     */
    @Override
    public void onRefresh() {
        // Example: after pages 1 to 3 have loaded, page_index is 3. Pulling down sets it back to
        // 1, and init replaces the list with page 1.
        page_index = 1;
        init(page_index);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the first load-more after page 1 fetches page 2.
        page_index++;
        loadmore(page_index);
    }

}
