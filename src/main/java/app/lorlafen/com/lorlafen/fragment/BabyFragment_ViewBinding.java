/*
 * Connects the views of a BabyFragment layout to the fragment's fields and click handling, and
 * later disconnects them. The constructor looks up each id under the source view, casts it to the
 * field's type and stores it on the target. Ten of those views also get a debounced click listener
 * that forwards the click to the single target.OnClick. unbind reverses all of this and may run
 * only once after the constructor, because the cleared target field is what marks the bindings as
 * gone.
 */
package app.lorlafen.com.lorlafen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BabyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind call is
   * detected.
   */
  private BabyFragment target;

  /**
   * Each of these ten view fields holds a view that got a click listener, kept only so unbind can
   * remove that listener again; views bound without a click are not kept here.
   */
  private View view2131296348;

  private View view2131296349;

  private View view2131297145;

  private View view2131297148;

  private View view2131297146;

  private View view2131297149;

  private View view2131296734;

  private View view2131296720;

  private View view2131296706;

  private View view2131296737;

  /**
   * Must run on the UI thread, and source must contain every id below. A missing id, or a view of
   * another class, makes ButterKnife throw at once with the quoted field or method description in
   * the error, so a layout that drops one of these ids fails here rather than leaving a null
   * field.
   */
  @UiThread
  public BabyFragment_ViewBinding(final BabyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.baby_icon, "field 'babyIcon' and method 'OnClick'");
    target.babyIcon = Utils.castView(view, R.id.baby_icon, "field 'babyIcon'", ImageView.class);
    view2131296348 = view;
    // Every clickable view gets its own debounced listener, but all of them call the same
    // target.OnClick and pass the clicked view, which is the only thing OnClick can branch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_name, "field 'babyName' and method 'OnClick'");
    target.babyName = Utils.castView(view, R.id.baby_name, "field 'babyName'", TextView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_icon1, "field 'summaryIcon1' and method 'OnClick'");
    target.summaryIcon1 = Utils.castView(view, R.id.summary_icon1, "field 'summaryIcon1'", ImageView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_name1, "field 'summaryName1' and method 'OnClick'");
    target.summaryName1 = Utils.castView(view, R.id.summary_name1, "field 'summaryName1'", TextView.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The count text views are bound by field only, through the combined find-and-cast helper, and
    // get no click listener.
    target.summaryNum1 = Utils.findRequiredViewAsType(source, R.id.summary_num1, "field 'summaryNum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.summary_icon2, "field 'summaryIcon2' and method 'OnClick'");
    target.summaryIcon2 = Utils.castView(view, R.id.summary_icon2, "field 'summaryIcon2'", ImageView.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_name2, "field 'summaryName2' and method 'OnClick'");
    target.summaryName2 = Utils.castView(view, R.id.summary_name2, "field 'summaryName2'", TextView.class);
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Unlike the first two summary rows, the third row's icon and name get no click listener, so
    // tapping them never reaches OnClick.
    target.summaryNum2 = Utils.findRequiredViewAsType(source, R.id.summary_num2, "field 'summaryNum2'", TextView.class);
    target.summaryIcon3 = Utils.findRequiredViewAsType(source, R.id.summary_icon3, "field 'summaryIcon3'", ImageView.class);
    target.summaryName3 = Utils.findRequiredViewAsType(source, R.id.summary_name3, "field 'summaryName3'", TextView.class);
    target.summaryNum3 = Utils.findRequiredViewAsType(source, R.id.summary_num3, "field 'summaryNum3'", TextView.class);
    // The list and the pull-to-refresh container are only looked up and stored; no listener or
    // adapter is attached to them here.
    target.babyRecyclerView = Utils.findRequiredViewAsType(source, R.id.baby_recycler_view, "field 'babyRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'OnClick'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_child_lock, "field 'ivChildLock' and method 'OnClick'");
    target.ivChildLock = Utils.castView(view, R.id.iv_child_lock, "field 'ivChildLock'", ImageView.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm' and method 'OnClick'");
    target.ivAlarm = Utils.castView(view, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_power, "field 'ivPower' and method 'OnClick'");
    target.ivPower = Utils.castView(view, R.id.iv_power, "field 'ivPower'", ImageView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", TextView.class);
  }

  /**
   * Throws if called twice. It clears the target first, then nulls the fragment's view fields,
   * then detaches the click listeners, so afterwards neither side holds the bound views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BabyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the old views after its view is torn
    // down; fragment code that reads these fields after unbind sees null.
    target.babyIcon = null;
    target.babyName = null;
    target.summaryIcon1 = null;
    target.summaryName1 = null;
    target.summaryNum1 = null;
    target.summaryIcon2 = null;
    target.summaryName2 = null;
    target.summaryNum2 = null;
    target.summaryIcon3 = null;
    target.summaryName3 = null;
    target.summaryNum3 = null;
    target.babyRecyclerView = null;
    target.swipeLayout = null;
    target.ivLight = null;
    target.ivChildLock = null;
    target.ivAlarm = null;
    target.ivPower = null;
    target.timerTv = null;

    // Removing each listener lets go of the anonymous listener objects, which capture the target
    // fragment, so the views no longer reference it.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
  }
}
