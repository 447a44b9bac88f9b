/*
 * Shows the splash layout fading in from 10% to full opacity over one second. When the fade ends
 * it opens EntranceActivity and finishes itself, so Back from the next screen does not return to
 * the splash.
 */
package app.lorlafen.com.lorlafen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import app.lorlafen.com.lorlafen.R;

public class StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        RelativeLayout activitySplash = (RelativeLayout) findViewById(R.id.activity_splash);

        //建立一个alpha渐变动画
        AlphaAnimation aa = new AlphaAnimation(0.1f,1.0f);
        aa.setDuration(1000);
        // The listener is attached just after this call and still gets the end event, because the
        // animation only starts running when the view next draws.
        activitySplash.startAnimation(aa);

        //设置渐变动画的监听器
        aa.setAnimationListener(new AlphaAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束时 进行跳转
                Intent i = new Intent(StartActivity.this,EntranceActivity.class);
                startActivity(i);
                // Finishing removes the splash from the back stack once the next screen is
                // launched.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
