/*
 * Supplies ready-made free-layout photo arrangements, where each FrameLayoutInfo_Free holds one
 * ComposeLayoutInfo_Free per photo, each with a Point position, a rotateRadius, a scale and
 * isCenterAlignMode. Callers ask allItems for a FreeComposeType. The matching list is filled on
 * first demand, by preInstall for COMPOSE_11 or preRectInstall for COMPOSE_43, then kept in a
 * field and handed back on every later call. itemsOfPhotoNumber builds on allItems and keeps only
 * the layouts whose entry count equals the photo count asked for. preInstall builds 51 layouts in
 * a fixed order: three with one photo, then six each for two to nine photos.
 */
package com.beltabex.mirrorart.manager.resource.collage;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and returns the free-layout lists, filtered by frame count or by compose type.
 */
public class ComposeManager_Free {

    /**
     * Selects which cached list allItems returns: COMPOSE_11 maps to mFreeComposeList and
     * COMPOSE_43 to rectFreeComposeList. allItems compares with ==, so a null type matches neither
     * constant and gets its empty-list branch.
     */
    public enum FreeComposeType {
        COMPOSE_11,
        COMPOSE_43
    }

    /**
     * Cache for COMPOSE_11. It stays empty until the first allItems call for that type runs
     * preInstall, and afterwards holds the 51 layouts in build order. allItems returns this same
     * list object, so a caller that adds or removes items changes what every later call sees.
     */
    private List<FrameLayoutInfo_Free> mFreeComposeList = new ArrayList<>();
    /**
     * Cache for COMPOSE_43, filled by preRectInstall the first time allItems sees that type while
     * this list is empty. Like mFreeComposeList, it is returned directly rather than copied.
     */
    private List<FrameLayoutInfo_Free> rectFreeComposeList = new ArrayList<>();

    /**
     * Returns the layouts of the given type that hold exactly photoNumber photos.
     */
    public List<FrameLayoutInfo_Free> itemsOfPhotoNumber(FreeComposeType type, int photoNumber) {
        // Goes through allItems so the type's list is built on demand before filtering, which
        // means this call may be the one that triggers preInstall or preRectInstall.
        List<FrameLayoutInfo_Free> typeAll = allItems(type);
        // A new list on every call, so the caller may reorder or trim the result without touching
        // the cache. The layouts inside are still the same objects the cache holds.
        List<FrameLayoutInfo_Free> resultArray = new ArrayList<>();
        for (int i = 0; i < typeAll.size(); i++) {
            FrameLayoutInfo_Free item = typeAll.get(i);
            // Matching uses the real entry count in layoutInfoes, not the number word in the
            // layout name. Example: photoNumber 3 with COMPOSE_11 keeps freethree1 to freethree6,
            // list positions 9 to 14, in that order. An argument of 0, a negative number, or 10
            // and up matches nothing in the COMPOSE_11 list and yields an empty list.
            if (item.layoutInfoes.size() == photoNumber) {
                resultArray.add(item);
            }
        }
        return resultArray;
    }

    /**
     * Returns the cached list for type and runs its builder only while that list is empty.
     * Example: the first COMPOSE_11 call sees size 0, runs preInstall and returns 51 layouts. A
     * second call finds size 51 and returns the same list without rebuilding. The empty check also
     * stops preInstall from appending a second copy of every layout.
     */
    public List<FrameLayoutInfo_Free> allItems(FreeComposeType type) {
        List<FrameLayoutInfo_Free> resultArray;
        // Identity comparison is enough for enum constants, and a null type simply fails both
        // tests instead of throwing, as calling a method on it would.
        if (type == FreeComposeType.COMPOSE_11) {
            // This size test is what makes the list lazy. preInstall runs only on the first
            // COMPOSE_11 request, because after that the list is never empty unless a caller
            // clears it.
            if (mFreeComposeList.size() == 0) {
                preInstall();
            }
            // The field itself is returned, not a copy, so later callers receive the very same
            // instance.
            resultArray = mFreeComposeList;
        } else if (type == FreeComposeType.COMPOSE_43) {
            // Same lazy guard as the COMPOSE_11 branch, applied to rectFreeComposeList.
            if (rectFreeComposeList.size() == 0) {
                preRectInstall();
            }
            resultArray = rectFreeComposeList;
        } else {
            // Reached only when type is null, since both enum constants are handled above. The
            // empty list is new and never stored, so nothing is cached for this case.
            resultArray = new ArrayList<>();
        }

        return resultArray;
    }

