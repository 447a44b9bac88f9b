/*
 * Lists baby profiles in a RecyclerView and gives each row buttons that act on that baby through
 * AccountManager: delete, edit, upload an avatar and add tags. The rows come from setItems, which
 * copies the given list, and each bind reads its BabyInfoData by position. A successful delete is
 * reported only as an empty message with what 0 on the handler supplied by the caller. The adapter
 * itself never removes the row. Other results show a toast or are only logged.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.BabyInfoActivity;
import app.lorlafen.com.lorlafen.info.BabyInfoData;

import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.account.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class BabyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BabyListAdapter";

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater mLayoutInflater;
    private Context        mContext;
    private List<BabyInfoData> mItems;
    /**
     * One AccountManager per adapter, shared by the delete, upload and tag requests of every row.
     */
    private AccountManager mAccountManager;
    /**
     * Receives message 0 after a successful delete.
     */
    private Handler mHandler;

    public BabyListAdapter(Context context, Handler handler) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mAccountManager = new AccountManager(context);
        mHandler = handler;
    }

    /**
     * Copies into a new list, so later changes to the caller's list do not reach the adapter. A
     * null argument throws from addAll.
     */
    public void setItems(List<BabyInfoData> list) {
        mItems = new ArrayList<>();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does nothing before setItems has run, so getItemCount stays at 0.
     */
    public void cleanItems() {
        if (mItems == null) {
            return;
        }

        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Not bounds-checked, so position must be below getItemCount.
     */
    public BabyInfoData getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过布局填充器将定义好的布局转换为View对象
        View view = mLayoutInflater.inflate(R.layout.baby_list_item, parent, false);
        //利用view对象，创建ViewHolder对象
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        //返回ViewHolder对象
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // detail is final, so the click listeners below capture the BabyInfoData for this position
        // at bind time. A recycled holder gets new listeners on its next bind.
        final BabyInfoData detail = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mName.setText(detail.getNickname());
        // Sex and birthday are joined into one text with nothing between them.
        viewHolder.mGender.setText(detail.getSex() + detail.getBirthday());
        viewHolder.mBabyTag.setText(detail.getTags());
        viewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteBabyInfo takes a list of ids. Here the list holds only this baby's id.
                ArrayList <String> list = new ArrayList <>();
                list.add(detail.getBabyId());

                mAccountManager.deleteBabyInfo(list, new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport data) {
                        // Only the success path notifies the handler. Errors are logged and the
                        // list is left as it is.
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(final int code, final String message) {
                        Log.d(TAG, "code = " + code + "；message = " + message);
                    }
                });
            }
        });

        viewHolder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen with mode 1 and this row's BabyInfoData.
                BabyInfoActivity.launch(mContext, 1, detail);
            }
        });

        viewHolder.mUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toaster.show("内置sdcard下存放test.jpg");
                // The avatar path is fixed at test.jpg under the external storage root, and the
                // toast just above tells the user where the file must be.
                String path = Environment.getExternalStorageDirectory().getPath() + "/test.jpg";

                mAccountManager.uploadBabyAvatar(detail.getBabyId(), path, new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport data) {
                        Toaster.show("上传成功");
                    }

                    @Override
                    public void onError(final int code, final String message) {
                        Log.d(TAG, "code = " + code + "；message = " + message);
                    }
                });
            }
        });

        viewHolder.mEditTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same fixed tag string is sent for every baby.
                mAccountManager.addBabyTags(detail.getBabyId(), "托尔斯泰/对方答复", new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport data) {
                        Toaster.show("添加TAG成功");
                    }

                    @Override
                    public void onError(final int code, final String message) {
                        Log.d(TAG, "code = " + code + "；message = " + message);
                        // Unlike delete and upload, a tag failure is also shown to the user, not
                        // just logged.
                        Toaster.show("添加TAG失败");
                    }
                });
            }
        });
    }


    @Override
    public int getItemCount() {
        // The list is null before the first setItems call, and that case counts as an empty list.
        return mItems == null ? 0 : mItems.size();
    }


    /**
     * Holds the seven views of one row. They are looked up once, when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mName;
        private TextView mGender;
        private TextView mBabyTag;
        private Button   mDelete;
        private Button   mEdit;
        private Button   mEditTag;
        private Button   mUpload;

        public ViewHolder(View itemView) {
            super(itemView);

            mName = itemView.findViewById(R.id.title_name);
            mGender = itemView.findViewById(R.id.baby_gender);
            mBabyTag = itemView.findViewById(R.id.baby_tag);
            mDelete = itemView.findViewById(R.id.btn_delete);
            mEdit = itemView.findViewById(R.id.btn_edit);
            mEditTag = itemView.findViewById(R.id.btn_add_tag);
            mUpload = itemView.findViewById(R.id.btn_up_image);
        }
    }
}
