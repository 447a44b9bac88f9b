/*
 * RecyclerView decoration that puts the same space around each item; setLeft gives the left side
 * its own space.
 */
package app.lorlafen.com.lorlafen.custom_view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private int left;

    public SpaceItemDecoration(int space) {
        this.space = space;
        this.left = space;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, space, space, space);
    }
}
