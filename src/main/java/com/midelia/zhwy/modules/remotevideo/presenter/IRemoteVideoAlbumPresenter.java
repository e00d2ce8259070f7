/*
 * Album presenter: loadData reads the files of the given kind, and getList gives the view the
 * items it holds.
 */
package com.midelia.zhwy.modules.remotevideo.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.vo.MediaFileItem;

import java.util.List;

/**
 * 远程视频相册：读取抓拍的图片（type 1）或录像（type 2）。
 */
public interface IRemoteVideoAlbumPresenter extends IBaseActivityPresenter {
    void loadData(int type);

    List<MediaFileItem> getList();
}
