/*
 * Shows album search results in a pull-to-refresh, paged list inside a SearchActivity host, and
 * lets the user toggle an album's favorite state or open the album. A refresh calls init2 with
 * page 1 and the host's search text, which replaces the list. Reaching the list end calls loadmore
 * with the next page, which appends to it. Favorite taps go through the host activity, and the
 * public addFavorite and delFavorite set the fid of matching rows and redraw. The page counter and
 * the last tapped row are state shared across these callbacks.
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
import app.lorlafen.com.lorlafen.activity.ResourceListActivity;
import app.lorlafen.com.lorlafen.activity.SearchActivity;
import app.lorlafen.com.lorlafen.model.ListBean;
import app.lorlafen.com.lorlafen.model.ZhuangjiBean;
import app.lorlafen.com.lorlafen.utils.ToastUtil;
import app.lorlafen.com.lorlafen.video.FastJsonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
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

public class ZhuangjiFragment extends BaseFragment{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    /**
     * Backing list handed to the adapter when it is created; init2 later replaces the adapter's
     * data with setNewData, and loadmore appends to it.
     */
    private List<ZhuangjiBean.AlbumsBean> mAlbumsBeanList;
    private BaseQuickAdapter mBaseQuickAdapter;
    private SearchActivity mSearchActivity;
    /**
     * This is the row whose favorite button was tapped last. delFavorite matches rows by its id,
     * so a second tap before the reply arrives retargets that update.
     */
    private ZhuangjiBean.AlbumsBean mAlbumsBean;
    /**
     * Current search page: a refresh resets it to 1, load-more increments it before requesting,
     * and a failed load-more decrements it back.
     */
    private  int page = 1;
    @BindView(R.id.hint_tv)
    TextView mHintTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding here fills the @BindView fields that onActivityCreated configures next; the
        // returned Unbinder is released in onDestroyView.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.danqu_layout, null);
        unbinder  =ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the counter keeps the next load-more asking for page 2 after a fresh
                // first page.
                page =1;
                init2(1,mSearchActivity.mMapSearch.getText().toString());
            }
        });
        mAlbumsBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // convert builds each row from one AlbumsBean and attaches that row's click handlers.
        mRecyclerView.setAdapter(mBaseQuickAdapter = new BaseQuickAdapter<ZhuangjiBean.AlbumsBean, BaseViewHolder>(R.layout.song_list_item,mAlbumsBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, final ZhuangjiBean.AlbumsBean item) {
                ImageView zhuangji_img = helper.getView(R.id.zhuangji_img);
                helper.setVisible(R.id.rc_layout,true);
                zhuangji_img.setVisibility(View.VISIBLE);
                // The cover prefers the thumbnail and falls back to the full image when the
                // thumbnail is an empty string; a failed load shows the error drawable.
                Glide.with(getContext())
                        .load(item.getThumb().equals("")?item.getImg():item.getThumb())
                        .error(R.drawable.aaa)
                        .into(zhuangji_img);
                // Rows are numbered from 1, so adapter position 0 shows "1".
                helper.setText(R.id.song_item_number, helper.getAdapterPosition()+1+"");
                helper.setText(R.id.song_item_name,item.getTitle());
                ImageView register_layout  = helper.getView(R.id.song_item_like);
                // A nonzero fid marks the album as already a favorite and selects the filled icon.
                if(item.getFid()!=0){
                    register_layout.setImageResource(R.drawable.collection_list_icon_selected);
                }else {
                    register_layout.setImageResource(R.drawable.collection_list_icon_normal);
                }
                helper.getView(R.id.shoucan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlbumsBean = item;
                        // A favorited row is removed by its fid, while an unfavorited row is added
                        // by its album id; the row's own fid changes only later, when addFavorite
                        // or delFavorite here runs.
                        if (item.getFid() != 0) {
                            ArrayList<Integer> list = new ArrayList<>();
                            list.add(item.getFid());
                            mSearchActivity.delFavorite(list, 2);
                        } else {
                            ArrayList<CollectionResourceReq> list = new ArrayList<>();
                            // On this branch the fid passed is always 0.
                            list.add(new CollectionResourceReq(item.getId(), item.getFid(), ""));
                            mSearchActivity.addFavorite(list);
                        }
                    }
                });
                helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ResourceListActivity.class);
                        intent.putExtra("cid", item.getId());
                        intent.putExtra("name", item.getTitle());
                        intent.putExtra("page", 1);
                        // Here the full image is preferred and the thumbnail is the fallback, the
                        // reverse of the cover order above.
                        intent.putExtra("img", item.getImg().equals("") ? item.getThumb() : item.getImg());
                        startActivity(intent);
                    }
                });
            }
        });
        mBaseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request and rolled back on failure, so a
                // retry after a failure asks for the same page.
                page ++;
                loadmore(page,mSearchActivity.mMapSearch.getText().toString());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SearchActivity; any other host makes this cast throw
        // ClassCastException.
        mSearchActivity  = (SearchActivity)context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is what the null checks in init2's
        // callbacks test for.
        unbinder.unbind();
    }

    public  void init2(final  int page , String mp){
        // The host is re-read from getActivity, so the request goes through the currently attached
        // activity.
        mSearchActivity = (SearchActivity)getActivity();
        mSearchActivity.mResourceManager.searchResource(mp, 2, page, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // The reply can arrive after onDestroyView has cleared the views; returning here
                // skips all UI updates in that case.
                if (mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                Log.d("搜索》》》》》》》222",resultSupport+"");
                // A result of 0 is treated as success; any other value only shows the server
                // message, and the spinner was already stopped above.
                if(resultSupport.getResult()==0) {
                    try {
                        ZhuangjiBean bean = FastJsonUtils.getSingleBean(resultSupport.getData(), ZhuangjiBean.class);
                        // With a non-empty album list the hint is hidden and the list is replaced;
                        // otherwise the hint is shown and the adapter receives the response's
                        // resources list instead.
                        if(bean.getAlbums()!=null&&bean.getAlbums().size()!=0) {
                            mHintTv.setVisibility(View.GONE);
                            mBaseQuickAdapter.setNewData(bean.getAlbums());
                            mSearchActivity.vis();
                        }else {
                            mHintTv.setVisibility(View.VISIBLE);
                            mBaseQuickAdapter.setNewData(bean.getResources());
                        }
                    } catch (Exception e) {
                        // A parse failure is only printed, and the list is left as it was before
                        // the failing step.
                        e.printStackTrace();
                    }
                }else {
                    ToastUtil.showToast(resultSupport.getMsg());
                }
            }

            @Override
            public void onError(int i, String s) {
                if (mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                Toaster.show("搜索资源失败"+s);
            }
        });
    }

    private void loadmore(final  int page , String mp){

        // The page parameter shadows the field, which is why the callbacks below reach the counter
        // through ZhuangjiFragment.this.page.
        mSearchActivity.mResourceManager.searchResource(mp, 2, page, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d("搜索》》》》》》》222",resultSupport+"");
                if(resultSupport.getResult()==0) {
                    try {
                        ZhuangjiBean bean = FastJsonUtils.getSingleBean(resultSupport.getData(), ZhuangjiBean.class);
                        // More pages are accepted only while the pager's total is at least the
                        // current page. For example, with total 3, page 3 is added and page 4
                        // ends loading.
                        if(bean.getAlbumsPager().getTotal()>=ZhuangjiFragment.this.page&&bean.getAlbums()!=null&&bean.getAlbums().size()!=0) {
                            // loadMoreComplete lets the adapter request another page, and addData
                            // appends the new albums after the existing rows.
                            mBaseQuickAdapter.loadMoreComplete();
                            mBaseQuickAdapter.addData(bean.getAlbums());
                        }else {
                            // A null or empty album list, or a page past the total, ends paging
                            // instead of adding rows.
                            mBaseQuickAdapter.loadMoreEnd();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtil.showToast(resultSupport.getMsg());
                    // Rolling the counter back keeps it equal to the last page actually loaded.
                    ZhuangjiFragment.this.page--;
                    mBaseQuickAdapter.loadMoreFail();
                }
            }

            // This path reports the failure to the adapter, so the load-more footer offers a
            // retry.
            @Override
            public void onError(int i, String s) {
                Toaster.show("搜索资源失败"+s);
                ZhuangjiFragment.this.page--;
                mBaseQuickAdapter.loadMoreFail();
            }
        });
    }
    /**
     * Handles the add-favorite reply. It reads the first map in the returned list and takes the
     * value of its last entry as the new fid. It assumes that value is numeric, and any failure is
     * only printed. albumId is the album the request was made for.
     */
    public  void addFavorite(ResultSupport resultSupport, int albumId){
        try {
            ListBean listBean = FastJsonUtils.getSingleBean(resultSupport.getData(), ListBean.class);
            List<Map<String,String>> listMaps = (List<Map<String, String>>) listBean.getList();

            // Only the first map of the list is read; an empty list throws here and no row is
            // changed.
            Map<String,String> map = (Map<String, String>) listMaps.get(0);
            String resid ="";
            String fid ="";
            for (Map.Entry<String,String> entry : map.entrySet()) {
                resid = entry.getKey();
                fid = entry.getValue();
            }

            List<ZhuangjiBean.AlbumsBean> datas =mBaseQuickAdapter.getData();
            for (int i = 0 ; i<datas.size() ; i++){
                // Every row whose id equals the requested album's id gets the fid, so duplicate
                // rows stay in sync.
                if(datas.get(i).getId()==albumId){
                    // For example, a reply whose entry value is "42" sets fid 42 on each row with
                    // id albumId, so those rows then show the selected icon.
                    datas.get(i).setFid(Integer.parseInt(fid));
                }
            }
            // Rows were changed in the adapter's own data list, so a full redraw is needed for the
            // icons to follow the new fid.
            mBaseQuickAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the fid on every row whose id equals the last tapped row's id, then redraws so those
     * rows show the unselected icon. It reads mAlbumsBean, so a favorite button must have been
     * tapped first, and the reply passed in is not read.
     */
    public void delFavorite(ResultSupport resultSupport) {
        List<ZhuangjiBean.AlbumsBean> datas =mBaseQuickAdapter.getData();
        for (int i = 0 ; i<datas.size() ; i++){
            if(datas.get(i).getId()==mAlbumsBean.getId()){
                datas.get(i).setFid(0);
            }
        }
        mBaseQuickAdapter.notifyDataSetChanged();
    }
}
