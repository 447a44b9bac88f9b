/*
 * Shows a list of groups as a two-level RecyclerView: each group gets a header row and, only while
 * its expand flag is set, one child row per entry in its getDataBeans list; footers are turned
 * off. The expand flag is stored in each McidsBean, so getChildrenCount, the header arrow and
 * expandGroup/collapseGroup all read or write the same objects in mGroups. Child rows are styled
 * by their position in the group: row 0 may be hidden, row 2 shows a battery level and row 3 a
 * volume slider. Header delete clicks go to the listener from setMyOnItemClickListener, and
 * finished slider drags go to the owning MainActivity.
 */
package app.lorlafen.com.lorlafen.adapter.GrounpAdapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.info.BabyInfoData;
import app.lorlafen.com.lorlafen.listener.MyOnItemClickListener;
import app.lorlafen.com.lorlafen.model.DetailInfoBean;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExpandableAdapter extends GroupedRecyclerViewAdapter {


    /**
     * May be null, in which case getGroupCount reports zero groups.
     */
    private List<DetailInfoBean.McidsBean> mGroups;
    /**
     * The same object as the constructor's context; the child binder calls it for the slider and
     * for volume changes.
     */
    private MainActivity mMainActivity;
    private MyOnItemClickListener mMyOnItemClickListener;



    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        mMyOnItemClickListener = myOnItemClickListener;
    }

    /**
     * The context must be a MainActivity, or the cast throws ClassCastException.
     */
    public ExpandableAdapter(Context context, List<DetailInfoBean.McidsBean> groups) {
        super(context);
        mMainActivity = (MainActivity) context;
        mGroups = groups;
    }

    /**
     * Replaces the list and redraws every row; expand state comes with the new beans.
     */
    public void setGroups(List<DetailInfoBean.McidsBean> groups) {
        mGroups = groups;
        notifyDataSetChanged();
    }

    public List<DetailInfoBean.McidsBean> getGroups() {
        return mGroups;
    }

    @Override
    public int getGroupCount() {
        return null == mGroups ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, so only its header row is laid out.
        if (!isExpand(groupPosition)) return 0;

        List<BabyInfoData.DataBean> children = mGroups.get(groupPosition).getDataBeans();
        return children == null ? 0 : (children.size());
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_expandable_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        DetailInfoBean.McidsBean groupInfo = mGroups.get(groupPosition);
        // A group whose name contains the given substring is shown with a fixed replacement label
        // instead of its own name.
        holder.setText(R.id.user_name_tv,groupInfo.getName().contains("布丁")?"贝贝礼":groupInfo.getName());
        TextView nameTv = holder.getView(R.id.user_name_tv);
        ImageView userIconCiv = holder.getView(R.id.user_icon_civ);
        Button deleteDeviceBtn = ((Button) holder.getView(R.id.delete_device_btn));
        // The delete button appears only for groups whose isExist is false.
        if(!groupInfo.isExist()){
            deleteDeviceBtn.setVisibility(View.VISIBLE);
        }else {
            deleteDeviceBtn.setVisibility(View.GONE);
        }
        //删除设备
        deleteDeviceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != mMyOnItemClickListener){
                    mMyOnItemClickListener.OnItemClick(view,groupPosition);
                }
            }
        });
        ImageView ivState = ((ImageView) holder.getView(R.id.iv_state));
        // An expanded group shows its name as selected and its arrow turned 90 degrees.
        if (groupInfo.isExpand()) {
            nameTv.setSelected(true);
            ivState.setRotation(90); //顺时针旋转90°
        } else {
            nameTv.setSelected(false);
            ivState.setRotation(0); //恢复为0°
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        // childPosition stays below getDataBeans().size() because getChildrenCount reported that
        // size.
        BabyInfoData.DataBean dataBean = mGroups.get(groupPosition).getDataBeans().get(childPosition);
        holder.setText(R.id.child_text,dataBean.getName());
        ImageView dianchi_img = (ImageView) holder.getView(R.id.dianchi_img);
        RelativeLayout rl_1 = (RelativeLayout) holder.getView(R.id.rl_1);
        ImageView jiantou_img = (ImageView) holder.getView(R.id.jiantou_img);
        SeekBar shengyinSeekbar = (SeekBar) holder.getView(R.id.shengyin_seekbar);
        LinearLayout childLl = (LinearLayout) holder.getView(R.id.child_ll);
        // Rows are recycled, so every bind first restores the default visibility, and the position
        // checks below then override it.
        dianchi_img.setVisibility(View.GONE);
        rl_1.setVisibility(View.VISIBLE);
        jiantou_img.setVisibility(View.VISIBLE);
        shengyinSeekbar.setVisibility(View.GONE);
        childLl.setVisibility(View.VISIBLE);
        mMainActivity.seekBarConflict(shengyinSeekbar);
        /**
         * 子项图标及状态
         *
         */
        if(childPosition == 0){
            if(dataBean.getGroup_id() == 0){
                childLl.setVisibility(View.VISIBLE);
            }else {
                childLl.setVisibility(View.GONE);
            }
        }
        if(childPosition == 2){// 电池
            rl_1.setVisibility(View.VISIBLE);
            jiantou_img.setVisibility(View.GONE);
            dianchi_img.setVisibility(View.VISIBLE);
            shengyinSeekbar.setVisibility(View.GONE);
            // The level is parsed from getEnc on each comparison, and a non-numeric string throws
            // NumberFormatException. Example: "72" fails the >= 85 test, falls in the 70 to 84
            // range and gets diangliang_3. "3" lands in the last branch, as does any value below
            // 5.
            if(Integer.parseInt(dataBean.getEnc()) >= 85){
                //电量充足
                dianchi_img.setImageResource(R.drawable.diangliang_5);
                holder.setText(R.id.child_text, "电量充足");
            }else if(Integer.parseInt(dataBean.getEnc())< 85 && Integer.parseInt(dataBean.getEnc())>=70){
                //电量充足
                dianchi_img.setImageResource(R.drawable.diangliang_3);
                holder.setText(R.id.child_text, "电量充足");
            }else if(Integer.parseInt(dataBean.getEnc())< 70 && Integer.parseInt(dataBean.getEnc())>=40){
                //电量一般
                dianchi_img.setImageResource(R.drawable.diangliang_2);
                holder.setText(R.id.child_text, "电量一般");
            }else if(Integer.parseInt(dataBean.getEnc())< 40 && Integer.parseInt(dataBean.getEnc())>=15){
                //电量低
                dianchi_img.setImageResource(R.drawable.dianliang_di_1);
                holder.setText(R.id.child_text, "电量低");
            }else if(Integer.parseInt(dataBean.getEnc())< 15 && Integer.parseInt(dataBean.getEnc())>=5){
                //电量过低
                dianchi_img.setImageResource(R.drawable.dianliang_di_0);
                holder.setText(R.id.child_text, "电量过低");
            }else{
                //电量不足
                dianchi_img.setImageResource(R.drawable.diangliang_di_4);
                holder.setText(R.id.child_text, "电量不足");
            }
           // Power supply replaces the label but keeps the icon chosen above.
           if(mGroups.get(groupPosition).isPower_supply()){
                holder.setText(R.id.child_text,"充电中");
            }
            // A disabled entry hides the icon but keeps its text.
            if(dataBean.isEnable()){
                dianchi_img.setVisibility(View.VISIBLE);
            }else {
                dianchi_img.setVisibility(View.GONE);
            }
        }
        if(childPosition == 3){//音量
            rl_1.setVisibility(View.GONE);
            dianchi_img.setVisibility(View.GONE);
            shengyinSeekbar.setVisibility(View.VISIBLE);
            jiantou_img.setVisibility(View.GONE);
            // Progress is set from the parsed getVoc value only for enabled entries; disabled
            // entries just block dragging.
            if(dataBean.isEnable()){
                shengyinSeekbar.setProgress(Integer.parseInt(dataBean.getVoc()));
                shengyinSeekbar.setEnabled(true);
            }else {
                shengyinSeekbar.setEnabled(false);
            }
        }
        // Attached to every child row, though the bar is visible only on row 3. Only the release
        // of a drag sends the final progress, so each gesture makes one setVolume call.
        shengyinSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                mMainActivity.setVolume(progress);
            }
        });

    }

    /**
     * groupPosition must be a valid index into mGroups.
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set before notifying because the redrawn child count is read from it. animate
     * chooses inserting the group's children over a full refresh.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            insertChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * Mirrors expandGroup: clears the flag, then either removes the children or refreshes
     * everything.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            removeChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }
}
