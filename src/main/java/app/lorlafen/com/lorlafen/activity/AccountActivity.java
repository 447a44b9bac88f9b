/*
 * Account screen, opened from the drawer's user row with String extra "name". Rows: avatar
 * (PostHeadPopup: camera or gallery; the picked image becomes the drawer avatar, SP "headimg"),
 * nick name (EditNamePopup, which renames through the SDK), password (UpdataPasswordActivity), the
 * two phone rows (AmendPhoneActivity), cache (CachePopup clears it, then the size shown is read
 * again), advice (OpinionActivity), about (toast of the app version) and log out (OutLoginPopup).
 * The name and phone come from DyuSharedPreferencesUtil.getUserinfo().
 */
package app.lorlafen.com.lorlafen.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.listener.MyOnItemClickListener;
import app.lorlafen.com.lorlafen.other.CleanMessageUtil;
import app.lorlafen.com.lorlafen.other.FileUtil;
import app.lorlafen.com.lorlafen.windows.CachePopup;
import app.lorlafen.com.lorlafen.windows.EditNamePopup;
import app.lorlafen.com.lorlafen.windows.OutLoginPopup;
import app.lorlafen.com.lorlafen.windows.PostHeadPopup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.roobo.appcommon.util.Toaster;
import com.roobo.sdk.SharedPreferencesUtil;
import com.velnerex.basic.bean.UserInfo;
import com.velnerex.dyusdk.basic.common;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

public class AccountActivity extends BaseActivity {

    /**
     * Request codes used by PostHeadPopup: 0 camera (bitmap in "data"), 1 gallery (URI).
     */
    private static final int REQUEST_CODE = 0;
    private static final int IMAGE = 1;

    @BindView(R.id.account_head)
    ImageView accountHead;
    @BindView(R.id.ll_personal)
    RelativeLayout llPersonal;
    @BindView(R.id.account_name_txt)
    TextView accountNameTxt;
    @BindView(R.id.im_arrow_name)
    ImageView imArrowName;
    @BindView(R.id.account_name_item)
    RelativeLayout accountNameItem;
    @BindView(R.id.im_arrow)
    ImageView imArrow;
    @BindView(R.id.account_password_item)
    RelativeLayout accountPasswordItem;
    @BindView(R.id.account_phone_txt)
    TextView accountPhoneTxt;
    @BindView(R.id.im_arrow_phone)
    ImageView imArrowPhone;
    @BindView(R.id.account_phone_item)
    RelativeLayout accountPhoneItem;
    @BindView(R.id.account_cache)
    TextView accountCache;
    @BindView(R.id.account_cache_arrow)
    ImageView accountCacheArrow;
    @BindView(R.id.ll_use)
    RelativeLayout llUse;
    @BindView(R.id.ll_advice)
    RelativeLayout llAdvice;
    @BindView(R.id.ll_about_app)
    RelativeLayout llAboutApp;
    @BindView(R.id.ll_login_out)
    RelativeLayout llLoginOut;
    @BindView(R.id.rl_amend_phone)
    RelativeLayout rl_amend_phone;
    @BindView(R.id.account_phoneshow_txt)
    TextView account_phoneshow_txt;
    private Unbinder bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        bind = ButterKnife.bind(this);

        UserInfo userInfo = DyuSharedPreferencesUtil.getUserinfo();
        String name = getIntent().getStringExtra("name");
        if (userInfo != null) {
            name = userInfo.getName();
            accountPhoneTxt.setText(userInfo.getTelMobile());
            account_phoneshow_txt.setText(userInfo.getTelMobile());
        }
        accountNameTxt.setText(name);
        loadHead(SharedPreferencesUtil.getStringValue("headimg", ""));
        showCacheSize();
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("账号管理");
    }

    @OnClick({R.id.ll_personal, R.id.account_name_item, R.id.account_password_item, R.id.account_phone_item,
            R.id.ll_use, R.id.ll_advice, R.id.ll_about_app, R.id.ll_login_out, R.id.rl_amend_phone})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_personal:
                new PostHeadPopup(this).showPopupWindow();
                break;
            case R.id.account_name_item:
                new EditNamePopup(this, accountNameTxt.getText().toString(), new EditNamePopup.EditNameOnClickCfg() {
                    @Override
                    public void onClickCfg(int type, String name) {
                        accountNameTxt.setText(name);
                    }
                }).showPopupWindow();
                break;
            case R.id.account_password_item:
                setIntentActivity(UpdataPasswordActivity.class);
                break;
            case R.id.account_phone_item:
            case R.id.rl_amend_phone:
                setIntentActivity(AmendPhoneActivity.class);
                break;
            case R.id.ll_use:
                CachePopup cachePopup = new CachePopup(this);
                cachePopup.setMyOnItemClickListener(new MyOnItemClickListener() {
                    @Override
                    public void OnItemClick(View v, int position) {
                        showCacheSize();
                    }
                });
                cachePopup.showPopupWindow();
                break;
            case R.id.ll_advice:
                setIntentActivity(OpinionActivity.class);
                break;
            case R.id.ll_about_app:
                Toaster.show("版本 " + common.getVersionName(this));
                break;
            case R.id.ll_login_out:
                new OutLoginPopup(this).showPopupWindow();
                break;
        }
    }

    private void showCacheSize() {
        accountCache.setText(CleanMessageUtil.getTotalCacheSize(this));
    }

    private void loadHead(String path) {
        Glide.with(this).load(path).error(R.drawable.cehuatouxiang).into(accountHead);
    }

    /**
     * The picked image's file path is kept as the user's avatar (SP "headimg", read by the drawer).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        //拍照回来时候
        if (requestCode == REQUEST_CODE) {
            Bundle extras = data.getExtras();
            Bitmap bm = (Bitmap) extras.get("data");
            path = FileUtil.saveImage(bm);
        }
        //相册返回来
        if (requestCode == IMAGE && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        path = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (path != null) {
            SharedPreferencesUtil.setStringValue("headimg", path);
            loadHead(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
