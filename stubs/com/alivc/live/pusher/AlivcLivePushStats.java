// Stand-in for the Aliyun live pusher SDK's AlivcLivePushStats (com.alivc.live.pusher), which no registry serves:
// the pusher state values the app uses.
package com.alivc.live.pusher;

public enum AlivcLivePushStats {
    IDLE, INIT, PREVIEWED, PUSHED, PAUSED, ERROR
}
