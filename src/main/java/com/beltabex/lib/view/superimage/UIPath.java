package com.beltabex.lib.view.superimage;

import android.graphics.Path;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A vector cell shape from a puzzle's maskPath. The string is a list of commands separated by
 * blanks or ';', each a letter, a ':' and its points "{x,y}" in the piece's frame units:
 * M:{x,y} move, L:{x,y} line, Q:{cx,cy},{x,y} quadratic, C:{c1x,c1y},{c2x,c2y},{x,y} cubic, Z: close.
 * With an inner path of the same commands, setInnerPercent blends from the outer (0) to the inner (1) shape.
 */
public class UIPath {
	private static final Pattern POINT = Pattern.compile("\\{\\s*([-0-9.eE]+)\\s*,\\s*([-0-9.eE]+)\\s*\\}");
	private final StringBuilder cmds = new StringBuilder();
	private final List<float[]> outer;
	private final List<float[]> inner;
	private final int frameW, frameH, innerW, innerH;
	private float sx = 1, sy = 1, percent = 0;

	public UIPath(String path, int frameW, int frameH) {
		this(path, null, frameW, frameH, frameW, frameH);
	}

	public UIPath(String outerPath, String innerPath, int frameW, int frameH, int innerW, int innerH) {
		this.frameW = frameW;
		this.frameH = frameH;
		this.innerW = innerW;
		this.innerH = innerH;
		outer = parse(outerPath, true);
		List<float[]> in = innerPath == null || innerPath.equals("") ? null : parse(innerPath, false);
		inner = in != null && sameShape(in) ? in : null;
	}

	private List<float[]> parse(String s, boolean keepCmds) {
		List<float[]> pts = new ArrayList<float[]>();
		for (String token : s.trim().split("[\\s;]+")) {
			int colon = token.indexOf(':');
			if (colon < 1) continue;
			Matcher m = POINT.matcher(token.substring(colon + 1));
			List<Float> v = new ArrayList<Float>();
			while (m.find()) {
				v.add(Float.parseFloat(m.group(1)));
				v.add(Float.parseFloat(m.group(2)));
			}
			float[] a = new float[v.size()];
			for (int i = 0; i < a.length; i++) a[i] = v.get(i);
			if (keepCmds) cmds.append(Character.toUpperCase(token.charAt(colon - 1)));
			pts.add(a);
		}
		return pts;
	}

	private boolean sameShape(List<float[]> in) {
		if (in.size() != outer.size()) return false;
		for (int i = 0; i < in.size(); i++) {
			if (in.get(i).length != outer.get(i).length) return false;
		}
		return true;
	}

	public void setScale(float sx, float sy) {
		this.sx = sx;
		this.sy = sy;
	}

	public void setInnerPercent(float p) {
		percent = p;
	}

	public Path getPath(Rect dst) {
		Path path = new Path();
		// without an inner shape, the outer one is stretched to the blended frame size
		float kx = inner != null || frameW == 0 ? 1 : (frameW + (innerW - frameW) * percent) / frameW;
		float ky = inner != null || frameH == 0 ? 1 : (frameH + (innerH - frameH) * percent) / frameH;
		for (int i = 0; i < cmds.length(); i++) {
			float[] a = outer.get(i).clone();
			for (int j = 0; j < a.length; j++) {
				if (inner != null) a[j] += (inner.get(i)[j] - a[j]) * percent;
				a[j] = j % 2 == 0 ? a[j] * kx * sx + dst.left : a[j] * ky * sy + dst.top;
			}
			switch (cmds.charAt(i)) {
			case 'M':
				if (a.length >= 2) path.moveTo(a[0], a[1]);
				break;
			case 'L':
				if (a.length >= 2) path.lineTo(a[0], a[1]);
				break;
			case 'Q':
				if (a.length >= 4) path.quadTo(a[0], a[1], a[2], a[3]);
				break;
			case 'C':
				if (a.length >= 6) path.cubicTo(a[0], a[1], a[2], a[3], a[4], a[5]);
				break;
			case 'Z':
				path.close();
				break;
			}
		}
		return path;
	}
}
