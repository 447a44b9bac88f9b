package app.lorlafen.com.lorlafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.unitily.Security;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import app.lorlafen.com.lorlafen.activity.LoginActivity;
import app.lorlafen.com.lorlafen.base.BaseApplication;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.custom_view.CustomEditText;
import standin.cms.CmsServer;
import standin.cms.CmsState;
import standin.roobo.RooboCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every job test shares: the stand-in servers started and emptied, the app's settings pointed
 * at them (the host's part), media info for the raw sounds, bounded waits on the main looper, and a
 * logged-in account made through LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    protected static final String PHONE = "13800000001";
    protected static final String PWD = "secret12";

    @Before
    public void startServers() {
        CmsServer.reset();
        RooboCloud.reset();
        DyuSharedPreferencesUtil.setCmsUrl(CmsServer.start());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // The app's static flags outlive an activity as they outlive a test: start each test as a
        // freshly started app has them.
        BaseApplication.isAudio = false;
        BaseApplication.DEVICE_ISTALKING = false;
    }

    /**
     * Lets the test's own work end inside the test (at most five seconds): the SDK's worker pool
     * finishes and the main looper runs what it posted, so no reply reaches the next test's fresh
     * settings. It also runs what the last click posted: ButterKnife guards every bound click
     * with one static flag that a posted runnable sets again, so a test ending right after a click
     * would leave all bound clicks of the next test ignored.
     */
    @After
    public void settle() throws Exception {
        Field field = common.class.getDeclaredField("pool");
        field.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(null);
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle()) {
                break;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a toast with this text has been shown. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits until the activity starts another screen, and returns its intent. */
    protected static Intent waitForStart(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A click after the looper has run, so ButterKnife's one-click-per-frame guard lets it through. */
    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        if (view instanceof CustomEditText) {
            ((CustomEditText) view).setText(text);
        } else {
            ((TextView) view).setText(text);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A CMS account for this phone and password, as MobileRegister leaves it. */
    protected static void account(String phone, String pwd) {
        String account = common.GetAccountByAuthoPhone(RuntimeEnvironment.getApplication(), phone);
        CmsState.addAccount(account, phone, Security.md5Pwd(pwd));
    }

    /** Presses log in on LoginActivity with this phone and password. */
    protected static void submit(LoginActivity login, String phone, String pwd) {
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, pwd);
        click(login, R.id.login_btn);
    }

    /** Logs in through LoginActivity and returns the MainActivity intent it starts. */
    protected static Intent logIn(String phone, String pwd) {
        LoginActivity login = start(LoginActivity.class, null);
        submit(login, phone, pwd);
        Intent main = waitForStart(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** An account with one online device, logged in; returns the MainActivity intent. */
    protected static Intent loggedInWithDevice(String sn) {
        account(PHONE, PWD);
        CmsState.addDevice(PHONE, sn, "布丁豆豆", true);
        RooboCloud.addDevice(PHONE, sn, "布丁豆豆", true);
        return logIn(PHONE, PWD);
    }
}
