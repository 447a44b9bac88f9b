/*
 * Items for a FlowLayout: a subclass creates one item view (onCreateView) and fills it with an item
 * (onBindView); FlowLayout.setAdapter asks for every item's view. No item is marked selected, so
 * onBindView always gets selected=false and isMaxChecked is a hook only.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class FlowAdapter<T> {

    private List<T> mData = new ArrayList<>();

    protected abstract View onCreateView();

    protected abstract void onBindView(View view, T item, boolean selected);

    /**
     * Hook for subclasses that limit how many items may be checked.
     */
    protected void isMaxChecked(int maxChecked) {
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return mData.size();
    }

    /**
     * A new item view, bound to the item at position.
     */
    public View getView(int position) {
        View view = onCreateView();
        onBindView(view, mData.get(position), false);
        return view;
    }

    /**
     * Holder of one item view; lists that show flow items in a RecyclerView extend it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