    /**
     * Appends every COMPOSE_11 layout to mFreeComposeList, grouped by photo count from one to
     * nine. It adds without clearing, so it relies on allItems calling it only while the list is
     * empty. Every layout follows the same steps: a new FrameLayoutInfo_Free is named, and each
     * photo gets a new ComposeLayoutInfo_Free whose position, isCenterAlignMode, rotateRadius and
     * scale are set before addLayoutInfo. Every entry sets isCenterAlignMode to true. rotateRadius
     * stays within -0.3 to 0.3, scale within 0.4 to 1.5, x within 45 to 260 and y within 35 to
     * 264.
     */
    private void preInstall() {
        FrameLayoutInfo_Free layoutInfo = new FrameLayoutInfo_Free();
        ComposeLayoutInfo_Free composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        // freeone1, list position 0: a single entry at (153, 153) with rotateRadius 0 and scale
        // 1.5. That scale is the largest in preInstall and is shared only with freeone2 and
        // freeone3. These three are the only layouts itemsOfPhotoNumber returns for photoNumber 1,
        // so that call yields a list of three rather than the six each later count gets.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeone1");
        // A fresh ComposeLayoutInfo_Free is created before each group of field writes, so none of
        // these writes touch an entry that was already passed to addLayoutInfo.
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        // The layout joins mFreeComposeList only after all of its entries are set. Its position in
        // the list follows the order of these add calls, which is why freeone1 sits at position 0.
        mFreeComposeList.add(layoutInfo);
        // freeone2, position 1: identical to freeone1 in point (153, 153) and scale 1.5, differing
        // only in rotateRadius -0.3, the most negative value used anywhere in preInstall.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeone2");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.3f;
        composeLayoutInfoFree.scale = 1.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeone3, position 2: the counterpart of freeone2 with rotateRadius 0.3, the most
        // positive value in preInstall. The three one-photo layouts differ only in rotateRadius:
        // 0, -0.3 and 0.3.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeone3");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.3f;
        composeLayoutInfoFree.scale = 1.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freetwo1, position 3, opens the two-photo group at positions 3 to 8. Both entries lie on
        // x 153. The first, at (153, 100), has scale 1.5 and rotateRadius -0.1. The second, at
        // (153, 230), has scale 0.8 and rotateRadius 0.2, so the first is drawn at nearly twice
        // the second's scale.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freetwo1");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 100);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 1.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 230);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freetwo2, position 4: entries at (206, 106) and (100, 200), both at scale 1.1. Their
        // rotateRadius values are -0.05 and 0.2, so the pair differs only in position and tilt,
        // not size.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freetwo2");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(206, 106);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.05f;
        composeLayoutInfoFree.scale = 1.1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(100, 200);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 1.1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freetwo3, position 5: entries at (106, 106) and (206, 206), both at scale 1.1, set on a
        // diagonal 100 apart in each axis. Their rotateRadius values -0.1 and 0.1 have equal size
        // and opposite sign.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freetwo3");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(106, 106);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 1.1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(206, 206);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 1.1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freetwo4, position 6: a larger entry at (115, 180) with scale 1.3 and rotateRadius 0.2,
        // and a smaller one at (230, 80) with scale 0.8 and rotateRadius -0.3. The second block
        // writes rotateRadius before isCenterAlignMode. These are plain field writes on a new
        // object, so their order has no effect.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freetwo4");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(115, 180);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 1.3f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(230, 80);
        composeLayoutInfoFree.rotateRadius = -0.3f;
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freetwo5, position 7: a main entry at (153, 198) with scale 1.2 and rotateRadius 0.2,
        // plus a small one at (183, 61) with scale 0.55 and rotateRadius -0.3. 0.55 is the only
        // scale in preInstall with two decimal places.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freetwo5");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 198);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 1.2f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(183, 61);
        composeLayoutInfoFree.rotateRadius = -0.3f;
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.scale = 0.55f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freetwo6, position 8, closes the two-photo group. Two equal entries at scale 0.8 share y
        // 153, at x 85 and 220, 135 apart. Their rotateRadius values 0.2 and -0.2 tilt them by the
        // same amount in opposite directions.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freetwo6");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(85, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(220, 153);
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freethree1, position 9, opens the three-photo group at positions 9 to 14. The main entry
        // at (153, 204) has scale 1.2 and rotateRadius 0. Two 0.6 entries share y 70 at x 96 and
        // 210, each 57 from 153. Their rotateRadius values -0.2 and 0.2 mirror that symmetry.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freethree1");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 204);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.2f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(96, 70);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(210, 70);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freethree2, position 10: the main entry at (96, 153) has scale 1.2 and rotateRadius 0.
        // Two 0.8 entries share x 230 at y 75 and 231, each 78 from 153. Unlike freethree1, both
        // small entries use the same rotateRadius, -0.2.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freethree2");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(96, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.2f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(230, 75);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(230, 231);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freethree3, position 11: three equal 0.8 entries step along a diagonal at (70, 70),
        // (153, 153) and (230, 235). Only the middle one is tilted, with rotateRadius 0.2; the
        // outer two stay at 0.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freethree3");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(70, 70);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(230, 235);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freethree4, position 12: three entries, all at scale 0.9, at (85, 85), (140, 221) and
        // (230, 100). Their rotateRadius values are 0.2, -0.2 and -0.1, so no two photos share
        // both position row and tilt.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freethree4");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(85, 85);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.9f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(140, 221);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.9f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(230, 100);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.scale = 0.9f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freethree5, position 13: freethree1 turned over vertically. The 1.2 entry moves up to
        // (153, 100), and the two 0.6 entries sit at y 230 with the same x values 96 and 210 and
        // the same rotateRadius values -0.2 and 0.2.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freethree5");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 100);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.2f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(96, 230);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(210, 230);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freethree6, position 14, closes the three-photo group. It matches freethree3 with the
        // outer x values swapped: (230, 70), (153, 153) and (70, 235). All three keep scale 0.8,
        // and only the middle entry has rotateRadius 0.2.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freethree6");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(230, 70);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(70, 235);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefour1, position 15, opens the four-photo group at positions 15 to 20. All four
        // entries use scale 0.8. Two share x 138 at y 60 and 240 with rotateRadius 0. The other
        // two share y 158 at x 90 and 210, with rotateRadius -0.2 and 0.2, forming a cross shape.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefour1");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(138, 60);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(138, 240);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(90, 158);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(210, 158);
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefour2, position 16: two 1.0 entries at (90, 216) and (210, 95), with rotateRadius
        // 0.1 and -0.15. Two 0.7 entries sit on the diagonal at (71, 71) and (235, 235), with
        // rotateRadius 0.15 and -0.1.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefour2");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(90, 216);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(210, 95);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.15f;
        composeLayoutInfoFree.scale = 1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(71, 71);
        composeLayoutInfoFree.rotateRadius = 0.15f;
        composeLayoutInfoFree.scale = 0.7f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(235, 235);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.7f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefour3, position 17: a 1.2 entry at (96, 153) with rotateRadius 0, beside a column of
        // three 0.6 entries at (234, 60), (225, 153) and (234, 246). The outer two are each 93
        // from y 153, and the column's rotateRadius values are 0.15, -0.2 and 0.1.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefour3");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(96, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.2f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(234, 60);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.15f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(225, 153);
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(234, 246);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefour4, position 18: a 1.2 entry at (153, 100) with rotateRadius 0 above a row of
        // three 0.6 entries at y 247. The row's x values are 70, 153 and 236, each 83 apart, with
        // rotateRadius 0.15, 0 and 0.1.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefour4");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 100);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.2f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(70, 247);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.15f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 247);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(236, 247);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefour5, position 19: the exact mirror of freefour3 about x 153, since 306 minus each
        // x gives 210, 72, 81 and 72. The y values, scales and rotateRadius values are unchanged,
        // so the large entry now sits on the right.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefour5");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(210, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.2f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(72, 60);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.15f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(81, 153);
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(72, 246);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefour6, position 20, closes the four-photo group. It is laid out like freefour4 with
        // the parts swapped vertically: a 1.3 entry at (153, 200), and a 0.6 row at y 60 with x
        // 70, 153 and 236 and rotateRadius 0.15, 0 and 0.1.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefour6");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 200);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.3f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(70, 60);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.15f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 60);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(236, 60);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefive1, position 21, opens the five-photo group at positions 21 to 26. A row of three
        // 0.6 entries comes first: (76, 76) at -0.1, (153, 60) at 0 and (230, 76) at 0.1. Then two
        // 0.8 entries at y 214, x 92 and 214, each 61 from 153, both with rotateRadius 0.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefive1");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(76, 76);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 60);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 76);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(92, 214);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(214, 214);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefive2, position 22: four 0.6 entries at the corners (75, 51), (225, 51), (75, 255)
        // and (225, 255), then a 0.8 entry at (153, 153) added last. Every rotateRadius is 0, so
        // this is the only five-photo layout with no tilt at all.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefive2");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(75, 51);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(225, 51);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(75, 255);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(225, 255);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 153);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefive3, position 23: five entries, all at scale 0.8, scattered without a shared row:
        // (60, 143), (143, 50), (246, 123), (103, 246) and (230, 240). Their rotateRadius values
        // are 0.1, 0, 0.12, -0.1 and 0.1.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefive3");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(60, 143);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(143, 50);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(246, 123);
        composeLayoutInfoFree.rotateRadius = 0.12f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(103, 246);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 240);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefive4, position 24: a left column of two 0.8 entries at x 92, at y 76 and 214 with
        // rotateRadius -0.1 and 0.1. A right column of three 0.6 entries follows at (230, 61),
        // (214, 138) and (230, 230), with rotateRadius -0.1, 0.05 and -0.1.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefive4");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(92, 76);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(92, 214);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 61);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(214, 138);
        composeLayoutInfoFree.rotateRadius = 0.05f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 230);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefive5, position 25: freefive1 with the groups swapped vertically. The three 0.6
        // entries now form a lower row at (76, 230), (153, 246) and (230, 230), with rotateRadius
        // -0.1, 0 and 0.1. The 0.8 pair sits at y 92 with rotateRadius -0.1 and -0.2.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefive5");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(76, 230);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 246);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 230);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(92, 92);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(214, 92);
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freefive6, position 26, closes the five-photo group. It is the exact mirror of freefive4
        // about x 153: 92 becomes 214 and 230 becomes 76. The y values, scales and rotateRadius
        // values are kept, so the 0.8 column is on the right.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freefive6");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(214, 76);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(214, 214);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(76, 61);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(92, 138);
        composeLayoutInfoFree.rotateRadius = 0.05f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(76, 230);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freesix1, position 27, opens the six-photo group at positions 27 to 32. Two 0.9 entries
        // at (102, 75) and (204, 225) lie on a diagonal. Each has a pair of 0.5 entries beside it:
        // (225, 45) and (225, 125), then (75, 185) and (75, 250). The second pair is tilted -0.1
        // and 0.1.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freesix1");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(102, 75);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.9f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(225, 45);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(225, 125);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(75, 185);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(75, 250);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(204, 225);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.9f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freesix2, position 28: a 1.2 entry at (200, 183) with rotateRadius 0.05. Five 0.6
        // entries form an L around it: a column at x 45 (y 138 and 230), and a row at y 46 (x 45,
        // 145 and 245, spaced 100 apart). The corner point (45, 46) belongs to the row.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freesix2");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(200, 183);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.05f;
        composeLayoutInfoFree.scale = 1.2f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(45, 138);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(45, 230);
        composeLayoutInfoFree.rotateRadius = 0.05f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(45, 46);
        composeLayoutInfoFree.rotateRadius = 0.05f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(145, 46);
        composeLayoutInfoFree.rotateRadius = -0.05f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(245, 46);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);

        // freesix3, position 29: a two by three grid of 0.6 entries, with columns at x 92 and 214
        // (61 either side of 153) and rows at y 61, 153 and 245, 92 apart. Entries are added row
        // by row, left then right, with rotateRadius -0.1, 0.1, 0, -0.05, 0.1 and -0.1.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freesix3");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(92, 61);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(214, 61);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(92, 153);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(214, 153);
        composeLayoutInfoFree.rotateRadius = -0.05f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(92, 245);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(214, 245);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freesix4, position 30: a right column of two 1.0 entries at x 199, y 76 and 230, with
        // rotateRadius 0.05 and 0. A left column of four 0.5 entries sits at x 70, y 46, 110, 180
        // and 245, with rotateRadius -0.1, -0.1, 0.05 and 0.05.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freesix4");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(199, 76);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.05f;
        composeLayoutInfoFree.scale = 1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(199, 230);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(70, 46);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(70, 110);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(70, 180);
        composeLayoutInfoFree.rotateRadius = 0.05f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(70, 245);
        composeLayoutInfoFree.rotateRadius = 0.05f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freesix5, position 31: six equal 0.8 entries in two columns at x 75 and 225, rows at y
        // 75, 150 and 225. Unlike freesix3 they are added column by column, left first. Left
        // rotateRadius values are 0.1, -0.15 and 0.12; right ones are -0.1, 0.1 and 0.1.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freesix5");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(75, 75);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(75, 150);
        composeLayoutInfoFree.rotateRadius = -0.15f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(75, 225);
        composeLayoutInfoFree.rotateRadius = 0.12f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(225, 75);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(225, 150);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(225, 225);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freesix6, position 32, closes the six-photo group. Its positions mirror freesix4 about x
        // 153 (199 becomes 107, 70 becomes 236), and the small column keeps its y values and
        // rotateRadius values. Both 1.0 entries here use rotateRadius -0.05, whereas freesix4 used
        // 0.05 and 0.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freesix6");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(107, 76);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.05f;
        composeLayoutInfoFree.scale = 1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(107, 230);
        composeLayoutInfoFree.rotateRadius = -0.05f;
        composeLayoutInfoFree.scale = 1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(236, 46);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(236, 110);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(236, 180);
        composeLayoutInfoFree.rotateRadius = 0.05f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(236, 245);
        composeLayoutInfoFree.rotateRadius = 0.05f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeseven1, position 33, opens the seven-photo group at positions 33 to 38. All seven
        // entries use scale 0.6 in rows of two, three and two. The top row is at y 46 (x 92 and
        // 214), the middle at y 138 (x 61, 153 and 245) and the bottom at y 240 (x 92 and 200).
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeseven1");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(92, 46);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(214, 46);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(61, 138);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 138);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(245, 138);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(92, 240);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(200, 240);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeseven2, position 34: a 0.9 entry at (153, 153) comes first. Then two rows of three
        // 0.6 entries at y 50 and y 250, both with x 60, 153 and 240. The top row's rotateRadius
        // values are -0.1, 0 and 0.1; the bottom row's are -0.1, 0.1 and 0.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeseven2");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.9f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(60, 50);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 50);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(240, 50);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(60, 250);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 250);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(240, 250);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeseven3, position 35: a 1.2 entry at (153, 153), flanked by two 0.4 entries at (50,
        // 153) and (250, 153), all untilted. Four 0.6 corner entries follow at (65, 55), (240,
        // 55), (65, 245) and (240, 245). Diagonally opposite corners share a rotateRadius sign:
        // -0.2, 0.2, 0.2, -0.2.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeseven3");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.2f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(50, 153);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(250, 153);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(65, 55);
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(240, 55);
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(65, 245);
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(240, 245);
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeseven4, position 36: every rotateRadius is 0. A left column of three 0.8 entries
        // sits at (95, 61), (80, 153) and (95, 230). A right column of four 0.6 entries alternates
        // between x 230 and 199 at y 46, 107, 168 and 240, giving a zigzag.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeseven4");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(95, 61);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(80, 153);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(95, 230);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 46);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(199, 107);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 168);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(199, 240);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeseven5, position 37: a left column of four 0.5 entries at x 70, y 61, 122, 183 and
        // 244 (steps of 61), with rotateRadius alternating -0.2 and 0.2. A right column of three
        // 0.7 entries sits at x 199, y 61, 153 and 244, with rotateRadius 0.1, 0 and -0.1.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeseven5");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(70, 61);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(70, 122);
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(70, 183);
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(70, 244);
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(199, 61);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.7f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(199, 153);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.7f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(199, 244);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.7f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeseven6, position 38, closes the seven-photo group. A 1.1 entry sits at (100, 90),
        // and two untilted 0.5 entries at (230, 45) and (230, 130). A row of four 0.6 entries at y
        // 224 (x 50, 120, 180 and 240) has rotateRadius rising from -0.3 to 0.3. freenine4 reuses
        // this same row.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeseven6");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(100, 90);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 45);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 130);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(50, 224);
        composeLayoutInfoFree.rotateRadius = -0.3f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(120, 224);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(180, 224);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(240, 224);
        composeLayoutInfoFree.rotateRadius = 0.3f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeeight1, position 39, opens the eight-photo group at positions 39 to 44. Four 0.8
        // entries form a square at x 92 and 214, y 61 and 235; the lower two are tilted -0.1 and
        // 0.1. A row of four 0.4 entries at y 153 (x 61, 122, 183 and 245) has rotateRadius 0,
        // 0.05, -0.05 and 0.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeeight1");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(92, 61);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(214, 61);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(92, 235);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(214, 235);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(61, 153);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(122, 153);
        composeLayoutInfoFree.rotateRadius = 0.05f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(183, 153);
        composeLayoutInfoFree.rotateRadius = -0.05f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(245, 153);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeeight2, position 40: a 1.0 entry at (107, 76). Two 0.4 entries at x 245, y 47 and
        // 110, are tilted 0.2 and -0.2. An untilted 0.4 row at y 183 sits at x 61, 153 and 245.
        // Finally a 0.6 pair at y 260 (x 76 and 230) is tilted -0.1 and 0.1.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeeight2");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(107, 76);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(245, 47);
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(245, 110);
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(61, 183);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 183);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(245, 183);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(76, 260);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 260);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeeight3, position 41: eight equal 0.6 entries, all with rotateRadius 0, in four rows
        // of two at y 46, 107, 199 and 260. The rows alternate between x 107/230 and x 76/199,
        // except the last row, which uses 76 and 230, so neighbouring rows are staggered.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeeight3");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(107, 46);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 46);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(76, 107);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(199, 107);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(107, 199);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 199);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(76, 260);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 260);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeeight4, position 42: two columns of three 0.8 entries at x 60 and 240, y 75, 150 and
        // 225. They use the same rows and rotateRadius values as freesix5, with the columns moved
        // outward from 75 and 225. Two untilted 0.8 entries at (153, 100) and (153, 200) fill the
        // middle.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeeight4");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(60, 75);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(60, 150);
        composeLayoutInfoFree.rotateRadius = -0.15f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(60, 225);
        composeLayoutInfoFree.rotateRadius = 0.12f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(240, 75);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(240, 150);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(240, 225);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 100);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 200);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freeeight5, position 43: a 0.9 entry at (153, 153). A top row at y 50 mixes scales: 0.4
        // at x 50 and 250, and 0.5 at x 120 and 180. A bottom row of three 0.6 entries at y 250
        // repeats freeseven2's bottom row exactly, including rotateRadius -0.1, 0.1 and 0.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeeight5");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.9f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(50, 50);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(120, 50);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(180, 50);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(250, 50);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(60, 250);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 250);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(240, 250);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);

        // freeeight6, position 44, closes the eight-photo group. It shares freeeight2's 0.6 pair
        // at y 260 and its untilted 0.4 row at y 183. The 1.0 entry moves to (200, 76), and the
        // side pair moves to x 70 at scale 0.6. Here the y 260 pair is added before the y 183 row.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freeeight6");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(200, 76);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.0f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(70, 47);
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(70, 110);
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(76, 260);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(230, 260);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(61, 183);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 183);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(245, 183);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.4f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);

        // freenine1, position 45, opens the nine-photo group, the last at positions 45 to 50. A
        // 0.9 entry at (153, 153) sits between 0.5 entries at (55, 153) and (245, 153). Two rows
        // of three 0.6 entries lie at y 46 and y 245, both with x 60, 153 and 245.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freenine1");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.9f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(55, 153);
        composeLayoutInfoFree.rotateRadius = 0.15f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(245, 153);
        composeLayoutInfoFree.rotateRadius = -0.05f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(60, 46);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 46);
        composeLayoutInfoFree.rotateRadius = -0.05f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(245, 46);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(60, 245);
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 245);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(245, 245);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freenine2, position 46: a 1.1 entry at (153, 153), then eight untilted 0.5 entries. The
        // top four, at x 45, 110, 178 and 250, alternate between y 40 and 35. Next comes (250,
        // 250), then the bottom entries run right to left at (183, 264), (120, 262) and (52, 260).
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freenine2");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(153, 153);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.1f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(45, 40);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(110, 35);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(178, 40);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(250, 35);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(250, 250);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(183, 264);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(120, 262);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(52, 260);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freenine3, position 47: a left column of two untilted 0.8 entries at (72, 62) and (72,
        // 160). An untilted two by two block of 0.6 entries sits at x 168 and 260, y 55 and 140. A
        // 0.6 row at y 235 (x 61, 153 and 245) is tilted -0.2, 0 and 0.2.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freenine3");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(72, 62);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(72, 160);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.8f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(168, 55);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(260, 55);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(168, 140);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(260, 140);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(61, 235);
        composeLayoutInfoFree.rotateRadius = -0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 235);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(245, 235);
        composeLayoutInfoFree.rotateRadius = 0.2f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freenine4, position 48: a 1.0 entry at (80, 90), beside an untilted two by two block of
        // 0.5 entries at x 183 and 255, y 45 and 130. The bottom row of four 0.6 entries at y 224
        // matches freeseven6's row in both positions and rotateRadius values.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freenine4");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(80, 90);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.0f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(183, 45);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(255, 45);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(183, 130);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(255, 130);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(50, 224);
        composeLayoutInfoFree.rotateRadius = -0.3f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(120, 224);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(180, 224);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(240, 224);
        composeLayoutInfoFree.rotateRadius = 0.3f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freenine5, position 49: every rotateRadius is 0. A 1.0 entry sits at (115, 91), with two
        // 0.5 entries beside it at (234, 61) and (234, 122). Two rows of three 0.5 entries follow
        // at y 183 and 244, both with x 71, 153 and 234, filled left to right.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freenine5");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(115, 91);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.0f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(234, 61);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(234, 122);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(71, 183);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 183);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(234, 183);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(71, 244);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(153, 244);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(234, 244);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
        // freenine6, position 50, is the last layout, so a built COMPOSE_11 list ends at size 51.
        // A 1.0 entry sits at (226, 216). A block of 0.5 entries at x 123 and 51 is listed right
        // to left, y 261 before y 176. The row at y 82 reuses freeseven6's x values and its -0.3
        // to 0.3 rotateRadius values.
        layoutInfo = new FrameLayoutInfo_Free();
        layoutInfo.setName("freenine6");
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.position = new Point(226, 216);
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 1.0f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(123, 261);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(51, 261);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(123, 176);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(51, 176);
        composeLayoutInfoFree.rotateRadius = 0f;
        composeLayoutInfoFree.scale = 0.5f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(50, 82);
        composeLayoutInfoFree.rotateRadius = -0.3f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(120, 82);
        composeLayoutInfoFree.rotateRadius = -0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(180, 82);
        composeLayoutInfoFree.rotateRadius = 0.1f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        composeLayoutInfoFree = new ComposeLayoutInfo_Free();
        composeLayoutInfoFree.isCenterAlignMode = true;
        composeLayoutInfoFree.position = new Point(240, 82);
        composeLayoutInfoFree.rotateRadius = 0.3f;
        composeLayoutInfoFree.scale = 0.6f;
        layoutInfo.addLayoutInfo(composeLayoutInfoFree);
        mFreeComposeList.add(layoutInfo);
    }
}
