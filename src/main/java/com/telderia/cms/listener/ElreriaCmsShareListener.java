/*
 * Callback receiving a list of ShareUser objects with a result code, or a failure code plus
 * message.
 */
package com.telderia.cms.listener;

import com.telderia.cms.been.ShareUser;

import java.util.ArrayList;

public interface ElreriaCmsShareListener {
    void onSuccess(int resultCode, ArrayList<ShareUser> shareUserArrayList);

    void onFailed(int resultCode, String msg);
}
