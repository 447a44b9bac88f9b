// Stand-in for the device's side of the intercom (the device is not available): its call button, through the mediawincms stand-in.
package standin.cms;

import com.telderia.cms.manager.CMSElreriaKit;

public class Intercom {
    static {
        CMSElreriaKit.getInstance();
    }

    /** The device devId calls the app; 0, or -1 when the app registered no intercom client for it. */
    public static native int callUp(String devId);
}
