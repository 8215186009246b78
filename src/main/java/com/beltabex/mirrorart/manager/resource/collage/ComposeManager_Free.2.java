/*
 * Builds an in-memory catalogue of free-layout collage templates. preRectInstall appends 51
 * FrameLayoutInfo_Free entries to rectFreeComposeList, ordered by how many slots each holds, from
 * one up to nine. Each entry gets a name through setName, then one ComposeLayoutInfo_Free per
 * slot, handed over through addLayoutInfo. Each slot carries an android.graphics.Point position,
 * the isCenterAlignMode flag, a rotateRadius value and a scale factor. The list is the one piece
 * of state the class keeps, and preRectInstall only adds to it, so a second call appends a
 * duplicate set of 51 entries after the first. All values are literals; nothing is computed or
 * read from outside.
 */
package com.beltabex.mirrorart.manager.resource.collage;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalogue lives in an instance field, not a static one. Two ComposeManager_Free objects
 * therefore each fill and keep their own separate list, and each instance that wants the templates
 * pays for its own run of preRectInstall.
 */
public class ComposeManager_Free {

    /**
     * Two constants declared in this order, so COMPOSE_11 has ordinal 0 and COMPOSE_43 has ordinal
     * 1. Inserting a constant before them or reordering them shifts those ordinals and the order
     * returned by values().
     */
    public enum FreeComposeType {
        COMPOSE_11,
        COMPOSE_43
    }

    /**
     * Catalogue of templates, eagerly set to an empty ArrayList so preRectInstall can append
     * without a null check. Entries keep insertion order, and the list checks neither names nor
     * slot counts, so identical or repeated entries are accepted as they come. Index numbers in
     * the comments below assume one call of preRectInstall on this fresh, empty list. A second
     * call would start its entries at index 51, because nothing clears the list first.
     */
    private List<FrameLayoutInfo_Free> rectFreeComposeList = new ArrayList<>();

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




} // end class
