/*
 * Exposes LianYaTvLiveActivity unchanged under an ARouter route path for navigation.
 */
package com.midelia.lianyalib;

import com.alibaba.android.arouter.facade.annotation.Route;

import zhwy.midelia.com.lianyalib.LianYaApi.LianYaTvLiveActivity;

@Route(path = "/module_lianyalib/activity/tv_live")
public class TvLiveActivity extends LianYaTvLiveActivity {
}
