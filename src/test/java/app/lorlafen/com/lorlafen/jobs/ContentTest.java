package app.lorlafen.com.lorlafen.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.resource.ResourceManager;
import com.roobo.sdk.resource.bean.CollectionResourceReq;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
import app.lorlafen.com.lorlafen.activity.PlayAudioActivity;
import app.lorlafen.com.lorlafen.activity.ResourceListActivity;
import app.lorlafen.com.lorlafen.activity.ResourcesActivity;
import app.lorlafen.com.lorlafen.activity.SearchActivity;
import app.lorlafen.com.lorlafen.adapter.HistoryListAdapter;
import app.lorlafen.com.lorlafen.adapter.LoopPagerAdapter;
import app.lorlafen.com.lorlafen.fragment.ContentCloudFragment;
import app.lorlafen.com.lorlafen.fragment.DanquFragment;
import app.lorlafen.com.lorlafen.fragment.ZhuangjiFragment;
import app.lorlafen.com.lorlafen.info.PlayResourceEntity;
import standin.cms.CmsState;
import standin.roobo.RooboCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab, a module's albums, album tracks, player, search, favourites, history. */
public class ContentTest extends JobBase {
    static final String SN = "SN001";

    /** Logs in and shows the home tab with its four modules. */
    static MainActivity home() {
        MainActivity main = start(MainActivity.class, loggedInWithDevice(SN));
        RecyclerView list = main.findViewById(R.id.fragment_recycle_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        return main;
    }

    /** Lays the list out tall enough for every row to be bound, then returns row i's view. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits for the activity to start a screen of this class and returns its intent. */
    static Intent next(Activity from, Class<?> cls) {
        Intent intent = waitForStart(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Activity from, Class<T> cls) { return start(cls, next(from, cls)); }

    static RooboCloud.Device device() { return RooboCloud.devices.get(SN); }

    static Object item(RecyclerView list, int i) { return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i); }

    /** In the custom-album popup shown last, waits for the albums and picks the second. */
    static void addToSecondCustomAlbum() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup.getContentView();
        waitFor(() -> "故事大王".equals(text(view, R.id.popup_story_name)));
        view.findViewById(R.id.popup_story_item).performClick();
        waitForToast("添加成功");
        assertFalse(popup.isShowing());
    }

