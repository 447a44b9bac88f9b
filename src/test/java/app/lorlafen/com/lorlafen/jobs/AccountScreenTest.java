package app.lorlafen.com.lorlafen.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.roobo.sdk.SharedPreferencesUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.lorlafen.com.lorlafen.JobBase;
import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.AccountActivity;
import app.lorlafen.com.lorlafen.activity.AmendPhoneActivity;
import app.lorlafen.com.lorlafen.activity.EntranceActivity;
import app.lorlafen.com.lorlafen.activity.LoginActivity;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.activity.OpinionActivity;
import app.lorlafen.com.lorlafen.activity.UpdataPasswordActivity;
import app.lorlafen.com.lorlafen.service.LorlaFenCallUpService;
import standin.cms.CmsState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screen reached from MainActivity's drawer. */
public class AccountScreenTest extends JobBase {
    private static final String NEW_PHONE = "13900000002";
    private ActivityController<MainActivity> main;

    /** Logs in with a device, opens MainActivity and its drawer's user row, and starts what that row opens. */
    private AccountActivity openAccount() {
        main = Robolectric.buildActivity(MainActivity.class, loggedInWithDevice("SN001")).setup();
        main.get().findViewById(R.id.ll_3).performClick();
        Intent intent = waitForStart(main.get());
        assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());
        return start(AccountActivity.class, intent);
    }

    /** Name, phone and cache shown; the avatar row takes a camera picture; the name row renames on the service and in the drawer. */
    @Test
    public void accountShowsUserChangesAvatarAndName() {
        AccountActivity account = openAccount();
        assertEquals(PHONE, text(account, R.id.account_phone_txt));
        assertEquals("0B", text(account, R.id.account_cache));

        click(account, R.id.ll_personal);
        popupClick(R.id.from_camera);
        Intent camera = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(account).receiveResult(camera, Activity.RESULT_OK, photo);
        assertTrue(new File(SharedPreferencesUtil.getStringValue("headimg", "")).isFile());

        click(account, R.id.account_name_item);
        ((TextView) popup().findViewById(R.id.edit_name)).setText("豆豆爸爸");
        popupClick(R.id.save_name);
        waitForToast("修改成功");
        assertEquals("豆豆爸爸", CmsState.account(PHONE).userName);
        assertEquals("豆豆爸爸", text(account, R.id.account_name_txt));
        main.pause().resume();
        assertEquals("豆豆爸爸", text(main.get(), R.id.user_name_2));
        main.get().findViewById(R.id.ll_3).performClick();
        assertEquals("豆豆爸爸", text(start(waitForStart(main.get())), R.id.account_name_txt));
    }

    /** SetUserKey, then the login screen; the new password logs in and the old one no longer does. */
    @Test
    public void changePasswordThenLogInWithNewOne() {
        AccountActivity account = openAccount();
        click(account, R.id.account_password_item);
        UpdataPasswordActivity change = start(shadowOf(account).getNextStartedActivity());
        type(change, R.id.old_pwd, PWD);
        type(change, R.id.new_password, "newpass99");
        click(change, R.id.btn_finish);
        assertEquals(LoginActivity.class.getName(), waitForStart(change).getComponent().getClassName());
        assertTrue(account.isFinishing() && main.get().isFinishing());
        logIn(PHONE, "newpass99");
        submit(start(LoginActivity.class, null), PHONE, PWD);
        waitForToast("密码错误");
    }

    /** Empty old or new password refused; a wrong old password gets the service's message and changes nothing. */
    @Test
    public void changePasswordRefusals() {
        account(PHONE, PWD);
        logIn(PHONE, PWD);
        UpdataPasswordActivity change = start(UpdataPasswordActivity.class, null);
        click(change, R.id.btn_finish);
        waitForToast("原密码不能为空");
        type(change, R.id.old_pwd, "wrong123");
        click(change, R.id.btn_finish);
        waitForToast("新密码不能为空");
        type(change, R.id.new_password, "newpass99");
        click(change, R.id.btn_finish);
        waitForToast("原密码错误");
        assertNull(shadowOf(change).getNextStartedActivity());
        logIn(PHONE, PWD);
    }

    /** Both phone rows open AmendPhoneActivity; a code for the new phone with the countdown; submit only checks. */
    @Test
    public void changePhoneAsksCodeWithCountdown() {
        AccountActivity account = openAccount();
        click(account, R.id.rl_amend_phone);
        assertEquals(AmendPhoneActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        click(account, R.id.account_phone_item);
        AmendPhoneActivity amend = start(shadowOf(account).getNextStartedActivity());
        type(amend, R.id.et_pwd, PWD);
        type(amend, R.id.et_phone_number, NEW_PHONE);
        click(amend, R.id.tv_get_verification_code);
        waitForToast("发送成功");
        assertNotNull(CmsState.authCode(NEW_PHONE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(amend, R.id.tv_get_verification_code).endsWith("秒后重新获取"));
        assertFalse(amend.findViewById(R.id.et_phone_number).isEnabled());

        type(amend, R.id.et_verification_code, CmsState.authCode(NEW_PHONE));
        ShadowToast.reset();
        click(amend, R.id.btn_complete);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, CmsState.account(PHONE).phone);
    }

    /** The code request refuses a bad password and an empty phone; submit refuses empty fields. */
    @Test
    public void changePhoneRefusals() {
        AmendPhoneActivity amend = start(AmendPhoneActivity.class, null);
        type(amend, R.id.et_pwd, "12345");
        click(amend, R.id.tv_get_verification_code);
        waitForToast("请填写6到20位密码");
        type(amend, R.id.et_pwd, PWD);
        click(amend, R.id.tv_get_verification_code);
        waitForToast("手机号码不能为空");
        type(amend, R.id.et_pwd, "");
        click(amend, R.id.btn_complete);
        waitForToast("密码不能为空");
        type(amend, R.id.et_pwd, PWD);
        click(amend, R.id.btn_complete);
        waitForToast("手机号码不能为空");
        type(amend, R.id.et_phone_number, NEW_PHONE);
        click(amend, R.id.btn_complete);
        waitForToast("验证码不能为空");
    }

    /** The cache popup deletes the app's cache files and the shown size drops. */
    @Test
    public void clearCacheDeletesFiles() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        AccountActivity account = openAccount();
        assertEquals("2.00KB", text(account, R.id.account_cache));
        click(account, R.id.ll_use);
        popupClick(R.id.del_cache);
        assertFalse(cached.exists());
        assertEquals("0B", text(account, R.id.account_cache));
    }

    /** The feedback row opens OpinionActivity with its fields. */
    @Test
    public void feedbackOpensForm() {
        AccountActivity account = openAccount();
        click(account, R.id.ll_advice);
        OpinionActivity opinion = start(shadowOf(account).getNextStartedActivity());
        assertEquals("意见反馈", text(opinion, R.id.toolbar_txt));
        assertNotNull(opinion.findViewById(R.id.suggest));
        assertNotNull(opinion.findViewById(R.id.contact));
    }

    /** Log out clears the login, stops the call service, opens the entrance with go=1; a restart stays there. */
    @Test
    public void logOutThenRestartShowsEntrance() throws Exception {
        AccountActivity account = openAccount();
        click(account, R.id.ll_login_out);
        popupClick(R.id.out_login);
        Intent entrance = shadowOf(account).getNextStartedActivity();
        assertEquals(EntranceActivity.class.getName(), entrance.getComponent().getClassName());
        assertEquals(1, entrance.getIntExtra("go", 0));
        assertTrue(account.isFinishing());
        assertEquals("", SharedPreferencesUtil.getStringValue("phone", ""));
        assertNull(DyuSharedPreferencesUtil.getUserinfo());
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(LorlaFenCallUpService.class.getName(), stopped.getComponent().getClassName());
        stays(start(entrance));

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent next = waitForStart(start(launch));
        assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());
        stays(start(next));
    }

    /** Runs the looper for two real seconds (a login round trip to the stand-ins takes far less): nothing opens. */
    private static void stays(Activity entrance) throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertNull(shadowOf(entrance).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static void popupClick(int id) {
        popup().findViewById(id).performClick();
    }
}
