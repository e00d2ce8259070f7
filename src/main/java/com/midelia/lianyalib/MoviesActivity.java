/*
 * Exposes LianYaMoviesActivity unchanged under an ARouter route path for navigation.
 */
package com.midelia.lianyalib;

import com.alibaba.android.arouter.facade.annotation.Route;

import zhwy.midelia.com.lianyalib.LianYaApi.LianYaMoviesActivity;

@Route(path = "/module_lianyalib/activity/movies")
public class MoviesActivity extends LianYaMoviesActivity {
}
