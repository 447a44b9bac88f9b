/*
 * Shows search results as a numbered list of tracks, with pull-to-refresh for the first page and
 * load-more for the next ones. onAttach keeps the host as a SearchActivity. All searches and
 * favorite requests go through that activity, and the query is always read from its mMapSearch
 * field. Row taps open PlayAudioActivity with a PlayResourceEntity built from the row. Favorite
 * taps record the row in mitemClick and ask the activity to add or remove it. addFavorite and
 * delFavorite then take the responses, change fid on the matching rows and redraw.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.PlayAudioActivity;
import app.lorlafen.com.lorlafen.activity.SearchActivity;
import app.lorlafen.com.lorlafen.info.PlayResourceEntity;
import app.lorlafen.com.lorlafen.model.DanquBean;
import app.lorlafen.com.lorlafen.model.ListBean;
import app.lorlafen.com.lorlafen.utils.ToastUtil;
import app.lorlafen.com.lorlafen.video.FastJsonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.resource.bean.CollectionResourceReq;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanquFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    Unbinder unbinder;
    private BaseQuickAdapter mBaseQuickAdapter;
    /**
     * The 1-based number of the last page requested. Refresh resets it to 1 and each load-more
     * adds 1 before sending its request.
     */
    private int page = 1;
    /**
     * This is only the initial backing list. setNewData hands the adapter the response's list, so
     * later code reads rows through mBaseQuickAdapter.getData().
     */
    private List<DanquBean.ResourcesBean> mResourcesBeans;
    /**
     * Set in onAttach. The cast there throws ClassCastException if the host is any other activity.
     */
    private SearchActivity mSearchActivity;
    /**
     * Row whose favorite button was last tapped; delFavorite matches rows against its id, so it
     * must be set before the activity calls back.
     */
    private DanquBean.ResourcesBean mitemClick;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout params on the layout's root are not resolved
        // against the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.danqu_layout, null);
        // Fills the three bound views, which onActivityCreated uses right after. Keep this before
        // any use of mRefreshLayout or mRecyclerView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        mResourcesBeans = new ArrayList<>();
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at 1 makes the next load-more ask for page 2.
                page = 1;
                init(page, mSearchActivity.mMapSearch.getText().toString());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mBaseQuickAdapter = new BaseQuickAdapter<DanquBean.ResourcesBean, BaseViewHolder>(R.layout.song_list_item, mResourcesBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final DanquBean.ResourcesBean item) {
                // Adapter positions start at 0, and the int sum is computed before the string is
                // appended. Position 4 therefore shows "5".
                helper.setText(R.id.song_item_number, helper.getAdapterPosition() + 1 + "");
                helper.setText(R.id.song_item_name, item.getName());
                ImageView imageView = helper.getView(R.id.song_item_like);
                // A nonzero fid marks a favorite. delFavorite writes 0 to clear it.
                if (item.getFid() != 0) {
                    imageView.setImageResource(R.drawable.collection_list_icon_selected);
                } else {
                    imageView.setImageResource(R.drawable.collection_list_icon_normal);
                }
                helper.getView(R.id.shoucan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mitemClick = item;
                        // Already a favorite: remove by fid. Otherwise add by cid and track id.
                        // The result arrives later through addFavorite or delFavorite.
                        if (item.getFid() != 0) {
                            ArrayList<Integer> arrayList = new ArrayList<Integer>();
                            arrayList.add(item.getFid());
                            mSearchActivity.delFavorite(arrayList, 0);
                        } else {
                            CollectionResourceReq collectionResourceReq = new CollectionResourceReq(item.getCid(), item.getId(), "");
                            ArrayList<CollectionResourceReq> arrayList = new ArrayList<CollectionResourceReq>();
                            arrayList.add(collectionResourceReq);
                            mSearchActivity.addFavorite(arrayList);
                        }
                    }
                });
                helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the row into the entity the player reads from the "detail" extra.
                        // The cid and picture also go as separate extras.
                        PlayResourceEntity detail = cheakData(item);
                        Intent intent = new Intent(getContext(), PlayAudioActivity.class);
                        intent.putExtra("detail", detail);
                        intent.putExtra("mCid", detail.getCid());
                        intent.putExtra("ft", 0);
                        intent.putExtra("album_img", detail.getPic());
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mBaseQuickAdapter);
        mBaseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request and is rolled back on error, but not on
                // an empty result.
                page++;
                // The query is read from the search field again here rather than kept from the
                // first page.
                loadmore(page, mSearchActivity.mMapSearch.getText().toString());
            }
        });
    }

    /**
     * Copies the row's fields one by one. The length is multiplied by 1000, so 215 becomes 215000.
     * The row's fid becomes the favorite id.
     */
    private PlayResourceEntity cheakData(DanquBean.ResourcesBean resourcesBean) {
        PlayResourceEntity entity = new PlayResourceEntity();
        entity.setId(resourcesBean.getId());
        entity.setName(resourcesBean.getName());
        entity.setContent(resourcesBean.getContent());
        entity.setLength(resourcesBean.getLength() * 1000);
        entity.setFavoriteId(resourcesBean.getFid());
        entity.setCid(resourcesBean.getCid());
        entity.setPic(resourcesBean.getPic());
        return entity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The search callbacks check mRefreshLayout for null to detect that
        // the view is gone.
        unbinder.unbind();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mSearchActivity = (SearchActivity) context;
    }

    /**
     * Loads the first page for i and replaces the whole list. A result of 0 with resources hides
     * the hint, shows the rows and calls vis(). A result of 0 with no resources shows the hint and
     * still replaces the list, clearing old rows. A nonzero result toasts the message and leaves
     * the list unchanged.
     */
    public void init(int i, String searchtext) {
        try {
            mSearchActivity.mResourceManager.searchResource(searchtext, 1, i, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    Log.d("搜索》》》》》》》", resultSupport + "");
                    // A response can arrive after onDestroyView, when the bound views are null.
                    if (mRefreshLayout == null) {
                        return;
                    }
                    // The header stops spinning on every success callback, whatever the result
                    // code.
                    mRefreshLayout.finishRefresh();
                    if (resultSupport.getResult() == 0) {
                        try {
                            DanquBean danquBean = FastJsonUtils.getSingleBean(resultSupport.getData(), DanquBean.class);
                            if (danquBean.getResources() != null && danquBean.getResources().size() != 0) {
                                mHintTv.setVisibility(View.GONE);
                                mBaseQuickAdapter.setNewData(danquBean.getResources());
                                mSearchActivity.vis();

                            } else {
                                mHintTv.setVisibility(View.VISIBLE);
                                mBaseQuickAdapter.setNewData(danquBean.getResources());

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.showToast(resultSupport.getMsg());
                    }
                }

                @Override
                public void onError(int i, String s) {
                    if (mRefreshLayout == null) {
                        return;
                    }
                    mRefreshLayout.finishRefresh();
                    Log.d("错误吗", "code = " + i + "；message = " + s);
                    Toaster.show("搜索资源失败" + s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the same search as init for page i but appends instead of replacing. On a failed result
     * it undoes the increment made in the load-more listener.
     */
    private void loadmore(final int i, String txt) {
        try {
            mSearchActivity.mResourceManager.searchResource(txt, 1, i, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    Log.d("搜索》》》》》》》", resultSupport + "");
                    if (resultSupport.getResult() == 0) {
                        try {
                            DanquBean danquBean = FastJsonUtils.getSingleBean(resultSupport.getData(), DanquBean.class);
                            // The pager total is compared with the page number. With total 5 and i
                            // 2 the rows are appended. With total 3 and i 3 the adapter is told
                            // there is nothing more.
                            if (danquBean.getResourcesPager().getTotal() > i) {
                                if (danquBean.getResources() != null && danquBean.getResources().size() != 0) {
                                    // Ends the loading footer before the new rows are added at the
                                    // end.
                                    mBaseQuickAdapter.loadMoreComplete();
                                    mBaseQuickAdapter.addData(danquBean.getResources());
                                } else {
                                    mBaseQuickAdapter.loadMoreEnd();
                                }
                            } else {
                                mBaseQuickAdapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Rolling the page back means the next load-more asks for the same page
                        // again.
                        page--;
                        mBaseQuickAdapter.loadMoreFail();
                        ToastUtil.showToast(resultSupport.getMsg());
                    }
                }

                @Override
                public void onError(int i, String s) {
                    page--;
                    mBaseQuickAdapter.loadMoreFail();
                    Log.d("错误吗", "code = " + i + "；message = " + s);
                    Toaster.show("搜索资源失败" + s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the add-favorite response; takes the last value of the first map in the returned
     * list as the new fid and puts it on every row with the requested track's id.
     */
    public void addFavorite(ResultSupport resultSupport, int trackId) {
        try {
            ListBean listBean = FastJsonUtils.getSingleBean(resultSupport.getData(), ListBean.class);
            List<Map<String, String>> list = listBean.getList();
            String s = "";
            // Only the value of the last entry visited survives. For a one-entry map that is its
            // only value. An empty returned list throws here and is caught below.
            for (Map.Entry<String, String> entry : list.get(0).entrySet()) {
                String k = entry.getKey();
                s = entry.getValue();
            }
            List<DanquBean.ResourcesBean> data = mBaseQuickAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                // Every row with this track id gets the new fid, including duplicates.
                if (data.get(i).getId() == trackId) {
                    // A non-numeric value throws NumberFormatException, caught below. In that case
                    // no row is redrawn.
                    data.get(i).setFid(Integer.parseInt(s));
                }
            }
            mBaseQuickAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts fid back to 0 on every row sharing the id of the last tapped row. On redraw those rows
     * show the normal icon. It reads mitemClick, so a favorite tap must have come first.
     */
    public void delFavorite(ResultSupport resultSupport) {
        List<DanquBean.ResourcesBean> data = mBaseQuickAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == mitemClick.getId()) {
                data.get(i).setFid(0);
            }
        }
        mBaseQuickAdapter.notifyDataSetChanged();
    }
}
