/*
 * A confirmation popup for clearing the app cache. One constructor takes an AccountActivity and
 * another takes any BaseActivity; the second also binds title and content views so callers can set
 * their text. Cancel only dismisses. Confirm clears the cache through CleanMessageUtil with
 * whichever activity was stored, dismisses the popup, then calls the listener set through
 * setMyOnItemClickListener with position 0. That listener must be set before confirm is tapped.
 */
package app.lorlafen.com.lorlafen.windows;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.AccountActivity;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.listener.MyOnItemClickListener;
import app.lorlafen.com.lorlafen.other.CleanMessageUtil;

import com.roobo.sdk.account.AccountManager;

import razerdp.basepopup.BasePopupWindow;

/**
 * 清除缓存弹窗
 *
 */
public class CachePopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * These views are bound only by the BaseActivity constructor and stay null otherwise.
     */
    protected TextView title, content;
    protected Button exit_edit, save_name;
    private MyOnItemClickListener mMyOnItemClickListener;
    /**
     * The content constructors store the activity in exactly one of context and baseContext.
     */
    private AccountActivity context;
    private BaseActivity baseContext;
    private AccountManager mAccountManager;

    /**
     * Binds no views, so the buttons stay null and no clicks are handled.
     */
    public CachePopup(Context context, int width, int height) {
        super(context, width, height);
    }

    public CachePopup(AccountActivity context) {
        super(context);
        this.context = context;
        // 取消
        exit_edit = (Button) findViewById(R.id.exit_cache);
        // 确定
        save_name = (Button) findViewById(R.id.del_cache);


        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);

        mAccountManager = new AccountManager(context);
    }

    /**
     * Sets title and content and stores the activity in baseContext, while context stays null;
     * onClick passes baseContext to clearAllCache when context is null.
     */
    public CachePopup(BaseActivity context) {
        super(context);
        this.baseContext = context;
        // 取消
        exit_edit = (Button) findViewById(R.id.exit_cache);
        // 确定
        save_name = (Button) findViewById(R.id.del_cache);
        title = (TextView) findViewById(R.id.title);
        content= (TextView) findViewById(R.id.content);


        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);

        mAccountManager = new AccountManager(baseContext);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.account_cache_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_cache:
                dismiss();
                break;
            case R.id.del_cache://删除缓存

                CleanMessageUtil.clearAllCache(context != null ? context : baseContext);


                dismiss();
                // Runs after dismiss, always with position 0, so the caller learns that a clear
                // has happened.
                mMyOnItemClickListener.OnItemClick(v, 0);

                break;
        }
    }

    public void setMyOnItemClickListener(MyOnItemClickListener mMyOnItemClickListener) {
        this.mMyOnItemClickListener = mMyOnItemClickListener;
    }
}
