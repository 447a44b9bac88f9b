/*
 * An edit text that keeps the caret pinned to the end of its content, while still allowing range
 * selections.
 */
package app.lorlafen.com.lorlafen.custom_view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class  LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context) {
        super(context);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved, so selecting a range of text still works, but tapping
        // inside the text sends the caret to the end.
        if(selStart == selEnd){
            setSelection(getText().length());
        }
    }
}
