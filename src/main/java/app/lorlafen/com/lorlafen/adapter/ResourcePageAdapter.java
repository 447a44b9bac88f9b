/*
 * Feeds a RecyclerView with an album's songs, optionally led by a header row that shows the album
 * title, song count, cover image, a blurred copy of the cover as background and a collect toggle.
 * Callers set the header data through the setters and setIsHead, then hand over the song list with
 * setItems, which inserts an empty placeholder entity at index 0 when the header is on.
 * getItemViewType maps that index to the header layout and every other position to a song row.
 * Every tap is forwarded to the single onPlayOnClickListener, and the adapter changes none of its
 * own state in response.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.info.PlayResourceEntity;
import app.lorlafen.com.lorlafen.other.BlurTransformation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class ResourcePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    private List<PlayResourceEntity> mItems;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int DEFAULT = 0x00;
    private final int HEAD = 0x01;
    /**
     * mName starts empty while nums and img start null; all three are read only when the header
     * row is bound.
     */
    private String nums, mName = "", img;//songs count,title,cover and background img
    /**
     * Decides both whether setItems inserts the placeholder and whether position 0 is treated as
     * the header, so changing it after setItems leaves the list and the view types out of step.
     */
    private boolean isHead = true;
    private int favorites;//non-zero when the album is collected

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ResourcePageAdapter(Activity context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Receives every header and row action; each click handler checks it for null, so with no
     * listener set taps do nothing.
     */
    private onPlayOnClickListener onPlayOnClickListener;

    public void setOnPlayOnClickListener(onPlayOnClickListener l) {
        this.onPlayOnClickListener = l;
    }

    /**
     * Empties the list last passed to setItems, which is the caller's own list object, placeholder
     * included; before the first setItems nothing happens.
     */
    public void clearItems() {
        if (mItems == null) {
            return;
        }
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, not a copy, and while isHead is on adds a blank
     * PlayResourceEntity at index 0 of it, so passing the same list again adds a second
     * placeholder. favorites drives the header's collect label.
     */
    public void setItems(List<PlayResourceEntity> items, int favorites) {
        this.favorites = favorites;
        mItems = items;
        if (isHead)
            mItems.add(0, new PlayResourceEntity());
        notifyDataSetChanged();
    }

    /**
     * Same as the two-argument form but keeps the previous favorites value.
     */
    public void setItems(List<PlayResourceEntity> items) {
        mItems = items;
        if (isHead)
            mItems.add(0, new PlayResourceEntity());
        notifyDataSetChanged();
    }

    /**
     * Positions are list indices, so with the header on, index 0 returns the placeholder.
     */
    public PlayResourceEntity getItem(int position) {
        return mItems.get(position);
    }

    public void setIsHead(boolean head) {
        isHead = head;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only 0 and 1, so the trailing null is reached only for other type
        // values.
        switch (viewType) {
            case DEFAULT:
                View itemLayout = mLayoutInflater.inflate(R.layout.song_list_item, parent, false);
                return new ViewHolder2(itemLayout);
            case HEAD:
                View headLayout = mLayoutInflater.inflate(R.layout.song_list_head, parent, false);
                return new ViewHolder(headLayout);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For the header row this fetches the blank placeholder, which the header branch never
        // reads.
        final PlayResourceEntity detail = getItem(position);
        switch (getItemViewType(position)) {
            case HEAD:
                ViewHolder viewHolder1 = (ViewHolder) holder;
                viewHolder1.songItemTitle.setText(mName);
                // nums is shown inside a fixed Chinese count label, as whatever string setNums
                // last stored.
                viewHolder1.songItemNum.setText("共" + nums + "首");
                // The same img is loaded twice: as-is into the cover, and center-cropped, passed
                // through BlurTransformation with 30 and cross-faded into the background view.
                Glide.with(mContext).load(img).into(viewHolder1.songItemCover);
                Glide.with(mContext).load(img)
                        .transform(new CenterCrop(mContext), new BlurTransformation(mContext, 30))
                        .crossFade()
                        .into(viewHolder1.songItemBg);
                // The label shows the collected text when favorites is non-zero; it is not
                // refreshed until the row is bound again.
                viewHolder1.songItemSc.setText(favorites != 0 ? "√ 已收藏" : "+ 收 藏");
                viewHolder1.songItemSc.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (onPlayOnClickListener != null) {
                            // The branch reads favorites at tap time and hands over the label view
                            // so the listener can update it; the adapter never changes favorites
                            // itself.
                            if (favorites != 0)
                                onPlayOnClickListener.delCollectionAlbums(((ViewHolder) holder).songItemSc);
                            else
                                onPlayOnClickListener.collectionAlbums(((ViewHolder) holder).songItemSc);
                        }
                    }
                });
                break;
            case DEFAULT:
                ViewHolder2 viewHolder2 = (ViewHolder2) holder;
                viewHolder2.songItemName.setText(detail.getName());
                // With the header present, song rows start at position 1, so the position is
                // already the 1-based song number; without it, 1 is added. Example: the third song
                // shows 3 either way, from position 3 or from position 2.
                if (isHead)
                    viewHolder2.songItemNumber.setText(position + "");
                else
                    viewHolder2.songItemNumber.setText((position + 1) + "");
                // A non-zero favorite id marks the song as liked and selects the filled icon.
                viewHolder2.songItemLike.setImageResource(detail.getFavoriteId() != 0 ? R.drawable.collection_list_icon_selected : R.drawable.collection_list_icon_normal);
                viewHolder2.songItemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPlayOnClickListener != null) {
                            // detail is the entity captured for this row when it was bound.
                            onPlayOnClickListener.play(detail);
                        }
                    }

                });
                viewHolder2.songItemRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onPlayOnClickListener != null) {
                            onPlayOnClickListener.deleteCustomResource(detail);
                        }
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
                viewHolder2.songItemLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPlayOnClickListener != null) {
                            // The entity's current favorite id decides whether this is a remove or
                            // an add; the icon only changes on rebind.
                            if (detail.getFavoriteId() != 0)
                                onPlayOnClickListener.delFavorites(detail);
                            else
                                onPlayOnClickListener.addFavorites(detail);
                        }
                    }
                });
                viewHolder2.songItemAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPlayOnClickListener != null) {
                            onPlayOnClickListener.addCustomAlbum(detail);
                        }
                    }
                });
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 becomes the header, and only while isHead is on.
        return position == 0 && isHead ? HEAD : DEFAULT;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.song_item_cover)
        ImageView songItemCover;
        @BindView(R.id.song_item_title)
        TextView songItemTitle;
        @BindView(R.id.song_item_num)
        TextView songItemNum;
        @BindView(R.id.song_item_head_root)
        LinearLayout songItemHeadRoot;
        @BindView(R.id.song_item_bg)
        ImageView songItemBg;
        @BindView(R.id.song_item_sc)
        TextView songItemSc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Song row holder, filled the same way from the song_list_item layout.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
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

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the header collect toggle (collectionAlbums, delCollectionAlbums), the like
     * icon (addFavorites, delFavorites), a row tap (play), a long press (deleteCustomResource) and
     * the add icon (addCustomAlbum).
     */
    public interface onPlayOnClickListener {
        void addFavorites(PlayResourceEntity detail);

        void delFavorites(PlayResourceEntity detail);

        void collectionAlbums(TextView mView);

        void delCollectionAlbums(TextView mView);

        void play(PlayResourceEntity detail);

        void addCustomAlbum(PlayResourceEntity detail);

        void deleteCustomResource(PlayResourceEntity detail);
    }


    /**
     * Finds its five views with findViewById rather than through ButterKnife.
     */
    class MasterViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView del_favorites, add_favorites;
        RelativeLayout root_layout;

        public MasterViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            del_favorites = (TextView) itemView.findViewById(R.id.del_favorites);
            add_favorites = (TextView) itemView.findViewById(R.id.add_favorites);
            root_layout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
        }
    }
}
