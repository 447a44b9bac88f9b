/*
 * Shows Wi-Fi credentials and user identifiers as two QR codes that take turns on screen every two
 * seconds. onStart builds both bitmaps from the "wifipwd" extra read in onCreate and queues
 * qrrunnable on the main-thread handler. Each run shows one image, flips luntime and reposts
 * itself. onDestroy removes the pending run, and the next button opens the success screen.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.utils.CacheActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.sdk.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class DevBindCreateQRcodeActivity extends BaseActivity {
    private  Unbinder            bind;
    @BindView(R.id.iv_QRCode)
    ImageView iv_QRCode;
    String wifimsg;
    Bitmap img1;
    Bitmap img2;
    /**
     * 1 means img1 is shown next; 2 means img2 is.
     */
    int luntime=1;
    Handler qrHandler=new Handler();
    Runnable qrrunnable=new Runnable() {
        @Override
        public void run() {
            if (luntime==1){
                luntime=2;
                iv_QRCode.setImageBitmap(img1);  //显示二维码
                LogUtil.i(LogUtil.LOG,"二维码：显示图片,img1");
            }else {
                luntime=1;
                iv_QRCode.setImageBitmap(img2);  //显示二维码
                LogUtil.i(LogUtil.LOG,"二维码：显示图片,imgimg2");
            }
            // Reposting from inside run keeps the cycle going until removeCallbacks runs in
            // onDestroy or createQRcode.
            qrHandler.postDelayed(qrrunnable,2000);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_bind_create_qrcode);
        CacheActivity.addForgetPasswordActivity(this);
        bind = ButterKnife.bind(this);
        wifimsg=getIntent().getStringExtra("wifipwd");
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("维码配网");
        // Runs on every onStart; createQRcode clears any pending swap before queueing one, and
        // rebuilds both images.
        createQRcode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        if (qrHandler!=null){
            qrHandler.removeCallbacks(qrrunnable);
        }
    }
    @OnClick({R.id.btn_next_tips})
    public void OnClick(View view) {
        if(view.getId()==R.id.btn_next_tips){
            setIntentActivity(DevBindSuccessActivity.class,new String[]{"isSendmsgBind","true" });
        }
    }
    public void createQRcode(){
        //获取手机屏幕尺寸，动态设置二维码大小
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Needs a non-null wifimsg in "SSID,password" form. The limit of 2 splits only at the
        // first comma, so "Home,pa,ss" gives SSID "Home" and password "pa,ss", while "Home" alone
        // gives an empty password.
        String speedSSID=wifimsg.split("[,]",2)[0];
        String speedPWD=wifimsg.split("[,]",2).length<2?"":wifimsg.split("[,]",2)[1];
        // The first payload puts SSID, password and user ID in angle brackets after the "USO"
        // prefix. The second payload carries only the account ID.
        String qrcodemsg2="USO<"+speedSSID+"><"+speedPWD+"><"+ DyuSharedPreferencesUtil.getUserID()+">";
        String qrcodemsg3="<"+SharedPreferencesUtil.getAccountId()+">";
        LogUtil.i(LogUtil.LOG,"二维码："+",width="+width);
        // Both codes are squares as wide as the screen. The height is read but never used.
        img1 = encodeAsBitmap(qrcodemsg2, width, width);
        img2 = encodeAsBitmap(qrcodemsg3, width, width);
        qrHandler.removeCallbacks(qrrunnable);
        // run does the first display, so the first image appears only after this 2000 ms delay.
        qrHandler.postDelayed(qrrunnable,2000);
    }

    /**
     * 生成二维码
     */
    public Bitmap encodeAsBitmap(String str,int widthPixels,int heightPixels) {
        // Returns null if encoding fails, and setImageBitmap then shows no image.
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap();
        // UTF-8 lets non-ASCII SSIDs and passwords be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置参数字符串编码类型
        BitMatrix result = null;
        try {
            result = writer.encode(str, BarcodeFormat.QR_CODE, widthPixels, heightPixels, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // One ARGB int per pixel in row-major order: pixel (x, y) is at y * widthPixels + x, which
        // matches the stride passed to createBitmap.
        int[] pixels = new int[widthPixels * heightPixels];
        for (int y = 0; y < heightPixels; y++) {
            for (int x = 0; x < widthPixels; x++) {
                if (result.get(x, y)) { //如果BitMatrix中该像素点为true的话，就设置像素点为黑色
                    // RGB_565 has no alpha, so this zero value draws as black and 0xffffffff draws
                    // as white.
                    pixels[y * widthPixels + x] = 0x00000000;
                } else {
                    pixels[y * widthPixels + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, widthPixels, widthPixels, heightPixels, Bitmap.Config.RGB_565);
        return bitmap;
    }
}
