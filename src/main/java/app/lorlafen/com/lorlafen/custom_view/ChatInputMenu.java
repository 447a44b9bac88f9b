/*
 * Input bar of the chat page (layout view_chat_input_menu): a text field with a send button, and a
 * hold-to-talk button in its place while voice mode is on (the voice/keyboard switch at the
 * start). Send hands the typed text to the listener and empties the field; the talk button's
 * touches (down, move, up, cancel) go to the listener, which records while it is held.
 */
package app.lorlafen.com.lorlafen.custom_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

public class ChatInputMenu extends LinearLayout {

    public interface ChatMenuListener {
        void onSendBtnClicked(String content);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    private final EditText mEditText;
    private final TextView mVoice;
    private final TextView mSpeak;
    private final TextView mSend;
    private ChatMenuListener mListener;

    public ChatInputMenu(Context context) {
        this(context, null);
    }

    public ChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_chat_input_menu, this);
        mVoice = findViewById(R.id.chat_menu_voice);
        mEditText = findViewById(R.id.chat_menu_edit);
        mSpeak = findViewById(R.id.chat_menu_speak);
        mSend = findViewById(R.id.chat_menu_send);
        mVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean voice = mSpeak.getVisibility() != VISIBLE;
                mSpeak.setVisibility(voice ? VISIBLE : GONE);
                mEditText.setVisibility(voice ? GONE : VISIBLE);
                mSend.setVisibility(voice ? GONE : VISIBLE);
                mVoice.setText(voice ? "键盘" : "语音");
            }
        });
        mSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEditText.getText().toString();
                if (mListener != null && !TextUtils.isEmpty(content)) {
                    mListener.onSendBtnClicked(content);
                    mEditText.setText("");
                }
            }
        });
        mSpeak.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mListener != null && mListener.onPressToSpeakBtnTouch(v, event);
            }
        });
    }

    public void setListener(ChatMenuListener listener) {
        mListener = listener;
    }
}
