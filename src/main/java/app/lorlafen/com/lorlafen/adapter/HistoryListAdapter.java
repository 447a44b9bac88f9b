/*
 * Lists play-history entries in a RecyclerView, using the same song_list_item row, and acts on
 * each row either directly or through a HistoryListenner. A tap on the row opens PlayAudioActivity
 * for that entry. A long press asks for confirmation and then deletes the entry through
 * ResourceManager. The add icon opens an AddAlbumPopup, and the favorite area adds or removes a
 * favorite depending on the entry's favorite id. Favorite changes are left to the listener, while
 * a successful delete is reported by a message to the Handler given at construction.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.PlayAudioActivity;
import app.lorlafen.com.lorlafen.info.HistoryDetail;
import app.lorlafen.com.lorlafen.utils.DialogUtil;
import app.lorlafen.com.lorlafen.windows.AddAlbumPopup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.resource.ResourceManager;
import com.roobo.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HistoryListAdapter";

    private List<HistoryDetail.HistoryInfo> mItems;
    private Context mContext;
    private ResourceManager mResourceModule;
    private LayoutInflater mLayoutInflater;
    /**
     * Receives an empty message with what 0 after each successful history delete.
     */
    private Handler mHandler;

    public HistoryListAdapter(Context mContext, Handler handler){
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        mResourceModule = new ResourceManager(mContext);
        this.mHandler = handler;
    }

    public void setItems(List<HistoryDetail.HistoryInfo>items){
        // Copies the entries into a fresh list, so later changes to the caller's list do not reach
        // the adapter and cleanItems leaves the caller's list intact.
        mItems = new ArrayList<>();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void cleanItems(){
        if(mItems == null){
            return;
        }
        mItems.clear();
        notifyDataSetChanged();
    }
    public HistoryDetail.HistoryInfo getItem(int position){
        return mItems.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.song_list_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HistoryDetail.HistoryInfo detail = getItem(position);
        ViewHolder historyHolder=(ViewHolder)holder;
        historyHolder.songItemName.setText(detail.getName());
        historyHolder.songItemNumber.setText((position+1)+"");

        historyHolder.songItemRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogUtil.showBaseDialog(mContext, "提示", "是否删除该收藏", "确定", "取消", new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {

                        // deletePlayHistory takes a list of ids; only this entry's id is sent.
                        ArrayList<Integer> ids = new ArrayList<>();
                        ids.add(detail.getId());
                        mResourceModule.deletePlayHistory(ids, new ResultListener() {
                            @Override
                            public void onSuccess(ResultSupport resultSupport) {
                                // mItems is not changed here; the Handler message is the only
                                // notice of the delete.
                                mHandler.sendEmptyMessage(0);
                                Toaster.show("删除成功");
                            }

                            @Override
                            public void onError(int i, String s) {
                                Log.d(TAG,"code = "+i+"；message = "+s);
                                // On failure the server message s is shown after the failure text,
                                // and the code is only logged.
                                Toaster.show("失败"+s);
                            }
                        });

                    }

                    @Override
                    public void onRight() {

                    }


                });
                return true;
            }
        });

        historyHolder.songItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PlayAudioActivity.class);
                // The entry is passed as extras: rid is the resource id, mCid the album id and
                // album_img the cover, while ft is always 0 from this adapter.
                intent.putExtra("rid",detail.getRes_id());//res_id
                intent.putExtra("mCid",detail.getAlbum_id());//album_id
                intent.putExtra("ft",0);
                intent.putExtra("album_img",detail.getAlbum_img());
                mContext.startActivity(intent);
            }
        });

        // A favorite id of 0 means the entry is not a favorite: 0 shows the normal icon and, for
        // example, 12 shows the selected one.
        historyHolder.songItemLike.setImageResource(detail.getFavorite_id() != 0 ? R.drawable.collection_list_icon_selected : R.drawable.collection_list_icon_normal);
        //已收藏则取消收藏，未收藏则添加收藏
        historyHolder.shoucan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-zero favorite id sends that id alone for removal. A zero id sends a
                // CollectionResourceReq built from the album id, the resource id and an empty
                // string for adding. Without a listener nothing happens, and the icon is not
                // updated here.
                if (detail.getFavorite_id() != 0) {
                    ArrayList<Integer> list = new ArrayList<Integer>();
                    list.add(detail.getFavorite_id());
                    if (historyListenner != null) {
                        historyListenner.delFavorite(list);
                    }
                } else {
                    ArrayList<CollectionResourceReq> list = new ArrayList();
                    // getAlbum_id must hold a decimal integer string, so "305" becomes 305;
                    // anything else makes parseInt throw NumberFormatException.
                    list.add(new CollectionResourceReq(Integer.parseInt(detail.getAlbum_id()), detail.getRes_id(), ""));
                    if (historyListenner != null) {
                        historyListenner.addFavorite(list);
                    }
                }
            }
        });

        historyHolder.songItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗添加到专辑
                AddAlbumPopup popup = new AddAlbumPopup(mContext,detail.getRes_id());
                popup.showPopupWindow();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Static, unlike the favorites holder, so it keeps no reference to the adapter;
     * ButterKnife.bind fills the six annotated views from the row view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.song_item_number)
        TextView songItemNumber;
        @BindView(R.id.song_item_name)
        TextView songItemName;
        @BindView(R.id.song_item_like)
        ImageView songItemLike;
        @BindView(R.id.song_item_add)
        ImageView songItemAdd;
        @BindView(R.id.song_item_root)
        LinearLayout songItemRoot;
        @BindView(R.id.shoucan_ll)
        LinearLayout shoucan_ll;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    /**
     * Optional; while it is null, taps on the favorite area do nothing.
     */
    private HistoryListenner historyListenner;

    public HistoryListenner getHistoryListenner() {
        return historyListenner;
    }

    public void setHistoryListenner(HistoryListenner historyListenner) {
        this.historyListenner = historyListenner;
    }

    /**
     * addFavorite receives the requests to add and delFavorite the favorite ids to remove; this
     * adapter always passes one-element lists.
     */
    public interface HistoryListenner {
        void addFavorite(ArrayList<CollectionResourceReq> list);

        void delFavorite(ArrayList<Integer> list);
    }
}
