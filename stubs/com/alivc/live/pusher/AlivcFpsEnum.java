// Stand-in for the Aliyun live pusher SDK's AlivcFpsEnum (com.alivc.live.pusher), which no registry serves:
// the frame rate values the app uses.
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    FPS_20
}
