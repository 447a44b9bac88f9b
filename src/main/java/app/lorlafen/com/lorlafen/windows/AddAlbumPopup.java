/*
 * A popup that adds one resource to one of the user's custom albums. Each content constructor
 * binds four album rows and registers this class as their click listener, then calls initData.
 * initData fetches the album list asynchronously, and startAlbumActivity parses it into categories
 * and fills the rows. When a row is tapped, onClick turns it into a category id, and addAlbum
 * sends the resource id together with that album id, closing the popup on success. The resource id
 * comes from detail when detail is set, otherwise from rid.
 */
package app.lorlafen.com.lorlafen.windows;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.info.HomeCatModluesData;
import app.lorlafen.com.lorlafen.info.HomePageCateItem;
import app.lorlafen.com.lorlafen.info.PlayResourceEntity;

import com.bumptech.glide.Glide;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.resource.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 自定义专辑 添加资源到专辑的弹窗
 *
 */
public class AddAlbumPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Created in initData and reused by addAlbum, so an add can only be sent after initData has
     * run.
     */
    private ResourceManager mResourceManager;
    /**
     * Set only by the entity constructor. When it is non-null, its id takes precedence over rid in
     * every branch of onClick.
     */
    private PlayResourceEntity detail;
    /**
     * Read only when detail is null; it stays 0 in the entity constructor.
     */
    private int rid;
    /**
     * Stays null until the album list arrives, and onClick ignores every tap while it is null.
     */
    private List<HomePageCateItem> categories;
    /**
     * Used both for the ResourceManager and for Glide image loading.
     */
    private Context context;

    ImageView popupHappyIcon;
    TextView popupHappyName;
    TextView popupHappyNum;
    ImageView popupStoryIcon;
    TextView popupStoryName;
    TextView popupStoryNum;
    ImageView popupStudyIcon;
    TextView popupStudyName;
    TextView popupStudyNum;
    ImageView popupEnglishIcon;
    TextView popupEnglishName;
    TextView popupEnglishNum;
    RelativeLayout popupAnima;
    LinearLayout popupHappyItem;
    LinearLayout popupStoryItem;
    LinearLayout popupStudyItem;
    LinearLayout popupEnglishItem;

    /**
     * Binds no views and loads no data, so all view fields and categories stay null.
     */
    public AddAlbumPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    /**
     * The view lookups depend on super(context) having already built the layout returned by
     * onCreatePopupView.
     */
    public AddAlbumPopup(Context context, PlayResourceEntity detail) {
        super(context);
        this.context = context;
        this.detail = detail;
        popupHappyIcon = (ImageView) findViewById(R.id.popup_happy_icon);
        popupHappyName = (TextView) findViewById(R.id.popup_happy_name);
        popupHappyNum = (TextView) findViewById(R.id.popup_happy_num);
        popupStoryIcon = (ImageView) findViewById(R.id.popup_story_icon);
        popupStoryName = (TextView) findViewById(R.id.popup_story_name);
        popupStoryNum = (TextView) findViewById(R.id.popup_story_num);
        popupStudyIcon = (ImageView) findViewById(R.id.popup_study_icon);
        popupStudyName = (TextView) findViewById(R.id.popup_study_name);
        popupStudyNum = (TextView) findViewById(R.id.popup_study_num);
        popupEnglishIcon = (ImageView) findViewById(R.id.popup_english_icon);
        popupEnglishName = (TextView) findViewById(R.id.popup_english_name);
        popupEnglishNum = (TextView) findViewById(R.id.popup_english_num);
        popupAnima = (RelativeLayout) findViewById(R.id.popup_anima);
        popupHappyItem = (LinearLayout) findViewById(R.id.popup_happy_item);
        popupStoryItem = (LinearLayout) findViewById(R.id.popup_story_item);
        popupStudyItem = (LinearLayout) findViewById(R.id.popup_study_item);
        popupEnglishItem = (LinearLayout) findViewById(R.id.popup_english_item);
        // One listener serves all four rows; onClick tells them apart by view id.
        setViewClickListener(this, popupHappyItem, popupStoryItem, popupStudyItem, popupEnglishItem);
        // Called last so that the rows are bound before the asynchronous callback writes into
        // them.
        initData();
    }


    /**
     * Same setup as the entity constructor, but it stores only the raw resource id, so detail
     * stays null and onClick uses rid.
     */
    public AddAlbumPopup(Context context, int rid) {
        super(context);
        this.context = context;
        this.rid = rid;
        popupHappyIcon = (ImageView) findViewById(R.id.popup_happy_icon);
        popupHappyName = (TextView) findViewById(R.id.popup_happy_name);
        popupHappyNum = (TextView) findViewById(R.id.popup_happy_num);
        popupStoryIcon = (ImageView) findViewById(R.id.popup_story_icon);
        popupStoryName = (TextView) findViewById(R.id.popup_story_name);
        popupStoryNum = (TextView) findViewById(R.id.popup_story_num);
        popupStudyIcon = (ImageView) findViewById(R.id.popup_study_icon);
        popupStudyName = (TextView) findViewById(R.id.popup_study_name);
        popupStudyNum = (TextView) findViewById(R.id.popup_study_num);
        popupEnglishIcon = (ImageView) findViewById(R.id.popup_english_icon);
        popupEnglishName = (TextView) findViewById(R.id.popup_english_name);
        popupEnglishNum = (TextView) findViewById(R.id.popup_english_num);
        popupAnima = (RelativeLayout) findViewById(R.id.popup_anima);
        popupHappyItem = (LinearLayout) findViewById(R.id.popup_happy_item);
        popupStoryItem = (LinearLayout) findViewById(R.id.popup_story_item);
        popupStudyItem = (LinearLayout) findViewById(R.id.popup_study_item);
        popupEnglishItem = (LinearLayout) findViewById(R.id.popup_english_item);
        setViewClickListener(this, popupHappyItem, popupStoryItem, popupStudyItem, popupEnglishItem);
        initData();
    }

    /**
     * 获取自定义专辑列表
     */
    private void initData() {
        // A new manager is built on every initData call; addAlbum relies on this instance.
        mResourceManager = new ResourceManager(context);
        mResourceManager.getCustomAlbumList(new ResultListener() {

            @Override
            public void onSuccess(ResultSupport support) {

                // Despite its name, this method only parses the response and fills the rows; it
                // starts no activity.
                startAlbumActivity(support);
            }

            // Errors are dropped silently. Categories stays null, the rows keep their layout
            // defaults and every tap is ignored.
            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 获取自定义专辑数据
     *
     * @param support
     */
    private void startAlbumActivity(ResultSupport support) {
        Log.i("Joshua", "获取自定义专辑列表" + support.getModel("data").toString());
        // Parses the JSON text of the "data" model into HomeCatModluesData, whose field names must
        // match the response keys for Gson to fill them.
        HomeCatModluesData catModluesData = GsonUtils.getGson().fromJson(
                support.getModel("data").toString(), HomeCatModluesData.class);
        // From this point on, onClick starts acting on taps.
        categories = catModluesData.getCategories();

        //获取专辑图标数字
        ImageView[] icons = {popupHappyIcon, popupStoryIcon, popupStudyIcon, popupEnglishIcon};
        // These arrays follow the same row order as the onClick cases: happy, story, study and
        // English map to indexes 0 to 3.
        TextView[] names = {popupHappyName, popupStoryName, popupStudyName, popupEnglishName};
        TextView[] nums = {popupHappyNum, popupStoryNum, popupStudyNum, popupEnglishNum};
        // Slot i gets category i, so list order decides which row shows which album. The arrays
        // have four entries, so only the first four categories are shown; with fewer
        // than four, the remaining rows keep their defaults.
        for (int i = 0; i < categories.size() && i < icons.length; i++) {
            // Glide loads the image asynchronously, so the icon may fill in after the text.
            Glide.with(context).load(categories.get(i).getImg()).into(icons[i]);
            names[i].setText(categories.get(i).getTitle());
            // Builds the count label, so for example a total of 12 shows as 共12首.
            nums[i].setText("共"+categories.get(i).getTotal()+"首");

        }
    }


    /**
     * Returning null gives the popup no show animation.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    /**
     * Returns the whole popup view as the view whose tap dismisses the popup.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.addalbum_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * 添加资源到自定义专辑
     *
     * @param ajid
     */
    private void addAlbum(int rid, int ajid) {
        // The single resource id is wrapped in a list because addCustomResource takes a list of
        // ids.
        final ArrayList<Integer> rids = new ArrayList<Integer>();
        rids.add(rid);
        Log.i("Joshua", "专辑ID=" + ajid);
        mResourceManager.addCustomResource(rids, ajid, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport support) {
                Toaster.show("添加成功");
                // Qualified with the outer class so that the call reaches the popup from inside
                // the anonymous listener.
                AddAlbumPopup.this.dismiss();

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.d("Joshua", "code = " + errorCode + "；message = " + errorMsg);
                // The popup stays open on failure, so the user can try another row.
                Toaster.show("添加资源到自定义专辑失败");

            }
        });
    }

    @Override
    public void onClick(View v) {
        // This covers taps made before the list arrives and taps made after the fetch has failed.
        if (categories != null) {
            switch (v.getId()) {
                // Row n maps to categories.get(n); if fewer albums came back than the tapped row
                // needs, the tap is ignored.
                case R.id.popup_happy_item:
                    // For example, with two albums loaded, taps on the study and English rows hit
                    // their size guards and do nothing.
                    if (categories.size() <= 0) break;
                    // Both branches pass the same album id; only the source of the resource id
                    // differs.
                    if (detail != null) {

                        addAlbum(detail.getId(), categories.get(0).getId());
                    } else {
                        addAlbum(rid, categories.get(0).getId());

                    }
                    break;
                case R.id.popup_story_item:
                    if (categories.size() <= 1) break;
                    if (detail != null) {

                        addAlbum(detail.getId(), categories.get(1).getId());
                    } else {
                        addAlbum(rid, categories.get(1).getId());

                    }
                    break;
                case R.id.popup_study_item:
                    // Index 2 requires at least three categories, so a size of 2 or less breaks
                    // out here.
                    if (categories.size() <= 2) break;
                    if (detail != null) {

                        addAlbum(detail.getId(), categories.get(2).getId());
                    } else {
                        addAlbum(rid, categories.get(2).getId());
                    }
                    break;
                case R.id.popup_english_item:
                    if (categories.size() <= 3) break;
                    if (detail != null) {

                        addAlbum(detail.getId(), categories.get(3).getId());
                    } else {
                        addAlbum(rid, categories.get(3).getId());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
