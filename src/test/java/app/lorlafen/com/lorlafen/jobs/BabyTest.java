package app.lorlafen.com.lorlafen.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.roobo.sdk.SharedPreferencesUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.lorlafen.com.lorlafen.JobBase;
import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.BabyListActivity;
import app.lorlafen.com.lorlafen.activity.FavoriteActivity;
import app.lorlafen.com.lorlafen.activity.HistoryActivity;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.activity.MentalModelActivity;
import app.lorlafen.com.lorlafen.activity.RemindActivity;
import app.lorlafen.com.lorlafen.activity.ResourceListActivity;
import app.lorlafen.com.lorlafen.fragment.BabyFragment;
import app.lorlafen.com.lorlafen.info.HomePageCateItem;
import standin.cms.CmsState;
import standin.roobo.RooboCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The baby tab and the baby profile. */
public class BabyTest extends JobBase {
    static final String SN = "LF0001";

    /** A click, then the main looper runs (ButterKnife takes one click per frame). */
    static void tap(Activity a, int id) {
        press(a.findViewById(id));
    }

    static void press(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list laid out; its i-th row, or null. */
    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 3000, 3000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    static void baby(String name, String birthday) {
        RooboCloud.Baby b = new RooboCloud.Baby();
        b.babyId = String.valueOf(RooboCloud.newId());
        b.nickname = name;
        b.birthday = birthday;
        b.sex = "girl";
        RooboCloud.devices.get(SN).babies.add(b);
    }

    static ActivityController<MainActivity> mainController;

    /**
     * Opens MainActivity, waits until it has chosen the device, then leaves and comes back (the
     * tab reads the alarms on start and the baby on resume) and opens the baby tab.
     */
    static View babyTab(Intent main, MainActivity[] out) {
        ActivityController<MainActivity> c = mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity m = out[0] = c.get();
        waitFor(() -> SN.equals(SharedPreferencesUtil.getMasterId()) && DyuSharedPreferencesUtil.getDevCurrentBean() != null);
        c.pause().stop().restart().resume();
        tap(m, R.id.main_pager2);
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof BabyFragment) return f.getView();
        }
        throw new AssertionError("no baby tab");
    }

    /** A pull on the tab's SwipeRefreshLayout, as its gesture ends. */
    static void pull(View tab) throws Exception {
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(tab.findViewById(R.id.swipe_layout))).onRefresh();
    }

    @Test
    public void babyTabShowsAndSetsTheDevice() throws Exception {
        Intent main = loggedInWithDevice(SN);
        baby("豆豆", "2020-01-02");
        RooboCloud.Alarm a = new RooboCloud.Alarm();
        a.alarmId = "a1"; a.name = "起床"; a.status = 1; a.repeat = "-1";
        RooboCloud.devices.get(SN).alarms.add(a);
        CmsState.device(SN).settings.put("LockState", "1");
        CmsState.device(SN).settings.put("LedArrayState", "0");
        MainActivity[] m = new MainActivity[1];
        View tab = babyTab(main, m);

        waitFor(() -> "豆豆".equals(text(tab, R.id.baby_name)));
        RooboCloud.devices.get(SN).babies.get(0).nickname = "豆豆豆"; // renamed by another member
        pull(tab);
        waitFor(() -> "豆豆豆".equals(text(tab, R.id.baby_name)));
        View lock = tab.findViewById(R.id.iv_child_lock), light = tab.findViewById(R.id.iv_light);
        waitFor(() -> lock.isSelected() && light.isSelected());
        waitFor(() -> tab.findViewById(R.id.iv_alarm).isSelected());
        RecyclerView albums = tab.findViewById(R.id.baby_recycler_view);
        waitFor(() -> albums.getAdapter().getItemCount() > 0);

        press(lock);
        waitFor(() -> "0".equals(CmsState.device(SN).settings.get("LockState")) && !lock.isSelected());
        press(light);
        waitFor(() -> "1".equals(CmsState.device(SN).settings.get("LedArrayState")) && !light.isSelected());

        press(tab.findViewById(R.id.iv_power));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("关机成功");
        assertFalse(CmsState.device(SN).online);

        // the album's row opens its tracks
        press(row(albums, 0).findViewById(R.id.resources_name2));
        Intent tracks = waitForStart(m[0]);
        assertEquals(ResourceListActivity.class.getName(), tracks.getComponent().getClassName());
        HomePageCateItem first = (HomePageCateItem) tracks.getSerializableExtra("detail");
        assertEquals(tracks.getIntExtra("cid", 0), first.getId());
        start(tracks);

        int[] taps = {R.id.baby_name, R.id.iv_alarm, R.id.summary_name1, R.id.summary_name2};
        Class<?>[] opens = {BabyListActivity.class, RemindActivity.class, FavoriteActivity.class, HistoryActivity.class};
        for (int i = 0; i < taps.length; i++) {
            press(tab.findViewById(taps[i]));
            assertEquals(opens[i].getName(), waitForStart(m[0]).getComponent().getClassName());
        }
    }

    @Test
    public void offlineDeviceSendsNothing() {
        account(PHONE, PWD);
        CmsState.addDevice(PHONE, SN, "布丁豆豆", false);
        RooboCloud.addDevice(PHONE, SN, "布丁豆豆", false);
        Intent main = logIn(PHONE, PWD);
        CmsState.device(SN).settings.put("LockState", "0");
        View tab = babyTab(main, new MainActivity[1]);
        waitFor(() -> text(tab, R.id.baby_name).equals("添加宝宝信息，定制宝宝专属内容"));
        press(tab.findViewById(R.id.iv_child_lock));
        assertFalse(tab.findViewById(R.id.iv_child_lock).isSelected());
        assertEquals("0", CmsState.device(SN).settings.get("LockState"));
    }

    @Test
    public void createBabyWithAvatarThenTabShowsIt() {
        Intent main = loggedInWithDevice(SN);
        MainActivity[] m = new MainActivity[1];
        View tab = babyTab(main, m);
        press(tab.findViewById(R.id.baby_name));
        BabyListActivity edit = start(waitForStart(m[0]));

        type(edit, R.id.baby_name, "小米");
        tap(edit, R.id.baby_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2019, 4, 6);
        press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2019-05-06", text(edit.getWindow().getDecorView(), R.id.baby_birthday));
        tap(edit, R.id.rad_boy);
        tap(edit, R.id.btn_finish);
        waitForToast("创建宝宝成功");
        RooboCloud.Baby b = RooboCloud.devices.get(SN).babies.get(0);
        assertEquals("小米 2019-05-06 boy", b.nickname + " " + b.birthday + " " + b.sex);
        waitFor(edit::isFinishing);

        // edit it: avatar from the camera, then a new name
        press(tab.findViewById(R.id.baby_name));
        edit = start(waitForStart(m[0]));
        BabyListActivity e = edit;
        waitFor(() -> "小米".equals(text(e.getWindow().getDecorView(), R.id.baby_name)));
        tap(edit, R.id.iv_baby_avatar);
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        press(popup.getContentView().findViewById(R.id.from_camera));
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, photo);
        waitForToast("上传成功");
        assertTrue(new java.io.File(b.img).isFile());

        type(edit, R.id.baby_name, "小米粒");
        tap(edit, R.id.btn_finish);
        waitForToast("编辑成功");
        assertEquals("小米粒", b.nickname);

        mainController.pause().resume(); // back on the baby tab
        waitFor(() -> "小米粒".equals(text(tab, R.id.baby_name)));
    }

    @Test
    public void babyProfileRefusals() {
        Intent main = loggedInWithDevice(SN);
        BabyListActivity edit = start(BabyListActivity.class, new Intent().putExtra("type", "new_first"));
        tap(edit, R.id.btn_finish);
        waitForToast("请输入宝宝姓名,年龄");
        type(edit, R.id.baby_name, "小米");
        ShadowToast.reset();
        tap(edit, R.id.btn_finish);
        waitForToast("请输入宝宝姓名,年龄");
        type(edit, R.id.baby_birthday, "1999-12-31");
        tap(edit, R.id.btn_finish);
        waitForToast("年龄太大啦，请设置2000年以上");
        type(edit, R.id.baby_birthday, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        tap(edit, R.id.btn_finish);
        waitForToast("生日必须在今天之前");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RooboCloud.devices.get(SN).babies.isEmpty());

        // opened with a type it offers skip to MainActivity
        tap(edit, R.id.qiehuan_zhanghao);
        assertEquals(MainActivity.class.getName(), waitForStart(edit).getComponent().getClassName());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void growthModelFromTheHomeCard() {
        Intent main = loggedInWithDevice(SN);
        baby("豆豆", "2020-01-02");
        MainActivity m = start(MainActivity.class, main);
        RecyclerView home = m.findViewById(R.id.fragment_recycle_view);
        String card = "豆豆 / " + RooboCloud.age("2020-01-02");
        waitFor(() -> row(home, 0) != null && card.equals(text(row(home, 0), R.id.model_name)));
        press(row(home, 0).findViewById(R.id.ll_mental_model));
        MentalModelActivity model = start(waitForStart(m));
        View root = model.getWindow().getDecorView();
        RecyclerView tabs = model.findViewById(R.id.recycler_view);
        waitFor(() -> "豆豆".equals(text(root, R.id.tv_name)) && row(tabs, 0) != null);
        assertEquals("语言", text(row(tabs, 0), R.id.content_tv_1));
        assertEquals(RooboCloud.age("2020-01-02"), text(root, R.id.tv_age));
        assertEquals("能说简单的句子，喜欢跟着儿歌哼唱。", text(root, R.id.tv_miao_shu));
        RecyclerView resources = model.findViewById(R.id.mental_recycleview);
        assertEquals(2, resources.getAdapter().getItemCount());

        press(row(tabs, 1).findViewById(R.id.content_tv_1));
        assertEquals("对数字和颜色开始感兴趣。", text(root, R.id.tv_miao_shu));
        assertEquals(1, ((RecyclerView) model.findViewById(R.id.mental_recycleview)).getAdapter().getItemCount());
    }
}
