/*
 * Shows and edits the profile of the account's first baby, creating one when the account has none.
 * On every resume it fetches the baby list from AccountManager and fills the avatar, name,
 * birthday and gender views from the first entry. That load also records babyId and sets
 * isBabyExist, which later decide whether the finish button edits or adds. The birthday is picked
 * through a DatePickerDialog that opens on the last picked date. Images handed back through
 * onActivityResult become a file path that is uploaded as the avatar for babyId.
 */
package app.lorlafen.com.lorlafen.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.info.BabyInfoData;
import app.lorlafen.com.lorlafen.other.FileUtil;
import app.lorlafen.com.lorlafen.other.GlideRoundTransform;
import app.lorlafen.com.lorlafen.windows.PostHeadPopup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.account.AccountManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 宝宝信息
 */
public class BabyListActivity extends BaseActivity {

    /**
     * View fields filled by ButterKnife.bind(this) in onCreate; they stay non-private because the
     * binding class assigns them directly, and they are null before bind and after unbind.
     */
    @BindView(R.id.iv_baby_avatar)
    ImageView ivBabyAvatar;
    @BindView(R.id.tv_update_avatar)
    TextView tvUpdateAvatar;
    @BindView(R.id.baby_name)
    EditText babyName;
    @BindView(R.id.baby_birthday)
    TextView babyBirthday;
    @BindView(R.id.rad_boy)
    RadioButton radBoy;
    @BindView(R.id.rad_girl)
    RadioButton radGirl;
    @BindView(R.id.id_radio_group_gender)
    RadioGroup idRadioGroupGender;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    private static final String TAG = "BabyListActivity";

    /**
     * Date the picker opens on, seeded with today in onCreate and replaced by each pick; mMonth is
     * zero-based like Calendar and DatePicker, so January is 0.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Set true only when getBabyList finds a non-null first entry and never reset, so once a baby
     * has loaded, finish always edits rather than adds.
     */
    private boolean isBabyExist = false;
    /**
     * Id of the first baby from the server, null until a list loads; sent with edits and avatar
     * uploads.
     */
    private   String babyId;
    /**
     * Any non-null "type" extra switches the toolbar into skip mode in onStart.
     */
    private String mType;

    private AccountManager mAccountManager;


    /**
     * Starts the screen without a "type" extra, so mType stays null and the normal back button is
     * kept.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BabyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby);
        Intent intent=getIntent();
        mType=intent.getStringExtra("type");
        // Must run after setContentView so the bound views exist in the window.
        ButterKnife.bind(this);

        mAccountManager = new AccountManager(this);
        // Today's date is the picker's starting point until the user picks one.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

    }
    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt and the other toolbar views are not declared here and come from
        // BaseActivity.
        toolbar_txt.setText("宝宝信息");
        // In skip mode the back button is hidden and the skip action closes this screen and starts
        // MainActivity, leaving the baby data unsaved.
        if(mType!=null){
            toolbar_back.setVisibility(View.GONE);
            mQiehuan_zhanghao.setVisibility(View.VISIBLE);
            mQiehuan_zhanghao.setText("跳过");
            go_to_Audio.setVisibility(View.VISIBLE);
            mQiehuan_zhanghao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent intent=new Intent(BabyListActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the form whenever the user returns to this screen.
        super.onResume();
        //查询宝宝资料
        getBabyList();
    }
    /**
     * Last list parsed from the server; only its first element is ever used.
     */
    private List<BabyInfoData> mtList;

