/*
 * Fragment that only inflates its own layout and writes a log line once its activity is created;
 * it keeps no state.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.lorlafen.com.lorlafen.R;

public class BabyVideoWeiKitFragment extends BaseFragment {
    private final String TAG= "Ardent>>BabyVideoWeiKitFragment";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_baby_video_wei_kit, container, false);

        return rootView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.i(TAG,"宝宝");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
