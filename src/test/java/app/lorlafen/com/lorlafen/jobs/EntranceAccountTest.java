package app.lorlafen.com.lorlafen.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.roobo.sdk.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.lorlafen.com.lorlafen.JobBase;
import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.EntranceActivity;
import app.lorlafen.com.lorlafen.activity.ForgetActivity;
import app.lorlafen.com.lorlafen.activity.GetBackActivity;
import app.lorlafen.com.lorlafen.activity.LoginActivity;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.activity.RegisterActivity;
import standin.cms.CmsState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entrance, log in, register, forgotten password. */
public class EntranceAccountTest extends JobBase {
    private static final String NEW_PHONE = "13900000002";

    /** With go=1 the entrance stays and offers log in and register; without it a saved login opens MainActivity. */
    @Test
    public void entranceStaysOnGoAndLogsInWithSavedLogin() {
        account(PHONE, PWD);
        logIn(PHONE, PWD);
        EntranceActivity stay = start(EntranceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EntranceActivity.class).putExtra("go", 1));
        EntranceActivity auto = start(EntranceActivity.class, null);
        assertEquals(MainActivity.class.getName(), waitForStart(auto).getComponent().getClassName());
        assertNull(shadowOf(stay).getNextStartedActivity());
        click(stay, R.id.entrance_login);
        assertEquals(LoginActivity.class.getName(), next(stay));
        click(stay, R.id.entrance_register);
        assertEquals(RegisterActivity.class.getName(), next(stay));
    }

    /** A right password runs the chain (session, roobo id sent back by SetRooboUid), saves the login, opens MainActivity. */
    @Test
    public void rightPasswordOpensMainAndSavesLogin() {
        account(PHONE, PWD);
        logIn(PHONE, PWD);
        assertEquals(PHONE, SharedPreferencesUtil.getStringValue("phone", ""));
        waitFor(() -> !CmsState.account(PHONE).rooboUid.isEmpty());
        assertEquals(SharedPreferencesUtil.getAccountId(), CmsState.account(PHONE).rooboUid);
    }

    /** Empty, malformed phone, over 16, under 6 refused locally; a wrong password gets the service's message. */
    @Test
    public void loginRefusals() {
        account(PHONE, PWD);
        LoginActivity login = start(LoginActivity.class, null);
        submit(login, "", PWD, "不能为空");
        submit(login, "1380000", PWD, "请输入正确的手机号");
        submit(login, PHONE, "12345678901234567", "密码不能超过16位");
        submit(login, PHONE, "12345", "请输入6-20位的密码");
        type(login, R.id.login_pwd, "wrong123");
        click(login, R.id.login_btn);
        waitForToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** SMS code with countdown, register with it, auto-login to MainActivity; the account then logs in. */
    @Test
    public void registerThenLogIn() {
        RegisterActivity reg = start(RegisterActivity.class, null);
        type(reg, R.id.register_phone, NEW_PHONE);
        click(reg, R.id.register_btn_resend_vcode);
        waitForToast("发送成功");
        assertTrue(text(reg.getWindow().getDecorView(), R.id.register_btn_resend_vcode).matches("\\d+s"));
        type(reg, R.id.register_input_vcode, CmsState.authCode(NEW_PHONE));
        type(reg, R.id.register_pwd, PWD);
        click(reg, R.id.register_btn_finish);
        assertEquals(MainActivity.class.getName(), waitForStart(reg).getComponent().getClassName());
        assertEquals(NEW_PHONE, CmsState.account(NEW_PHONE).phone);
        logIn(NEW_PHONE, PWD);
    }

    /** Code refused for empty, bad and registered phones; finish refuses a wrong code and bad passwords. */
    @Test
    public void registerRefusals() {
        account(PHONE, PWD);
        RegisterActivity reg = start(RegisterActivity.class, null);
        click(reg, R.id.register_btn_resend_vcode);
        waitForToast("手机号码不能为空");
        type(reg, R.id.register_phone, "1380000");
        click(reg, R.id.register_btn_resend_vcode);
        waitForToast("请输入正确的手机号");
        type(reg, R.id.register_phone, PHONE);
        click(reg, R.id.register_btn_resend_vcode);
        waitForToast("该手机已注册");

        type(reg, R.id.register_phone, NEW_PHONE);
        click(reg, R.id.register_btn_resend_vcode);
        waitForToast("发送成功");
        String code = CmsState.authCode(NEW_PHONE);
        type(reg, R.id.register_input_vcode, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.register_pwd, PWD);
        click(reg, R.id.register_btn_finish);
        waitForToast("验证码不正确");
        type(reg, R.id.register_input_vcode, code);
        type(reg, R.id.register_pwd, "12345678901234567");
        click(reg, R.id.register_btn_finish);
        waitForToast("密码不能超过16位");
        type(reg, R.id.register_pwd, "12345");
        click(reg, R.id.register_btn_finish);
        waitForToast("请输入6-20位的密码");
        assertNull(CmsState.account(NEW_PHONE));
    }

    /** Code for the phone, reset with code and new password, back to log in; new password in, old one out. */
    @Test
    public void forgottenPasswordResets() {
        account(PHONE, PWD);
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.login_forget);
        ForgetActivity forget = start(shadowOf(login).getNextStartedActivity());
        type(forget, R.id.forget_phone, PHONE);
        click(forget, R.id.forget_btn_send_code);
        Intent back = waitForStart(forget);
        assertEquals(PHONE, back.getStringExtra("phone"));
        GetBackActivity getBack = start(back);
        type(getBack, R.id.getback_input_vcode, CmsState.authCode(PHONE));
        type(getBack, R.id.getback_pwd, "newpass99");
        click(getBack, R.id.getback_btn_reset_pwd);
        assertEquals(LoginActivity.class.getName(), waitForStart(getBack).getComponent().getClassName());
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());

        logIn(PHONE, "newpass99");
        submit(start(LoginActivity.class, null), PHONE, PWD);
        waitForToast("密码错误");
    }

    /** Empty and malformed phones refused; reset refuses empty fields and keeps the password to 16. */
    @Test
    public void forgottenPasswordRefusals() {
        ForgetActivity forget = start(ForgetActivity.class, null);
        click(forget, R.id.forget_btn_send_code);
        waitForToast("手机号不能为空");
        type(forget, R.id.forget_phone, "1380000");
        click(forget, R.id.forget_btn_send_code);
        waitForToast("请输入正确的手机号");

        GetBackActivity getBack = start(GetBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetBackActivity.class).putExtra("phone", PHONE));
        type(getBack, R.id.getback_pwd, "newpass99");
        click(getBack, R.id.getback_btn_reset_pwd);
        waitForToast("验证码，密码不能为空");
        type(getBack, R.id.getback_pwd, "12345678901234567");
        assertEquals(16, text(getBack.getWindow().getDecorView(), R.id.getback_pwd).length());

        // The resend button's white text is on blue; the reset button looks ready only with a code.
        assertNotEquals(Color.WHITE, fill(getBack, R.id.getback_btn_resend_vcode));
        type(getBack, R.id.getback_input_vcode, "1");
        int ready = fill(getBack, R.id.getback_btn_reset_pwd);
        type(getBack, R.id.getback_input_vcode, "");
        assertNotEquals(ready, fill(getBack, R.id.getback_btn_reset_pwd));
    }

    /** The colour a button's shape background is filled with. */
    private static int fill(Activity activity, int id) {
        return ((GradientDrawable) activity.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    private static void submit(LoginActivity login, String phone, String pwd, String toast) {
        submit(login, phone, pwd);
        waitForToast(toast);
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
