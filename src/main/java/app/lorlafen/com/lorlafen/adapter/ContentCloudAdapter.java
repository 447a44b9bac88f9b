/*
 * Feeds a RecyclerView with content-cloud modules, which can be preceded by up to three header
 * views. setData keeps only modules whose attr is "mod" and then posts a MessageEvent.
 * getItemCount and getRealPosition shift positions by the number of header views that are set, so
 * each normal row maps to one modules_data index. onBindViewHolder fills a row's title, icon and
 * up to four category slots, and stores the module index on the holder. MyViewHolder.OnClick later
 * uses that index to open ResourcesActivity or ResourceListActivity. The header setters only store
 * a view, and counts and types read the header fields again on every call.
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
import app.lorlafen.com.lorlafen.activity.ResourceListActivity;
import app.lorlafen.com.lorlafen.activity.ResourcesActivity;
import app.lorlafen.com.lorlafen.info.ModuleDetail;
import app.lorlafen.com.lorlafen.other.MessageEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：内容云适配器
 */
public class ContentCloudAdapter extends RecyclerView.Adapter<ContentCloudAdapter.MyViewHolder> {


    /**
     * Header codes 0, 2 and 3 belong to adapter positions 0, 1 and 2. They are used only while
     * mHeaderView is set.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HEADER1 = 2;
    public static final int TYPE_HEADER2 = 3;

    private final String TAG = "Dev>>CloudAdapter";
    private Context mContext;
    private View mHeaderView;
    private View mHeaderView1;
    private View mHeaderView2;
    /**
     * The adapter owns this list. The second constructor and setData copy elements into it instead
     * of keeping the caller's list, so later changes to that list don't change the rows.
     */
    private List<ModuleDetail.ModulesInfo> modules_data;// 内容云总数据源

    /**
     * ContentCloudAdapter 内容云适配器
     */
    public ContentCloudAdapter(Context mContext) {
        if (this.modules_data == null) {
            this.modules_data = new ArrayList<>();
        }
        this.mContext = mContext;
    }

    /**
     * ContentCloudAdapter 内容云适配器
     */
    public ContentCloudAdapter(Context mContext, List<ModuleDetail.ModulesInfo> modules_data) {
        this.mContext = mContext;
        if (this.modules_data == null) {
            this.modules_data = new ArrayList<>();
        }
        // Clearing first means the list holds exactly the given elements; a null argument would
        // throw at addAll.
        this.modules_data.clear();
        this.modules_data.addAll(modules_data);
    }

    /**
     * Nothing is refreshed here. Once non-null, the view counts in getItemCount and
     * getRealPosition on their next call.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    public void setHeaderView1(View headerView) {
        mHeaderView1 = headerView;
    }

    public void setHeaderView2(View headerView) {
        mHeaderView2 = headerView;
    }


    /**
     * An inner class, so it reads the adapter's header views, modules_data and mContext directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item)
        TextView mTvItem;
        @BindView(R.id.item_more)
        ImageView itemMore;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_songname)
        TextView itemSongname;
        @BindView(R.id.item_image1)
        ImageView itemImage1;
        @BindView(R.id.item_songname1)
        TextView itemSongname1;
        @BindView(R.id.item_image2)
        ImageView itemImage2;
        @BindView(R.id.item_songname2)
        TextView itemSongname2;
        @BindView(R.id.item_image3)
        ImageView itemImage3;
        @BindView(R.id.item_songname3)
        TextView itemSongname3;
        @BindView(R.id.item_title_icon)
        ImageView itemTitleIcon;
        @BindView(R.id.item_root)
        LinearLayout item_root;
        /**
         * The row's index in modules_data, written by onBindViewHolder before the row is shown.
         * OnClick uses it to pick the module.
         */
        private int index;

