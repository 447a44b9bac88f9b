/*
 * Shows a menu popup of member actions for MemberActivity and forwards the chosen action to a
 * caller-supplied MemberListenner. The constructor binds the four menu entries to this click
 * handler. onClick maps r_manager, r_name and rm_menmber to the matching listener method and then
 * dismisses, while post_exit only dismisses. The listener has to be set through setMemberListenner
 * before the popup is used, otherwise the three action entries only close the menu.
 */
package app.lorlafen.com.lorlafen.windows;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.MemberActivity;

import razerdp.basepopup.BasePopupWindow;

public class EditMemberPopup extends BasePopupWindow implements View.OnClickListener {

    MemberActivity context;
    private TextView r_manager,r_name,rm_menmber,post_exit;
    /**
     * Optional callback; while it is null, picking an action only closes the popup.
     */
    private MemberListenner memberListenner;

    public MemberListenner getMemberListenner() {
        return memberListenner;
    }

    public void setMemberListenner(MemberListenner memberListenner) {
        this.memberListenner = memberListenner;
    }

    public EditMemberPopup(MemberActivity context) {
        // super inflates member_menu_popup through onCreatePopupView, which is why findViewById
        // below can already find the four entries.
        super(context);
        this.context =context;
        r_manager = (TextView) findViewById(R.id.r_manager);
        r_name = (TextView) findViewById(R.id.r_name);
        rm_menmber = (TextView) findViewById(R.id.rm_menmber);
        post_exit = (TextView) findViewById(R.id.post_exit);
        r_manager.setOnClickListener(this);
        r_name.setOnClickListener(this);
        rm_menmber.setOnClickListener(this);
        post_exit.setOnClickListener(this);
    }

    public EditMemberPopup(Context context, int width, int height) {
        super(context, width, height);

    }

    /**
     * Callback contract with one method per action entry; the cancel entry post_exit has no method
     * here.
     */
    public interface MemberListenner{
        public void r_manager();
        public void r_name();
        public void rm_menmber();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.r_manager:
                if(memberListenner != null){
                    memberListenner.r_manager();
                }
                // Dismiss runs whether or not a listener is set, so every action entry closes the
                // menu after reporting.
                dismiss();
                break;
            case R.id.r_name:
                if(memberListenner != null){
                    memberListenner.r_name();
                }
                dismiss();
                break;
            case R.id.rm_menmber:
                if(memberListenner != null){
                    memberListenner.rm_menmber();
                }
                dismiss();
                break;
            case R.id.post_exit:
                dismiss();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        // Returning the popup's root view makes a tap on it dismiss the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.member_menu_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }
}
