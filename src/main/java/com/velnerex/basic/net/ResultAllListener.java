/*
 * Callback pair for asynchronous requests: onSuccess receives the parsed ResultSupport, onError an
 * error code and message.
 */
package com.velnerex.basic.net;

import com.velnerex.basic.bean.ResultSupport;

/**
 * WebService返回结果集
 */
public abstract  class ResultAllListener
{
    public abstract void onSuccess(ResultSupport result);

    public abstract void onError(int ResultCodeType, String msg);
}
