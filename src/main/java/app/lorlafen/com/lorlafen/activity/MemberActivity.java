/*
 * Shows the members who share the device in a two-column grid. It lets the user reload the list,
 * add a member, remove one, or hand the manager role to another user. Every change ends in init,
 * which fetches the share list and rebuilds the grid with the logged-in user first, flagged as
 * manager. Removal runs in two steps: the share is deleted by phone number through the device
 * manager, then the account is deleted by user id through the account manager. If the second step
 * fails with any code other than -312, AddShareDev is called again for the same phone. Results
 * arrive through Handler and ResultListener callbacks that update the views directly.
 */
package app.lorlafen.com.lorlafen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.MemberAdapterNew;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.info.User;
import app.lorlafen.com.lorlafen.windows.AddMemberPopup;

import com.velnerex.basic.bean.MonShareInfo;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.account.AccountManager;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 成员管理
 */

public class MemberActivity extends BaseActivity implements MemberAdapterNew.AddMember {
    private static final String TAG = "MemberActivity";
    private RecyclerView mRecyclerView;
    private MemberAdapterNew memberAdapternew;
    private Button addButton, refreshButton;
    private EditText phone;
    private com.roobo.sdk.device.DeviceManager mDeviceManager;
    private AccountManager mAccountmanager;
    private String currentMasterId;
    /**
     * Set when the manager role is handed to a member; until then the logged-in user manages.
     */
    private String managerId;
    /**
     * Device manager used for the share list and for the share delete and share add calls. It is
     * built with this activity as its context.
     */
    final DeviceManager devicemanager=new DeviceManager(this);

