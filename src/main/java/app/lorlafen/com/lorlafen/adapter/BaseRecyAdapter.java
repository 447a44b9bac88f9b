/*
 * Serves as a generic base RecyclerView adapter that inflates one layout for every row and wraps
 * it in a BaseViewHolder. Subclasses supply only convert, which gets the context, holder, whole
 * data list and position and must fill the row itself. Listeners for item clicks and load-more are
 * stored through setters.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Recyclerview相关功能类，可封装一下，做成基准Adapter。子类只用继承基准Adapter，完成Item类型和样式转换实现即可
 */

public abstract class BaseRecyAdapter<T> extends RecyclerView.Adapter {
    private boolean isOnClick = false;
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    private List<T> mDatas;
    private int mLayoutId;
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * The list must not be null, because getItemCount calls size on it without a check. The list
     * is held as given, so the caller must notify the adapter when the list changes.
     */
    public BaseRecyAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false lets the row's layout attributes resolve against the
        // RecyclerView while leaving the RecyclerView to attach the view.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder above, so this check passes for them. convert
        // receives the full list and reads the item at position itself.
        if (holder instanceof BaseViewHolder) {
            convert(mContext, holder, mDatas, position);
        }
    }

    /**
     * 转换压制数据 绑定到指定布局控件上
     *
     * @param mContext
     * @param holder
     * @param mDatas
     * @param position
     */
    public abstract void convert(Context mContext, RecyclerView.ViewHolder holder, List<T> mDatas, int position);

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    /**
     * 点击监听
     *
     * @param mItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

}
