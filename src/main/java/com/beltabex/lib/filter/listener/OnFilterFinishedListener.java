/*
 * Single no-argument callback that filter code fires once its whole processing run is done.
 */
package com.beltabex.lib.filter.listener;

/**
 * 当滤镜处理完所有处理后的工作
 */
public interface OnFilterFinishedListener {
	
	public void postFinished();
}
