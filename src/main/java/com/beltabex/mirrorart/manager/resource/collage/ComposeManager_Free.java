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

    /**
     * Appends 51 templates in a fixed sequence and returns nothing. The sequence is ordered by
     * slot count: three one-slot templates at indices 0 to 2, then six templates each with two,
     * three, four, five, six, seven, eight and nine slots, ending at index 50. That gives 3 + 6 ×
     * 8 = 51 entries and 3 + 6 × 44 = 267 slots in total. Inserting a template anywhere but the
     * end shifts the index of every later entry and breaks the ascending slot-count order.
     */
    private void preRectInstall(){

        // Declares the two working references reused by every block below. Each block points them
        // at brand-new objects before writing any field, so no template or slot object is ever
        // shared between two blocks.
        FrameLayoutInfo_Free mFrameLayoutInfo = new FrameLayoutInfo_Free();
        ComposeLayoutInfo_Free composeLayoutInfo = new ComposeLayoutInfo_Free();

        //单框
        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 0, the first of three one-slot templates. A fresh FrameLayoutInfo_Free is created
        // for each template, so the slots added after it belong to this entry alone. The three
        // one-slot entries share position (153, 153) and scale 1.5, and differ only in
        // rotateRadius: 0 here, -0.3 at index 1 and 0.3 at index 2.
        mFrameLayoutInfo.setName("freeoneframe_rect_1");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        // Point stores integer x and y, so positions are whole units. Across the whole method x
        // runs from 45 to 260 and y from 35 to 264. Many layouts place slots in pairs whose
        // coordinates sum to 306, so they mirror each other about 153 on that axis.
        composeLayoutInfo.position = new Point(153, 153);
        // Every slot in this method sets isCenterAlignMode to true, so all positions share one
        // alignment convention. A slot added without this line would keep whatever default
        // ComposeLayoutInfo_Free gives the field, and it could then be placed differently from its
        // neighbours.
        composeLayoutInfo.isCenterAlignMode = true;
        // rotateRadius values in this method stay between -0.3 and 0.3. Paired slots often take
        // opposite signs, such as -0.2 and 0.2, so the two tilt in opposite directions; 0 leaves
        // the slot untilted.
        composeLayoutInfo.rotateRadius = 0f;
        // scale ranges from 0.4 to 1.5 across the method. 1.5 appears only in the one-slot
        // templates and in the large slot of index 3. Templates with more slots shrink their minor
        // slots to between 0.4 and 0.6.
        composeLayoutInfo.scale = 1.5f;
        // Slots are handed over in the order they are written, so the first slot of each block is
        // the first one given to its frame. composeLayoutInfo is pointed at a new instance before
        // the next slot's fields are assigned, so later field writes cannot reach a slot already
        // added.
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        // Stores the finished template. The list holds the reference, so the next block starts
        // with a new FrameLayoutInfo_Free rather than reusing this one.
        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 1 is identical to index 0 except for rotateRadius -0.3. Together the three
        // one-slot templates give the tilts 0, -0.3 and 0.3 around the same position and scale.
        mFrameLayoutInfo.setName("freeoneframe_rect_2");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.3f;
        composeLayoutInfo.scale = 1.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 2, the last one-slot template; its rotateRadius of 0.3 mirrors the -0.3 of index
        // 1. The two-slot group starts right after it, at index 3.
        mFrameLayoutInfo.setName("freeoneframe_rect_3");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.3f;
        composeLayoutInfo.scale = 1.5f;

        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        //双框
        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 3, the first two-slot template. Both slots sit on x = 153: a large one (scale 1.5)
        // at y = 100, and a small one (0.8) 130 units lower at y = 230. They tilt opposite ways,
        // -0.1 and 0.2. The large slot is added first, so it comes before the small one in the
        // frame.
        mFrameLayoutInfo.setName("freetwoframe_rect_1");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 100);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 1.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 230);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 4 places two equal slots (scale 1.1) on a diagonal: upper right at (206, 106) and
        // lower left at (100, 200). That is a step of -106 in x and +94 in y, with tilts of -0.05
        // and 0.2.
        mFrameLayoutInfo.setName("freetwoframe_rect_2");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(206, 106);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.05f;
        composeLayoutInfo.scale = 1.1f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(100, 200);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 1.1f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 5 uses the other diagonal, from upper left (106, 106) to lower right (206, 206).
        // The slots are 100 units apart on each axis, both at scale 1.1, with opposite tilts of
        // -0.1 and 0.1.
        mFrameLayoutInfo.setName("freetwoframe_rect_3");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(106, 106);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 1.1f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(206, 206);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 1.1f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 6 has a larger slot (1.3) low on the left at (115, 180) and a smaller one (0.8)
        // high on the right at (230, 80). The tilts are 0.2 and -0.3, so the two lean in opposite
        // directions.
        mFrameLayoutInfo.setName("freetwoframe_rect_4");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(115, 180);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 1.3f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(230, 80);
        // Here rotateRadius is assigned before isCenterAlignMode. The four field assignments are
        // independent, so their order within a slot does not change the result.
        composeLayoutInfo.rotateRadius = -0.3f;
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 7 centres a main slot (scale 1.2) horizontally at (153, 198), with a small slot
        // (0.55) above and to the right at (183, 61). 0.55 is the only two-decimal scale in the
        // method. The main slot is about 2.2 times the small one (1.2 / 0.55 ≈ 2.18).
        mFrameLayoutInfo.setName("freetwoframe_rect_5");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 198);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 1.2f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(183, 61);
        composeLayoutInfo.rotateRadius = -0.3f;
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.scale = 0.55f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 8, the last two-slot template, puts two equal slots (0.8) side by side on the row
        // y = 153. They sit at x = 85 and x = 220, 135 units apart, and tilt 0.2 and -0.2.
        mFrameLayoutInfo.setName("freetwoframe_rect_6");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(85, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(220, 153);
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        //三框
        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 9, the first three-slot template, puts a large untilted slot (1.2) at (153, 204)
        // under two small slots (0.6) at (96, 70) and (210, 70). Since 96 + 210 = 306, the small
        // pair mirrors about x = 153, and its tilts mirror too (-0.2 and 0.2).
        mFrameLayoutInfo.setName("freethreeframe_rect_1");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 204);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 1.2f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(96, 70);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(210, 70);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 10 puts a large slot (1.2) on the left at (96, 153) and a column of two slots
        // (0.8) at x = 230. Their y values, 75 and 231, sum to 306, so they mirror about y = 153.
        // Both small slots tilt the same way (-0.2) rather than opposite ways.
        mFrameLayoutInfo.setName("freethreeframe_rect_2");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(96, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 1.2f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(230, 75);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(230, 231);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 11 steps three equal slots (0.8) down a diagonal: (70, 70), then (153, 153), then
        // (230, 235). Only the middle slot is tilted (0.2).
        mFrameLayoutInfo.setName("freethreeframe_rect_3");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(70, 70);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(230, 235);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 12 has three equal slots at scale 0.9, each with its own tilt (0.2, -0.2 and
        // -0.1). They sit at (85, 85), (140, 221) and (230, 100), so no two share a row or a
        // column.
        mFrameLayoutInfo.setName("freethreeframe_rect_4");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(85, 85);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.9f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(140, 221);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.9f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(230, 100);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.scale = 0.9f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 13 reuses the sizes and tilts of index 9 with the arrangement turned over. The
        // large slot now sits on top at (153, 100), and the small pair sits below at (96, 230) and
        // (210, 230), still mirrored about x = 153.
        mFrameLayoutInfo.setName("freethreeframe_rect_5");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 100);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 1.2f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(96, 230);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(210, 230);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 14 is index 11's diagonal flipped left to right. The end slots swap x values: (70,
        // 70) and (230, 235) become (230, 70) and (70, 235). The centre slot, all sizes and all
        // tilts stay the same, and the top-right slot is added first.
        mFrameLayoutInfo.setName("freethreeframe_rect_6");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(230, 70);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(70, 235);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        //四框
        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 15, the first four-slot template, forms a diamond of equal slots (0.8). The top
        // and bottom slots sit on x = 138 at y = 60 and y = 240, untilted. The left and right
        // slots sit on y = 158 at x = 90 and x = 210, tilted -0.2 and 0.2. The vertical pair is
        // added before the horizontal pair.
        mFrameLayoutInfo.setName("freefourframe_rect_1");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(138, 60);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(138, 240);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(90, 158);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(210, 158);
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 16 puts two slots at scale 1 on the anti-diagonal, at (90, 216) and (210, 95). Two
        // smaller slots (0.7) take the remaining corners at (71, 71) and (235, 235), whose
        // coordinates sum to 306 on both axes. The larger pair is added first.
        mFrameLayoutInfo.setName("freefourframe_rect_2");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(90, 216);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.1f;
        // 1.f is the float literal 1.0f. The written forms 1.f, .7f and 0.f used from here on mean
        // 1.0f, 0.7f and 0.0f.
        composeLayoutInfo.scale = 1.f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(210, 95);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.15f;
        composeLayoutInfo.scale = 1.f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(71, 71);
        composeLayoutInfo.rotateRadius = 0.15f;
        composeLayoutInfo.scale = .7f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(235, 235);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = .7f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 17 puts a large slot (1.2) on the left at (96, 153) with a column of three small
        // slots (0.6) on the right. The top and bottom slots share x = 234, and their y values, 60
        // and 246, sum to 306. The middle slot sits slightly inward at (225, 153).
        mFrameLayoutInfo.setName("freefourframe_rect_3");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(96, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 1.2f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(234, 60);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.15f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(225, 153);
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(234, 246);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 18 puts a large slot (1.2) on top at (153, 100) over a row of three small slots
        // (0.6) at y = 247. The small slots sit at x = 70, 153 and 236; since 70 + 236 = 306, the
        // outer two mirror about the centre one.
        mFrameLayoutInfo.setName("freefourframe_rect_4");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 100);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 1.2f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(70, 247);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.15f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 247);
        composeLayoutInfo.rotateRadius = 0.f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(236, 247);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 19 is index 17 mirrored left to right about x = 153, with each x replaced by 306
        // minus the old value: 96 becomes 210, 234 becomes 72 and 225 becomes 81. The y values and
        // the tilts (0, 0.15, -0.2 and 0.1) are copied unchanged, not negated.
        mFrameLayoutInfo.setName("freefourframe_rect_5");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(210, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 1.2f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(72, 60);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.15f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(81, 153);
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(72, 246);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 20 swaps index 18 vertically in rough form. The row of three small slots (0.6)
        // moves to the top at y = 60, with the same x values (70, 153, 236) and tilts (0.15, 0,
        // 0.1). The large slot drops to (153, 200) and grows from 1.2 to 1.3.
        mFrameLayoutInfo.setName("freefourframe_rect_6");
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 200);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 1.3f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(70, 60);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.15f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 60);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(236, 60);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        //五框
        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 21, the first five-slot template, has a top row of three small slots (0.6) at (76,
        // 76), (153, 60) and (230, 76). They fan out with tilts -0.1, 0 and 0.1, and the centre
        // one is raised 16 units. Below them are two larger untilted slots (0.8) at (92, 214) and
        // (214, 214). Both rows mirror about x = 153, since 76 + 230 = 92 + 214 = 306.
        mFrameLayoutInfo.setName("freefiveframe_rect_1");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(76, 76);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 60);
        composeLayoutInfo.isCenterAlignMode = true;
        // The int literal 0 is widened to the field's floating-point type, giving the same value
        // as 0f or 0.f elsewhere in the method.
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 76);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(92, 214);
        composeLayoutInfo.rotateRadius = 0.f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(214, 214);
        composeLayoutInfo.rotateRadius = 0.f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);


        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 22 has four untilted corner slots (0.6) at x = 75 and 225, y = 51 and 255. A
        // slightly larger centre slot (0.7) at (153, 153) is added last. The y values sum to 306
        // and mirror about 153, while the x values sum to 300 and mirror about 150.
        mFrameLayoutInfo.setName("freefiveframe_rect_2");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(75, 51);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(225, 51);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(75, 255);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(225, 255);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        // The centre slot is the fifth one handed over, after the four corners, which run top
        // left, top right, bottom left, bottom right. It is the only slot in this template above
        // scale 0.6.
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 153);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.7f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);


        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 23 scatters five equal slots (0.8) without a grid: (60, 143), (143, 50), (246,
        // 123), (103, 246) and (230, 240). Their tilts are 0.1, 0, 0.12, -0.1 and 0.1.
        mFrameLayoutInfo.setName("freefiveframe_rect_3");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(60, 143);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(143, 50);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(246, 123);
        composeLayoutInfo.rotateRadius = 0.12f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(103, 246);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 240);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);


        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 24 has two larger slots (0.8) in a left column at x = 92, y = 76 and 214, tilted
        // -0.1 and 0.1. Three small slots (0.6) form a right column at (230, 61), (214, 138) and
        // (230, 230), with the middle one pulled 16 units inward.
        mFrameLayoutInfo.setName("freefiveframe_rect_4");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(92, 76);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(92, 214);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 61);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(214, 138);
        composeLayoutInfo.rotateRadius = 0.05f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 230);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);



        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 25 is index 21 flipped top to bottom about y = 153. The small row moves to y
        // values 230, 246 and 230, that is 306 minus 76, 60 and 76. The larger pair moves to y =
        // 92 (306 - 214). The small row is still added first, but the larger pair's tilts become
        // -0.1 and -0.2 instead of 0 and 0.
        mFrameLayoutInfo.setName("freefiveframe_rect_5");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(76, 230);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 246);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 230);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(92, 92);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(214, 92);
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);



        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 26 is index 24 mirrored left to right about x = 153. The larger column moves to x
        // = 214 (306 - 92), and the small column moves to x = 76 with its middle slot at 92 (306 -
        // 214). The y values, scales and tilts are unchanged, and the larger pair is still added
        // first.
        mFrameLayoutInfo.setName("freefiveframe_rect_6");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(214, 76);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(214, 214);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(76, 61);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(92, 138);
        composeLayoutInfo.rotateRadius = 0.05f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(76, 230);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        //六框
        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 27, the first six-slot template, puts two larger slots (0.9) on a diagonal at
        // (102, 75) and (204, 225); their x values sum to 306. Two pairs of small slots (0.5) fill
        // the other quadrants: one pair at x = 225 (y = 45 and 125), the other at x = 75 (y = 185
        // and 250). The second large slot is added last, after the small pairs.
        mFrameLayoutInfo.setName("freesixframe_rect_1");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(102, 75);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.9f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(225, 45);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(225, 125);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(75, 185);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(75, 250);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(204, 225);
        // This is the last slot handed over in index 27 even though it is one of the two large
        // ones, so the two large slots are not next to each other in the frame.
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.9f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 28 has one large slot (1.2) at (200, 183) and five small slots (0.6) forming an L.
        // One arm runs down the left column x = 45 (y = 138, 230 and 46), the other along the top
        // row y = 46 (x = 145 and 245). The corner slot (45, 46) belongs to both arms; column
        // steps are 92 units and row steps 100.
        mFrameLayoutInfo.setName("freesixframe_rect_2");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(200, 183);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.05f;
        composeLayoutInfo.scale = 1.2f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(45, 138);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(45, 230);
        composeLayoutInfo.rotateRadius = 0.05f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(45, 46);
        composeLayoutInfo.rotateRadius = 0.05f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(145, 46);
        composeLayoutInfo.rotateRadius = -0.05f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(245, 46);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 29 is a regular two-by-three grid of equal slots (0.6), added row by row, left
        // then right, at x = 92 and 214 and y = 61, 153 and 245. Both axes mirror about 153 (92 +
        // 214 = 61 + 245 = 306). Columns are 122 units apart and rows 92 apart.
        mFrameLayoutInfo.setName("freesixframe_rect_3");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(92, 61);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(214, 61);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(92, 153);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(214, 153);
        composeLayoutInfo.rotateRadius = -0.05f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(92, 245);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(214, 245);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 30 stacks two slots at scale 1 on the right at x = 199, y = 76 and 230. A column
        // of four small slots (0.5) sits at x = 70, with y values 46, 110, 180 and 245, giving
        // steps of 64, 70 and 65.
        mFrameLayoutInfo.setName("freesixframe_rect_4");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(199, 76);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.05f;
        composeLayoutInfo.scale = 1.f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(199, 230);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 1.f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(70, 46);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(70, 110);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(70, 180);
        composeLayoutInfo.rotateRadius = 0.05f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(70, 245);
        composeLayoutInfo.rotateRadius = 0.05f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 31 is another two-by-three grid, added column by column: x = 75, then 225, with y
        // = 75, 150 and 225. Each column has a uniform 75-unit step, and the columns are 150
        // apart. All slots are at scale 0.8 with mixed tilts.
        mFrameLayoutInfo.setName("freesixframe_rect_5");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(75, 75);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(75, 150);
        composeLayoutInfo.rotateRadius = -0.15f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(75, 225);
        composeLayoutInfo.rotateRadius = 0.12f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(225, 75);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(225, 150);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(225, 225);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 32 is index 30 mirrored about x = 153, with the same y values. The scale-1 pair
        // moves to x = 107 (306 - 199), and the small column moves to x = 236 (306 - 70). The
        // small column keeps its tilts of -0.1, -0.1, 0.05 and 0.05. The large pair changes from
        // 0.05 and 0 to -0.05 for both.
        mFrameLayoutInfo.setName("freesixframe_rect_6");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(107, 76);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.05f;
        composeLayoutInfo.scale = 1.f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(107, 230);
        composeLayoutInfo.rotateRadius = -0.05f;
        composeLayoutInfo.scale = 1.f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(236, 46);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(236, 110);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(236, 180);
        composeLayoutInfo.rotateRadius = 0.05f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(236, 245);
        composeLayoutInfo.rotateRadius = 0.05f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        //七框
        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 33, the first seven-slot template, arranges seven equal slots (0.6) in rows of
        // two, three and two. The top row is at y = 46 (x = 92 and 214). The middle row is at y =
        // 138, spaced 92 apart (x = 61, 153, 245). The bottom row is at y = 240 (x = 92 and 200).
        mFrameLayoutInfo.setName("freesevenframe_rect_1");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(92, 46);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(214, 46);
        composeLayoutInfo.rotateRadius = 0.0f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(61, 138);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 138);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(245, 138);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(92, 240);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(200, 240);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 34 adds a centre slot (0.9) at (153, 153) first. It sits between a top row at y =
        // 50 and a bottom row at y = 250, each with three small slots (0.6) at x = 60, 153 and
        // 240. The top tilts run -0.1, 0, 0.1 and the bottom tilts -0.1, 0.1, 0.
        mFrameLayoutInfo.setName("freesevenframe_rect_2");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = .9f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(60, 50);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 50);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(240, 50);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(60, 250);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 250);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(240, 250);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 35 places a large centre slot (1.2), flanked on the row y = 153 by two slots at x
        // = 50 and 250. Four corner slots (0.6) sit at x = 65 and 240, y = 55 and 245. Diagonally
        // opposite corners share a tilt: top left and bottom right are -0.2, top right and bottom
        // left are 0.2.
        mFrameLayoutInfo.setName("freesevenframe_rect_3");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale =1.2f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(50, 153);
        composeLayoutInfo.rotateRadius = 0f;
        // 0.4 is the smallest scale used anywhere in the method. These side slots are a third of
        // the 1.2 centre slot they flank.
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(250, 153);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(65, 55);
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(240, 55);
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(65, 245);
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(240, 245);
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // In index 36 every slot is untilted. Three slots (0.8) run down the left at y = 61, 153
        // and 230, with the middle one 15 units further left (x = 80 against 95). Four small slots
        // (0.6) run down the right at y = 46, 107, 168 and 240. Their x values alternate 230, 199,
        // 230, 199, giving a zigzag.
        mFrameLayoutInfo.setName("freesevenframe_rect_4");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(95, 61);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(80, 153);
        composeLayoutInfo.rotateRadius = 0.f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(95, 230);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 46);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(199, 107);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 168);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(199, 240);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 37 has a left column of four small slots (0.5) at x = 70, evenly 61 units apart (y
        // = 61, 122, 183, 244), with tilts alternating -0.2 and 0.2. Beside it, a right column of
        // three slots (0.7) sits at x = 199, y = 61, 153 and 244, tilted 0.1, 0 and -0.1.
        mFrameLayoutInfo.setName("freesevenframe_rect_5");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(70, 61);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(70, 122);
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(70, 183);
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(70, 244);
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(199, 61);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.7f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(199, 153);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.7f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(199, 244);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.7f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 38 is the last of the seven-slot group. It has a large slot (1.1) at (100, 90),
        // two small slots (0.5) stacked at x = 230 (y = 45 and 130), and a bottom row of four
        // slots (0.6) at y = 224, x = 50, 120, 180 and 240. The row's tilts fan out symmetrically
        // as -0.3, -0.1, 0.1 and 0.3. This fan row reappears unchanged at index 48.
        mFrameLayoutInfo.setName("freesevenframe_rect_6");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(100, 90);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 1.1f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 45);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 130);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(50, 224);
        composeLayoutInfo.rotateRadius = -0.3f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(120, 224);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(180, 224);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(240, 224);
        composeLayoutInfo.rotateRadius = 0.3f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 39, the first eight-slot template, puts four slots (0.8) at the corners of a
        // rectangle, x = 92 and 214, y = 61 and 235. Only the lower pair is tilted (-0.1 and 0.1).
        // Between them runs a middle row of four small slots.
        mFrameLayoutInfo.setName("freeeightframe_rect_1");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(92, 61);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = .8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(214, 61);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(92, 235);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = .8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(214, 235);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        // The middle row uses 0.4, half the corner slots' 0.8. It sits at y = 153, x = 61, 122,
        // 183 and 245, steps of 61, 61 and 62. Its tilts are 0, 0.05, -0.05 and 0.
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(61, 153);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(122, 153);
        composeLayoutInfo.rotateRadius = 0.05f;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(183, 153);
        composeLayoutInfo.rotateRadius = -0.05f;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(245, 153);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);
        rectFreeComposeList.add(mFrameLayoutInfo);


        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 40 has a large slot at scale 1 at (107, 76) and two small slots (0.4) at x = 245
        // (y = 47 and 110), tilted 0.2 and -0.2. A middle row of three (0.4) sits at y = 183, x =
        // 61, 153 and 245. A bottom pair (0.6) at (76, 260) and (230, 260) mirrors about x = 153.
        mFrameLayoutInfo.setName("freeeightframe_rect_2");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(107, 76);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 1.f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(245, 47);
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(245, 110);
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(61, 183);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 183);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(245, 183);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(76, 260);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 260);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);


        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 41 arranges eight equal untilted slots (0.6) in four rows of two, added row by
        // row. The rows sit at y = 46, 107, 199 and 260, with gaps of 61, 92 and 61. The first and
        // third rows use x = 107 and 230, the second 76 and 199, and the last 76 and 230.
        mFrameLayoutInfo.setName("freeeightframe_rect_3");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(107, 46);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 46);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(76, 107);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(199, 107);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(107, 199);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 199);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(76, 260);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 260);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 42 has eight equal slots (0.8). The outer two columns are those of index 31 pushed
        // outward, from x = 75 and 225 to x = 60 and 240, with the same y values (75, 150, 225)
        // and the same tilts. A centre column at x = 153, y = 100 and 200, is added last.
        mFrameLayoutInfo.setName("freeeightframe_rect_4");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(60, 75);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(60, 150);
        composeLayoutInfo.rotateRadius = -0.15f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(60, 225);
        composeLayoutInfo.rotateRadius = 0.12f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(240, 75);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(240, 150);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(240, 225);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        // The centre column's two untilted slots sit 100 units apart. Each is placed halfway
        // between two outer rows: y = 100 lies between 75 and 150 on the left and right, and y =
        // 200 between 150 and 225.
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 100);
        composeLayoutInfo.rotateRadius = 0.f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 200);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);


        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 43 has eight slots. A centre slot (0.9) is added first. The top row has four slots
        // at y = 50 (x = 50, 120, 180, 250), the outer two at 0.4 and the inner two at 0.5. The
        // bottom row has three slots (0.6) at y = 250. The centre slot and bottom row match index
        // 34 in position, scale and tilt; only the top row grows from three slots to four.
        mFrameLayoutInfo.setName("freeeightframe_rect_5");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.9f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(50, 50);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(120, 50);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(180, 50);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(250, 50);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(60, 250);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 250);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);


        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(240, 250);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);


        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 44 reworks index 40. The large slot moves right to (200, 76), and the two small
        // slots move to a left column at x = 70 (y = 47 and 110), growing from 0.4 to 0.6. The
        // bottom pair at y = 260 and the row of three at y = 183 keep index 40's positions and
        // scales, but here the bottom pair is added before the row.
        mFrameLayoutInfo.setName("freeeightframe_rect_6");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(200, 76);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = 1.f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(70, 47);
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(70, 110);
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(76, 260);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(230, 260);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(61, 183);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = .4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 183);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = .4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(245, 183);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = .4f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);


        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 45, the first nine-slot template, adds a centre slot (0.9) first. Two side slots
        // (0.5) share its row at x = 55 and 245. Full rows of three slots (0.6) sit above and
        // below at y = 46 and 245, each at x = 60, 153 and 245.
        mFrameLayoutInfo.setName("freenineframe_rect_1");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = .9f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(55, 153);
        composeLayoutInfo.rotateRadius = 0.15f;
        composeLayoutInfo.scale = .5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(245, 153);
        composeLayoutInfo.rotateRadius = -0.05f;
        composeLayoutInfo.scale = .5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(60, 46);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 46);
        composeLayoutInfo.rotateRadius = -0.05f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(245, 46);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(60, 245);
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 245);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(245, 245);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);


        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 46 has a large centre slot (1.1) and eight untilted small slots (0.5) split into a
        // top row and a bottom row of four. The top row runs left to right, x = 45, 110, 178 and
        // 250, with y alternating 40 and 35. The bottom row has y values between 250 and 264.
        mFrameLayoutInfo.setName("freenineframe_rect_2");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(153, 153);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 1.1f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(45, 40);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(110, 35);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(178, 40);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(250, 35);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        // The bottom row is added right to left, starting at the rightmost slot (250, 250), then x
        // = 183, 120 and 52. This reverses the top row's order, so slot order here does not follow
        // reading order.
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(250, 250);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(183, 264);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(120, 262);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);


        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(52, 260);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);


        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 47 stacks two slots (0.8) on the left at x = 72 (y = 62 and 160). A two-by-two
        // block of small slots (0.6) sits at x = 168 and 260, y = 55 and 140. A bottom row of
        // three (0.6) at y = 235, x = 61, 153 and 245, is tilted -0.2, 0 and 0.2.
        mFrameLayoutInfo.setName("freenineframe_rect_3");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(72, 62);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = .8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(72, 160);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = .8f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(168, 55);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(260, 55);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(168, 140);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(260, 140);
        composeLayoutInfo.rotateRadius = 0;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(61, 235);
        composeLayoutInfo.rotateRadius = -0.2f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 235);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(245, 235);
        composeLayoutInfo.rotateRadius = 0.2f;
        composeLayoutInfo.scale = .6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 48 has a slot at scale 1 at (80, 90) and a two-by-two block of small slots (0.5)
        // at x = 183 and 255, y = 45 and 130. Below them is the same fanned row as index 38, at y
        // = 224 with tilts from -0.3 to 0.3. Index 50 is derived from this layout by reflection,
        // so editing one without the other breaks their correspondence.
        mFrameLayoutInfo.setName("freenineframe_rect_4");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(80, 90);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 1.f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);


        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(183, 45);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(255, 45);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(183, 130);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(255, 130);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(50, 224);
        composeLayoutInfo.rotateRadius = -0.3f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(120, 224);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(180, 224);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(240, 224);
        composeLayoutInfo.rotateRadius = 0.3f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // In index 49 every slot is untilted. A slot at scale 1 sits at (115, 91), and two small
        // slots (0.5) sit at x = 234 (y = 61 and 122). A two-by-three grid of small slots (0.5)
        // covers x = 71, 153 and 234 at y = 183 and 244. The rows are 61 apart and the columns 82
        // and 81 apart.
        mFrameLayoutInfo.setName("freenineframe_rect_5");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(115, 91);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 1.f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(234, 61);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(234, 122);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(71, 183);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 183);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(234, 183);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(71, 244);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(153, 244);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(234, 244);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        rectFreeComposeList.add(mFrameLayoutInfo);

        mFrameLayoutInfo = new FrameLayoutInfo_Free();
        // Index 50, the last entry, is index 48 turned through the point (153, 153). The large
        // slot (80, 90) becomes (226, 216), and each small slot (x, y) becomes (306 - x, 306 - y);
        // for example, (183, 45) becomes (123, 261). The fanned row moves from y = 224 to y = 82
        // (306 - 224) but keeps its x values and tilts, so it is not flipped sideways.
        mFrameLayoutInfo.setName("freenineframe_rect_6");

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.position = new Point(226, 216);
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 1.f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        // The reflected block keeps index 48's slot order: (123, 261), (51, 261), (123, 176) and
        // (51, 176) correspond in turn to (183, 45), (255, 45), (183, 130) and (255, 130).
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(123, 261);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(51, 261);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(123, 176);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(51, 176);
        composeLayoutInfo.rotateRadius = 0f;
        composeLayoutInfo.scale = 0.5f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);


        // The fan row is added after the block and still runs from x = 50 with tilt -0.3 to x =
        // 240 with tilt 0.3, exactly as in index 48. Its tilt direction is not reversed, even
        // though the row moved to the top.
        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(50, 82);
        composeLayoutInfo.rotateRadius = -0.3f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(120, 82);
        composeLayoutInfo.rotateRadius = -0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(180, 82);
        composeLayoutInfo.rotateRadius = 0.1f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        composeLayoutInfo = new ComposeLayoutInfo_Free();
        composeLayoutInfo.isCenterAlignMode = true;
        composeLayoutInfo.position = new Point(240, 82);
        composeLayoutInfo.rotateRadius = 0.3f;
        composeLayoutInfo.scale = 0.6f;
        mFrameLayoutInfo.addLayoutInfo(composeLayoutInfo);

        // After one call on the empty list, this final append leaves 51 templates at indices 0 to
        // 50. A template added after this line would get index 51 and sit after the nine-slot
        // group.
        rectFreeComposeList.add(mFrameLayoutInfo);
    }
}
