/*
 * Shows the feedback screen. It inflates its layout and binds an icon, a suggestion field, a
 * contact field, a submit button and two text views, and sets the toolbar title on each start; no
 * listeners are attached here.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.CustomEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

public class OpinionActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView   ivIcon;
    @BindView(R.id.suggest)
    EditText    suggest;
    @BindView(R.id.contact)
    CustomEditText contact;
    @BindView(R.id.btn_submit)
    TextView    btnSubmit;
    @BindView(R.id.tv_forum)
    TextView    tvForum;
    @BindView(R.id.tv_explain)
    TextView    tvExplain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_opinion);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the title is applied again after returning to this screen.
        toolbar_txt.setText("意见反馈");
    }
}
