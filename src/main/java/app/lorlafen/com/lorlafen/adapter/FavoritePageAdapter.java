/*
 * Shows a list of CollectionResponse favorites in a RecyclerView, one song_list_item row each, and
 * routes row actions to an onPlayOnClickListener set by the owner. The owner supplies the list
 * through setItems and may later append to it or clear it; getItemCount treats a list that was
 * never set as empty. onBindViewHolder numbers each row from 1 and shows its title. A tap on the
 * row calls play, while a tap on the add icon or a long press on the row asks for confirmation
 * before delFavorites is called.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.info.CollectionResponse;
import app.lorlafen.com.lorlafen.utils.DialogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class FavoritePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CollectionResponse> mItems;
    private LayoutInflater mLayoutInflater;
    /**
     * Checked against 1 and -1 in onBindViewHolder; beyond hiding songItemAdd, only -1 does
     * anything, by choosing the like icon's image.
     */
    private int type;
    /**
     * Kept as an Activity because the delete confirmation dialog is shown from it.
     */
    private Activity mContext;

    public void setOnPlayOnClickListener(FavoritePageAdapter.onPlayOnClickListener onPlayOnClickListener) {
        this.onPlayOnClickListener = onPlayOnClickListener;
    }

    /**
     * May stay null; every callback call is guarded, so taps then do nothing.
     */
    private onPlayOnClickListener onPlayOnClickListener;


    public FavoritePageAdapter (Activity context, int type) {
        this.type = type;
        mContext=context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void clearItems() {
        if (mItems == null) {
            return;
        }
        mItems.clear();
        notifyDataSetChanged();
    }

    public List<CollectionResponse> getItems() {
        return mItems;
    }

    public void setItems(List<CollectionResponse> items) {
        // The list is kept by reference, not copied, so clearItems and addItems change the
        // caller's list as well.
        mItems = items;
        notifyDataSetChanged();
    }

    public void addItems(List<CollectionResponse> items) {
        // Requires setItems to have been called first, since it appends to the held list.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public CollectionResponse getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.song_list_item, parent, false);
        return new MasterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CollectionResponse detail = getItem(position);
        MasterViewHolder masterHolder = (MasterViewHolder) holder;

        // 默认隐藏喜欢按钮
        masterHolder.songItemLike.setVisibility(View.GONE);
        // Rows are numbered from 1: position 0 shows "1" and position 4 shows "5".
        masterHolder.songItemNumber.setText((position + 1) + "");
        // Every branch hides songItemAdd, but it is made visible again below, so in effect type
        // only decides whether the like icon's image is set.
        if (type == 1) {
            masterHolder.songItemAdd.setVisibility(View.GONE);
        } else if (type == -1) {
            masterHolder.songItemLike.setVisibility(View.GONE);
            // A non-zero id selects the selected icon and 0 the normal one; the icon stays hidden
            // either way.
            masterHolder.songItemLike.setImageResource(detail.getId() != 0 ? R.drawable.collection_list_icon_selected : R.drawable.collection_list_icon_normal);
            masterHolder.songItemAdd.setVisibility(View.GONE);

        } else {
            masterHolder.songItemAdd.setVisibility(View.GONE);
        }
        masterHolder.songItemName.setText(detail.getTitle());
        masterHolder.songItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPlayOnClickListener != null) {
                    onPlayOnClickListener.play(detail);
                }
            }
        });

        // The listener set on songItemAdd below replaces this one, so a tap on the add icon leads
        // to the delete dialog.
        masterHolder.songItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPlayOnClickListener != null) {
                    onPlayOnClickListener.addFavorites(detail);
                }
            }
        });

        // Always shown with the delete image, whatever the type branch above set.
        masterHolder.songItemAdd.setVisibility(View.VISIBLE);
        masterHolder.songItemAdd.setImageResource(R.drawable.delete_lajitong);

        masterHolder.songItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onLeft calls delFavorites for this row's item; onRight leaves everything as it
                // is.
                DialogUtil.showBaseDialog(mContext, "提示", "是否删除该收藏", "确定", "取消", new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {
                        if (onPlayOnClickListener != null) {
                            onPlayOnClickListener.delFavorites(detail);
                        }
                    }

                    @Override
                    public void onRight() {

                    }


                });
            }
        });
        masterHolder.songItemRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogUtil.showBaseDialog(mContext, "提示", "是否删除该收藏", "确定", "取消", new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {
                        if (onPlayOnClickListener != null) {
                            onPlayOnClickListener.delFavorites(detail);
                        }
                    }

                    @Override
                    public void onRight() {

                    }


                });
                // Returning true consumes the long press, so the row's plain click listener does
                // not also fire.
                return true;
            }
        });
        masterHolder.songItemLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPlayOnClickListener != null) {
                    onPlayOnClickListener.likeFavorites(detail);
                }
            }
        });
    }


    /**
     * Holds the row's views; ButterKnife.bind fills the annotated fields from the row view, which
     * must contain every listed id.
     */
    class MasterViewHolder extends RecyclerView.ViewHolder {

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

        public MasterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Callbacks for row actions, each given the CollectionResponse of the row that was touched.
     */
    public interface onPlayOnClickListener {
        public void play(CollectionResponse response);

        public void addFavorites(CollectionResponse response);

        public void delFavorites(CollectionResponse response);

        public void likeFavorites(CollectionResponse response);
    }
}
