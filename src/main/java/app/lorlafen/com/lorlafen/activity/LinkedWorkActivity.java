/*
 * Shows the activity_linked_work layout and sets the shared toolbar title in onStart; it has no
 * other behavior.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;

public class LinkedWorkActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_work);

    }
    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("更改网络");
    }
}
