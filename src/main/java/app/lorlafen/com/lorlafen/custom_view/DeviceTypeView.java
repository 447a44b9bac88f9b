/*
 * A compound view that inflates a device-type layout holding an icon and a name, then sets the
 * name to a fixed string. It has no setters, so the icon and text can't be changed from outside.
 */
package app.lorlafen.com.lorlafen.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

public class DeviceTypeView extends RelativeLayout {

    public DeviceTypeView(Context context) {
        this(context, null);
    }

    public DeviceTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout is already added and v is this view
        View v = inflater.inflate(R.layout.view_device_type, this, true);
        ImageView ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) v.findViewById(R.id.tv_name);
        v.findViewById(R.id.view_root);

        // The text is fixed in code, so every instance shows the same name whatever its XML
        // attributes say.
        tvName.setText("机器人");
    }
}