    /**
     * 查询宝宝资料
     */
    private void getBabyList() {
        // Asynchronous; the "data" model is turned back into a JSON string and parsed with a
        // TypeToken, because the element type of a generic List cannot be given to Gson as a plain
        // class.
        mAccountManager.getBabyList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                Log.d(TAG, result.getModel("data").toString());
                Gson gson=GsonUtils.getGson();
                String json=result.getModel("data").toString();
                mtList = gson.fromJson(json,new TypeToken<List<BabyInfoData>>(){}.getType());
                // A null or empty list returns early, leaving isBabyExist false so that finish
                // adds a new baby.
                if (mtList == null || mtList.isEmpty()) {
                    return;
                }
                BabyInfoData babyInfo=  mtList.get(0);
                if(babyInfo!=null){
                    isBabyExist = true;
                } else {
                    return;
                }
                // Server values are shown as given; the birthday text is not re-formatted here.
                String img=babyInfo.getImg();
                String nickname=babyInfo.getNickname();
                String birthday=babyInfo.getBirthday();
                String sex=babyInfo.getSex();
                babyId = babyInfo.getBabyId();
                //加载图片
                Glide.with(BabyListActivity.this)
                        .load(img)
                        .error(R.drawable.icon_baby_head)
                        .transform(new CenterCrop(BabyListActivity.this), new GlideRoundTransform(BabyListActivity.this, 100))
                        .into(ivBabyAvatar);
                babyName.setText(nickname);
                babyBirthday.setText(birthday);
                // Exactly "girl" checks the girl button; any other value checks the boy button.
                if(sex.equals("girl")){
                    radGirl.setChecked(true);
                    radBoy.setChecked(false);
                }else{
                    radGirl.setChecked(false);
                    radBoy.setChecked(true);

                }


            }
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "获取宝宝信息失败，code = "+code+"；message = "+message);
            }
        });
    }

    /**
     * What value handled by mHandler; on it the baby list is fetched again and the form refilled.
     */
    public static final int MSG_DELETE = 0;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_DELETE){
                //重新请求宝宝列表数据
                getBabyList();
            }
        }
    };


    /**
     * 选择日期后以 yyyy-MM-dd 格式显示生日
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener=new DatePickerDialog.OnDateSetListener() {
        // Stores the pick so the next dialog reopens on it, then writes yyyy-MM-dd, adding one to
        // the zero-based month and zero-padding month and day below 10: month index 2 and day 5
        // give "-03-05".
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
             StringBuffer date;
            String du;
            if (mMonth + 1 <10) {
                if (mDay <10 ){
                    date = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append("0").append(mDay).append("");
                    du = date.toString();
                }else {
                    date = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append(mDay).append("");
                    du = date.toString();
                }
            }else {
                if (mDay <10 ){
                    date = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append("0").append(mDay).append("");
                    du = date.toString();
                }else {
                    date = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).append("");
                    du = date.toString();
                }
            }

            babyBirthday.setText(du);
        }
    };




    /**
     * Single handler for the three clickable views bound in the ViewBinding class, dispatched by
     * view id.
     */
    @OnClick({R.id.iv_baby_avatar,R.id.baby_birthday,R.id.btn_finish})
    public void  OnClick(View view){
        switch (view.getId()){
            case R.id.iv_baby_avatar:
                PostHeadPopup mPostHeadPopup=new PostHeadPopup(this);
                mPostHeadPopup.showPopupWindow();
                break;
            case R.id.baby_birthday:
                // Opens on the stored date, which is today until a date has been picked.
                new DatePickerDialog(this, onDateSetListener, mYear, mMonth, mDay).show();
                break;
            case  R.id.btn_finish:
                String nickname = babyName.getText().toString().trim();
                String birthday = babyBirthday.getText().toString().trim();
                // Both name and birthday are required; an untouched birthday view counts as empty
                // only if its text is empty.
                if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(birthday)) {
                    Toaster.show("请输入宝宝姓名,年龄");
                    return;
                }
                // The year is the text before the first '-', so a birthday before 2000 is
                // rejected.
                int year = Integer.parseInt(birthday.split("-")[0]);
                if (year < 2000) {
                    Toaster.show("年龄太大啦，请设置2000年以上");
                    return;
                }

                // Both dates become 8-digit yyyyMMdd integers; with zero-padded fields integer
                // order equals calendar order, so a birthday equal to or later than today is
                // rejected.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                Date date = new Date();
                String format = dateFormat.format(date);               //得到当前日期
                String yaer = birthday.replace("-", "");
                int aa = Integer.parseInt(yaer);
                int bb = Integer.parseInt(format);
                if(aa>=bb){
                    Toaster.show("生日必须在今天之前");
                    return;
                }

                // Gender comes only from radBoy: checked gives "boy", anything else "girl".
                AccountManager.BabyMessage babyInfo = new AccountManager.BabyMessage();
                babyInfo.babyID = babyId;
                babyInfo.nickName = nickname;
                babyInfo.birthday = birthday;
                babyInfo.gender = radBoy.isChecked() ? "boy" : "girl";
                Log.i(TAG, "BabyListAcvivity设置宝宝信息:" + babyInfo.birthday);
                // A loaded baby is edited under babyId; success closes the screen, failure only
                // shows the server message.
                if (isBabyExist) {
                    mAccountManager.editBabyInfo(babyInfo,new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport result) {
                            Toaster.show("编辑成功");
                            finish();
                        }
                        @Override
                        public void onError(int code, String message) {
                            Toaster.show(""+message);
                        }
                    } );
                }else{
                    // New babies are sent with an empty id; success closes the screen one second
                    // later, while failures are only logged and the form stays open.
                    babyInfo.babyID ="";
                    mAccountManager.addBabyInfo(babyInfo, new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport result) {
                            Toaster.show("创建宝宝成功");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();

                                }
                            },1000);
                        }

                        @Override
                        public void onError(int code, String message) {
                            Log.d(TAG, "code = "+code+"；message = "+message);
                        }
                    });
                }
                break;
        }
    }

    /**
     *获取系统相册图片功能
     */
    private String imgPath;
    /**
     * Request code whose result carries a bitmap in the "data" extra.
     */
    private int REQUEST_CODE = 0;
    /**
     * Request code whose result carries a content URI to resolve through MediaStore.
     */
    private static final int IMAGE = 1;


    /**
     * Any result other than RESULT_OK is ignored; both branches end by uploading the resulting
     * file path with postHead (the gallery one only when a path could be read).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        //拍照回来时候
        if (requestCode == REQUEST_CODE) {
            Bundle extras = data.getExtras();
            // The bitmap is written to a file by FileUtil.saveImage, whose returned path is what
            // gets uploaded.
            Bitmap bm = (Bitmap) extras.get("data");
            path=FileUtil.saveImage(bm);
            postHead(path);
        }
        //相册返回来
        if (requestCode == IMAGE && resultCode == RESULT_OK && data != null) {
            // The URI is resolved to a file path by reading the MediaStore DATA column of the
            // first row, and the cursor is closed before the upload starts.
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (!cursor.moveToFirst() || columnIndex < 0) {
                cursor.close();
                return;
            }
            path  = cursor.getString(columnIndex);
            cursor.close();
            postHead(path);
        }
    }

    /**
     * Path of the last image sent for upload, overwritten by each result.
     */
    private String path;

    /**
     * 上传宝宝头像图片
     */
    private void postHead(String path) {
        //1.上传头像
        mAccountManager.uploadBabyAvatar(babyId,path, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                Toaster.show("上传成功");
            }
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = "+code+"；message = "+message);
                Toaster.show(""+message);
                             }
        });

    }


}
