package com.midelia.zhwy.modules.remotevideo;

/**
 * 查看图片: the album's picture viewer, the door-bell library's viewer (same extras "position",
 * "urllist", "titlelist" and the same layout).
 */
public class PictureViewerActivity extends com.midelia.lib.bell.PictureViewerActivity {
}
