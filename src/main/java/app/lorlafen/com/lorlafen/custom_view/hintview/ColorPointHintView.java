/*
 * Supplies ShapeHintView with the two page-indicator dots, one in the focus color and one in the
 * normal color. Each call builds a new 8dp drawable.
 */
package app.lorlafen.com.lorlafen.custom_view.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.lorlafen.com.lorlafen.utils.UIUtil;

public class ColorPointHintView extends ShapeHintView {

    private int focusColor;
    private int normalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor){
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    /**
     * 创建获得页面被选中指示器
     */
    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(focusColor);
        // A 4dp corner radius is half the 8dp side, so each square draws as a circle.
        drawable.setCornerRadius(UIUtil.dip2px(getContext(), 4));
        drawable.setSize(UIUtil.dip2px(getContext(), 8), UIUtil.dip2px(getContext(), 8));
        return drawable;
    }

    /**
     * 创建获得页面未被选中指示器
     */
    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(normalColor);
        drawable.setCornerRadius(UIUtil.dip2px(getContext(), 4));
        drawable.setSize(UIUtil.dip2px(getContext(), 8), UIUtil.dip2px(getContext(), 8));
        return drawable;
    }
}
