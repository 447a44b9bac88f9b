/*
 * Callback for alarm clock requests: onSuccess gets the total and the AlarmClockEntity list, and
 * onError gets a code and a message.
 */
package com.telderia.cms.handler;

import com.telderia.cms.been.AlarmClockEntity;

import java.util.ArrayList;

public abstract  class CMSRequestGetAlarmClockHandler {
    public abstract void onSuccess(int total,ArrayList<AlarmClockEntity> alarms);

    public abstract void onError(int code,String msg);
}
