package app.lorlafen.com.lorlafen.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 缓存配网流程中打开的页面，配网结束时一起关闭
 */
public class CacheActivity {

    public static List<Activity> forgetPassword = new ArrayList<Activity>();

    public static void addForgetPasswordActivity(Activity activity) {
        if (!forgetPassword.contains(activity)) {
            forgetPassword.add(activity);
        }
    }

    /**
     * 关闭列表中的所有页面并清空列表
     */
    public static void finishIndicator(List<Activity> activities) {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 关闭缓存中属于该类的页面
     */
    public static void finishSingleActivityByClassa(Class<?> cls) {
        Iterator<Activity> it = forgetPassword.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                it.remove();
            }
        }
    }
}
