/*
 * Binds each content-cloud module row of a BaseQuickAdapter list. convert shows or hides the title
 * bar, the top section and the mental-model card, and fills a four-column grid from the module's
 * categories. For rows whose attr is "banner" it also builds an auto-playing image pager. Every
 * click in a row, whether on the grid, banner, search box, title or mental-model card, goes to the
 * single MOnItemClickListener with that row's module, and is dropped while no listener is set. The
 * mental-model card reads the shared bean. The banner view and its page adapter are fields
 * overwritten on each bind, and startBanner must run before initBanner, which fills the pager
 * adapter startBanner creates.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.BabyListActivity;
import app.lorlafen.com.lorlafen.custom_view.CircleImageView;
import app.lorlafen.com.lorlafen.custom_view.FlowLayout;
import app.lorlafen.com.lorlafen.custom_view.hintview.ColorPointHintView;
import app.lorlafen.com.lorlafen.custom_view.hintview.RollPagerView;
import app.lorlafen.com.lorlafen.info.MentalModelData;
import app.lorlafen.com.lorlafen.info.ModuleDetail;
import app.lorlafen.com.lorlafen.listener.MyOnItemClickListener;
import app.lorlafen.com.lorlafen.model.Constant;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专为内容云的fragment定制的adapter
 */
public class ContentCloudFragmentAdapter extends BaseQuickAdapter<ModuleDetail.ModulesInfo,BaseViewHolder> {
    private static List<ModuleDetail.ModulesInfo> modules = new ArrayList<>();
    private List<ModuleDetail.ModulesInfo> modules_data = new ArrayList<>();
    private static List<ModuleDetail.ModulesInfo> bannerData = new ArrayList<>();
    /**
     * Holds the categories of the row bound most recently; convert overwrites it on every bind
     * before handing it to the grid.
     */
    private List<ModuleDetail.ModulesInfo.CategoriesInfo> categories;
    /**
     * Growth-plan data for the mental-model card; while it is null or has no nickname, every row
     * shows the hint that opens the baby list instead.
     */
    private MentalModelData.GrowplanBean bean;
    private String ssd;
    ArrayList<String> images_banner = new ArrayList<>();

    public MentalModelData.GrowplanBean getBean() {
        return bean;
    }

