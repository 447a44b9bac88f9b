/*
 * Lets the user check entries in a list and, whenever the popup closes, posts the checked
 * positions to the caller's Handler. RemindDateAdapter fills the list and keeps each row's checked
 * state in its static date2 list. onDismiss turns that list into a comma-separated string of
 * one-based positions and sends it as "alarmRepeat" in a message with what set to 1. Both buttons
 * only dismiss, so the same result is sent whichever one closes the popup.
 */
package app.lorlafen.com.lorlafen.windows;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.RemindDateAdapter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class RemindPopup extends BasePopupWindow implements View.OnClickListener {

    private Context context;
    /**
     * Receives the selection message; onDismiss sends to it without a null check, so it must be
     * supplied whenever this popup can be dismissed.
     */
    private Handler handler;
    private ImageView no_date, ok_date;
    private RecyclerView date_list;
    private RemindDateAdapter remindDateAdapter;
    private ArrayList<String> date = new ArrayList<>();

    public RemindPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    public RemindPopup(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        no_date = (ImageView) findViewById(R.id.no_date);
        ok_date = (ImageView) findViewById(R.id.ok_date);
        date_list = (RecyclerView) findViewById(R.id.date_list);
        no_date.setOnClickListener(this);
        ok_date.setOnClickListener(this);
        date_list.setLayoutManager(new LinearLayoutManager(context));
        remindDateAdapter = new RemindDateAdapter(context);
        date_list.setAdapter(remindDateAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_date:
                dismiss();
                break;
            case R.id.ok_date:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss() {
        // onDismiss runs on any dismissal, including a tap on the root view, so the selection is
        // posted on every close.
        super.onDismiss();
        String date = cheakDate();
        Message message = Message.obtain();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("alarmRepeat", date);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Example: date2 = [true, false, true] builds "1,3," and the trailing comma is dropped, giving
     * "1,3"; with nothing checked the result is "".
     */
    private String cheakDate() {
        String s = "";
        // date2 is static on the adapter, so the state read here is shared across adapter
        // instances.
        for (int i = 0; i < RemindDateAdapter.date2.size(); i++) {
            if (RemindDateAdapter.date2.get(i)) {
                s = s + (i + 1) + ",";
            }
        }
        StringBuilder builder = new StringBuilder(s);
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }


    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.remind_popup);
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
