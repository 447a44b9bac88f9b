/*
 * Shows the add-device layout with the toolbar title "添加设备" (add device); a tap anywhere on the
 * root view opens DevBindWelcomeActivity and closes this screen.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.devBind.DevBindWelcomeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AddDeviceActivity extends BaseActivity {

    @BindView(R.id.view_root)
    RelativeLayout viewRoot;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pre_add_pudding);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt comes from BaseActivity; the title is set again on every start.
        toolbar_txt.setText("添加设备");
    }


    @OnClick(R.id.view_root)
    public void onClick(View view) {
            // Finishing after starting the next screen means going back from it skips this one.
            setIntentActivity(DevBindWelcomeActivity.class);
            finish();
    }
}