    @Test
    public void homeShowsModulesAndOpensEachPart() {
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.fragment_recycle_view);
        View top = row(list, 0);
        assertEquals("儿歌", text(row(list, 1), R.id.tv_title_name));
        // The carousel is as wide as the screen and 350/750 as high; other rows have none.
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, top.findViewById(R.id.roll_page_view).getWidth());
        assertEquals(width * 350 / 750, top.findViewById(R.id.roll_page_view).getHeight());
        assertEquals(0, row(list, 1).findViewById(R.id.roll_page_view).getHeight());
        // The banner module is a carousel of its three albums.
        assertEquals(3, ((LoopPagerAdapter) ((ViewPager) ((ViewGroup) top.findViewById(R.id.roll_page_view))
                .getChildAt(0)).getAdapter()).getRealCount());
        GridView grid = row(list, 1).findViewById(R.id.content_adapter_gridview);
        assertEquals(4, grid.getNumColumns());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent album = next(main, ResourceListActivity.class);
        assertEquals(102, album.getIntExtra("cid", 0));
        assertEquals("摇篮曲", album.getStringExtra("name"));
        row(list, 1).findViewById(R.id.ll_title).performClick();
        assertEquals(2, next(main, ResourcesActivity.class).getIntExtra("ID", 0));
        top.findViewById(R.id.tv_search).performClick();
        next(main, SearchActivity.class);
        // No baby yet: the hint opens the baby list.
        top.findViewById(R.id.hint_tv).performClick();
        next(main, BabyListActivity.class);
        // A baby appears: pulling to refresh shows the growth card, which opens the growth model.
        RooboCloud.Baby baby = new RooboCloud.Baby();
        baby.babyId = "b1";
        baby.nickname = "豆豆";
        baby.birthday = "2020-01-01";
        device().babies.add(baby);
        ((ContentCloudFragment) main.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        waitFor(() -> row(list, 0).findViewById(R.id.hint_tv).getVisibility() == View.GONE);
        assertTrue(text(row(list, 0), R.id.model_name).startsWith("豆豆 / "));
        row(list, 0).findViewById(R.id.ll_mental_model).performClick();
        next(main, MentalModelActivity.class);
    }

    @Test
    public void moduleListsItsAlbums() {
        MainActivity main = home();
        row(main.findViewById(R.id.fragment_recycle_view), 2).findViewById(R.id.ll_title).performClick();
        ResourcesActivity albums = open(main, ResourcesActivity.class);
        RecyclerView list = albums.findViewById(R.id.resources_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("寓言故事", text(row(list, 1), R.id.name));
        row(list, 1).findViewById(R.id.root_layout).performClick();
        // The album opens with its category as "detail", read back as a HomePageCateItem.
        ResourceListActivity tracks = open(albums, ResourceListActivity.class);
        waitFor(() -> tracks.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) tracks.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        assertEquals("寓言故事", text(tracks.findViewById(R.id.song_item_title), R.id.song_item_title));
    }

    /** Opens album 101 (21 tracks) from the first module's grid. */
    static ResourceListActivity album101(MainActivity main) {
        GridView grid = row(main.findViewById(R.id.fragment_recycle_view), 1).findViewById(R.id.content_adapter_gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ResourceListActivity album = open(main, ResourceListActivity.class);
        waitFor(() -> ((RecyclerView) album.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 20);
        return album;
    }

    @Test
    public void albumTracksCollectPageLikeAddAndPlay() {
        ResourceListActivity album = album101(home());
        RecyclerView list = album.findViewById(R.id.recycler_view);
        View head = album.getWindow().getDecorView();
        assertEquals("共21首", text(head, R.id.song_item_num));
        click(album, R.id.song_item_sc);
        waitForToast("专辑收藏成功");
        waitFor(() -> "√ 已收藏".equals(text(head, R.id.song_item_sc)));
        assertTrue(RooboCloud.favoriteOfAlbum(device(), 101) != 0);
        // Binding the last row asks for the next page, until an empty page ends it.
        row(list, 19);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        row(list, 20);
        // Uncollecting after paging reloads the list from the first page.
        click(album, R.id.song_item_sc);
        waitFor(() -> "+ 收 藏".equals(text(head, R.id.song_item_sc)));
        assertEquals(0, RooboCloud.favoriteOfAlbum(device(), 101));
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("春天在哪里", text(row(list, 9), R.id.song_item_name));
        // Like and unlike the first track.
        row(list, 0).findViewById(R.id.song_item_like).performClick();
        waitFor(() -> ((PlayResourceEntity) item(list, 0)).getFavoriteId() != 0);
        assertEquals(RooboCloud.favoriteOfTrack(device(), 1), ((PlayResourceEntity) item(list, 0)).getFavoriteId());
        row(list, 0).findViewById(R.id.song_item_like).performClick();
        waitFor(() -> ((PlayResourceEntity) item(list, 0)).getFavoriteId() == 0);
        assertEquals(0, RooboCloud.favoriteOfTrack(device(), 1));
        row(list, 1).findViewById(R.id.song_item_add).performClick();
        addToSecondCustomAlbum();
        assertEquals(Arrays.asList(2), device().custom.get(202));
        // With three custom albums the fourth row keeps its default and a tap on it does nothing.
        device().custom.remove(204);
        row(list, 2).findViewById(R.id.song_item_add).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> "学习天地".equals(text(popup.getContentView(), R.id.popup_study_name)));
        popup.getContentView().findViewById(R.id.popup_english_item).performClick();
        assertTrue(popup.isShowing());
        row(list, 0).findViewById(R.id.song_item_root).performClick();
        Intent play = next(album, PlayAudioActivity.class);
        assertEquals(1, ((PlayResourceEntity) play.getSerializableExtra("detail")).getId());
        assertEquals(101, play.getIntExtra("mCid", 0));
    }

    @Test
    public void playerPlaysPausesSkipsLikesAndSetsVolume() {
        ResourceListActivity album = album101(home());
        row(album.findViewById(R.id.recycler_view), 0).findViewById(R.id.song_item_root).performClick();
        PlayAudioActivity player = open(album, PlayAudioActivity.class);
        View screen = player.getWindow().getDecorView();
        View play = player.findViewById(R.id.play);
        waitFor(() -> "小星星".equals(text(screen, R.id.play_name)));
        assertEquals("经典儿歌", text(screen, R.id.play_title));
        assertEquals(1, device().playRid);
        assertTrue("start".equals(device().playStatus) && play.isSelected());
        click(player, R.id.play);
        waitFor(() -> "pause".equals(device().playStatus) && !play.isSelected());
        click(player, R.id.play);
        waitFor(() -> "start".equals(device().playStatus) && play.isSelected());
        click(player, R.id.next_play);
        waitFor(() -> "两只老虎".equals(text(screen, R.id.play_name)));
        assertEquals(2, device().playRid);
        click(player, R.id.last_paly);
        waitFor(() -> "小星星".equals(text(screen, R.id.play_name)));
        click(player, R.id.play_like);
        waitFor(() -> RooboCloud.favoriteOfTrack(device(), 1) != 0 && play.getAlpha() == 1f);
        click(player, R.id.play_like);
        waitFor(() -> RooboCloud.favoriteOfTrack(device(), 1) == 0 && play.getAlpha() == 1f);
        // Volume: read with the device command, set on release.
        CmsState.device(SN).settings.put("mp3Volume", "30");
        click(player, R.id.play_volume);
        SeekBar bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.seekBar_volume);
        waitFor(() -> bar.getProgress() == 30);
        bar.setProgress(70);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> device().volume == 70);
    }

    @Test
    public void offlineDeviceIsRefused() {
        home();
        device().online = false;
        // Opened to play at once (as from favourites): the device refuses.
        Intent now = new Intent(RuntimeEnvironment.getApplication(), PlayAudioActivity.class)
                .putExtra("rid", 3).putExtra("mCid", 101).putExtra("ft", 0).putExtra("fromtype", 8);
        start(PlayAudioActivity.class, now);
        waitForToast("播放资源失败");
        // Opened to show the state first (a paused track): the reply says offline, so resuming is refused in the app.
        device().playCid = 101;
        device().playRid = 1;
        device().playStatus = "pause";
        PlayAudioActivity player = start(PlayAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayAudioActivity.class).putExtra("rid", 3));
        waitFor(() -> "小星星".equals(text(player.findViewById(R.id.play_name), R.id.play_name)));
        ShadowToast.reset();
        click(player, R.id.play);
        waitForToast("设备网络未连接");
        assertEquals("pause", device().playStatus);
    }

    static final ResultListener IGNORE = new ResultListener() {
        @Override public void onSuccess(ResultSupport result) { }
        @Override public void onError(int code, String msg) { }
    };

    static <F extends Fragment> F fragment(SearchActivity search, Class<F> cls) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getName());
    }

    static void search(SearchActivity search, String text) {
        TextView box = search.findViewById(R.id.map_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void searchHotWordsTracksAndAlbums() {
        MainActivity main = home();
        row(main.findViewById(R.id.fragment_recycle_view), 0).findViewById(R.id.tv_search).performClick();
        ActivityController<SearchActivity> opened = Robolectric.buildActivity(SearchActivity.class, next(main, SearchActivity.class)).setup();
        SearchActivity search = opened.get();
        ViewGroup hot = search.findViewById(R.id.fl_single_check);
        waitFor(() -> hot.getChildCount() == 4);
        RecyclerView tracks = fragment(search, DanquFragment.class).getView().findViewById(R.id.recycler_view);
        RecyclerView albums = fragment(search, ZhuangjiFragment.class).getView().findViewById(R.id.recycler_view);
        // An empty query lists every track, page by page (29 tracks, pages of 20).
        search(search, "");
        waitFor(() -> tracks.getAdapter().getItemCount() == 20);
        row(tracks, 19);
        waitFor(() -> tracks.getAdapter().getItemCount() == 29);
        // A hot word searches for itself.
        hot.getChildAt(2).findViewById(R.id.text_1).performClick();
        waitFor(() -> tracks.getAdapter().getItemCount() == 1);
        assertEquals("小星星", text(search.findViewById(R.id.map_search), R.id.map_search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_1).getVisibility());
        // Favourite and unfavourite a track from the results.
        search(search, "小");
        waitFor(() -> tracks.getAdapter().getItemCount() == 7);
        assertEquals("小燕子", text(row(tracks, 1), R.id.song_item_name));
        row(tracks, 1).findViewById(R.id.shoucan_ll).performClick();
        waitForToast("收藏成功");
        assertTrue(RooboCloud.favoriteOfTrack(device(), 6) != 0);
        row(tracks, 1).findViewById(R.id.shoucan_ll).performClick();
        waitForToast("取消收藏成功");
        assertEquals(0, RooboCloud.favoriteOfTrack(device(), 6));
        // A track opens the player.
        row(tracks, 0).findViewById(R.id.root_view).performClick();
        assertEquals(1, ((PlayResourceEntity) next(search, PlayAudioActivity.class).getSerializableExtra("detail")).getId());
        // Albums tab: favourite two albums before either reply, each row keeps its own, so a
        // second tap on the first removes it; open one.
        search(search, "故事");
        ((ViewPager) search.findViewById(R.id.view_page)).setCurrentItem(1);
        waitFor(() -> albums.getAdapter().getItemCount() == 2);
        assertEquals("寓言故事", text(row(albums, 1), R.id.song_item_name));
        row(albums, 0).findViewById(R.id.shoucan_ll).performClick();
        row(albums, 1).findViewById(R.id.shoucan_ll).performClick();
        waitForToast("收藏成功");
        assertTrue(RooboCloud.favoriteOfAlbum(device(), 104) != 0);
        row(albums, 0).findViewById(R.id.shoucan_ll).performClick();
        waitForToast("取消收藏成功");
        row(albums, 1).findViewById(R.id.root_view).performClick();
        assertEquals(104, next(search, ResourceListActivity.class).getIntExtra("cid", 0));
        // Nothing found: the hint shows in place of the list.
        search(search, "没有这个");
        View hint = fragment(search, DanquFragment.class).getView().findViewById(R.id.hint_tv);
        waitFor(() -> hint.getVisibility() == View.VISIBLE && tracks.getAdapter().getItemCount() == 0);
        // Recreated, as on a rotation: the shown fragments get the search.
        SearchActivity turned = opened.recreate().get();
        search(turned, "小");
        RecyclerView shown = fragment(turned, DanquFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> shown.getAdapter().getItemCount() == 7);
    }

    /** Drags the refresh layout up past its footer and lets go. */
    static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        for (int y = 800; y >= 100; y -= 100) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void favouritesPageRemoveAndOpen() {
        home();
        ArrayList<CollectionResourceReq> reqs = new ArrayList<>();
        for (int rid = 1; rid <= 22; rid++) {
            reqs.add(new CollectionResourceReq(rid <= 21 ? 101 : 102, rid, ""));
        }
        reqs.add(new CollectionResourceReq(103, 0, ""));
        new ResourceManager(RuntimeEnvironment.getApplication()).addCollection(reqs, "device", IGNORE);
        waitFor(() -> device().favorites.size() == 23);
        FavoriteActivity favs = start(FavoriteActivity.class, new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class));
        RecyclerView singles = favs.findViewById(R.id.recycler_view);
        RecyclerView albums = favs.findViewById(R.id.recycler_view1);
        waitFor(() -> singles.getAdapter().getItemCount() == 20 && albums.getAdapter().getItemCount() == 1);
        assertEquals("单曲/20", text(favs.findViewById(R.id.favorite_single), R.id.favorite_single));
        assertEquals("专辑/1", text(favs.findViewById(R.id.favorite_album), R.id.favorite_album));
        // Pulling up loads the next page.
        row(singles, 19);
        pullUp(favs.findViewById(R.id.refresh_layout_2));
        waitFor(() -> singles.getAdapter().getItemCount() == 22);
        assertEquals("单曲/22", text(favs.findViewById(R.id.favorite_single), R.id.favorite_single));
        // Remove the first single after confirming.
        row(singles, 0).findViewById(R.id.song_item_add).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("取消收藏成功");
        waitFor(() -> singles.getAdapter().getItemCount() == 21);
        assertEquals(22, device().favorites.size());
        // A single opens the player, an album its track list.
        row(singles, 0).findViewById(R.id.song_item_root).performClick();
        assertEquals(21, next(favs, PlayAudioActivity.class).getIntExtra("rid", 0));
        click(favs, R.id.favorite_album);
        row(albums, 0).findViewById(R.id.song_item_root).performClick();
        assertEquals(103, next(favs, ResourceListActivity.class).getIntExtra("cid", 0));
    }

    @Test
    public void historyNewestFirstFavouriteAddAndClear() {
        home();
        ResourceManager rm = new ResourceManager(RuntimeEnvironment.getApplication());
        for (int rid = 1; rid <= 3; rid++) {
            rm.playResource(0, 101, rid, "device", "", IGNORE);
        }
        waitFor(() -> device().history.size() == 3);
        HistoryActivity history = start(HistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        RecyclerView list = history.findViewById(R.id.recycler_view_history_list);
        HistoryListAdapter adapter = (HistoryListAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 3);
        assertEquals(Arrays.asList("丢手绢", "两只老虎", "小星星"), Arrays.asList(
                text(row(list, 0), R.id.song_item_name), text(row(list, 1), R.id.song_item_name), text(row(list, 2), R.id.song_item_name)));
        // Favourite, then unfavourite, the newest.
        row(list, 0).findViewById(R.id.shoucan_ll).performClick();
        waitFor(() -> adapter.getItem(0).getFavorite_id() != 0);
        assertEquals(RooboCloud.favoriteOfTrack(device(), 3), adapter.getItem(0).getFavorite_id());
        row(list, 0).findViewById(R.id.shoucan_ll).performClick();
        waitFor(() -> adapter.getItem(0).getFavorite_id() == 0);
        assertEquals(0, RooboCloud.favoriteOfTrack(device(), 3));
        // Add the second to a custom album.
        row(list, 1).findViewById(R.id.song_item_add).performClick();
        addToSecondCustomAlbum();
        assertEquals(Arrays.asList(2), device().custom.get(202));
        // Open one in the player.
        row(list, 0).findViewById(R.id.song_item_root).performClick();
        assertEquals(3, next(history, PlayAudioActivity.class).getIntExtra("rid", 0));
        // Clear all.
        click(history, R.id.btn_clean);
        waitForToast("清空历史信息成功");
        assertEquals(0, device().history.size());
    }
}
