/*
 * Reuses the name-edit popup to change a member's remark for MemberActivity. It takes the
 * BaseActivity constructor path so that from_title exists, retitles it, and replaces the save step
 * with an updateUserRemark request for the given uid.
 */
package app.lorlafen.com.lorlafen.windows;

import android.content.Context;
import android.view.View;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.MemberActivity;

import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;

public class RemarkPopup extends EditNamePopup {

    private String uid;

    public RemarkPopup(MemberActivity activity, String name, String uid) {
        super(activity, name);
        this.uid =uid;
        from_title.setText("修改备注");
    }

    public RemarkPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.exit_edit:
                dismiss();
                break;
            case R.id.save_name:
                updataNmae();
                break;
        }
    }

    @Override
    protected void updataNmae() {
        // Unlike the parent, blank text is not rejected here; the trimmed value is sent as is. On
        // error the server message is shown and the popup stays open.
        mAccountManager.updateUserRemark(uid,edit_name.getText().toString().trim(), new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Toaster.show("修改成功");
                dismiss();
            }

            @Override
            public void onError(int i, String s) {
                Toaster.show(s);
            }
        });
    }
}
