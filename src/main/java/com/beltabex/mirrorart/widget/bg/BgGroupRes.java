package com.beltabex.mirrorart.widget.bg;

import com.beltabex.lib.resource.WBImageRes;

/**
 * 网络背景功能tab资源首页显示用的资源
 *
 */
public class BgGroupRes extends WBImageRes{
}