    /**
     * Puts memberId under the "mcid" extra, which onCreate reads back into currentMasterId.
     */
    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("mcid", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_list_main);
        setTitle("成员管理");
        currentMasterId = getIntent().getStringExtra("mcid");
        mDeviceManager = new com.roobo.sdk.device.DeviceManager(this);
        mAccountmanager = new AccountManager(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshButton = (Button) findViewById(R.id.refresh);
        addButton = (Button) findViewById(R.id.add);
        phone = (EditText) findViewById(R.id.phone);
        // Two columns, so members appear side by side.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        memberAdapternew = new MemberAdapterNew(this);
        // The adapter reports add requests to addmember through this interface.
        memberAdapternew.setAddMember(this);
        mRecyclerView.setAdapter(memberAdapternew);

        // Loads the list once on creation; the refresh button and every later change reload it
        // through the same path.
        init();
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init();
            }
        });
        // Routes the adapter's per-member actions to the two-step delete and to the manager
        // transfer.
        memberAdapternew.setMemberListener(new MemberAdapterNew.MemberListener() {
            @Override
            public void del(User user) {
                delMember(user);
            }

            @Override
            public void transmanager(User user) {
                transManager(user);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("成员管理");
    }

    private void transManager(final User user) {
        // Hands the manager role to the selected user's id. On success a toast is shown and the
        // grid is reloaded; on failure the code and message are logged and the message is shown.
        mAccountmanager.changeManager(user.getUserId(),
                new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Toast.makeText(MemberActivity.this, "转移成功",
                                Toast.LENGTH_SHORT).show();
                        managerId = user.getUserId();
                        init();
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d(TAG, "code = " + code + "；message = " + message);
                        Toaster.show("转移失败" + message);
                    }
                }
        );
    }

    private void delMember(User user) {
        LogUtil.i(LogUtil.LOG, "member:开始删除成员 本地" + ",uerid=" + user.getUserId());
        // The phone number drives the first delete step, and the user is passed on so the second
        // step can use its id and phone.
        dyDeleteShareUser(user.getPhone(), user);
    }


    /**
     * Single entry point for reloading, used by create, refresh, transfer, delete and popup
     * dismiss.
     */
    private void init() {
        initDataNew();
    }

    @Override
    public void addmember() {
        AddMemberPopup addMemberPopup = new AddMemberPopup(MemberActivity.this);
        addMemberPopup.showPopupWindow();
        // The list is reloaded whenever the popup closes, whether or not a member was added.
        addMemberPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                init();
            }
        });
    }

    private void initDataNew() {
        // A Handler built here without a Looper binds to the current thread's looper, so the
        // callback runs on the main thread and may touch the adapter.
        devicemanager.DevShareList(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only what == 0 is handled; any other message leaves the grid as it was.
                if (msg.what == 0) {
                    List<MonShareInfo> sharelist = (List<MonShareInfo>) msg.obj;
                    List<User> list = new ArrayList<User>();
                    // Entry 0 is always the logged-in user, taken from stored user info and
                    // flagged as manager until the role is handed on.
                    User usersend = new User();
                    usersend.setName(DyuSharedPreferencesUtil.getUserinfo().getName());
                    usersend.setManager(managerId == null);
                    usersend.setUserId(DyuSharedPreferencesUtil.getUserinfo().getUserID());
                    usersend.setPhone(DyuSharedPreferencesUtil.getUserinfo().getTelMobile());
                    list.add(usersend);
                    // Each share becomes an entry, the manager only once handed the role: name
                    // from getUserName, id from getRooboID, phone from getSomeone. For example,
                    // two shares give a list of three with the logged-in user at index 0. A null
                    // share list gives just that one entry.
                    if (sharelist != null) {
                        for (MonShareInfo monShareInfo : sharelist) {
                            User user = new User();
                            user.setName(monShareInfo.getUserName());
                            user.setManager(monShareInfo.getRooboID().equals(managerId));
                            user.setUserId(monShareInfo.getRooboID());
                            user.setPhone(monShareInfo.getSomeone());
                            list.add(user);
                        }
                    }
                    if (list.size() > 0) {
                        memberAdapternew.setItems(list);
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        }));
    }


    private void dyDeleteShareUser(String phoneNumber, final User user) {
        devicemanager.DelShareDev(phoneNumber, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                // A "result" of "0" means the share deletion succeeded; only then is the account
                // step attempted.
                if (bundle.getString("result").equals("0")) {
                    LogUtil.i(LogUtil.LOG, "member:删除成员 dy,成功");
                    // Second step: deletes the account by user id.
                    mAccountmanager.deleteUser(user.getUserId(),
                            new ResultListener() {
                                @Override
                                public void onSuccess(ResultSupport resultSupport) {
                                    // A result of 0 means success and triggers a reload; any other
                                    // result re-adds the share and shows the server message.
                                    if (resultSupport.getResult() == 0) {
                                        LogUtil.i(LogUtil.LOG, "member:删除成员 rb,成功，data=" + resultSupport.getData());
                                        Toast.makeText(MemberActivity.this,
                                                "删除成功", Toast.LENGTH_SHORT).show();
                                        init();
                                    } else {
                                        mwAddUser(user.getPhone());
                                        Toast.makeText(MemberActivity.this,
                                                resultSupport.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(int code, String message) {
                                    LogUtil.i(LogUtil.LOG, "member:删除成员 rb,失败," + code + "；message = " + message);
                                    // For -312 only the success toast is shown: no reload, and the
                                    // share removed in step one stays removed.
                                    if (code == -312) {
                                        Toaster.show("删除成功");
                                    } else {
                                        // For any other code, AddShareDev is called with the same
                                        // phone before the failure toast is shown.
                                        mwAddUser(user.getPhone());
                                        Toaster.show("删除失败" + message);
                                    }
                                }
                            });
                } else {
                    // First-step failure: the "msg" value from the bundle is logged and shown, and
                    // the account is left alone.
                    LogUtil.i(LogUtil.LOG, "member:删除成员 dy,失败，" + bundle.getString("msg"));
                    Toaster.show("删除失败" + bundle.getString("msg"));
                }
                return false;
            }
        }));
    }

    private void mwAddUser(String phoneNumber) {
        // Whatever the outcome, the grid is reloaded so it shows the actual share state.
        devicemanager.AddShareDev(phoneNumber, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                init();
                return false;
            }
        }));
    }

}
