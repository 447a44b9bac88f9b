/*
 * Shows seven fixed weekday rows that the user can tick on and off. Row labels live in the
 * instance list date, while the ticked flags live in the static list date2. Every instance shares
 * that static list and it keeps its values for as long as the class stays loaded, so a new adapter
 * starts with the previous selection. Binding draws each row from its flag, and a tap flips the
 * row's color, check image and flag together.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class RemindDateAdapter extends RecyclerView.Adapter{

    private Context context;

    public ArrayList<String> date = new ArrayList<>();
    /**
     * Index i holds the flag for label i in date.
     */
    public static ArrayList<Boolean> date2 = new ArrayList<>();

    private LayoutInflater mLayoutInflater;

    public RemindDateAdapter(Context context) {
        this.context = context;
        iniDate();

        mLayoutInflater = LayoutInflater.from(context);
    }

    private void iniDate(){
        date.clear();
        // every Monday ... every Sunday
        date.add("\u6bcf\u5468\u4e00");
        date.add("\u6bcf\u5468\u4e8c");
        date.add("\u6bcf\u5468\u4e09");
        date.add("\u6bcf\u5468\u56db");
        date.add("\u6bcf\u5468\u4e94");
        date.add("\u6bcf\u5468\u516d");
        date.add("\u6bcf\u5468\u65e5");
        // Flags are only created when the list is empty, so an earlier selection survives
        // constructing another adapter.
        if(date2.size() <= 0){
            for(int i=0;i<7;i++){
                date2.add(false);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.remind_date_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        String name = date.get(position);
        // Color and image visibility are set in both branches so a recycled row does not keep
        // another row's look.
        if(date2.get(position)){
            viewHolder.dateName.setTextColor(context.getResources().getColor(R.color.color_7290ff));
            viewHolder.dateSel.setVisibility(View.VISIBLE);
        }else{
            viewHolder.dateName.setTextColor(context.getResources().getColor(R.color.color_4a4a4a));
            viewHolder.dateSel.setVisibility(View.GONE);
        }
        viewHolder.dateName.setText(name);
        viewHolder.dateName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check image's visibility, not the flag, decides the new state; after binding
                // the two agree.
                if(viewHolder.dateSel.getVisibility() == View.GONE){
                    viewHolder.dateName.setTextColor(context.getResources().getColor(R.color.color_7290ff));
                    viewHolder.dateSel.setVisibility(View.VISIBLE);
                    // Removing then inserting at the same index replaces the flag while keeping
                    // the list at seven entries and the other indexes in place.
                    date2.remove(position);
                    date2.add(position,true);
                }else{
                    viewHolder.dateName.setTextColor(context.getResources().getColor(R.color.color_4a4a4a));
                    viewHolder.dateSel.setVisibility(View.GONE);
                    date2.remove(position);
                    date2.add(position,false);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Fixed at the seven labels built by iniDate.
        return 7;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date_name)
        TextView dateName;
        @BindView(R.id.date_sel)
        ImageView dateSel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
