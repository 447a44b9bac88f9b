/*
 * RecyclerView adapter for a message list where each row shows content text and a formatted
 * timestamp, plus a selection image that appears only outside the check mode. notifyAdapter
 * replaces or extends the backing list, and setEditMode switches modes and rebinds every row.
 * getMyLiveList hands out the same list the rows are drawn from. Row taps are forwarded, with the
 * current position and the whole list, to the listener registered through setOnItemClickListener,
 * which has to be set before any row is tapped.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.model.MessageBean;
import app.lorlafen.com.lorlafen.other.DateUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MessageChecBoxAdapter extends RecyclerView.Adapter<MessageChecBoxAdapter.ViewHolder>
{
    private Context context;
    /**
     * Mode value 0; while mEditMode equals it the selection image is hidden, and any other value
     * shows it.
     */
    private static final int MYLIVE_MODE_CHECK                 = 0x00;
    int mEditMode = MYLIVE_MODE_CHECK;//当前编辑模式
    private List<MessageBean.DataBeanXX.MessagesBean> listData=new ArrayList<MessageBean.DataBeanXX.MessagesBean>();
    private OnItemClickListener mOnItemClickListener;
    public MessageChecBoxAdapter(Context context){
        this.context=context;
    }

    public interface OnItemClickListener{
        void onItemClickListener(int positon, List<MessageBean.DataBeanXX.MessagesBean> listData);
    }
    /**
     * With isAdd false the caller's list itself becomes the backing list, not a copy; with isAdd
     * true the items are appended to whatever list is current, which may be a list the caller
     * passed earlier.
     */
    public void notifyAdapter(List<MessageBean.DataBeanXX.MessagesBean> list, boolean isAdd){

        if(!isAdd){
            this.listData=list;
        }else {
            this.listData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made to it show after the next notify call; an
     * empty list is created first if it is null.
     */
    public List<MessageBean.DataBeanXX.MessagesBean> getMyLiveList() {
                if(listData == null)
                    listData = new ArrayList<MessageBean.DataBeanXX.MessagesBean>();
                return listData;
            }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_chec_box, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The adapter position, not the bind argument, picks the item.
        final MessageBean.DataBeanXX.MessagesBean orc=listData.get(holder.getAdapterPosition());
        holder.invite_invitation.setText(orc.getData().getContent());
        holder.tv_time.setText(DateUtil.getDatetime(orc.getData().getTimestamp()));

        if (mEditMode == MYLIVE_MODE_CHECK) {

            holder.check_box.setVisibility(View.GONE);

        } else {

            holder.check_box.setVisibility(View.VISIBLE);
            // Both images are set explicitly so a recycled row never keeps the previous row's
            // selection state.
            if (orc.getData().isSelect())
                holder.check_box.setImageResource(R.drawable.xunzhong);
            else
                holder.check_box.setImageResource(R.drawable.weixunzhong);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time so rows moved by later changes still report
                // their current index; it is -1 if the row has already been removed from the
                // adapter.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),listData);
            }
        });
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.check_box)
        ImageView check_box;
        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.invite_invitation)
        TextView invite_invitation;

        public ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields through
            // MessageChecBoxAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Any mode value other than MYLIVE_MODE_CHECK shows the selection images; all rows are rebound
     * so the change applies at once.
     */
    public void setEditMode(int mEditMode)
    {
        this.mEditMode = mEditMode;
        notifyDataSetChanged();
    }
}
