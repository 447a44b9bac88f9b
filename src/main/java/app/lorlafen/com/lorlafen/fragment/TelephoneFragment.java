/*
 * Shows one video-phone button that opens BabyMainVedioActivity when tapped. Other code can switch
 * the button's image between the in-call and normal drawables through state_phone_ing and
 * state_phone_stop. The button exists only between onCreateView and onDestroyView. Calling either
 * state method outside that span reaches a null field.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.BabyMainVedioActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class TelephoneFragment extends BaseFragment{
    @BindView(R.id.btn_video_phone)
    ImageView btn_video_phone;
    Unbinder unbinder;
    private boolean isPhone = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_telephone, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The binding class routes taps here through a debounced listener. The switch has one case for
     * the one bound id.
     */
    @OnClick({R.id.btn_video_phone})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_video_phone:
                startActivity(new Intent(getContext(), BabyMainVedioActivity.class));
                break;
        }
    }

    public void state_phone_ing(){
        // Replaces the image in place. Nothing else records the in-call state, so state_phone_stop
        // is the only way back to the normal look.
        btn_video_phone.setImageDrawable(getResources().getDrawable(R.drawable.btn_video_phone_ing));
    }

    public void state_phone_stop(){
        btn_video_phone.setImageDrawable(getResources().getDrawable(R.drawable.btn_video_phone_nor));
    }
}
