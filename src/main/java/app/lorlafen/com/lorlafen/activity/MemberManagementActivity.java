/*
 * Screen that shows the member management layout, binds its annotated views with ButterKnife, and
 * sets the toolbar title each time it starts.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;

import butterknife.ButterKnife;

public class MemberManagementActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_managment);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("成员管理");
    }


}
