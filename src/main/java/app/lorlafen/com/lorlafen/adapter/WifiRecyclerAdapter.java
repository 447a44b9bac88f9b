/*
 * Lists Wi-Fi scan results by SSID and always ends with one footer row. getItemCount adds one to
 * the list size, getItemViewType marks the index equal to the size as the footer, and
 * onBindViewHolder fills only real results, wiring a tap on the name to the
 * RecyOnItemClickListener with the row's position. Example: three results give four rows,
 * positions 0 to 2 showing SSIDs and position 3 the footer.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import com.velnerex.dyusdk.basic.unitily.LogUtil;

import java.util.ArrayList;

public class WifiRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    private ArrayList<ScanResult> mDataList;

    /**
     * View type codes; footer_view is returned for the last position, and for every position when
     * there is no list.
     */
    private int item_view = 0;
    private int footer_view = 1;

    RecyOnItemClickListener mrecyOnItemClickListener;

    public WifiRecyclerAdapter(Context mContext, ArrayList<ScanResult> dataList, RecyOnItemClickListener recyOnItemClickListener) {
        this.mContext = mContext;
        // The caller's list is kept by reference, so later changes to it show after a notify call.
        this.mDataList = dataList;
        this.mrecyOnItemClickListener = recyOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.i(LogUtil.LOG, "wifi，列表，onCreateViewHolder=" + viewType);
        if (viewType == item_view) {
            // Item rows are inflated without a parent, so the layout parameters on the XML root
            // are not applied; the footer uses parent without attaching to it.
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dev_bind_wifi_list, null));
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.meiyou_gengduo_shuju, parent, false);
            return new FootViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer position equals the list size and is skipped, so the footer view is never
        // bound.
        if (mDataList != null && position != mDataList.size()) {
            ScanResult result = mDataList.get(position);

            LogUtil.i(LogUtil.LOG, "wifi，列表，ssid=" + result.SSID + ",position=" + position);

            final String ssid = result.SSID;
            ((MyViewHolder) holder).tv_wifi_name.setText(ssid);

            ((MyViewHolder) holder).tv_wifi_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mrecyOnItemClickListener != null) {
                        // position is the index captured at bind time and points into mDataList.
                        mrecyOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList == null || position == mDataList.size()) {
            return footer_view;
        }
        return item_view;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer; with a null list the count is 1 and that single row is the
        // footer.
        return mDataList != null ? mDataList.size() + 1 : 0 + 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv_wifi_name;

        public MyViewHolder(View view) {
            super(view);
            tv_wifi_name = (TextView) view.findViewById(R.id.tv_wifi_name);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Receives the tapped name view and its index in the scan result list.
     */
    public interface RecyOnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public class FootViewHolder extends FlowAdapter.ViewHolder {
        public FootViewHolder(View v) {
            super(v);
        }

    }
}
