// Stand-in for the Umeng update SDK (not to be had here): see UmengUpdateAgent.
package com.umeng.update;

/** Receives the result of an update check: 0 an update, 1 none, 3 time out. */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
