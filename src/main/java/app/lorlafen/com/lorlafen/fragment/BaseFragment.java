/*
 * Base of the app's fragments (support library, hosted by AppCompat screens).
 */
package app.lorlafen.com.lorlafen.fragment;

import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {

    /**
     * Drops the sticky events, so a sticky event already handled is not delivered again on the
     * next register.
     */
    public void rmEvenBus() {
        EventBus.getDefault().removeAllStickyEvents();
    }
}
