/*
 * Same removal confirmation as RmMemberPopup, built on CachePopup's two-button dialog, but it
 * reports to MemberAdapterNew's MemberListener. Confirm calls del with the stored User and
 * dismisses; the exit button only dismisses.
 */
package app.lorlafen.com.lorlafen.windows;

import android.view.View;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.MemberActivity;
import app.lorlafen.com.lorlafen.adapter.MemberAdapterNew;
import app.lorlafen.com.lorlafen.info.User;

public class RmMemberPopupNew extends CachePopup {
    private MemberAdapterNew.MemberListener memberListener;
    private User user;


    public RmMemberPopupNew(MemberActivity activity, MemberAdapterNew.MemberListener memberListener, User user) {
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
                    // With a null listener the confirm button only closes the dialog.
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
