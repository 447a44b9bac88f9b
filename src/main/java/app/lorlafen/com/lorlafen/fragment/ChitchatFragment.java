/*
 * Inflates fragment_chitchat, binds it with ButterKnife and keeps the returned Unbinder. It
 * implements the chat input menu callbacks with an empty send handler and a touch handler that
 * returns false.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.custom_view.ChatInputMenu;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class ChitchatFragment extends BaseFragment implements ChatInputMenu.ChatMenuListener{

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = View.inflate(getActivity(), R.layout.fragment_chitchat, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onSendBtnClicked(String content) {

    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // Returning false reports every touch event as not handled by this listener.
        return false;
    }
}
