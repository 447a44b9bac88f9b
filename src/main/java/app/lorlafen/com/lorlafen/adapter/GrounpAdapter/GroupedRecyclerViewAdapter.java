/*
 * RecyclerView adapter for a list of groups, each shown as an optional header, its children and an
 * optional footer. Subclasses give the counts, the layouts and the binding; this class maps list
 * positions to (group, child), inflates each layout into a BaseViewHolder and sends header and
 * child taps to the listeners. insertChildren/removeChildren animate a group's children in or out
 * (after the group's expanded state changed); changeDataSet redraws everything.
 */
package app.lorlafen.com.lorlafen.adapter.GrounpAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    /**
     * Per group: {has header (0/1), children count, has footer (0/1)}, as last counted.
     */
    private final List<int[]> mStructures = new ArrayList<>();

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    private void countStructures() {
        mStructures.clear();
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            mStructures.add(new int[]{hasHeader(g) ? 1 : 0, getChildrenCount(g), hasFooter(g) ? 1 : 0});
        }
    }

    private static int size(int[] s) {
        return s[0] + s[1] + s[2];
    }

    /**
     * List position of the group's first row.
     */
    private int groupStart(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition && g < mStructures.size(); g++) {
            position += size(mStructures.get(g));
        }
        return position;
    }

    /**
     * {type, group, child} of a list position (child is -1 for headers and footers).
     */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < mStructures.size(); g++) {
            int[] s = mStructures.get(g);
            int offset = position - start;
            if (offset < size(s)) {
                if (s[0] == 1 && offset == 0) {
                    return new int[]{TYPE_HEADER, g, -1};
                }
                int child = offset - s[0];
                if (child < s[1]) {
                    return new int[]{TYPE_CHILD, g, child};
                }
                return new int[]{TYPE_FOOTER, g, -1};
            }
            start += size(s);
        }
        return new int[]{TYPE_CHILD, -1, -1};
    }

    @Override
    public int getItemCount() {
        countStructures();
        int count = 0;
        for (int[] s : mStructures) {
            count += size(s);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[0] == TYPE_HEADER) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHeaderClickListener != null) {
                        int[] now = locate(holder.getLayoutPosition());
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, now[1]);
                    }
                }
            });
            onBindHeaderViewHolder(holder, at[1]);
        } else if (at[0] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[1]);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChildClickListener != null) {
                        int[] now = locate(holder.getLayoutPosition());
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, now[1], now[2]);
                    }
                }
            });
            onBindChildViewHolder(holder, at[1], at[2]);
        }
    }

    /**
     * The group's children were added (e.g. the group was expanded).
     */
    public void insertChildren(int groupPosition) {
        int start = groupStart(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        int count = getChildrenCount(groupPosition);
        countStructures();
        if (count > 0) {
            notifyItemRangeInserted(start, count);
        }
    }

    /**
     * The group's children were removed (e.g. the group was collapsed).
     */
    public void removeChildren(int groupPosition) {
        if (groupPosition >= mStructures.size()) {
            changeDataSet();
            return;
        }
        int[] s = mStructures.get(groupPosition);
        int start = groupStart(groupPosition) + s[0];
        int count = s[1];
        countStructures();
        if (count > 0) {
            notifyItemRangeRemoved(start, count);
        }
    }

    public void changeDataSet() {
        notifyDataSetChanged();
    }
}
