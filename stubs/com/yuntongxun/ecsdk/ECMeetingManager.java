// Stand-in for the Yuntongxun ECSDK's ECMeetingManager, which no registry serves: the app only
// fetches it; no meeting member is called.
package com.yuntongxun.ecsdk;

public class ECMeetingManager {

    ECMeetingManager() {
    }
}
