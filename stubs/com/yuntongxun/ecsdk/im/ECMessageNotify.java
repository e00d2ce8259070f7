// Stand-in for the Yuntongxun ECSDK's im.ECMessageNotify, which no registry serves; serializable so
// it can ride in an Intent. The app reads none of its members.
package com.yuntongxun.ecsdk.im;

import java.io.Serializable;

public class ECMessageNotify implements Serializable {
}
