// Stand-in for RxTools com.vondear.rxtools.RxActivityTool (not served by any registry): keeps a static stack of activities.
package com.vondear.rxtools;

import android.app.Activity;

import java.util.Stack;

public class RxActivityTool {

    public static Stack<Activity> activityStack;

    public static void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }
}
