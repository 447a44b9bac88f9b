/*
 * A confirmation-style dialog that is configured through its setters and then shown; it inflates
 * its layout once in the constructor and sizes it in onCreate from the current title and content
 * lengths. Setters only change the widgets, while onCreate reads them back to decide visibility
 * and height. Text set after the first show is therefore not reflected in the layout.
 */
package app.lorlafen.com.lorlafen.custom_view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import app.lorlafen.com.lorlafen.R;

public class HintDialog extends Dialog{

    View view;
    TextView tv_title,tv_content;
    Button btn_left,btn_right;
    EditText ed_txt;
    RelativeLayout relative_area;
    View line_vertical;
    Context context;
    /**
     * Display density, used to turn dp values into pixels for the layout size.
     */
    float density;

    public HintDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.hint_dialog, null);
        relative_area = (RelativeLayout) view.findViewById(R.id.relative_area);
        tv_title = (TextView) view.findViewById(R.id.text_title);
        tv_content = (TextView) view.findViewById(R.id.text_content);
        btn_left = (Button) view.findViewById(R.id.btn_mydialog_left);
        btn_right = (Button) view.findViewById(R.id.btn_mydialog_right);
        line_vertical = view.findViewById(R.id.line_vertical);
        ed_txt = (EditText)view.findViewById(R.id.text_ed);
        density = context.getResources().getDisplayMetrics().density;



    }
    /**
     * Swaps the content text for the input field. onCreate shows the content again if it is
     * non-empty, so leave the content unset when using the input.
     */
    public void setEditext(){
        ed_txt.setVisibility(View.VISIBLE);
        tv_content.setVisibility(View.GONE);
    }
    public void setEditextHint(String hint){
        ed_txt.setHint(hint);
    }
    public void setEditextType(){
        ed_txt.setInputType(InputType.TYPE_CLASS_PHONE);
    }
    /**
     * 把视图添加到dialog
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // The right button and its divider are hidden unless right-button text was set before the
        // first show.
        if(btn_right.getText()==null||btn_right.getText().equals("")){
            btn_right.setVisibility(View.GONE);
            line_vertical.setVisibility(View.GONE);
        }


        Locale locale = context.getResources().getConfiguration().locale;
        String country = locale.getCountry();
        // approximate characters per line, depending on locale
        int x;
        // Chinese text uses 25 characters per line; every other country uses 36.
        if(country.equals("CN")){
            x = 25;
        }else{
            x=36;
        }
        // The title wraps at five fewer characters than the content. For example, under CN a
        // 40-character title gives 40/20=2 lines and 50 characters of content give 50/25=2, so 4
        // lines in total.
        int lines = (tv_title.getText().toString().length()/(x-5))+(tv_content.getText().toString().length()/(x));


        // Allows 30dp per line plus 130dp for fixed parts; 4 lines at density 2 give
        // (120+130)*2=500 px.
        int height = (int)(((lines* 30)+130)*density);
        tv_content.setTextSize(18);
        RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams((int)(density*250),height);
        relative_area.setLayoutParams(params);
        tv_title.getPaint().setFakeBoldText(true);
        if(tv_title.getText().toString()==null||tv_title.getText().toString().equals("")){
            tv_title.setVisibility(View.GONE);
        }
        if(tv_content.getText().toString()==null||tv_content.getText().toString().equals("")){
            tv_content.setVisibility(View.GONE);
        }else{
            tv_content.setVisibility(View.VISIBLE);
        }



        // The view is attached only after sizing and visibility are settled.
        setContentView(view);
    }
    /**
     * Call before showing so the keyboard opens when the window gains focus.
     */
    public void setSoftInputMode(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        tv_title.setText(title);
    }

    @Override
    public void setTitle(int resID) {
        tv_title.setText(resID);
    }

    public void setContent(CharSequence content) {
        tv_content.setText(content);
    }

    public void setContent(int resID) {
        tv_content.setText(resID);
    }

    public void setLeftButtonText(CharSequence text) {
        btn_left.setText(text);
    }

    public void setLeftButtonText(int resID) {
        btn_left.setText(resID);
    }

    public void setRightButtonText(CharSequence text) {
        btn_right.setText(text);
    }

    public void setRightButtonText(int resID) {
        btn_right.setText(resID);
    }

    public Button getLeftButton() {
        return btn_left;
    }
    public View getLineView(){
        return line_vertical;
    }
    public EditText getEditext(){
        return ed_txt;
    }

    public Button getRighrButton() {
        return btn_right;
    }
}
