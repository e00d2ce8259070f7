// Stand-in for the Aliyun live pusher SDK's AlivcAudioAACProfileEnum (com.alivc.live.pusher), which no registry serves:
// the audio AAC profile values the app uses.
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum {
    AAC_LC
}
