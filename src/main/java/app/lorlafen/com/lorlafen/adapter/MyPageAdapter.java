/*
 * Supplies image pages for a looping RollPagerView from a list of image URLs. getRealCount reports
 * how many real pages exist, and getView builds one full-size ImageView per page, loading its URL
 * with Glide and using the aaa drawable as placeholder and on error.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.custom_view.hintview.RollPagerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyPageAdapter extends LoopPagerAdapter {
    private List<String> data;
    private Context mContext;
    public MyPageAdapter(RollPagerView viewPager ,List<String> data,Context context) {
        super(viewPager);

        this.data=data;
        this.mContext=context;
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // A null URL skips the load, leaving the page blank.
        String url=data.get(position);
        if(data.get(position)!=null){
            Glide.with(mContext).load(url).asBitmap().placeholder(R.drawable.aaa).error(R.drawable.aaa).fitCenter().into(view);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero pages.
        return data == null?0:data.size();
    }
}
