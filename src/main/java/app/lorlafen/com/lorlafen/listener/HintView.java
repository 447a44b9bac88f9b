/*
 * Interface for a view that is sized with a default selection and then given a current code.
 */
package app.lorlafen.com.lorlafen.listener;

public interface HintView {

     void initView(int length, int defaultSelectIndex);

     void setCurrent(int code);
}
