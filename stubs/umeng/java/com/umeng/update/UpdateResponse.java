// Stand-in for the Umeng update SDK (not to be had here): see UmengUpdateAgent.
package com.umeng.update;

/** What an update check found: the newest version, or none. */
public class UpdateResponse {
    public final boolean hasUpdate;
    public final String version;

    public UpdateResponse(boolean hasUpdate, String version) {
        this.hasUpdate = hasUpdate;
        this.version = version;
    }
}
