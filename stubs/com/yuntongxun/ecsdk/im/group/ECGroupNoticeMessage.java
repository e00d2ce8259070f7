// Stand-in for the Yuntongxun ECSDK's im.group.ECGroupNoticeMessage, which no registry serves;
// serializable so it can ride in an Intent. The app reads none of its members.
package com.yuntongxun.ecsdk.im.group;

import java.io.Serializable;

public class ECGroupNoticeMessage implements Serializable {
}
