// Stand-in for the Yuntongxun ECSDK's VoipMediaChangedInfo, which no registry serves; the app reads
// none of its members.
package com.yuntongxun.ecsdk;

public class VoipMediaChangedInfo {
}
