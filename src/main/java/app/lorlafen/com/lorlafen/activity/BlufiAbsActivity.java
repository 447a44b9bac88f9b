/*
 * BaseActivity subclass that only defines a shared exception result code.
 */
package app.lorlafen.com.lorlafen.activity;

import app.lorlafen.com.lorlafen.base.BaseActivity;

public class BlufiAbsActivity extends BaseActivity {

    protected static final int RESULT_EXCEPTION = 16;

}
