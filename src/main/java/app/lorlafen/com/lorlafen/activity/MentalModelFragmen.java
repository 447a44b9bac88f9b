/*
 * Fragment that shows a simple card whose title text comes from the string passed to getInstance.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.fragment.BaseFragment;

public class MentalModelFragmen extends BaseFragment {
    private String mTitle;

    /**
     * The title is set onto the new instance's field and kept in its arguments, from which onCreate restores it.
     */
    public static MentalModelFragmen getInstance(String title) {
        MentalModelFragmen simpleCardFragment = new MentalModelFragmen();
        simpleCardFragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        simpleCardFragment.setArguments(args);
        return simpleCardFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
    }

    /**
     * Inflates the card view and shows the title
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without a parent. The title text is taken from mTitle, which is null for an
        // instance without getInstance's arguments.
        View rootView = inflater.inflate(R.layout.fr_simple_card, null);

        TextView card_title_tv = (TextView) rootView.findViewById(R.id.card_title_tv);
        card_title_tv.setText(mTitle);
        return rootView;
    }
}
