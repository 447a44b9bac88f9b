/*
 * Connects an AccountActivity's view fields and row clicks to views found under a root view, and
 * later undoes that connection. The constructor looks up each required view by id, casts it to the
 * field's declared type and stores it on the target activity. Nine row views also get a debouncing
 * click listener that forwards to the target's OnClick, and each of those views is kept in a
 * private field here. unbind may run only once after construction: it clears the target's fields
 * and detaches every stored listener.
 */
package app.lorlafen.com.lorlafen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private AccountActivity target;

  /**
   * Each view-numbered field holds one clickable row so unbind can remove its listener later; the
   * cast fields on the target are cleared separately.
   */
  private View view2131296793;

  private View view2131296816;

  private View view2131296792;

  private View view2131296808;

  private View view2131296825;

  private View view2131296295;

  private View view2131296297;

  private View view2131296299;

  private View view2131297028;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set with
   * setContentView, or the required views are not found.
   */
  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the view is found once, cast into the target field,
    // remembered here, then given its listener.
    View view;
    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another type; the quoted text names the field in that error.
    target.accountHead = Utils.findRequiredViewAsType(source, R.id.account_head, "field 'accountHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'OnClick'");
    target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", RelativeLayout.class);
    view2131296816 = view;
    // All nine listeners call the same OnClick, so the activity must tell the rows apart by the id
    // of the view it is passed; debouncing filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.accountNameTxt = Utils.findRequiredViewAsType(source, R.id.account_name_txt, "field 'accountNameTxt'", TextView.class);
    target.imArrowName = Utils.findRequiredViewAsType(source, R.id.im_arrow_name, "field 'imArrowName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_name_item, "field 'accountNameItem' and method 'OnClick'");
    target.accountNameItem = Utils.castView(view, R.id.account_name_item, "field 'accountNameItem'", RelativeLayout.class);
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.imArrow = Utils.findRequiredViewAsType(source, R.id.im_arrow, "field 'imArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_password_item, "field 'accountPasswordItem' and method 'OnClick'");
    target.accountPasswordItem = Utils.castView(view, R.id.account_password_item, "field 'accountPasswordItem'", RelativeLayout.class);
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.accountPhoneTxt = Utils.findRequiredViewAsType(source, R.id.account_phone_txt, "field 'accountPhoneTxt'", TextView.class);
    target.imArrowPhone = Utils.findRequiredViewAsType(source, R.id.im_arrow_phone, "field 'imArrowPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_phone_item, "field 'accountPhoneItem' and method 'OnClick'");
    target.accountPhoneItem = Utils.castView(view, R.id.account_phone_item, "field 'accountPhoneItem'", RelativeLayout.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.accountCache = Utils.findRequiredViewAsType(source, R.id.account_cache, "field 'accountCache'", TextView.class);
    target.accountCacheArrow = Utils.findRequiredViewAsType(source, R.id.account_cache_arrow, "field 'accountCacheArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_use, "field 'llUse' and method 'OnClick'");
    target.llUse = Utils.castView(view, R.id.ll_use, "field 'llUse'", RelativeLayout.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advice, "field 'llAdvice' and method 'OnClick'");
    target.llAdvice = Utils.castView(view, R.id.ll_advice, "field 'llAdvice'", RelativeLayout.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_app, "field 'llAboutApp' and method 'OnClick'");
    target.llAboutApp = Utils.castView(view, R.id.ll_about_app, "field 'llAboutApp'", RelativeLayout.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_out, "field 'llLoginOut' and method 'OnClick'");
    target.llLoginOut = Utils.castView(view, R.id.ll_login_out, "field 'llLoginOut'", RelativeLayout.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_amend_phone, "field 'rl_amend_phone' and method 'OnClick'");
    target.rl_amend_phone = Utils.castView(view, R.id.rl_amend_phone, "field 'rl_amend_phone'", RelativeLayout.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only text; unlike the rows it gets no listener, so unbind only nulls the field.
    target.account_phoneshow_txt = Utils.findRequiredViewAsType(source, R.id.account_phoneshow_txt, "field 'account_phoneshow_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a repeated unbind throws
    // IllegalStateException instead of running twice.
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references into the view hierarchy; any code
    // reading these fields later sees null.
    target.accountHead = null;
    target.llPersonal = null;
    target.accountNameTxt = null;
    target.imArrowName = null;
    target.accountNameItem = null;
    target.imArrow = null;
    target.accountPasswordItem = null;
    target.accountPhoneTxt = null;
    target.imArrowPhone = null;
    target.accountPhoneItem = null;
    target.accountCache = null;
    target.accountCacheArrow = null;
    target.llUse = null;
    target.llAdvice = null;
    target.llAboutApp = null;
    target.llLoginOut = null;
    target.rl_amend_phone = null;
    target.account_phoneshow_txt = null;

    // Listener removal needs the stored row views, which is why they were kept; each is nulled
    // right after so this binding drops its reference too.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
  }
}
