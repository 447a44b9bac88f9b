/*
 * Shows a list of shared baby items as rows with a "MM-dd HH:mm" time, a thumbnail loaded through
 * GlideUtils and, for video items, a duration label and play icon. onCreateViewHolder inflates one
 * row layout, MyViewHolder looks up its child views once, and onBindViewHolder fills them from the
 * item at each position. The adapter reads the list it was given directly, so the caller must
 * notify it after changing that list. Row taps go to the RecyOnItemClickListener passed to the
 * constructor.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.info.BabySharedData;

import com.velnerex.dyusdk.basic.unitily.DateUtil;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.appcommon.util.GlideUtils;

import java.util.List;

/**
 * 宝贝动态列表适配器
 */

public class BabyVideoLiveingRecycleAdapter extends RecyclerView.Adapter<BabyVideoLiveingRecycleAdapter.MyViewHolder> {
    Context mContext;
    private List<BabySharedData.BabySharedbean> mDataList;
    RecyOnItemClickListener mrecyOnItemClickListener;

    public BabyVideoLiveingRecycleAdapter(Context context, List<BabySharedData.BabySharedbean> list, RecyOnItemClickListener mrecyOnItemClickListener) {
        mContext = context;
        mDataList = list;
        this.mrecyOnItemClickListener = mrecyOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the RecyclerView supplies the row's layout params.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_babyvideo_linveing, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // position is captured as final for the click listener below, so a tap reports the
        // position from the last bind.
        final BabySharedData.BabySharedbean babySharedbean = mDataList.get(position);
        // The time field is parsed as epoch milliseconds; a null or non-numeric value throws here
        // and fails the bind. "HH" gives a 24-hour clock.
        String date = DateUtil.getDateFormat(Long.parseLong(babySharedbean.getTime()), "MM-dd HH:mm");
        //设置视频列表时间显示
        String thumb = babySharedbean.getThumb();
        // Every branch sets both views' visibility because holders are reused; without it, a
        // recycled video row would keep its duration label and play icon when it shows an image.
        // Type "1" is a video, "0" is an image, and any other value, null included, also hides
        // both and drops the thumbnail.
        if ("1".equals(babySharedbean.getType())) {
            //视频类型
            holder.tv_video_duration.setVisibility(View.VISIBLE);//显示视频播放时长
            holder.tv_video_duration.setText(babySharedbean.getLength());//设置视频播放时长文本
            holder.iv_btn_Vedio_Play_full_screen.setVisibility(View.VISIBLE);//显示视频播放图标按钮相关之宿主控件
        } else if ("0".equals(babySharedbean.getType())) {
            //图片类型
            holder.tv_video_duration.setVisibility(View.GONE);
            holder.iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
        } else {
            holder.iv_btn_Vedio_Play_full_screen.setVisibility(View.GONE);
            thumb = "";
            holder.tv_video_duration.setVisibility(View.GONE);
        }
        holder.iv_item_linving_time.setText(date);
        LogUtil.i(LogUtil.LOG, "本地图片列表，路径="+ thumb);
        GlideUtils.loadImageView(mContext, thumb, holder.imv_item_liveing_video);
        // A new listener replaces the old one on each bind, so a reused row reports its current
        // position.
        holder.rl_item_living.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; taps are then ignored.
                if (mrecyOnItemClickListener != null) {
                    mrecyOnItemClickListener.onItemClick(v, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView iv_item_linving_time;
        private final RelativeLayout rl_item_living;
        private final ImageView imv_item_liveing_video;
        private final TextView tv_video_duration;
        private final ImageView iv_btn_Vedio_Play_full_screen;

        /**
         * Looks up the child views once per holder, so binding does not repeat findViewById for
         * every row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_item_linving_time = (TextView) itemView.findViewById(R.id.iv_item_linving_time);
            rl_item_living = (RelativeLayout) itemView.findViewById(R.id.rl_item_living);
            imv_item_liveing_video = (ImageView) itemView.findViewById(R.id.imv_item_liveing_video);
            tv_video_duration = (TextView) itemView.findViewById(R.id.tv_video_duration);
            iv_btn_Vedio_Play_full_screen = (ImageView) itemView.findViewById(R.id.iv_btn_Vedio_Play_full_screen);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Gets the tapped row view and its adapter position.
     */
    public interface RecyOnItemClickListener {
        public void onItemClick(View v, int pos);
    }
}
