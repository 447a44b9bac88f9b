/*
 * Confirms removing a member, reusing CachePopup's two-button dialog with its own title and
 * message text. Confirming passes the stored User to MemberAdapter's MemberListener.del and
 * dismisses; the other button only dismisses.
 */
package app.lorlafen.com.lorlafen.windows;

import android.view.View;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.MemberActivity;
import app.lorlafen.com.lorlafen.adapter.MemberAdapter;
import app.lorlafen.com.lorlafen.info.User;

public class RmMemberPopup extends CachePopup {
    private MemberAdapter.MemberListener memberListener;
    private User user;


    public RmMemberPopup(MemberActivity activity, MemberAdapter.MemberListener memberListener, User user) {
        super(activity);
        title.setText("提示");
        this.memberListener = memberListener;
        this.user = user;
        content.setText("是否确认将该成员从宝宝大家庭中移除");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.del_cache:
                if(memberListener != null){
                    // Without a listener the confirm button just closes the dialog and nothing is
                    // removed.
                    memberListener.del(user);
                }
                dismiss();
                break;
            case R.id.exit_cache:
                dismiss();
                break;
            default:
                break;
        }
    }
}
