package app.lorlafen.com.lorlafen.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

    /**
     * 两个按钮的提示框：left为确认（onLeft），right为取消（onRight），点击后关闭
     */
    public static AlertDialog showBaseDialog(Context context, String title, String msg, String left, String right,
                                             final OnDialogClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onLeft();
                    }
                })
                .setNegativeButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onRight();
                    }
                })
                .show();
    }

    public interface OnDialogClickListener {
        void onLeft();

        void onRight();
    }
}
