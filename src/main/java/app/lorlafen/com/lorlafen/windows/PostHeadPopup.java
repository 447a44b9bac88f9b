/*
 * Offers two sources for a head image, the camera or the gallery, and launches the matching system
 * activity from the hosting BaseActivity. Each source has its own request code, 0 for the camera
 * and 1 for the gallery. The host's onActivityResult must tell the two results apart by that code.
 * After launching, the popup dismisses itself; post_exit only dismisses.
 */
package app.lorlafen.com.lorlafen.windows;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;

import razerdp.basepopup.BasePopupWindow;

public class PostHeadPopup extends BasePopupWindow implements View.OnClickListener {

    private BaseActivity context;
    private TextView from_camera, from_images, post_exit;
    // 拍照的请求码
    private final int REQUEST_CODE = 0;
    // 从相册选图的请求码
    private static final int IMAGE = 1;

    public PostHeadPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    public PostHeadPopup(BaseActivity context) {
        super(context);
        this.context =context;
        from_camera = (TextView) findViewById(R.id.from_camera);
        from_images = (TextView) findViewById(R.id.from_images);
        post_exit = (TextView) findViewById(R.id.post_exit);
        from_camera.setOnClickListener(this);
        from_images.setOnClickListener(this);
        post_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.from_camera:
                // No EXTRA_OUTPUT is set, so the camera app returns only a small thumbnail bitmap
                // in the result's "data" extra rather than writing a full-size file.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("camerasensortype", 2);
                intent.putExtra("autofocus", true); // 自动对焦
                // Started on the host activity, not the popup, so the result arrives in the host's
                // onActivityResult with REQUEST_CODE.
                context.startActivityForResult(intent, REQUEST_CODE);
                dismiss();
                break;
            case R.id.from_images:
                // ACTION_PICK on the external images URI returns the chosen image's content URI as
                // the result data.
                Intent intent2 = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                context.startActivityForResult(intent2, IMAGE);
                dismiss();
                break;
            case R.id.post_exit:
                dismiss();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.post_head_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }
}
