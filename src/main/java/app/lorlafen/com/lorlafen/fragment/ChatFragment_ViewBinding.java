/*
 * Implements ButterKnife binding for ChatFragment: the constructor finds the three views by id in
 * the inflated root and assigns them to the fragment's fields, and findRequiredViewAsType fails if
 * a view is missing or has the wrong type. unbind clears those fields and the target.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.custom_view.ChatInputMenu;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;

    @UiThread
    public ChatFragment_ViewBinding(ChatFragment target, View source) {
        this.target = target;

        target.charMessageList = Utils.findRequiredViewAsType(source, R.id.char_message_list, "field 'charMessageList'", RecyclerView.class);
        target.chatInputMenu = Utils.findRequiredViewAsType(source, R.id.chat_input_menu, "field 'chatInputMenu'", ChatInputMenu.class);
        target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.charMessageList = null;
        target.chatInputMenu = null;
        target.cache = null;
    }
}