        public MyViewHolder(View view) {
            super(view);
            //如果是headerView,直接返回
            if (view == mHeaderView) {
                return;
            }
            if (view == mHeaderView1) {
                return;
            }
            if (view == mHeaderView2) {
                return;
            }
            // Header holders skip binding, so all their view fields stay null; onBindViewHolder
            // must return before touching them for header positions.
            ButterKnife.bind(this, view);
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @OnClick({R.id.item_root, R.id.item_image, R.id.item_image1, R.id.item_image2, R.id.item_image3})
        public void OnClick(View v) {
            ModuleDetail.ModulesInfo.CategoriesInfo categoriesInfo;
            Intent intent;
            switch (v.getId()) {
                case R.id.item_root:
                    // A tap on the row body opens ResourcesActivity with the module's id under the
                    // key "ID".
                    int id = modules_data.get(index).getId();
                    Intent intent1 = new Intent(mContext, ResourcesActivity.class);
                    intent1.putExtra("ID", id);
                    mContext.startActivity(intent1);
                    break;
                case R.id.item_image:
                    // The image slots map to categories 0 to 3 in order. A slot whose category
                    // is missing ignores the tap.
                    if (modules_data.get(index).getCategories().size() < 1) break;
                    categoriesInfo = modules_data.get(index).getCategories().get(0);

                    // Each category tap opens ResourceListActivity with that category's id, title
                    // and image, plus a page value of 1.
                    intent = new Intent(mContext, ResourceListActivity.class);
                    intent.putExtra("cid", categoriesInfo.getId());
                    intent.putExtra("name", categoriesInfo.getTitle());
                    intent.putExtra("src", "");
                    intent.putExtra("page", 1);
                    intent.putExtra("img", categoriesInfo.getImg());
                    mContext.startActivity(intent);
                    break;
                case R.id.item_image1:
                    if (modules_data.get(index).getCategories().size() < 2) break;
                    categoriesInfo = modules_data.get(index).getCategories().get(1);

                    intent = new Intent(mContext, ResourceListActivity.class);
                    intent.putExtra("cid", categoriesInfo.getId());
                    intent.putExtra("name", categoriesInfo.getTitle());
                    intent.putExtra("src", "");
                    intent.putExtra("page", 1);
                    intent.putExtra("img", categoriesInfo.getImg());
                    mContext.startActivity(intent);
                    break;
                case R.id.item_image2:
                    if (modules_data.get(index).getCategories().size() < 3) break;
                    categoriesInfo = modules_data.get(index).getCategories().get(2);

                    intent = new Intent(mContext, ResourceListActivity.class);
                    intent.putExtra("cid", categoriesInfo.getId());
                    intent.putExtra("name", categoriesInfo.getTitle());
                    intent.putExtra("src", "");
                    intent.putExtra("page", 1);
                    intent.putExtra("img", categoriesInfo.getImg());
                    mContext.startActivity(intent);
                    break;
                case R.id.item_image3:
                    // Every slot checks the size. When a module has three or fewer
                    // categories, a tap on this slot does nothing.
                    if (modules_data.get(index).getCategories().size() > 3) {
                        categoriesInfo = modules_data.get(index).getCategories().get(3);

                        intent = new Intent(mContext, ResourceListActivity.class);
                        intent.putExtra("cid", categoriesInfo.getId());
                        intent.putExtra("name", categoriesInfo.getTitle());
                        intent.putExtra("src", "");
                        intent.putExtra("page", 1);
                        intent.putExtra("img", categoriesInfo.getImg());
                        mContext.startActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * 设置数据
     *
     * @param data_list
     */
    public void setData(List<ModuleDetail.ModulesInfo> data_list) {
        // Replaces the rows with the modules from data_list whose attr equals "mod". For example,
        // attrs of mod, other and mod keep the first and third entries.
        if (modules_data == null) {
            modules_data = new ArrayList<>();
        }
        this.modules_data.clear();
        for (int i = 0; i < data_list.size(); i++) {
            if (data_list.get(i).getAttr().equals("mod")) {
                modules_data.add(data_list.get(i));
            }
        }
        // After filtering, a MessageEvent is posted on the default EventBus. This method itself
        // never calls any notify method, so any list refresh has to come from outside this
        // adapter.
        EventBus.getDefault().post(new MessageEvent("ContentCloudAdapter", "ContentCloudFragment", "3"));
    }

    @Override
    public int getItemViewType(int position) {
        //如果有headerView并且position=0则为headerViewType
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        // With mHeaderView set, positions 0, 1 and 2 always report header types, whether or not
        // header1 and header2 are set.
        if (position == 0) {
            //第一个item应该加载HeaderView
            return TYPE_HEADER;
        } else if (position == 1) {
            return TYPE_HEADER1;
        } else if (position == 2) {
            return TYPE_HEADER2;
        }
        return TYPE_NORMAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header type whose view is null falls through and gets an ordinary inflated row.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new MyViewHolder(mHeaderView);
        }
        if (mHeaderView1 != null && viewType == TYPE_HEADER1) {
            return new MyViewHolder(mHeaderView1);
        }
        if (mHeaderView2 != null && viewType == TYPE_HEADER2) {
            return new MyViewHolder(mHeaderView2);
        }
        // Inflating with parent but attachToRoot false gives the row its parent's layout params,
        // while RecyclerView still adds the view itself.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_recycler, parent, false);
        MyViewHolder vh = new MyViewHolder(layout);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions of the three header types are never bound, since their holders may have no
        // bound fields.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_HEADER1) {
            return;
        }
        if (getItemViewType(position) == TYPE_HEADER2) {
            return;
        }
        // The index is stored before any content, so a later click reads the module this row now
        // shows.
        holder.setIndex(getRealPosition(holder));
        if (holder instanceof MyViewHolder) {
            holder.mTvItem.setText(modules_data.get(getRealPosition(holder)).getTitle());

            Glide.with(mContext).load(modules_data.get(getRealPosition(holder)).getIcon()).into(holder.itemTitleIcon);
            List<ModuleDetail.ModulesInfo.CategoriesInfo> categoriesInfos = modules_data.get(getRealPosition(holder)).getCategories();
            // Recycled holders keep the previous row's images and titles. Each slot is cleared
            // first, and loading null into Glide empties the image, so slots this module lacks
            // show nothing.
            Glide.with(mContext).load((String) null).into(holder.itemImage);
            holder.itemSongname.setText("");
            Glide.with(mContext).load((String) null).into(holder.itemImage1);
            holder.itemSongname1.setText("");
            Glide.with(mContext).load((String) null).into(holder.itemImage2);
            holder.itemSongname2.setText("");
            Glide.with(mContext).load((String) null).into(holder.itemImage3);
            holder.itemSongname3.setText("");
            // 设置第一个牌子
            if (categoriesInfos.size() > 0) {
                Glide.with(mContext).load(categoriesInfos.get(0).getThumb()).into(holder.itemImage);
                holder.itemSongname.setText(categoriesInfos.get(0).getTitle());
                // 设置第二个牌子
                if (categoriesInfos.size() > 1) {
                    Glide.with(mContext).load(categoriesInfos.get(1).getThumb()).into(holder.itemImage1);
                    holder.itemSongname1.setText(categoriesInfos.get(1).getTitle());
                    // 设置第三个牌子
                    if (categoriesInfos.size() > 2) {
                        Glide.with(mContext).load(categoriesInfos.get(2).getThumb()).into(holder.itemImage2);
                        holder.itemSongname2.setText(categoriesInfos.get(2).getTitle());
                        // 设置第四个牌子
                        if (categoriesInfos.size() > 3) {
                            Glide.with(mContext).load(categoriesInfos.get(3).getThumb()).into(holder.itemImage3);
                            holder.itemSongname3.setText(categoriesInfos.get(3).getTitle());
                        }
                    }
                }
            }
        }
    }


    /**
     * Turns an adapter position into a modules_data index by taking one away for each header view
     * that is set. With all three set, layout position 5 gives index 2.
     */
    private int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // 每个已设置的headerView占一个位置
        if (mHeaderView != null) {
            position--;
        }
        if (mHeaderView1 != null) {
            position--;
        }
        return mHeaderView2 != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // This is the module count plus one for each header view that is set. For example, 4
        // modules and 3 headers give 7 positions.
        int count = (modules_data.size());
        if (mHeaderView != null) {
            count++;
        }
        if (mHeaderView1 != null) {
            count++;
        }
        if (mHeaderView2 != null) {
            count++;
        }
        return count;

    }
}
