/*
 * Builds every collage template for one photo count and serves them by position or by name. The
 * constructor turns each layout string for that count into rectangles in LibCollageInfo.SIZE
 * units, builds each rectangle through polygon and registers each template through addRes, which
 * names it from its cell count and its position in resList. For one photo it then appends extra
 * single-cell shapes. Lookups only read resList, which is filled only in the constructor.
 */
package com.beltabex.mirrorart.manager.resource.collage;

import android.content.Context;
import android.graphics.Point;

import com.beltabex.lib.collagelib.resource.collage.LibCollageInfo;
import com.beltabex.lib.resource.WBRes;
import com.beltabex.lib.resource.manager.WBManager;
import com.beltabex.mirrorart.manager.resource.TemplateRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collage templates for 1 to 9 photos. A layout is a list of cells "x y w h" separated by ';',
 * in a 12 x 12 grid over the 3060 x 3060 template square.
 */
public class TemplateManager implements WBManager {

    private static final String[][] LAYOUTS = {
            {},
            {"0 0 12 12"},
            {"0 0 6 12;6 0 6 12", "0 0 12 6;0 6 12 6", "0 0 8 12;8 0 4 12", "0 0 12 8;0 8 12 4"},
            {"0 0 12 6;0 6 6 6;6 6 6 6", "0 0 6 12;6 0 6 6;6 6 6 6", "0 0 4 12;4 0 4 12;8 0 4 12",
                    "0 0 12 4;0 4 12 4;0 8 12 4", "0 0 6 6;6 0 6 6;0 6 12 6", "0 0 6 6;0 6 6 6;6 0 6 12"},
            {"0 0 6 6;6 0 6 6;0 6 6 6;6 6 6 6", "0 0 12 6;0 6 4 6;4 6 4 6;8 6 4 6",
                    "0 0 8 12;8 0 4 4;8 4 4 4;8 8 4 4", "0 0 3 12;3 0 3 12;6 0 3 12;9 0 3 12"},
            {"0 0 6 6;6 0 6 6;0 6 4 6;4 6 4 6;8 6 4 6", "0 0 4 6;4 0 4 6;8 0 4 6;0 6 6 6;6 6 6 6",
                    "0 0 8 8;8 0 4 4;8 4 4 4;0 8 6 4;6 8 6 4"},
            {"0 0 4 6;4 0 4 6;8 0 4 6;0 6 4 6;4 6 4 6;8 6 4 6", "0 0 6 4;6 0 6 4;0 4 6 4;6 4 6 4;0 8 6 4;6 8 6 4",
                    "0 0 8 8;8 0 4 4;8 4 4 4;0 8 4 4;4 8 4 4;8 8 4 4"},
            {"0 0 4 4;4 0 4 4;8 0 4 4;0 4 12 4;0 8 4 4;4 8 4 4;8 8 4 4",
                    "0 0 6 6;6 0 6 6;0 6 6 6;6 6 3 3;9 6 3 3;6 9 3 3;9 9 3 3"},
            {"0 0 3 6;3 0 3 6;6 0 3 6;9 0 3 6;0 6 3 6;3 6 3 6;6 6 3 6;9 6 3 6",
                    "0 0 6 6;6 0 3 3;9 0 3 3;6 3 3 3;9 3 3 3;0 6 4 6;4 6 4 6;8 6 4 6"},
            {"0 0 4 4;4 0 4 4;8 0 4 4;0 4 4 4;4 4 4 4;8 4 4 4;0 8 4 4;4 8 4 4;8 8 4 4",
                    "0 0 6 6;6 0 6 6;0 6 3 3;3 6 3 3;0 9 3 3;3 9 3 3;6 6 3 3;9 6 3 3;6 9 6 3"}
    };

    private final List<TemplateRes> resList = new ArrayList<>();

    public TemplateManager(Context context, int imageCount) {
        this(context, imageCount, 0, 0);
    }

    // 单张照片时, 另加一个按照片宽高比居中的格子
    public TemplateManager(Context context, int imageCount, int imgWidth, int imgHeight) {
        // A grid unit is a twelfth of SIZE; at 3060 it is 255, so the cell "6 0 6 12" becomes x
        // 1530, y 0, width 1530, height 3060.
        int unit = LibCollageInfo.SIZE / 12;
        // imageCount indexes LAYOUTS directly, so it must lie in 0 to 9; 0 selects the empty row
        // and yields no templates.
        for (String layout : LAYOUTS[imageCount]) {
            List<LibCollageInfo> cells = new ArrayList<>();
            for (String cell : layout.split(";")) {
                String[] v = cell.split(" ");
                int x = Integer.parseInt(v[0]) * unit, y = Integer.parseInt(v[1]) * unit;
                int w = Integer.parseInt(v[2]) * unit, h = Integer.parseInt(v[3]) * unit;
                // Corners go top-left, top-right, bottom-right, bottom-left.
                cells.add(polygon(x, y, x + w, y, x + w, y + h, x, y + h));
            }
            addRes(context, cells);
        }
        if (imageCount == 1) {
            int s = LibCollageInfo.SIZE, c = s / 2;
            if (imgWidth > 0 && imgHeight > 0) {
                // The centered cell fits the photo's aspect ratio into the square: a 4000 x 3000
                // photo gives width 3060 and height 3060*3000/4000 = 2295, spanning y 383 to 2677
                // around the center 1530.
                int w = imgWidth >= imgHeight ? s : s * imgWidth / imgHeight;
                int h = imgWidth >= imgHeight ? s * imgHeight / imgWidth : s;
                addRes(context, Collections.singletonList(polygon(c - w / 2, c - h / 2, c + w / 2, c - h / 2, c + w / 2, c + h / 2, c - w / 2, c + h / 2)));
            }
            // A diamond whose corners sit at the midpoints of the square's edges.
            addRes(context, Collections.singletonList(polygon(c, 0, s, c, c, s, 0, c)));
            // An octagon made by trimming each corner of the square by 30% of a side, 918 units at
            // SIZE 3060.
            int q = s * 3 / 10;
            addRes(context, Collections.singletonList(polygon(q, 0, s - q, 0, s, q, s, s - q, s - q, s, q, s, 0, s - q, 0, q)));
        }
    }

    /**
     * Takes flat x, y pairs, so the argument count must be even.
     */
    private static LibCollageInfo polygon(int... xy) {
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            points.add(new Point(xy[i], xy[i + 1]));
        }
        return new LibCollageInfo(points, null, true, true, true);
    }

    private void addRes(Context context, List<LibCollageInfo> cells) {
        TemplateRes res = new TemplateRes(cells);
        res.setContext(context);
        // The suffix is the list position, so names are unique: the third two-photo template is
        // "t2_2", and the single-photo extras continue after "t1_0".
        res.setName("t" + cells.size() + "_" + resList.size());
        resList.add(res);
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public TemplateRes getRes(int pos) {
        return resList.get(pos);
    }

    @Override
    public WBRes getRes(String name) {
        // Linear search that returns the first template with an equal name, or null when none
        // matches.
        for (TemplateRes r : resList) {
            if (r.getName().compareTo(name) == 0) {
                return r;
            }
        }
        return null;
    }

    @Override
    public boolean isRes(String name) {
        return getRes(name) != null;
    }
}
