/*
 * Wires DeviceSettingActivity to its layout. The constructor assigns twenty view fields on the
 * activity, each looked up by id and checked for its type. Eight clickable views send their clicks
 * to the activity's single OnClick(View), which receives the clicked view as its argument. The
 * constructor also keeps its own references to those eight views, which unbind uses to remove the
 * listeners after nulling the fields; unbind may run only once.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound; unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private DeviceSettingActivity target;

    /**
     * These eight fields keep the click-target views, including ll_not_disturb, which has no field
     * in the activity.
     */
    private View layoutMasterNameView;
    private View layoutNetConfigView;
    private View layoutMasterInfoView;
    private View layoutMasterRestartView;
    private View layoutMasterUnbindView;
    private View layoutMasterUpdateView;
    private View imgVoicePromptView;
    private View llNotDisturbView;

    @UiThread
    public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
        // Searches from the window's decor view, so the activity's content must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
        this.target = target;

        // Fails at bind time if master_name is missing or is not a TextView, rather than later at
        // first use.
        target.masterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'masterName'", TextView.class);
        target.iconSkip = Utils.findRequiredViewAsType(source, R.id.icon_skip, "field 'iconSkip'", ImageView.class);
        View view;
        // Binds a view that is both a field and a click target: it is looked up once, cast to
        // LinearLayout for the field, and kept raw for the listener.
        view = Utils.findRequiredView(source, R.id.layout_master_name, "field 'layoutMasterName' and method 'OnClick'");
        target.layoutMasterName = Utils.castView(view, R.id.layout_master_name, "field 'layoutMasterName'", LinearLayout.class);
        layoutMasterNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view p0, so the one OnClick method receives whichever of the
                // eight views was clicked.
                target.OnClick(p0);
            }
        });
        // Uses findRequiredView without a type, so viewMasterSound is assigned as a plain View.
        target.viewMasterSound = Utils.findRequiredView(source, R.id.view_master_sound, "field 'viewMasterSound'");
        target.masterWifi = Utils.findRequiredViewAsType(source, R.id.master_wifi, "field 'masterWifi'", TextView.class);
        target.iconSkipNet = Utils.findRequiredViewAsType(source, R.id.icon_skip_net, "field 'iconSkipNet'", ImageView.class);
        // Works like layout_master_name: a LinearLayout field that also forwards its clicks to
        // OnClick.
        view = Utils.findRequiredView(source, R.id.layout_net_config, "field 'layoutNetConfig' and method 'OnClick'");
        target.layoutNetConfig = Utils.castView(view, R.id.layout_net_config, "field 'layoutNetConfig'", LinearLayout.class);
        layoutNetConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // layout_master_info and layout_master_restart are cast to RelativeLayout, not
        // LinearLayout, so the layout must use that type for these ids.
        view = Utils.findRequiredView(source, R.id.layout_master_info, "field 'layoutMasterInfo' and method 'OnClick'");
        target.layoutMasterInfo = Utils.castView(view, R.id.layout_master_info, "field 'layoutMasterInfo'", RelativeLayout.class);
        layoutMasterInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_master_restart, "field 'layoutMasterRestart' and method 'OnClick'");
        target.layoutMasterRestart = Utils.castView(view, R.id.layout_master_restart, "field 'layoutMasterRestart'", RelativeLayout.class);
        layoutMasterRestartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The unbind row follows the same pattern and is cast to LinearLayout.
        view = Utils.findRequiredView(source, R.id.layout_master_unbind, "field 'layoutMasterUnbind' and method 'OnClick'");
        target.layoutMasterUnbind = Utils.castView(view, R.id.layout_master_unbind, "field 'layoutMasterUnbind'", LinearLayout.class);
        layoutMasterUnbindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These four views are fields only and have no click handling.
        target.masterUpdateText = Utils.findRequiredViewAsType(source, R.id.master_update_text, "field 'masterUpdateText'", TextView.class);
        target.imDot = Utils.findRequiredViewAsType(source, R.id.im_dot, "field 'imDot'", ImageView.class);
        target.updateTip = Utils.findRequiredViewAsType(source, R.id.update_tip, "field 'updateTip'", TextView.class);
        target.masterVersion = Utils.findRequiredViewAsType(source, R.id.master_version, "field 'masterVersion'", TextView.class);
        // The update row is a RelativeLayout click target; its label, dot, tip and version views
        // bound above are separate fields.
        view = Utils.findRequiredView(source, R.id.layout_master_update, "field 'layoutMasterUpdate' and method 'OnClick'");
        target.layoutMasterUpdate = Utils.castView(view, R.id.layout_master_update, "field 'layoutMasterUpdate'", RelativeLayout.class);
        layoutMasterUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These three containers are assigned as fields only: two LinearLayouts and a ScrollView.
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
        // This ImageView is both a field and a click target, so tapping the image itself calls
        // OnClick.
        view = Utils.findRequiredView(source, R.id.img_VOICE_PROMPT, "field 'img_VOICE_PROMPT' and method 'OnClick'");
        target.img_VOICE_PROMPT = Utils.castView(view, R.id.img_VOICE_PROMPT, "field 'img_VOICE_PROMPT'", ImageView.class);
        imgVoicePromptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // img_not_disturb is display only. Clicks for this setting come from the surrounding
        // ll_not_disturb, which is bound below without a field.
        target.img_not_disturb = Utils.findRequiredViewAsType(source, R.id.img_not_disturb, "field 'img_not_disturb'", ImageView.class);
        // This lookup is for the method only, so the view is kept solely in llNotDisturbView.
        view = Utils.findRequiredView(source, R.id.ll_not_disturb, "method 'OnClick'");
        llNotDisturbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceSettingActivity target = this.target;
        // Throws if the bindings were already cleared; target is nulled next, so this check
        // catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all twenty fields on the activity so that it no longer holds the views; the kept
        // click targets are handled separately below.
        target.masterName = null;
        target.iconSkip = null;
        target.layoutMasterName = null;
        target.viewMasterSound = null;
        target.masterWifi = null;
        target.iconSkipNet = null;
        target.layoutNetConfig = null;
        target.layoutMasterInfo = null;
        target.layoutMasterRestart = null;
        target.layoutMasterUnbind = null;
        target.masterUpdateText = null;
        target.imDot = null;
        target.updateTip = null;
        target.masterVersion = null;
        target.layoutMasterUpdate = null;
        target.rootContainer = null;
        target.scrollView = null;
        target.rootView = null;
        target.img_VOICE_PROMPT = null;
        target.img_not_disturb = null;

        // Each listener is removed before its reference is dropped. After unbind, taps on these
        // views no longer reach OnClick.
        layoutMasterNameView.setOnClickListener(null);
        layoutMasterNameView = null;
        layoutNetConfigView.setOnClickListener(null);
        layoutNetConfigView = null;
        layoutMasterInfoView.setOnClickListener(null);
        layoutMasterInfoView = null;
        layoutMasterRestartView.setOnClickListener(null);
        layoutMasterRestartView = null;
        layoutMasterUnbindView.setOnClickListener(null);
        layoutMasterUnbindView = null;
        layoutMasterUpdateView.setOnClickListener(null);
        layoutMasterUpdateView = null;
        imgVoicePromptView.setOnClickListener(null);
        imgVoicePromptView = null;
        llNotDisturbView.setOnClickListener(null);
        llNotDisturbView = null;
    }
}
