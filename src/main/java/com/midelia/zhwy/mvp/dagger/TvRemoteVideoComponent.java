/*
 * Dagger component that injects the TvBox-to-TvBox video activity using bindings from
 * TvRemoteVideoModule.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.TvToTvRemoteVideoActivity;

import dagger.Component;

/**
 * TvBox对TvBox视频
 */
@ActivityScope
@Component(modules = TvRemoteVideoModule.class)
public interface TvRemoteVideoComponent {
    void inject(TvToTvRemoteVideoActivity activity);
}
