/*
 * A compound input widget: it inflates a layout holding a text field, an underline view and two
 * icons, then forwards its setters to those children. The constructor reads the hint, input type
 * and max length from XML attributes before init() looks up the children and applies them, so init
 * must follow inflation. Focus changes recolor the underline. An inner length filter caps the
 * text, shows a toast when the field is full and trims longer insertions without splitting a
 * surrogate pair.
 */
package app.lorlafen.com.lorlafen.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.lorlafen.com.lorlafen.R;

import com.roobo.appcommon.util.Toaster;

public class  CustomEditText extends LinearLayout implements View.OnFocusChangeListener {
    /**
     * Set only by setInputClick; onFocusChange reads it to decide whether gaining focus also runs
     * the click listener.
     */
    private boolean isInputClick = false;
    private EditText mCustomInput;
    private View mCustomLine;
    private String mHint;
    private int mInputType;
    private int mMaxLength;

    private ImageView mInputHandleIcon;
    private ImageView mFirstHandleIcon;


    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_custom_edittext, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        // attribute indices: hint, input type, max length
        mHint = a.getString(0);
        // 0 means the attribute is absent, and init then keeps the layout's own input type.
        mInputType = a.getInt(1, 0);
        // -1 is the default when no limit is given; setInputMaxLength ignores values that are not
        // positive.
        mMaxLength = a.getInt(2, -1);

        a.recycle();

        init();
    }

    private void init() {
        mCustomInput = findViewById(R.id.custom_input);
        mCustomLine = findViewById(R.id.line);
        mInputHandleIcon = findViewById(R.id.input_handle_icon);
        mFirstHandleIcon = findViewById(R.id.first_handle_icon);

        setHint(mHint);

        if (mInputType != 0) {
            setInputType(mInputType);
        }
        setInputMaxLength(mMaxLength);

        mCustomInput.setOnFocusChangeListener(this);

        isInputClick = false;
    }

    public String getText() {
        return mCustomInput.getText().toString();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Reads the field's own focus state instead of hasFocus, which gives the same answer
        // because this listener is registered only on the field.
        if (mCustomInput.isFocused()) {
            mCustomLine.setBackgroundColor(getResources().getColor(R.color.gray_line));
            // Once a click listener is set, the tap that only moves focus to the field still
            // reaches that listener through performClick.
            if (isInputClick) {
                mCustomInput.performClick();
            }
        } else {
            mCustomLine.setBackgroundColor(getResources().getColor(R.color.input_default_line_color));
        }
    }

    public void setHint(int resId) {
        mCustomInput.setHint(resId);
    }

    public void setHint(String hint) {
        mCustomInput.setHint(hint);
    }

    public void setText(int resId) {
        mCustomInput.setText(resId);
        setSelectionToEnd();
    }

    public void setText(String str) {
        mCustomInput.setText(str);
        setSelectionToEnd();
    }

    public void setInputType(int type) {
        mCustomInput.setInputType(type);
    }

    public void setTransformationMethod(TransformationMethod method){
        mCustomInput.setTransformationMethod(method);
    }

    public void setInputHandleIconSrc(int resId) {
        mInputHandleIcon.setImageResource(resId);
    }

    public void setFirstHandleIconIconSrc(int resId) {
        mFirstHandleIcon.setImageResource(resId);
    }

    public void setInputHandleIconVisibility(int visibility) {
        mInputHandleIcon.setVisibility(visibility);
    }

    public void setInputHandleIconClick(OnClickListener onClickListener) {
        mInputHandleIcon.setOnClickListener(onClickListener);
    }

    public void setFirstHandleIconVisibility(int visibility){
        mFirstHandleIcon.setVisibility(visibility);
    }

    public void setFirstHandleIconClick(OnClickListener onClickListener) {
        mFirstHandleIcon.setOnClickListener(onClickListener);
    }

    public void setInputClick(OnClickListener onClickListener) {
        isInputClick = true;
        mCustomInput.setOnClickListener(onClickListener);
    }

    public void setSelectionToEnd() {
        Editable text = mCustomInput.getText();
        // Skipping empty text means setText with an empty string leaves the caret where the
        // framework placed it.
        if (!TextUtils.isEmpty(text)) {
            mCustomInput.setSelection(text.length());
        }
    }

    public void setError(String error) {
        mCustomInput.setError(error);
    }

    public void setInputMaxLength(int maxLength) {
        // setFilters replaces the whole filter array, so a positive limit drops any filters set
        // earlier; zero or negative leaves them in place.
        if (maxLength > 0) {
            mCustomInput.setFilters(new InputFilter[]{new MyLengthFilter(maxLength)});
        }
    }

    public void setError(String error, Drawable icon) {
        mCustomInput.setError(error, icon);
    }

    public void addInputTextChangedListener(TextWatcher textWatcher) {
        mCustomInput.addTextChangedListener(textWatcher);
    }

    public void setInputSelectAllOnFocus(boolean selectAllOnFocus) {
        mCustomInput.setSelectAllOnFocus(selectAllOnFocus);
    }

    class MyLengthFilter implements InputFilter {

        private final int mMax;

        public MyLengthFilter(int maxLength) {
            mMax = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {

            // Room left after the replaced range [dstart, dend) is removed, e.g. max 10, current
            // length 8, nothing selected: keep = 10 - 8 = 2.
            int keep = mMax - (spanned.length() - (dend - dstart));

            // Full field: with max 10 and length 10 keep is 0, so the toast shows and the
            // insertion becomes empty.
            if (keep <= 0) {
                // no room left: tell the user and reject the input
                Toaster.show(getContext().getString(R.string.length_limit_tips));
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                // Turns the count into an end index in the source, e.g. inserting "abcd" from
                // start 0 with keep 2 gives end 2, so "ab" is kept.
                keep += start;
                // If the last kept char begins a surrogate pair, cut one char earlier so half a
                // character is never inserted; if that leaves nothing, insert nothing.
                if (Character.isHighSurrogate(charSequence.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return charSequence.subSequence(start, keep);
            }
        }

        public int getMax() {
            return mMax;
        }
    }
}
