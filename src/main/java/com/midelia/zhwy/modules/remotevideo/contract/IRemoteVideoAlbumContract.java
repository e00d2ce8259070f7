/*
 * The album screen's view needs only a signal to build its list.
 */
package com.midelia.zhwy.modules.remotevideo.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 远程视频相册：文件读完后显示列表。
 */
public interface IRemoteVideoAlbumContract extends IBaseContract {
    void initList();
}
