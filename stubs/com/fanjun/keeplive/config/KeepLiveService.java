// Stand-in for the keep-alive library: the app's callback, told when the service works.
package com.fanjun.keeplive.config;

public interface KeepLiveService {

    void onWorking();
}
