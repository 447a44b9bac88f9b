/*
 * Displays alarms from a list given to setItems, one item_clock row each, with an icon picked by
 * alarm name, the formatted time, the name, and an on/off switch whose selected state follows the
 * alarm's status. Tapping the switch sends an edited alarm with the opposite status to the device
 * through DeviceManager.editAlarm. The switch and stored status change only when that request
 * succeeds. Tapping the row opens EditRemindActivity with a MyAlarmMessage built by
 * initAlarmMessage from the same item. Until setItems is called the list is null and the adapter
 * shows no rows.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.EditRemindActivity;
import app.lorlafen.com.lorlafen.info.AlarmInfoData;
import app.lorlafen.com.lorlafen.info.MyAlarmMessage;
import app.lorlafen.com.lorlafen.other.DateUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

public class RemindAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater mLayoutInflater;

    private ArrayList<AlarmInfoData> mItems;

    /**
     * Created once per adapter from the constructor's context and used for every switch toggle.
     */
    private DeviceManager deviceManager;

    public RemindAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        deviceManager = new DeviceManager(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_clock,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final AlarmInfoData alarmInfoData = mItems.get(position);
        // icon chosen by the preset alarm names: rest, drink, eat, get up
        switch (alarmInfoData.getName()){
            case "\u4f11\u606f":
                viewHolder.clockIcon.setImageResource(R.drawable.icon_rest);
                break;
            case "\u559d\u6c34":
                viewHolder.clockIcon.setImageResource(R.drawable.icon_drink);
                break;
            case "\u5403\u996d":
                viewHolder.clockIcon.setImageResource(R.drawable.icon_eat);
                break;
            case "\u8d77\u5e8a":
                viewHolder.clockIcon.setImageResource(R.drawable.icon_getup);
                break;
                default:
                    viewHolder.clockIcon.setImageResource(R.drawable.icon_customize);

        }
        // The timer is turned into text and parsed as a double, so DateUtil.formatSecond gets a
        // double whatever numeric type getTimer returns.
        String time = DateUtil.formatSecond(Double.parseDouble(alarmInfoData.getTimer()+""));
        viewHolder.clockTime.setText(time);
        viewHolder.clockTab.setText(alarmInfoData.getName());
        // Status 0 means off; any other value shows the switch as selected.
        viewHolder.clockPw.setSelected(alarmInfoData.getStatus() == 0 ? false : true);
        viewHolder.clockPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch's current selected state decides the request: selected asks for
                // status 0, unselected for status 1.
                if(v.isSelected() == true){
                    edit(position,0,v);
                }else{
                    edit(position,1,v);
                }
            }
        });
        viewHolder.clockRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(context, EditRemindActivity.class);
                    intent.putExtra("Type",1);
                    // getStatus is read at tap time, so a status changed by a successful toggle is
                    // what the edit screen receives.
                    intent.putExtra("AlarmMessage",initAlarmMessage(position,alarmInfoData.getStatus()));
                    context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // mItems is null before setItems, so this returns 0 instead of failing.
        if(mItems!=null&&mItems.size()>0){
            return mItems.size();
        }else{
            return 0;
        }
    }

    /**
     * Does nothing before setItems; afterwards empties the list in place.
     */
    public void cleanItems(){
        if(mItems == null){
            return;
        }
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * The items are copied into a new list, so later changes to the caller's list do not reach the
     * adapter; a null list throws NullPointerException in addAll.
     */
    public void setItems(List<AlarmInfoData> list){
        mItems = new ArrayList<>();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.clock_icon)
        ImageView clockIcon;
        @BindView(R.id.clock_time)
        TextView clockTime;
        @BindView(R.id.clock_tab)
        TextView clockTab;
        @BindView(R.id.clock_pw)
        ImageView clockPw;
        @BindView(R.id.clock_root)
        LinearLayout clockRoot;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Sends the alarm at position with the requested status. The stored item and the switch are
     * updated only in onSuccess, so a failed request leaves both unchanged and shows the error
     * reason with Toaster.
     */
    private void edit(int position,final int status,final View view){
        // The item is captured before the request so the callback updates this same object even if
        // setItems replaces the list meanwhile.
        final AlarmInfoData alarmInfoData = mItems.get(position);
        MyAlarmMessage message = initAlarmMessage(position,status);

        deviceManager.editAlarm(message, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                alarmInfoData.setStatus(status);
                if(status == 1){
                    view.setSelected(true);
                }else{
                    view.setSelected(false);
                }
            }

            @Override
            public void onError(int code, String reason) {
                Toaster.show(reason);
            }
        });
    }

    /**
     * Copies the item's name, timer, repeat, extra, type and id into a new MyAlarmMessage. The
     * status comes from the argument instead, so the message describes the requested state rather
     * than the stored one.
     */
    private MyAlarmMessage initAlarmMessage(int position,int alarmStatus){
        AlarmInfoData alarmInfoData = mItems.get(position);
        MyAlarmMessage alarm = new MyAlarmMessage();
        alarm.alarmName=alarmInfoData.getName();
        alarm.alarmTimer=alarmInfoData.getTimer();

        alarm.alarmRepeat = alarmInfoData.getRepeat();
        alarm.alarmStatus = alarmStatus;
        alarm.alarmExtra = alarmInfoData.getExtra();
        alarm.alarmType = alarmInfoData.getType();
        // Every message carries the fixed timezone GMT+8, whatever the device's own zone is.
        alarm.alarmTimezone = "GMT+8";
        alarm.alarmID = alarmInfoData.getAlarmId();
        alarm.copy();

        return alarm;
    }
}
