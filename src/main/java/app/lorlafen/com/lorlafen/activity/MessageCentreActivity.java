/*
 * Shows the device's notice messages in a paged list and lets the user select and delete them.
 * Messages come from NoticeMessageManager.getMessageList. getdata loads the first page on create
 * and on pull-down, loadmore fetches the next page on pull-up, and both move the shared start
 * cursor to the id of the last message received. The toolbar button toggles edit mode. In edit
 * mode, item taps, select-all and the delete button share the index counter of selected items, and
 * a confirmed delete sends the selected ids to deleteMessage and, on success, removes the items
 * from the adapter's list.
 */
package app.lorlafen.com.lorlafen.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.MessageChecBoxAdapter;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.info.MessageListData;
import app.lorlafen.com.lorlafen.model.MessageBean;
import app.lorlafen.com.lorlafen.utils.ToastUtil;
import app.lorlafen.com.lorlafen.video.FastJsonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.device.NoticeMessageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own delete and select-all clicks through onClick, and receives item taps from the
 * adapter through onItemClickListener.
 */
public class MessageCentreActivity extends BaseActivity implements View.OnClickListener, MessageChecBoxAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    private MessageChecBoxAdapter messageChecBoxAdapter = null;
    /**
     * Mode values handed to the adapter by updataEditMode; mEditMode flips between them on each
     * tap of the toolbar button.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private List<MessageListData> mList = new ArrayList<>();
    @BindView(R.id.toolbar_back)
    TextView mToolbarBack;

    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.go_to_Audio)
    TextView mGoToAudio;
    private int mEditMode = MYLIVE_MODE_CHECK;
    /**
     * True while every item is marked selected; it decides whether the select-all button selects
     * or clears, and which label it shows.
     */
    private boolean isSelectAll = false;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    /**
     * Paging cursor. 0 requests the first page; otherwise it holds the id of the last message
     * already loaded and is sent as the start of the next request.
     */
    public int start;
    private NoticeMessageManager mNoticeMessageManager;
    /**
     * True only in edit mode; item taps are ignored while it is false.
     */
    private boolean editorStatus = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_centre);
        ButterKnife.bind(this);

        // Created before initData, which issues the first request through it. Binding must come
        // before both because initData uses the bound views.
        mNoticeMessageManager = new NoticeMessageManager(this);
        initData();
        initListener();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the title and the toolbar action view are set up again each
        // time: the action becomes a white text button for entering edit mode, with no background
        // and a 20-pixel end margin.
        toolbar_txt.setText("消息中心");
        go_to_Audio.setVisibility(View.VISIBLE);
        go_to_Audio.clearAnimation();
        go_to_Audio.setText("编辑");
        go_to_Audio.setTextColor(Color.WHITE);
        go_to_Audio.setBackgroundResource(0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(20);
        go_to_Audio.setLayoutParams(params);
        go_to_Audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updataEditMode();
            }
        });

    }

    /**
     * Number of items currently marked selected; it drives the counter text, the delete button
     * state and the wording of the confirmation dialog.
     */
    private int index = 0;

    private void initData() {
        //下拉刷新控件//
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setHeaderHeight(60.0f);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉
                // Pull-down resets the cursor so the first page is requested again. It also
                // re-arms load-more in case an earlier empty page had marked the list as fully
                // loaded.
                start = 0;
                getdata(start);
                refreshlayout.setLoadmoreFinished(false);//是否已全部加载
            }

        });
        //上拉加载控件
        mRefreshLayout.setFooterHeight(60.0f);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//上拉
                // Continues from the id of the last message loaded so far.
                loadmore(start);
            }


        });

        messageChecBoxAdapter = new MessageChecBoxAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.setAdapter(messageChecBoxAdapter);
        // First load: start is still 0 here, so the first page is requested.
        getdata(start);
    }
    //init current page
    private void getdata(int mStart) {

        mNoticeMessageManager.getMessageList(mStart, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Called on success and on error alike, so the pull-down header stops either way;
                // the initial load goes through here as well.
                mRefreshLayout.finishRefresh();

                Log.e("tag", resultSupport.toString());
                try {

                    // A result of 0 means success; any other value shows the server's message and
                    // leaves the list as it was. Parse or access failures are caught and only
                    // printed.
                    if (resultSupport.getResult() == 0) {
                        MessageBean.DataBeanXX myliveResult = FastJsonUtils.getSingleBean(resultSupport.getData(), MessageBean.DataBeanXX.class);
                        // An empty or missing page shows the hint text and still hands the result
                        // to the adapter, with the same flag as a non-empty first page.
                        if (myliveResult.getMessages() == null || myliveResult.getMessages().size() == 0) {
                            mHintTv.setVisibility(View.VISIBLE);
                            messageChecBoxAdapter.notifyAdapter(myliveResult.getMessages(), false);
                        } else {
                            // Cursor advance: if the page ends with a message of id 57, start
                            // becomes 57 and the next pull-up asks for messages from 57 on.
                            start = myliveResult.getMessages().get(myliveResult.getMessages().size() - 1).getId();
                            messageChecBoxAdapter.notifyAdapter(myliveResult.getMessages(), false);
                            mHintTv.setVisibility(View.GONE);
                        }

                    } else {
                        ToastUtil.showToast(resultSupport.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int i, String s) {
                mRefreshLayout.finishRefresh();
                Log.e("tag", s);
                ToastUtil.showToast(s);
            }
        });

    }

    // loadmore
    private void loadmore(int mStart) {
        mNoticeMessageManager.getMessageList(mStart, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                mRefreshLayout.finishLoadmore();
                Log.e("tag", resultSupport.toString());
                try {
                    if (resultSupport.getResult() == 0) {
                        MessageBean.DataBeanXX myliveResult = FastJsonUtils.getSingleBean(resultSupport.getData(), MessageBean.DataBeanXX.class);
                        if (myliveResult.getMessages() == null || myliveResult.getMessages().size() == 0) {
                            // An empty page means there is nothing further, so the footer is told
                            // everything has been loaded; the pull-down handler re-arms it.
                            mRefreshLayout.setLoadmoreFinished(true);//已全部加载
                        } else {
                            start = myliveResult.getMessages().get(myliveResult.getMessages().size() - 1).getId();

                            // Passes true, where getdata passes false in the same call.
                            messageChecBoxAdapter.notifyAdapter(myliveResult.getMessages(), true);
                        }
                    } else {
                        ToastUtil.showToast(resultSupport.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, String s) {
                mRefreshLayout.finishLoadmore();
                Log.e("tag", s);
                ToastUtil.showToast(s);
            }
        });
    }


    /**
     * 改变按钮背景颜色
     */
    private void setBtnBackground(int selectSum) {
        // Any nonzero count enables the delete button with the active style; zero disables it and
        // greys its text.
        if (selectSum != 0) {
            mBtnDelete.setBackgroundResource(R.drawable.button_shape);
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.WHITE);
        } else {
            mBtnDelete.setBackgroundResource(R.drawable.button_noclickable_shape);
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.color_b7b8bd));
        }
    }

    private void initListener() {
        messageChecBoxAdapter.setOnItemClickListener(this);//adapter点击事件
        mBtnDelete.setOnClickListener(this);
        mSelectAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                deleteVideo();
                break;
            case R.id.select_all://selectAll
                selectAllMain();
                break;
        }
    }

    @Override
    public void onItemClickListener(int index1, List<MessageBean.DataBeanXX.MessagesBean> videoList) {
        if (editorStatus) {
            // Tapping an unselected item selects it and raises the count. When the count reaches
            // the list size, for example on the third of three items, the select-all label
            // switches to cancel. Tapping a selected item always leaves the all-selected state.
            if (!videoList.get(index1).getData().isSelect()) {// isChecked
                index++;
                videoList.get(index1).getData().setSelect(true);
                if (index == videoList.size()) {
                    isSelectAll = true;
                    mSelectAll.setText("取消全选");
                }

            } else {
                videoList.get(index1).getData().setSelect(false);
                index--;
                isSelectAll = false;
                mSelectAll.setText("全选");
            }

            setBtnBackground(index);
            mTvSelectNum.setText(String.valueOf(index));
            // The whole list is redrawn so the tapped item's checkbox shows its new flag.
            messageChecBoxAdapter.notifyDataSetChanged();

        }

    }

    private void deleteVideo() {
        // With nothing selected, the button is disabled and no dialog is shown.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
            return;

        }

        final AlertDialog builder = new AlertDialog.Builder(this)
                .create();
        // The dialog is shown before its window content is replaced, so the window exists and the
        // custom layout's views can be found. If any of them is missing, the method returns
        // without attaching handlers.
        builder.show();
        if (builder.getWindow() == null)return;
        builder.getWindow().setContentView(R.layout.pop_user);
        TextView textView = (TextView)builder.findViewById(R.id.tv_msg);
        Button btnCncle = (Button)builder.findViewById(R.id.btn_cancle);
        Button btnSure = (Button)builder.findViewById(R.id.btn_sure);

        if (textView == null || btnCncle == null || btnSure == null) return;

        // Singular wording for one item; otherwise the count goes into the question, so 3 selected
        // items give the three-item wording.
        if (index == 1) {
            textView.setText("删除后不可恢复，是否删除该条目？");
        } else {
            textView.setText("删除后不可恢复，是否删除这" + index + "个条目？");
        }

        btnCncle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> ids = new ArrayList<Integer>();
                final List<MessageBean.DataBeanXX.MessagesBean> selected = new ArrayList<>();
                // Collects each selected item and its id; the items stay in the local list until
                // the server confirms the delete.
                for (int size = messageChecBoxAdapter.getMyLiveList().size();size > 0;size--){
                    MessageBean.DataBeanXX.MessagesBean item = messageChecBoxAdapter.getMyLiveList().get(size - 1);
                    if (item.getData().isSelect()) {
                        ids.add(item.getId());
                        selected.add(item);
                    }
                }

                // On success the selected items are removed from the local list, the counter and
                // button are reset and the bottom bar is hidden once the list is empty; on error
                // the dialog is dismissed and the list is left as it was.
                mNoticeMessageManager.deleteMessage(ids, new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        builder.dismiss();
                        messageChecBoxAdapter.getMyLiveList().removeAll(selected);
                        index = 0;//index置0
                        mTvSelectNum.setText(String.valueOf(0));
                        setBtnBackground(index);
                        if (messageChecBoxAdapter.getMyLiveList().size() == 0) {
                            mLlMycollectionBottomDialog.setVisibility(View.GONE);
                        }
                        messageChecBoxAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int i, String s) {
                        builder.dismiss();
                    }
                });



            }
        });
    }

    private void updataEditMode() {
        // Each call flips between the two modes.
        mEditMode = (mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK);
        if (mEditMode == MYLIVE_MODE_EDIT) {
            go_to_Audio.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus = true;
        } else {
            go_to_Audio.setText("编辑");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus = false;
            // Leaving edit mode clears the selection and resets the counter text, the select-all
            // label and the delete button.
            clearAll();
        }
        messageChecBoxAdapter.setEditMode(mEditMode);
    }

    private void clearAll() {
        for (int i = 0, size = messageChecBoxAdapter.getMyLiveList().size(); i < size; i++) {
            messageChecBoxAdapter.getMyLiveList().get(i).getData().setSelect(false);
        }
        index = 0;
        messageChecBoxAdapter.notifyDataSetChanged();
        mTvSelectNum.setText(String.valueOf(0));
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);

    }

    /**
     * 全选
     */
    private void selectAllMain() {
        if (messageChecBoxAdapter == null) {
            return;
        }
        // Selects or clears every item depending on isSelectAll. The count becomes the list size
        // or 0, so with 5 items select-all sets it to 5.
        if (!isSelectAll) {
            for (int i = 0, size = messageChecBoxAdapter.getMyLiveList().size(); i < size; i++) {
                messageChecBoxAdapter.getMyLiveList().get(i).getData().setSelect(true);
            }
            index = messageChecBoxAdapter.getMyLiveList().size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        } else {
            for (int i = 0, size = messageChecBoxAdapter.getMyLiveList().size(); i < size; i++) {
                messageChecBoxAdapter.getMyLiveList().get(i).getData().setSelect(false);
            }
            index = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            isSelectAll = false;
        }

        // Redraws the list, then brings the delete button and the counter in line with the new
        // count.
        messageChecBoxAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        mTvSelectNum.setText(String.valueOf(index));
    }
}
