/*
 * Shows resource categories as rows with an icon, a title and a total count, and opens
 * ResourceListActivity for a category when its title is tapped. Each holder remembers the position
 * it was last bound to. The click handler reads the category from the adapter's shared items list
 * by that index, so items must stay in step with what is on screen.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.ResourceListActivity;
import app.lorlafen.com.lorlafen.info.HomePageCateItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝贝资源分类适配器
 */

public class BabyResourcesAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Never reassigned: setItems replaces its contents in place.
     */
    private List<HomePageCateItem> items = new ArrayList<>();

    public BabyResourcesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.baby_resources_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;

        // Saved here because the holder's click handler looks up the item by this index, not by
        // the adapter position at click time.
        holder.setIndex(position);

        // Glide loads the category image asynchronously into the row's icon view.
        Glide.with(context).load(items.get(position).getImg()).into(holder.resourcesIcon2);

        holder.resourcesName2.setText(items.get(position).getTitle());
        // Prefixed with an empty string so the total becomes text and is not taken as a resource
        // id by setText(int).
        holder.resourcesNum2.setText("" + items.get(position).getTotal());
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is empty.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resources_icon2)
        ImageView resourcesIcon2;
        @BindView(R.id.resources_name2)
        TextView  resourcesName2;
        @BindView(R.id.resources_num2)
        TextView  resourcesNum2;

        private int index;


        ViewHolder(View itemView) {
            super(itemView);
            // Binds the three fields and the title's click handler to views inside this row.
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.resources_name2)
        public void OnClick() {
            // The extras carry this category's id, title, src and thumb, plus page 1, and the
            // category itself as "detail" (ResourceListActivity reads it as a HomePageCateItem).
            Intent intent = new Intent(context, ResourceListActivity.class);
            intent.putExtra("cid", items.get(index).getId());
            intent.putExtra("name", items.get(index).getTitle());
            intent.putExtra("src", items.get(index).getSrc());
            intent.putExtra("page", 1);
            intent.putExtra("img", items.get(index).getThumb());
            intent.putExtra("detail", items.get(index));
            context.startActivity(intent);
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public void setItems(List<HomePageCateItem> items) {
        // Clears before adding, so each call replaces all categories, and notifyDataSetChanged
        // then redraws every row.
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

}
