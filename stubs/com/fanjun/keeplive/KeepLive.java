// Stand-in for the keep-alive library: its settings, which App fills before it starts
// JobHandlerService.
package com.fanjun.keeplive;

import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.KeepLiveService;

public class KeepLive {

    public static ForegroundNotification foregroundNotification;
    public static KeepLiveService keepLiveService;
    public static RunMode runMode;

    public enum RunMode {
        ROGUE
    }
}
