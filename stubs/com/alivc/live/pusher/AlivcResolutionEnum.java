// Stand-in for the Aliyun live pusher SDK's AlivcResolutionEnum (com.alivc.live.pusher), which no registry serves:
// the push resolution values the app uses.
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_540P
}
