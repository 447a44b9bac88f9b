/*
 * Binds BabyResourcesAdapter.ViewHolder's icon, title and count views within one row view, and
 * sends debounced clicks on the title to the holder's OnClick. unbind clears those fields and the
 * listener. A second call throws.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BabyResourcesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BabyResourcesAdapter.ViewHolder target;

    /**
     * Kept so that unbind can remove the listener from the title view.
     */
    private View   resourcesName2View;

    @UiThread
    public BabyResourcesAdapter$ViewHolder_ViewBinding(final BabyResourcesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.resourcesIcon2 = Utils.findRequiredViewAsType(source, R.id.resources_icon2, "field 'resourcesIcon2'", ImageView.class);
        // The title view is both a field and the click source, so it is fetched once and cast
        // afterwards.
        View view = Utils.findRequiredView(source, R.id.resources_name2, "field 'resourcesName2' and method 'OnClick'");
        target.resourcesName2 = Utils.castView(view, R.id.resources_name2, "field 'resourcesName2'", TextView.class);
        resourcesName2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
        // The count view has no click handler, so a typed lookup is enough.
        target.resourcesNum2 = Utils.findRequiredViewAsType(source, R.id.resources_num2, "field 'resourcesNum2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyResourcesAdapter.ViewHolder target = this.target;
        // Guards against unbinding the same holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resourcesIcon2 = null;
        target.resourcesName2 = null;
        target.resourcesNum2 = null;

        // Detaching the listener drops its reference to the holder.
        resourcesName2View.setOnClickListener(null);
        resourcesName2View = null;
    }
}
