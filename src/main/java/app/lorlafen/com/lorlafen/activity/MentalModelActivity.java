/*
 * Displays a child's profile and growth-model data. The top shows the photo, name and age; below
 * is a horizontal strip of tabs, each driving a radar chart, a features text and a vertical
 * resource list. On every resume, getDeviceDetail fetches the device detail and reads its growth
 * plan to fill the profile and obtain the baby id. getRequest then loads the model for that id.
 * changeGridView builds the tab strip over the model's items with the first one selected. Tapping
 * a tab moves the selection and swaps the resource list, features text and radar data to that
 * item.
 */
package app.lorlafen.com.lorlafen.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.MentalModel_Adapter;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.CircleImageView;
import app.lorlafen.com.lorlafen.custom_view.CustomLinearLayoutManager;
import app.lorlafen.com.lorlafen.custom_view.RadarView;
import app.lorlafen.com.lorlafen.custom_view.SpaceItemDecoration;
import app.lorlafen.com.lorlafen.info.HeartModelInfo;
import app.lorlafen.com.lorlafen.info.MentalModelData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.account.AccountManager;
import com.roobo.sdk.device.DeviceManager;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

public class MentalModelActivity extends BaseActivity {
    /**
     * Annotated fields are filled by ButterKnife.bind in onCreate, after the layout is set.
     */
    @BindView(R.id.iv_baby_icons)
    CircleImageView iv_baby_icons;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private boolean isfirt = true;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_te_zhengs)
    TextView tv_te_zhengs;
    @BindView(R.id.tv_zaojiao_tieshiss)
    TextView tv_zaojiao_tieshiss;
    @BindView(R.id.radarView)
    RadarView cobweb_view;
    /**
     * Vertical list showing the resources of the selected tab.
     */
    @BindView(R.id.mental_recycleview)
    RecyclerView recyclerView;
    /**
     * Horizontal strip holding the tabs built by changeGridView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_miao_shu)
    TextView tv_miao_shu;
    private MentalModel_Adapter
            recylerviewadapter;

    /**
     * Baby id from the latest device detail; it is the key for the growth-model request.
     */
    private String BabyId;
    private AccountManager accountManager;
    private DeviceManager mDeviceManager;
    List<HeartModelInfo.ResourcesBaen> listd = new ArrayList<>();
    private List<HeartModelInfo.ActionItemSet> listDate = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mental_model);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        RxActivityTool.addActivity(this);
        accountManager = new AccountManager(getApplicationContext());
        mDeviceManager = new DeviceManager(getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // No spacing except a left offset of 20 on each tab.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0);
        spaceItemDecoration.setLeft(20);
        recycler_view.addItemDecoration(spaceItemDecoration);
        recycler_view.setLayoutManager(layoutManager);

    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("心理模型");
    }

    @Override
    protected void onResume() {
        // Reloading in onResume means returning to this screen fetches fresh profile and model
        // data.
        super.onResume();
        //宝宝详情接口
        getDeviceDetail();
    }


    /**
     * Requests the growth model for babyId. On success it fills the tips and description texts,
     * builds the tab strip and shows the first item's data.
     */
    public void getRequest(String babyId) {
        accountManager.getGrowthModel(babyId, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d("获取心里模式数据11", resultSupport + "");
                // The "data" model is turned into a string and parsed into HeartModelInfo with the
                // shared Gson.
                HeartModelInfo heartModelInfo = GsonUtils.getGson().fromJson(resultSupport.getModel("data").toString(), HeartModelInfo.class);
                List<HeartModelInfo.ActionItemSet> mod = heartModelInfo.getMod();
                // With a null or empty item list nothing is updated, so the previous content stays
                // on screen.
                if (mod != null && !mod.isEmpty()) {
                    tv_zaojiao_tieshiss.setText(heartModelInfo.getDes());
                    tv_te_zhengs.setText(heartModelInfo.getTips());
                    changeGridView(mod);
                    // Scrolling is disabled on this list's layout manager.
                    CustomLinearLayoutManager manager = new CustomLinearLayoutManager(MentalModelActivity.this);
                    manager.setScrollEnabled(false);
                    recyclerView.setLayoutManager(manager);
                    if (isfirt) {
                        recyclerView.addItemDecoration(new DividerItemDecoration(MentalModelActivity.this, DividerItemDecoration.VERTICAL));
                        isfirt = false;
                    }
                    // The first item's resources, tags and features are shown at first, matching
                    // the item changeGridView marks as selected.
                    List<HeartModelInfo.ResourcesBaen> resources = mod.get(0).getResources();
                    recylerviewadapter = new MentalModel_Adapter(resources, MentalModelActivity.this);
                    recyclerView.setAdapter(recylerviewadapter);
                    cobweb_view.setDataList(mod.get(0).getTags());
                    tv_miao_shu.setText(mod.get(0).getFeatures());
                }
            }

            // Errors are shown in a toast, and the views keep whatever they showed before.
            @Override
            public void onError(int i, String s) {
                Toaster.show(i + "获取心理模型失败" + s);
            }
        });
    }

    /**
     * 展示顶部的标签
     *
     * @param list
     */
    private void changeGridView(List<HeartModelInfo.ActionItemSet> list) {
        // Selection is stored on the item objects themselves, so the first item draws highlighted
        // before any tap.
        list.get(0).setSelected(true);
        // Inflates item_text_three for each item; convert runs every time a tab is bound or
        // rebound.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<HeartModelInfo.ActionItemSet, BaseViewHolder>(R.layout.item_text_three, list) {
            @Override
            protected void convert(BaseViewHolder helper, final HeartModelInfo.ActionItemSet item) {
                final RoundTextView roundTextView = helper.getView(R.id.content_tv_1);
                roundTextView.setText(item.getName());
                // Selected tab: main_color background with white text. Any other tab: white
                // background with main_color text.
                if (item.isSelected()) {
                    roundTextView.getDelegate().setBackgroundColor(getResources().getColor(R.color.main_color));
                    roundTextView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    roundTextView.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                    roundTextView.setTextColor(getResources().getColor(R.color.main_color));
                }
                roundTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped item is flagged. Every item whose id differs from it is
                        // cleared, so items sharing the tapped item's id keep their current flag.
                        item.setSelected(true);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getId() != item.getId()) {
                                list.get(i).setSelected(false);
                            }
                        }
                        // Rebinding all tabs redraws their colours from the updated flags.
                        notifyDataSetChanged();
                        if (item.isSelected()) {
                            roundTextView.setBackgroundColor(ContextCompat.getColor(MentalModelActivity.this, R.color.main_color));
                            roundTextView.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            roundTextView.setBackgroundColor(ContextCompat.getColor(MentalModelActivity.this, R.color.white));
                            roundTextView.setTextColor(getResources().getColor(R.color.main_color));
                        }
                        // A new resource adapter replaces the old one, and the features text and
                        // radar data switch to the tapped item.
                        List<HeartModelInfo.ResourcesBaen> resources1 = item.getResources();
                        List<HeartModelInfo.TagsBaen> tag = item.getTags();
                        recyclerView.setAdapter(new MentalModel_Adapter(resources1, MentalModelActivity.this));
                        tv_miao_shu.setText(item.getFeatures());
                        cobweb_view.setDataList(tag);
                    }
                });

            }
        };
        // Attaches the tab adapter to the horizontal strip set up in onCreate.
        recycler_view.setAdapter(baseQuickAdapter);

    }


    /**
     * List adapter that shows each item's name in a mentalmodel_gridview row. getCount returns 0
     * when the list is null.
     */
    class GridViewAdaaptert extends BaseAdapter {
        private List<HeartModelInfo.ActionItemSet> mdata;
        private int clickTemp = -1;

        public GridViewAdaaptert(List<HeartModelInfo.ActionItemSet> mdata) {
            this.mdata = mdata;
        }


        @Override
        public int getCount() {
            if (mdata != null) {
                return mdata.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return mdata.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A view is inflated only when there is none to recycle; a recycled view brings its
            // holder back through its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(MentalModelActivity.this).inflate(R.layout.mentalmodel_gridview, null);
                viewHolder.title = (TextView) convertView.findViewById(R.id.item_tv_tags);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String title = mdata.get(position).getName();
            viewHolder.title.setText(title);

            return convertView;
        }
    }

    public class GridViewiten implements AdapterView.OnItemClickListener {
        private int recyleviewpsion;
        private List<HeartModelInfo.ActionItemSet> list;

        public GridViewiten(List<HeartModelInfo.ActionItemSet> list) {
            this.list = list;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }

    }

    /**
     * Caches the title view so getView avoids a findViewById on recycled rows.
     */
    class ViewHolder {
        public TextView title;
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and adding 0.5 before the cast,
     * which rounds positive values to the nearest integer. For example, 3dp at density 1.5 gives
     * 4.5 + 0.5 = 5.0, which becomes 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取设备信息
     */
    public void getDeviceDetail() {
        // Fetches the device detail, fills the profile views from its growth plan, and then chains
        // to getRequest.
        mDeviceManager.getDeviceDetail(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d("xinlimoshi获取设备信息", resultSupport + "");
                // The "data" model is parsed into MentalModelData, and its growth plan supplies
                // the age, image, nickname and baby id.
                MentalModelData detailBean = GsonUtils.getGson().fromJson(resultSupport.getModel("data").toString(), MentalModelData.class);
                MentalModelData.GrowplanBean growplan = detailBean.getGrowplan();
                String age = growplan.getAge();
                String img = growplan.getImg();
                // Glide loads the image into the avatar view and falls back to icon_baby_head if
                // the load fails.
                Glide.with(getApplicationContext())
                        .load(img)
                        .error(R.drawable.icon_baby_head)
                        .into(iv_baby_icons);
                tv_age.setText(age);
                tv_name.setText(growplan.getNickname());
                // The growth model is requested only when a baby id is present; a null id leaves
                // the model views as they were.
                BabyId = growplan.getBabyId();
                if (BabyId != null)
                    getRequest(BabyId);
            }

            @Override
            public void onError(int code, String message) {
                // Shows the error code and message together in one toast.
                Toaster.show(code + "获取宝宝信息失败" + message);
            }
        });
    }


}
