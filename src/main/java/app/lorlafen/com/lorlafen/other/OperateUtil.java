package app.lorlafen.com.lorlafen.other;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import app.lorlafen.com.lorlafen.R;

import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 视频播放状态和公用对话框
 */
public class OperateUtil {

    /**
     * P2P通道是否已建立（通话服务设置）
     */
    public static boolean isP2Ped = false;
    /**
     * 视频是否已连接
     */
    public static boolean isConnectEd = false;

    public static final int PLAY_streamType_HD = 1;
    public static final int PLAY_streamType_SD = 2;
    /**
     * 当前视频码流类型，1高清，2标清
     */
    public static int PLAY_streamType = PLAY_streamType_SD;

    /**
     * 确认对话框（布局im_editor_comon_dlg）。
     *
     * @param isChoice   true：显示"确定"和"取消"，确定只调用listener，由调用者决定何时关闭；
     *                   false：只显示"确定"，调用listener后关闭
     * @param okListener 确定按钮
     */
    public static void showDialogConfig(Context context, final AlertDialog dialog, String title, String msg,
                                        final boolean isChoice, final View.OnClickListener okListener) {
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.im_editor_comon_dlg);
        window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
        Button ok = window.findViewById(R.id.rl_dialog_ok);
        Button cancel = window.findViewById(R.id.rl_dialog_cancel);
        TextView titleView = window.findViewById(R.id.tv_dialog_title);
        TextView contentView = window.findViewById(R.id.tv_dialog_content);
        View edit = window.findViewById(R.id.et_dialog_content);
        edit.setVisibility(View.GONE);
        titleView.setText(title);
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(msg);
        cancel.setVisibility(isChoice ? View.VISIBLE : View.GONE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okListener.onClick(v);
                if (!isChoice) {
                    dialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择时间（24小时制）。确定后回调onSuccess，model "data" 为Map：
     * "CurrentHour"、"CurrentMinute"（两位数字符串）
     */
    public static void showDialogDateTime(Context context, final AlertDialog dialog, String title, String msg,
                                          int hour, int minute, final ResultAllListener listener) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        if (msg != null && msg.length() > 0) {
            TextView msgView = new TextView(context);
            msgView.setText(msg);
            msgView.setGravity(Gravity.CENTER);
            root.addView(msgView);
        }

        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        root.addView(timePicker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button ok = new Button(context);
        ok.setText("确定");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, lp);
        buttons.addView(ok, new LinearLayout.LayoutParams(lp));
        root.addView(buttons);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.clearFocus();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("CurrentHour", String.format(Locale.CHINA, "%02d", timePicker.getCurrentHour()));
                map.put("CurrentMinute", String.format(Locale.CHINA, "%02d", timePicker.getCurrentMinute()));
                ResultSupport result = new ResultSupport();
                result.setResult(0);
                result.setModel("data", map);
                dialog.dismiss();
                listener.onSuccess(result);
            }
        });

        dialog.show();
        dialog.getWindow().setContentView(root);
    }

    /**
     * 显示加载框
     */
    public static void createLoadingDialog(ProgressDialog progressDialog, Context context, String msg) {
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
