/*
 * Shows a RecyclerView list of resources as single-choice rows, each reading "选中了" when its
 * isselect flag is set and "没有选中" otherwise. Tapping a row reports its position to the
 * MyOnItemClickListener, then flips that row's flag, clears the flag on entries with other ids and
 * redraws the whole list.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.listener.MyOnItemClickListener;
import app.lorlafen.com.lorlafen.model.DanquBean;

import java.util.List;

public class DanxuanAdapter extends RecyclerView.Adapter {


    private Context mContext;
    /**
     * Selection flags are changed on these beans in place, so the caller's list holds the current
     * selection.
     */
    private List<DanquBean.ResourcesBean> data;

    public void setMyOnItemClickListener(MyOnItemClickListener mMyOnItemClickListener) {
        this.mMyOnItemClickListener = mMyOnItemClickListener;
    }

    private MyOnItemClickListener mMyOnItemClickListener;

    public DanxuanAdapter(Context mContext, List<DanquBean.ResourcesBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates a framework layout and looks up the framework's text1 on it.
        View view = LayoutInflater.from(mContext).inflate(android.R.layout.test_list_item, null);
        viewHolder viewHolder = new viewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
       viewHolder vh = (viewHolder) holder;

        if (data.get(position).isIsselect()){
             vh.mTextView.setText( "选中了");
        }else {
            vh.mTextView.setText( "没有选中");
        }
        vh.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle and redraw happen only while a listener is set, and the listener runs
                // before the flag flips, so it sees the old state.
                if (mMyOnItemClickListener!=null){
                    mMyOnItemClickListener.OnItemClick(v,position);

                       boolean isselect =  data.get(position).isIsselect();
                         // Flipping lets a second tap unselect: with ids 1, 2, 3 and 2 selected,
                         // tapping 3 leaves only 3 selected, and tapping 3 again leaves none.
                         data.get(position).setIsselect(!isselect);

                        // single choice: clear every other entry
                        for (int i=0 ;i<data.size() ;i++){
                            if (data.get(i).getId() != data.get(position).getId()){
                                data.get(i).setIsselect(false);
                            }

                        }

                    notifyDataSetChanged();

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {


        private TextView mTextView;

        public viewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(android.R.id.text1);

        }
    }
}
