/*
 * A member menu popup for a non-primary account, with two entries. A tap on the nickname entry is
 * forwarded to the Member2Listenner callback if one is set; the exit entry only dismisses the
 * popup. The popup does not close itself on a nickname tap, so the listener decides what happens
 * next.
 */
package app.lorlafen.com.lorlafen.windows;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.MemberActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * 编辑账号子账号非主账号弹窗
 *
 */
public class EditMember2Popup extends BasePopupWindow implements View.OnClickListener {
    MemberActivity context;
    private TextView r_nickname;
    private TextView post_exit;
    private Member2Listenner member2Listenner;

    /**
     * The listener is optional; onClick checks it for null before use.
     */
    public Member2Listenner getMember2Listenner() {
        return member2Listenner;
    }

    public void setMember2Listenner(Member2Listenner member2Listenner) {
        this.member2Listenner = member2Listenner;
    }

    public EditMember2Popup(MemberActivity context) {
        super(context);
        this.context = context;

        // 修改昵称
        r_nickname = (TextView) findViewById(R.id.r_nickname);
        // 退出关联
        post_exit = (TextView) findViewById(R.id.post_exit);

        post_exit.setOnClickListener(this);
        r_nickname.setOnClickListener(this);

    }

    /**
     * Binds no views and registers no clicks.
     */
    public EditMember2Popup(Context context, int width, int height) {
        super(context, width, height);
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
        return createPopupById(R.layout.member_menu2_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.r_nickname:
                if (member2Listenner != null) {
                    // The popup stays open here; the listener may dismiss it or open another
                    // dialog.
                    member2Listenner.r_nickname();
                }
                break;
            case R.id.post_exit:
                dismiss();
                break;
        }

    }

    /**
     * Callback for the nickname entry; it has one method and receives no arguments.
     */
    public interface Member2Listenner {
        void r_nickname();

    }
}
