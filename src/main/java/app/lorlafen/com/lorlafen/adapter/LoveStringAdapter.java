/*
 * Binds each PlayResourceEntity to one row of the love_string_adapter layout through
 * BaseQuickAdapter, which calls convert once per row it binds. Each row shows the entity's name,
 * its position counted from 1, and a favorite icon chosen by whether the favorite id is non-zero.
 * Taps on the icon, the add button and the row, and a long press on the row, all go to one shared
 * MOnItemClickListener set through setmOnItemClickListener. If no listener is set, those gestures
 * do nothing except swap the icon. Image and title strings given to the setters are copied into
 * fields each time convert runs.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.info.PlayResourceEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LoveStringAdapter extends BaseQuickAdapter<PlayResourceEntity, BaseViewHolder> {
    private Context mContext;
    private String ssss;
    /**
     * Overwritten by every convert call, so it holds the id of the row bound most recently, not a
     * value per row.
     */
    private int favorites;//id
    private String img;
    private String mName = "";
    private String mImage = "";
    private String TName = "";
    private String title;

    /**
     * Shared by every row and may be null; each handler checks it at tap time, so a listener set
     * after binding still receives events.
     */
    private MOnItemClickListener mOnItemClickListener;

    /**
     * Despite its name, this stores the argument in TName and returns it, so it behaves as a
     * setter.
     */
    public String getTName(String name) {
        TName = name;
        return name;

    }

    public void setTName(String TName) {
        this.TName = TName;
    }

    public LoveStringAdapter(@Nullable List<PlayResourceEntity> data, Context context) {
        super(R.layout.love_string_adapter, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlayResourceEntity item) {
        ImageView bg = helper.getView(R.id.song_item_bg);
        LinearLayout head_root = helper.getView(R.id.song_item_head_root);
        TextView num = helper.getView(R.id.song_item_num);
        LinearLayout root = helper.getView(R.id.song_item_root);
        final TextView number = helper.getView(R.id.song_item_number);
        final TextView name = helper.getView(R.id.song_item_name);
        final ImageView song_item_like = helper.getView(R.id.song_item_like);
        ImageView add = helper.getView(R.id.song_item_add);
        // Reassigned on each bind, so its value depends on which row convert ran for last.
        favorites = item.getFavoriteId();
        name.setText(item.getName());
        // img takes precedence over mImage; because mImage starts as an empty string, ssss keeps
        // its old value only when both are null.
        if (img != null) {
            ssss = img;
        } else if (mImage != null) {
            ssss = mImage;
        }
        // getAdapterPosition counts from 0, and the addition runs before the string join, so
        // position 4 shows "5", not "41".
        number.setText(helper.getAdapterPosition() + 1 + "");
        // TName starts as an empty string, so titleName is used only after TName has been set to
        // null.
        if (TName != null) {
            title = TName;
        } else if (titleName != null) {
            title = titleName;
        }
        // The icon is set on every bind because rows are recycled, and a reused view would
        // otherwise keep the previous row's icon.
        song_item_like.setImageResource(item.getFavoriteId() != 0 ? R.drawable.collection_list_icon_selected : R.drawable.collection_list_icon_normal);
        // A new listener is attached on each bind, so the click captures this row's item rather
        // than one from an earlier use of the view.
        song_item_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // A non-zero favorite id means the entry is already a favorite, so the tap
                    // asks for removal; zero asks for it to be added.
                    if (item.getFavoriteId() != 0) {
                        mOnItemClickListener.onClickDel(v, item);
                    } else {
                        mOnItemClickListener.onClickLike(v, item);
                    }
                }
                // The icon follows the callback just chosen: a like shows selected and a delete
                // shows normal, based on this row's own favorite id.
                if (item.getFavoriteId() == 0) {//加收藏
                    song_item_like.setImageResource(R.drawable.collection_list_icon_selected);
                } else {//取消收藏
                    song_item_like.setImageResource(R.drawable.collection_list_icon_normal);
                }
            }
        });

      //添加
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickAdd(v, item);
                }
            }
        });
        //点击播放
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickPlay(v, item);
                }
            }
        });


        //长按删除
        root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.deleteCustomResource(v, item);
                }
                // Returning true consumes the long press, so the row's click handler does not also
                // fire a play.
                return true;
            }
        });
    }



    public void setNums(String nums) {
        mName = nums;

    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    public MOnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(MOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Implemented by the screen that owns the list; each callback receives the view that was
     * touched and that row's entity.
     */
    public interface MOnItemClickListener {
        void onClickLike(View view, PlayResourceEntity item);

        void onClickDel(View view, PlayResourceEntity item);//删除

        void onClickPlay(View view, PlayResourceEntity item);


        void deleteCustomResource(View view, PlayResourceEntity item);

        void onClickCollect(View view, PlayResourceEntity item);

        void DltecollectionAlbums(View view, PlayResourceEntity data);

        void onClickAdd(View view, PlayResourceEntity item);
    }

    /**
     * Starts as an empty string and is read by convert only when TName is null.
     */
    private String titleName = "";

    public void setTitleName(String titleName) {
        this.titleName = titleName;

    }

    /**
     * The argument is ignored; the stored titleName is returned.
     */
    public String getTitleName(String name) {
        return titleName;
    }
}
