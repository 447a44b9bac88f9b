/*
 * Shows category items, each with a thumbnail, title and total count, and opens
 * ResourceListActivity for the tapped item. setItems keeps the caller's list and refreshes. Each
 * row is bound from getItem, and a tap on its root view starts the activity with the item's fields
 * as extras.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.ResourceListActivity;
import app.lorlafen.com.lorlafen.info.HomePageCateItem;

import com.roobo.appcommon.util.GlideUtils;

import java.util.List;

public class ResourcesActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    private List<HomePageCateItem> mItems;

    public ResourcesActivityAdapter(Activity context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Clears the caller's list itself, since setItems stores the reference rather than a copy.
     */
    public void clearItems() {
        if (mItems == null) {
            return;
        }
        mItems.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<HomePageCateItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public HomePageCateItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = mLayoutInflater.inflate(R.layout.index_item_layout, parent, false);
        return new MasterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click handler below can capture the item for this row.
        final HomePageCateItem detail = getItem(position);

        ((MasterViewHolder) holder).name.setText(detail.getTitle());
        ((MasterViewHolder) holder).mum.setText("共" + detail.getTotal() + "条");
        GlideUtils.loadImageView(mContext, detail.getThumb(), ((MasterViewHolder) holder).img);
        ((MasterViewHolder) holder).root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry the item id as cid, its title, src and img, a fixed page of 1,
                // and the whole item under detail, which putExtra only accepts if HomePageCateItem
                // is Serializable or Parcelable.
                Intent intent = new Intent(mContext, ResourceListActivity.class);
                intent.putExtra("cid", detail.getId());
                intent.putExtra("name", detail.getTitle());
                intent.putExtra("src", detail.getSrc());
                intent.putExtra("page", 1);
                intent.putExtra("img", detail.getImg());
                intent.putExtra("detail", detail);
                // The intent is started from the Activity passed to the constructor, so no
                // new-task flag is needed.
                mContext.startActivity(intent);
            }
        });

    }


    class MasterViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView mum;
        LinearLayout root_layout;

        public MasterViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            // The count label is found under the id mum_count.
            mum = (TextView) itemView.findViewById(R.id.mum_count);
            root_layout = (LinearLayout) itemView.findViewById(R.id.root_layout);

        }
    }
}
