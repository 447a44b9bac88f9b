/*
 * Returns a fixed string after calling a preferences getter and discarding its result.
 */
package com.velnerex;

import com.velnerex.sdk.DyuSharedPreferencesUtil;

public class  Utils {


    public static String showlog()  {
        DyuSharedPreferencesUtil.getisLiveWatching();
        String show="jar-->返回数据";
        return show;
    }

}
