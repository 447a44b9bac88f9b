/*
 * Holds an application Context in a static field: each construction replaces it, and getInstance
 * returns it, or null before any construction.
 */
package com.telderia.cms.global;

import android.content.Context;

public class CmsGlobalInit {
    private static final String TAG = CmsGlobalInit.class.getSimpleName();
    private static Context mContext;

    public CmsGlobalInit(Context pcontext){
        mContext=pcontext;
    }
    public static Context getInstance(){
        return mContext;
    }
}
