package com.beltabex.lib.border;

/** where a frame's files are: ASSET, paths under assets/ */
public enum EResType {
	ASSET
}
