// Stand-in for the Roobo SDK's notice manager (not served by any registry): the current device's notices in RooboCloud.
package com.roobo.sdk.device;

import android.content.Context;

import com.roobo.basic.net.ResultListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import standin.roobo.RooboCloud;

public class NoticeMessageManager {
    private static final int PAGE = 10;

    public NoticeMessageManager(Context context) {
    }

    /** data: {messages:[{id, data:{content, timestamp}}]}, newest first, older than start (0: the newest). */
    public void getMessageList(int start, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        List<RooboCloud.Notice> page = new ArrayList<>();
        for (RooboCloud.Notice n : d.notices) {
            if ((start == 0 || n.id < start) && page.size() < PAGE) page.add(n);
        }
        RooboCloud.ok(l, RooboCloud.map("messages", page));
    }

    public void deleteMessage(ArrayList<Integer> ids, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        for (Iterator<RooboCloud.Notice> it = d.notices.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().id)) it.remove();
        }
        RooboCloud.ok(l, null);
    }
}
