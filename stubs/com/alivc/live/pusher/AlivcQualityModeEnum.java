// Stand-in for the Aliyun live pusher SDK's AlivcQualityModeEnum (com.alivc.live.pusher), which no registry serves:
// the quality mode values the app uses.
package com.alivc.live.pusher;

public enum AlivcQualityModeEnum {
    QM_FLUENCY_FIRST
}