    /**
     * Every row's card reads this one shared bean, so all rows are rebound.
     */
    public void setBean(MentalModelData.GrowplanBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    /**
     * Each row inflates adapter_content_cloud; the list is marked nullable and passed straight to
     * the base adapter.
     */
    public ContentCloudFragmentAdapter(@Nullable List<ModuleDetail.ModulesInfo> data) {
        super(R.layout.adapter_content_cloud, data);
    }
   private OnUpdateListener onUpdateListener ;

    @Override
    protected void convert(BaseViewHolder helper, final ModuleDetail.ModulesInfo item) {
      String attr = item.getAttr() ;
        final View view_line = helper.getView(R.id.v_view);
        final LinearLayout tv_root = (LinearLayout) helper.getView(R.id.ll_root);
        LinearLayout mental_model_ll = (LinearLayout) helper.getView(R.id.ll_mental_model);
        LinearLayout tv_search = (LinearLayout) helper.getView(R.id.tv_search);
        final TextView tv_title = (TextView) helper.getView(R.id.tv_title_name);
        final LinearLayout ll_title = (LinearLayout) helper.getView(R.id.ll_title_sss);
        LinearLayout ll_title_news = (LinearLayout) helper.getView(R.id.ll_title);
        //题目图片
        ImageView iv_title_icon = (ImageView) helper.getView(R.id.item_title_icon);
        //title广告条
        mRoll_page_view = (RollPagerView) helper.getView(R.id.roll_page_view);
        //九宫格
        GridView   grid_view=helper.getView(R.id.content_adapter_gridview);
        //心理模型
        TextView modelname = (TextView) helper.getView(R.id.model_name);
        CircleImageView khead_pic = (CircleImageView) helper.getView(R.id.user_icon_civ);
        TextView pmsg = (TextView) helper.getView(R.id.model_msg);
        FlowLayout fl_msg = (FlowLayout) helper.getView(R.id.hobby_fl);

        // The title bar and divider line show only for "mod" rows that have an icon, so a "banner"
        // row with an icon hides both.
        if (item.getIcon()!= null&& "mod".equals(attr) ) {
            ll_title.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else {
            ll_title.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        // Only the row at adapter position 0 shows the root section, so it appears once at the
        // top; a view recycled into any other position hides it again.
        if (helper.getAdapterPosition()==0){
            tv_root.setVisibility(View.VISIBLE);
        }else {
            tv_root.setVisibility(View.GONE);
        }
        // startBanner first creates the pager adapter with an empty list, then initBanner replaces
        // its data with the category images; in the other order initBanner would fill the previous
        // row's adapter, or a null one on the first banner.
        if ("banner".equals(attr)) {
            startBanner(new ArrayList<String>(), item);
            initBanner(item.getCategories());
        }
        Glide.with(mContext).load(item.getIcon()).error(R.drawable.baobao_lianix_b).into(iv_title_icon);
        tv_title.setText(item.getTitle());
        categories = item.getCategories();
        //为空不显示更多
        if (categories == null || categories.size() == 0) {
            // Runs after the icon check, so an empty or null category list hides the title bar
            // even on a "mod" row with an icon.
            ll_title.setVisibility(View.GONE);
        }
        grid_view.setNumColumns(4);
        // A new grid adapter is made on each bind; null categories give an empty grid because its
        // getCount returns 0.
        grid_view.setAdapter(new GridViewAdaaptert(categories));
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener!=null){
                    // Grid cells and banner pages both report through onClickOne, with the cell or
                    // page index as pos.
                    mOnItemClickListener.onClickOne(view, item, position);
                }
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onClickSearch(v, item);
                }
            }
        });
        mental_model_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onClickMentalModel(v, item);
                }
            }
        });
        ll_title_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null) {
                    mOnItemClickListener.onClickTitle(v, item);
                }
            }
        });
        // The card shows only when a bean with a nickname is set; its title joins nickname and age
        // with a slash, so nickname "A" and age "3" give "A / 3".
        if (bean != null && bean.getNickname()!=null) {
            helper.getView(R.id.xinli_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.hint_tv).setVisibility(View.GONE);
            String agestring = bean.getAge();
            modelname.setText(bean.getNickname() + " / " + agestring);
            Glide.with(mContext).load(bean.getImg()).error(R.drawable.baobao_lianix_b).into(khead_pic);
            pmsg.setText(bean.getTips());
            // The tag flow is shown only when there is at least one tag; a null or empty tag list
            // hides it.
            if (bean.getTags() != null && bean.getTags().size() != 0) {
                fl_msg.setVisibility(View.VISIBLE);
                setAdapterViews(fl_msg, bean.getTags(), R.color.main_color);
            } else {
                fl_msg.setVisibility(View.GONE);
            }

        } else {
            helper.getView(R.id.hint_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BabyListActivity.class);
                    // NEW_TASK lets startActivity work even when mContext is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.xinli_ll).setVisibility(View.GONE);
            helper.getView(R.id.hint_tv).setVisibility(View.VISIBLE);

        }

    }

    /**
     * Builds a flow adapter whose item views are round text views, one per tag, all outlined in
     * the given color. The color is resolved once into stroke_color and shared by every tag view;
     * the adapter is then fed the tags and attached to fl_msg.
     */
    private FlowAdapter<String> setAdapterViews(final FlowLayout fl_msg, List<String> tags, @ColorRes int color) {
        final int stroke_color = ContextCompat.getColor(mContext, color);
        FlowAdapter<String> adapter = new FlowAdapter<String>() {
            @Override
            protected View onCreateView() {
                // Passing fl_msg as parent with attachToRoot false gives the child layout params
                // from the flow layout without adding it yet.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_text_tow, fl_msg, false);
                return view;
            }

            @Override
            protected void onBindView(View view, String data, boolean selected) {
                RoundTextView round_tv = (RoundTextView) view.findViewById(R.id.content_tv_1);
                round_tv.setText(data);
                round_tv.getDelegate().setStrokeColor(stroke_color);
            }

            @Override
            protected void isMaxChecked(int maxChecked) {
                super.isMaxChecked(maxChecked);

            }
        };
        adapter.setNewData(tags);
        fl_msg.setAdapter(adapter);
        return adapter;
    }

    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        void onUpdate(ModuleDetail.ModulesInfo item, int pos);

    }

    /**
     * Reassigned in convert on every bind, so it always refers to the pager of the row bound last,
     * which startBanner then sizes and configures.
     */
    private RollPagerView mRoll_page_view;
    /**
     * Created by startBanner and filled by initBanner; it only exists once startBanner has run.
     */
    private MyPageAdapter pageAdaper;

    /**
     * Null categories give an empty banner. Takes one image URL per
     * category, in order.
     */
    private void initBanner(List<ModuleDetail.ModulesInfo.CategoriesInfo> categories) {
            List<String> banners = new ArrayList<>();
            for (int i = 0; categories != null && i < categories.size(); i++) {
                banners.add(categories.get(i).getImg());
            }
            pageAdaper.setData(banners);
        }
    private void startBanner(List<String> bannerList, final ModuleDetail.ModulesInfo item) {
        //设置宽高比例为2.1
        ViewGroup.LayoutParams layoutParams = mRoll_page_view.getLayoutParams();
        layoutParams.width = Constant.screenW;
        // Height keeps a 750:350 ratio of the screen width with integer division: a 1080-pixel
        // screen gives 1080*350/750 = 504, a 720-pixel one 336.
        layoutParams.height = Constant.screenW * 350 / 750;

        // From convert bannerList is always empty; the pages arrive afterwards through initBanner.
        pageAdaper = new MyPageAdapter(mRoll_page_view, bannerList, mContext);
        mRoll_page_view.setAdapter(pageAdaper);
        //设置播放时间间隔
        mRoll_page_view.setPlayDelay(4000);
        mRoll_page_view.setAnimationDurtion(500);
        //设置圆点指示器颜色
        mRoll_page_view.setHintView(new ColorPointHintView(mContext, Color.parseColor("#ff8903"), Color.WHITE));
        // potition is the tapped page index and is passed to onClickOne like a grid tap.
        mRoll_page_view.setOnItemClickListener(new MyOnItemClickListener() {

            @Override
            public void OnItemClick(View v, int potition) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onClickOne(v,item,potition);
                }
            }
        });
    }

    /**
     * Caches a grid cell's image and title views in the cell's tag so recycled cells skip
     * findViewById.
     */
    class ViewHolder {
        public ImageView image;
        public TextView title;
    }
    /**
     * Grid adapter over one module's categories; each cell shows the category thumb, falling back
     * to icon_baby_head, and the category title.
     */
    class GridViewAdaaptert extends BaseAdapter{
        private List<ModuleDetail.ModulesInfo.CategoriesInfo> mdata;
        public GridViewAdaaptert ( List<ModuleDetail.ModulesInfo.CategoriesInfo> data){
            this.mdata=data;
        }
        @Override
        public int getCount() {
            // A null list counts as empty, so the grid draws no cells.
            if (mdata!=null){
              return  mdata.size();
            }
          return  0;
        }

        @Override
        public Object getItem(int position) {

          return  mdata.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView,  ViewGroup parent) {

            View view =convertView;
            ViewHolder holder = null;

            // New cells are inflated and tagged with their holder; recycled cells reuse the holder
            // from their tag, so convertView must be a cell this adapter made.
            if (convertView==null){
                holder=new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_content_cloud,null);
           holder.image= (ImageView) view.findViewById(R.id.item_image_one);
              holder.title= (TextView) view.findViewById(R.id.item_one);
                view.setTag(holder);
            }else {
                holder= (ViewHolder) convertView.getTag();
            }
            ModuleDetail.ModulesInfo.CategoriesInfo  data = mdata.get(position);
            Glide.with((Context) mContext).load(data.getThumb()).error(R.drawable.icon_baby_head).into(holder.image);
            holder.title.setText(mdata.get(position).getTitle());
            return view;
        }
    }

    /**
     * Sole receiver of all row clicks; each handler checks it for null at click time, so it can be
     * set after rows are bound.
     */
    private MOnItemClickListener mOnItemClickListener;

    public MOnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(MOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * onClickOne serves both grid cells and banner pages; each of the other three matches one view
     * in the row.
     */
    public interface MOnItemClickListener {

        void onClickMentalModel(View v,ModuleDetail.ModulesInfo content);

        void onClickOne(View v,ModuleDetail.ModulesInfo content, int pos);

        void onClickSearch(View v,ModuleDetail.ModulesInfo content);

        void onClickTitle(View v,ModuleDetail.ModulesInfo content);
    }

}
