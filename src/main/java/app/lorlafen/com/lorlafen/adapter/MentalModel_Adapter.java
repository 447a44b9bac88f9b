/*
 * Shows a list of HeartModelInfo.ResourcesBaen entries through BaseQuickAdapter, one row per entry
 * from the mentalmodel_recyleview_item layout. For each row, convert loads the cover image with
 * Glide and sets the title. It also fills a FlowLayout with the entry's tags through a fresh
 * FlowAdapter built by setAdapterViews, and wires a click that opens PlayAudioActivity for that
 * entry. The Context passed to the constructor is used for Glide, inflation, color lookup and
 * starting the activity, so it must be able to start activities.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.PlayAudioActivity;
import app.lorlafen.com.lorlafen.custom_view.FlowLayout;
import app.lorlafen.com.lorlafen.info.HeartModelInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class MentalModel_Adapter extends BaseQuickAdapter<HeartModelInfo.ResourcesBaen,BaseViewHolder> {

    /**
     * Kept for Glide, tag inflation, color lookup and starting PlayAudioActivity; the row view's
     * own context is not used.
     */
    private Context mcontext;
    public MentalModel_Adapter(@Nullable List<HeartModelInfo.ResourcesBaen> data, Context context) {
        super(R.layout.mentalmodel_recyleview_item, data);
        this.mcontext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HeartModelInfo.ResourcesBaen item) {
        ImageView pictures= (ImageView)helper.getView(R.id.mental_recycleview_imgeview);
        TextView title= (TextView)helper.getView(R.id.mental_recycleview_tv_title);
        String url=item.getImg();
        //流布局
        FlowLayout flowlayout = (FlowLayout) helper.getView(R.id.hobby_fl);
        // Rows are recycled, so visibility is set in both branches; INVISIBLE rather than GONE
        // keeps the space the tag area takes, so the row layout does not collapse when there are
        // no tags.
        if(item.getTags()==null||item.getTags().size()==0){
            flowlayout.setVisibility(View.INVISIBLE);
        }else {
            flowlayout.setVisibility(View.VISIBLE);
            // Each bind builds a new FlowAdapter and installs it on the layout, replacing whatever
            // tags a recycled row showed before.
            setAdapterViews(flowlayout, item.getTags(), R.color.main_color);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extras carry the entry's rid and cid, ft fixed at 0, and the cover URL under
                // album_img for the player screen.
                Intent intent=new Intent(mcontext, PlayAudioActivity.class);
                intent.putExtra("rid",item.getRid());
                intent.putExtra("mCid", item.getCid());
                intent.putExtra("ft",0);
                intent.putExtra("album_img",item.getImg());
                mcontext.startActivity(intent);

            }
        });

        // If the image fails to load, Glide shows the baobao_lianix_b drawable instead.
        Glide.with(mcontext).load(url).error(R.drawable.baobao_lianix_b).into(pictures);
        title.setText(item.getTitle());

    }

    /**
     * Resolves the color once and builds a FlowAdapter over the tag strings, whose views are
     * inflated from item_text_tow with that color as the stroke. It then attaches the adapter to
     * the given FlowLayout and returns it.
     */
    private FlowAdapter<String> setAdapterViews(final FlowLayout flowLayout, List<String> list, @ColorRes int id){
        final int color = ContextCompat.getColor(mcontext, id);
        FlowAdapter<String> adapter = new FlowAdapter<String>() {
            @Override
            protected View onCreateView() {
                // Passing the FlowLayout as parent with attachToRoot false lets the item's layout
                // params be resolved against it without adding the view here.
                return LayoutInflater.from(mcontext).inflate(R.layout.item_text_tow, flowLayout, false);
            }

            @Override
            protected void onBindView(View view, String item, boolean isChecked) {
                RoundTextView textView = (RoundTextView) view.findViewById(R.id.content_tv_1);
                textView.setText(item);
                // The value here is a pixel size, so setTextSize is given the pixel unit
                // explicitly and the dimension's density scaling is applied only once.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mcontext.getResources().getDimensionPixelSize(R.dimen.txt7));
                // The stroke color is the value resolved once above, shared by every tag view of
                // this adapter.
                textView.getDelegate().setStrokeColor(color);
            }

            @Override
            protected void isMaxChecked(int position) {
                super.isMaxChecked(position);
            }
        };
        adapter.setNewData(list);
        flowLayout.setAdapter(adapter);
        return adapter;
    }
}
