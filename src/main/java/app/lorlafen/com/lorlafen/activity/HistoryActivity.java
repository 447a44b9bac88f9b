/*
 * Shows the device's play history in a RecyclerView and lets the user favorite or unfavorite
 * entries, or clear the whole history, through ResourceManager. The adapter reports favorite
 * actions back through the HistoryListenner methods and can also post MSG_DELETE_HISTORY to
 * mHandler. Both paths end in getHistoryList, which fetches the list again and replaces the
 * adapter's items. The clear button reports its outcome only as a toast.
 */
package app.lorlafen.com.lorlafen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.HistoryListAdapter;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.info.HistoryDetail;

import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.resource.ResourceManager;
import com.roobo.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;

/**
 * 历史列表界面
 */
public class HistoryActivity extends BaseActivity implements HistoryListAdapter.HistoryListenner {
    private static final String TAG = "HistoryActivity";
    private ResourceManager mResourceManager;

    private RecyclerView mRecyclerView;
    private HistoryListAdapter mAdapter;
    /**
     * Message code the adapter posts to mHandler to ask for a reload of the list.
     */
    public static final int MSG_DELETE_HISTORY = 0;

    /**
     * Created on the UI thread while the activity is built, so messages are handled there; any
     * other what value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DELETE_HISTORY:
                    getHistoryList();
                    break;
            }
        }
    };

    /**
     * 跳转页面
     *
     * @param context 上下文对象
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, HistoryActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        mResourceManager = new ResourceManager(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_history_list);
        // The adapter gets both mHandler and this activity, its two ways of asking for a reload or
        // a favorite change.
        mAdapter = new HistoryListAdapter(HistoryActivity.this,mHandler);
        mAdapter.setHistoryListenner(HistoryActivity.this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        setTitle("历史记录");
        findViewById(R.id.btn_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome is reported only as a toast; this path does not call getHistoryList.
                mResourceManager.cleanPlayHistory(new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Toaster.show("清空历史信息成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                        Toaster.show("清空历史信息失败");
                    }
                });
            }
        });
        // The first load runs after the adapter is attached, so the items set by the callback have
        // a view to fill.
        getHistoryList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("播放记录");
    }

    /**
     * 获取 历史列表数据
     */
    private void getHistoryList() {
        // The "data" model's string form is parsed as JSON into HistoryDetail, and its list
        // replaces the adapter's items. On error the code is only logged and toasted, and the
        // current items stay.
        mResourceManager.getPlayHistory(0L, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(TAG, "" + resultSupport.getModel("data").toString());
                HistoryDetail detail = GsonUtils.getGson().fromJson(resultSupport.getModel("data").toString(), HistoryDetail.class);
                mAdapter.setItems(detail.getList());
            }

            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "code = " + i + "；message = " + s);
                Toaster.show("获取历史信息失败");
            }
        });
    }

    @Override
    public void delFavorite(ArrayList<Integer> resourceIds) {
        mResourceManager.deleteCollection(resourceIds, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Toaster.show("取消收藏成功");
                getHistoryList();
            }

            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "code = " + i + "；message = " + s);
                Toaster.show("取消收藏失败" + s);
            }
        });
    }

    @Override
    public void addFavorite(ArrayList<CollectionResourceReq> list) {
        mResourceManager.addCollection(list, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                getHistoryList();
                Toaster.show("收藏成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "code = " + i + "；message = " + s);
                Toaster.show("收藏失败" + s);
            }
        });
    }
}
