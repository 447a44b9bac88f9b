/*
 * Shows the device settings screen: onCreate binds the layout's rows, creates an account manager
 * and puts the stored user's name into the nickname label. Each row click then either opens a
 * popup window or starts another activity.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.windows.AmendNicknamePopup;
import app.lorlafen.com.lorlafen.windows.RebootDevicePopup;
import app.lorlafen.com.lorlafen.windows.RemoveBindingPopup;
import app.lorlafen.com.lorlafen.windows.UpdatePopup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.sdk.account.AccountManager;

public class DeviceSetupActivity extends BaseActivity {
	
    private AccountManager mAccountManager;
	@BindView(R.id.rl_nick_name)
	RelativeLayout mNickName;
	@BindView(R.id.tv_nick_name)
	TextView mtNickName;
	@BindView(R.id.rl_reboot_device)
	RelativeLayout mRebootDevice;
	@BindView(R.id.rl_update_device)
	RelativeLayout mUpdateDevice;
	@BindView(R.id.rl_remove_binding)
	RelativeLayout mRemoveBinding;
	@BindView(R.id.rl_about_device)
	RelativeLayout mAboutDevice;
	@BindView(R.id.rl_linked_network)
	RelativeLayout mLinkedNetwork;
	/**
	 * Set only in onCreate. The nickname popup receives this value, not the label's current text.
	 */
	private String nickName;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_devic_setup);
		// Must follow setContentView, because the generated binding searches the window's decor
		// view and throws if a required view is absent.
		ButterKnife.bind(this);
		mAccountManager = new AccountManager(this);
		// Falls back to a fixed text when no user info is stored, so the label never gets a null
		// name from that case.
		nickName = DyuSharedPreferencesUtil.getUserinfo()==null?"未登录":DyuSharedPreferencesUtil.getUserinfo().getName();
		mtNickName.setText(nickName.equals("")?"贝贝礼":nickName);
		mtNickName.setText(nickName);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// toolbar_txt comes from BaseActivity. The title is set again each time the activity
		// becomes visible.
		toolbar_txt.setText("设备设置");
	}
	
	
	@OnClick({ R.id.rl_nick_name, R.id.rl_reboot_device, R.id.rl_update_device,
			R.id.rl_remove_binding,
			R.id.rl_about_device, R.id.rl_linked_network })
	public void OnClick(View v){
		switch (v.getId()) {
		case R.id.rl_nick_name:
			//提示昵称popuWindow
			new AmendNicknamePopup(this,nickName).showPopupWindow();
			
			break;
		case R.id.rl_reboot_device:
			//重启设备
			new RebootDevicePopup(this).showPopupWindow();
			break;
		case R.id.rl_update_device:
			//升级设备
			new UpdatePopup(this).showPopupWindow();
			break;
		case R.id.rl_remove_binding:
			//移除绑定
			new RemoveBindingPopup(this).showPopupWindow();
			break;
		case R.id.rl_about_device:
			//关于设备
			setIntentActivity(DevAboutActivity.class);
			break;
		case R.id.rl_linked_network:
			//连接网络
			setIntentActivity(LinkedWorkActivity.class);
			break;
		}
	}

}
