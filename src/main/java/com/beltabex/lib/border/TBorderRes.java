package com.beltabex.lib.border;

import android.content.Context;

import com.beltabex.lib.border.res.WBBorderRes;

/**
 * A frame of the mirror and collage screens. Its name is a letter and a number; number 0 means no frame.
 * An IMAGE frame is the file frame.png in the frame image dir.
 */
public class TBorderRes extends WBBorderRes {
	private String frameImageDir;

	public TBorderRes(Context context) {
		setContext(context);
	}

	/** the files are always assets */
	public void setResType(EResType resType) { }

	public void setFrameImageDir(String dir) { frameImageDir = dir; }
	public String getFrameImageDir() { return frameImageDir; }

	/** the inner edge of the frame (left, top, right, bottom): building the frame does not need it */
	public void setInnerPx(int px) { }
	public void setInnerPy(int py) { }
	public void setInnerPx2(int px) { }
	public void setInnerPy2(int py) { }
}
