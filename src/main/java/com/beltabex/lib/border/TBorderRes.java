package com.beltabex.lib.border;

import android.content.Context;

import com.beltabex.lib.border.res.WBBorderRes;

/**
 * A frame of the mirror and collage screens. Its name is a letter and a number; number 0 means no frame.
 * An IMAGE frame is the file TBorderProcess.FRAME_IMAGE in the frame image dir.
 */
public class TBorderRes extends WBBorderRes {
	private EResType resType;
	private String frameImageDir;
	/** the inner edge of the frame, in frame pixels: left, top, right, bottom */
	private int innerPx, innerPy, innerPx2, innerPy2;

	public TBorderRes(Context context) {
		setContext(context);
	}

	public void setResType(EResType resType) { this.resType = resType; }
	public EResType getResType() { return resType; }

	public void setFrameImageDir(String dir) { frameImageDir = dir; }
	public String getFrameImageDir() { return frameImageDir; }

	public void setInnerPx(int px) { innerPx = px; }
	public void setInnerPy(int py) { innerPy = py; }
	public void setInnerPx2(int px) { innerPx2 = px; }
	public void setInnerPy2(int py) { innerPy2 = py; }
}
