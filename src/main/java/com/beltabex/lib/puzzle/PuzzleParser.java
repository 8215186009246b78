/*
 * Reads a puzzle layout XML stream with a pull parser and builds a Puzzle holding photo, image and
 * text pieces. One loop tracks which section it is in through curTag, which the four container
 * start tags set, and tracks whether it is inside a frameRectArray through curRectTag. Each leaf
 * element's value is read by stepping the parser one event forward and taking that event's text. A
 * piece object is created on its start tag, filled by the leaf tags that follow, and handed to the
 * Puzzle on its end tag. Two string helpers turn brace-wrapped comma lists into points and frame
 * rects.
 */
package com.beltabex.lib.puzzle;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PuzzleParser {
    /**
     * Walks every pull event once and returns the Puzzle built along the way. The stream is closed
     * here on both the normal and the exception path, so callers must not reuse it.
     */
    public static Puzzle parse(InputStream is) throws Exception {
        Puzzle puzzle = null;
        // At most one piece of each kind is open at a time. Each stays null until its start tag
        // appears, and leaf tags seen while it is null are ignored.
        PhotoPuzzlePiece curPhotoPiece = null;
        ImagePuzzlePiece curImagePiece = null;
        TextPuzzlePiece curTextPiece = null;

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();

        // Section state: 1 is the puzzle header, 2 is photo pieces, 3 is image pieces and 4 is
        // text pieces. No end tag resets it, so it holds until the next container start tag.
        int curTag = 0;
        // Rect-list state: 1, 2 or 3 means inside a frameRectArray of the photo, image or text
        // section. 0 means outside, and a frameRectArray end tag or any piece end tag resets it to
        // 0.
        int curRectTag = 0;
        try {
            parser.setInput(is, "UTF-8");
            // After setInput the first event is START_DOCUMENT, so the Puzzle exists before any
            // tag is handled.
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
                    .next()) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    puzzle = new Puzzle();
                    break;
                case XmlPullParser.START_TAG:
                    String nameStart = parser.getName();
                    // Only the name of the container tag is checked, not its nesting. A leaf tag
                    // in the header is only read while curTag is still 1.
                    if (nameStart.equalsIgnoreCase("puzzle")) { // puzzle
                        curTag = 1;
                    } else if (nameStart.equalsIgnoreCase("photoPuzzlePieces")) { // photoPuzzlePieces
                        curTag = 2;
                    } else if (nameStart.equalsIgnoreCase("imagePuzzlePieces")) { // imagePuzzlePieces
                        curTag = 3;
                    } else if (nameStart.equalsIgnoreCase("textPuzzlePieces")) { // textPuzzlePieces
                        curTag = 4;
                    } else if (curTag == 1) { // 配置xml
                        if (nameStart.equalsIgnoreCase("resId")) {
                            // Moves to the element's content and takes its text. For an empty
                            // element the next event is the END_TAG, whose text is null, so the
                            // value is skipped. The loop's own next() then moves past the consumed
                            // event.
                            parser.next();
                            String text = parser.getText();
                            if (text != null)
                                puzzle.setResId(text);
                        } else if (nameStart.equalsIgnoreCase("version")) {
                            parser.next();
                            String text = parser.getText();
                            if (text != null)
                                puzzle.setVersion(Integer.parseInt(text));
                        } else if (nameStart.equalsIgnoreCase("name")) {
                            parser.next();
                            String text = parser.getText();
                            if (text != null)
                                puzzle.setName(text);
                        } else if (nameStart.equalsIgnoreCase("iconPath")) {
                            parser.next();
                            String text = parser.getText();
                            if (text != null)
                                puzzle.setIconPath(text);
                        } else if (nameStart.equalsIgnoreCase("width")) {
                            parser.next();
                            String text = parser.getText();
                            if (text != null)
                                puzzle.setWidth(Integer.parseInt(text));
                        } else if (nameStart.equalsIgnoreCase("height")) {
                            parser.next();
                            String text = parser.getText();
                            if (text != null)
                                puzzle.setHeight(Integer.parseInt(text));
                        } else if (nameStart.equalsIgnoreCase("photoAmount")) {
                            parser.next();
                            String text = parser.getText();
                            if (text != null)
                                puzzle.setPhotoAmount(Integer.parseInt(text));
                        } else if (nameStart.equalsIgnoreCase("formatAmount")) {
                            parser.next();
                            String text = parser.getText();
                            if (text != null)
                                puzzle.setFormatAmount(Integer.parseInt(text));
                        } else if (nameStart.equalsIgnoreCase("backgroundColor")) {
                            parser.next();
                            String text = parser.getText();
                            if (text != null) {
                                // Drops the last two characters of any value longer than seven
                                // characters before parsing. For example "#11223344" becomes
                                // "#112233". The same trim is used for every colour field below.
                                if (text.length() > 7)
                                    text = text.substring(0, text.length() - 2);
                                puzzle.setBackgroundColor(Color.parseColor(text));
                            }
                        } else if (nameStart.equalsIgnoreCase("backgroundImagePath")) {
                            parser.next();
                            String text = parser.getText();
                            if (text != null)
                                puzzle.setBackgroundImagePath(text);
                        } else if (nameStart.equalsIgnoreCase("backgroundTile")) {
                            parser.next();
                            String text = parser.getText();
                            if (text != null) {
                                puzzle.setBackgroundTile(text);
                            }
                        }
                    }

                    // These section checks are separate if statements, not else-ifs, so a
                    // container start tag also falls into the block for its section. It matches no
                    // leaf name there and changes nothing.
                    if (curTag == 2) { // photoPuzzlePieces
                        // While curRectTag is 1, the piece's other leaf tags are not matched. Only
                        // frameRect entries are read until the array closes.
                        if (nameStart.equalsIgnoreCase("frameRectArray")) { // frameRectArray
                            curRectTag = 1;
                        } else if (curRectTag != 1) { // photoPuzzle
                            if (nameStart.equalsIgnoreCase("photoPuzzle")) { // photoPuzzle
                                // Starts a fresh piece. If an earlier photo piece was never
                                // closed, it is dropped without being added.
                                curPhotoPiece = new PhotoPuzzlePiece();
                            } else if (nameStart.equalsIgnoreCase("maskPath")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    curPhotoPiece.setMaskPath(text);
                                }
                            } else if (nameStart.equalsIgnoreCase("innerMaskPath")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    curPhotoPiece.setInnerMaskPath(text);
                                }
                            } else if (nameStart.equalsIgnoreCase("filterPath")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    curPhotoPiece.setFilterPath(text);
                                }
                            } else if (nameStart.equalsIgnoreCase("backgroundImagePath")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    curPhotoPiece.setBackgroundImagePath(text);
                                }
                            } else if (nameStart.equalsIgnoreCase("backgroundImageInnerFrame")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    FrameRect rect = getFrameRectFromString(text);
                                    if (rect != null)
                                        curPhotoPiece.setBackgroundImageInnerFrame(rect);
                                }
                            } else if (nameStart.equalsIgnoreCase("filterPath")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    curPhotoPiece.setFilterPath(text);
                                }
                            } else if (nameStart.equalsIgnoreCase("mirrorHorizintal")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    // Only the exact text "true" sets the flag. Any other value
                                    // leaves the flag at whatever the piece already holds.
                                    if (text.equals("true")) {
                                        curPhotoPiece.setMirrorHorizintal(true);
                                    }
                                }
                            } else if (nameStart.equalsIgnoreCase("mirrorVertical")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    if (text.equals("true")) {
                                        curPhotoPiece.setMirrorVertical(true);
                                    }
                                }
                            } else if (nameStart.equalsIgnoreCase("filterColor")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    if (text.length() > 7)
                                        text = text.substring(0, text.length() - 2);
                                    curPhotoPiece.setFilterColor(Color.parseColor(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("saturation")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    curPhotoPiece.setSaturation(Float.parseFloat(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("isBlur")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    if (text.equals("true")) {
                                        curPhotoPiece.setIsBlur(true);
                                    }
                                }
                            }

                        } else if (curRectTag == 1) { // frameRect
                            // Every frameRect inside the array goes through this branch. Only the
                            // first rect is always taken as parsed; later rects depend on the mask
                            // path.
                            if (nameStart.equalsIgnoreCase("frameRect")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curPhotoPiece != null) {
                                    FrameRect rect = getFrameRectFromString(text);
                                    // The first rect also serves as the base for every rect
                                    // derived below.
                                    if (curPhotoPiece.getFrameRectArray().size() < 1) { // 第一个框直接添加
                                        if (rect != null) {
                                            curPhotoPiece.addFrameRect(rect);
                                        }
                                        // Inside a switch, continue jumps to the for loop's
                                        // update, so the parser still advances to the next event.
                                        continue;
                                    }

                                    // When the mask path contains a colon, every later rect is
                                    // also stored exactly as parsed.
                                    if (curPhotoPiece.getMaskPath().contains(":")) {
                                        if (rect != null) {
                                            curPhotoPiece.addFrameRect(rect);
                                        }
                                        continue;
                                    }

                                    // Otherwise the parsed rect is not used. A new rect is derived
                                    // by insetting the first rect, and the inset depends on the
                                    // puzzle's photoAmount. Counts 8 or 6 give 60, counts 2 or 3
                                    // give 240, counts 4 or 5 give 80, and any other count gives
                                    // 70. photoAmount must therefore appear in the header before
                                    // the photo pieces for this choice to apply.
                                    int inner = 70;
                                    if (puzzle.getPhotoAmount() == 8 || puzzle.getPhotoAmount() == 6) {
                                        inner = 60;
                                    } else if (puzzle.getPhotoAmount() == 2 || puzzle.getPhotoAmount() == 3) {
                                        inner = 240;
                                    } else if (puzzle.getPhotoAmount() == 4 || puzzle.getPhotoAmount() == 5) {
                                        inner = 80;
                                    }

                                    // Adjusts width and height on the first rect object itself, so
                                    // the widened size also holds for that stored rect.
                                    FrameRect mainRect = curPhotoPiece.getFrameRectArray().get(0);
                                    if (mainRect.getBottom() == 1023) {// 等于1023表示到边缘,自适应尺寸
                                        mainRect.height += 1;
                                    }
                                    if (mainRect.getRight() == 1023) {
                                        mainRect.width += 1;
                                    }
                                    int mainX = mainRect.getRect().left;
                                    int mainY = mainRect.getRect().top;
                                    int mainWidth = mainRect.getRect().width();
                                    int mainHeight = mainRect.getRect().height();
                                    // A side that is not at 0 is moved inward by the inset. A far
                                    // side below 1023 also gives up the inset, so an inner edge
                                    // loses it once from each end.
                                    if (mainX != 0) {
                                        mainX += inner;
                                        mainWidth -= inner;
                                    }
                                    if (mainY != 0) {
                                        mainY += inner;
                                        mainHeight -= inner;
                                    }
                                    if (mainRect.getBottom() < 1023) {
                                        mainHeight -= inner;
                                    }
                                    if (mainRect.getRight() < 1023) {
                                        mainWidth -= inner;
                                    }

                                    // For example, with photoAmount 4 the inset is 80. A first
                                    // rect with left 100, top 0, width 400 and height 500, whose
                                    // right and bottom are below 1023, gives x 180, y 0, width
                                    // 400-80-80=240 and height 500-80=420.
                                    curPhotoPiece.addFrameRect(new FrameRect(mainX,mainY,mainWidth,mainHeight));
                                }
                            }
                        }
                    }

                    if (curTag == 3) { // imagePuzzlePieces
                        // The image section uses the same scheme with curRectTag 2. Leaf tags are
                        // read only outside its frameRectArray.
                        if (nameStart.equalsIgnoreCase("frameRectArray")) { // frameRectArray
                            curRectTag = 2;
                        } else if (curRectTag != 2) { // imagePuzzle
                            if (nameStart.equalsIgnoreCase("imagePuzzle")) { // imagePuzzle
                                // Starts a new image piece. Its fields are filled by the leaf tags
                                // below until its end tag adds it to the puzzle.
                                curImagePiece = new ImagePuzzlePiece();
                            } else if (nameStart.equalsIgnoreCase("type")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curImagePiece != null) {
                                    curImagePiece.setType(Integer.parseInt(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("backgroundColor")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curImagePiece != null) {
                                    if (text.length() > 7)
                                        text = text.substring(0, text.length() - 2);
                                    curImagePiece.setBackgroundColor(Color.parseColor(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("imagePath")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curImagePiece != null) {
                                    curImagePiece.setImagePath(text);
                                }
                            } else if (nameStart.equalsIgnoreCase("weatherColor")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curImagePiece != null) {
                                    if (text.length() > 7)
                                        text = text.substring(0, text.length() - 2);
                                    curImagePiece.setWeatherColor(Color.parseColor(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("maskPath")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curImagePiece != null) {
                                    curImagePiece.setMaskPath(text);
                                }
                            } else if (nameStart.equalsIgnoreCase("alpha")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curImagePiece != null) {
                                    curImagePiece.setAlpha(Double.parseDouble(text));
                                }
                            }

                        } else if (curRectTag == 2) { // frameRect
                            if (nameStart.equalsIgnoreCase("frameRect")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curImagePiece != null) {
                                    // A rect string that does not parse gives null, and that entry
                                    // is skipped without being added.
                                    FrameRect rect = getFrameRectFromString(text);
                                    if (rect != null)
                                        curImagePiece.addFrameRect(rect);
                                }
                            }
                        }
                    }

                    if (curTag == 4) { // textPuzzlePieces
                        // The text section uses the same scheme with curRectTag 3.
                        if (nameStart.equalsIgnoreCase("frameRectArray")) { // frameRectArray
                            curRectTag = 3;
                        } else if (curRectTag != 3) { // textPuzzle
                            if (nameStart.equalsIgnoreCase("textPuzzle")) { // textPuzzle
                                curTextPiece = new TextPuzzlePiece();
                            } else if (nameStart.equalsIgnoreCase("type")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    curTextPiece.setType(Integer.parseInt(text));
                                }

                            } else if (nameStart.equalsIgnoreCase("text")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    curTextPiece.setText(text);
                                }
                            } else if (nameStart.equalsIgnoreCase("format")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    curTextPiece.setFormat(text);
                                }
                            } else if (nameStart.equalsIgnoreCase("language")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    curTextPiece.setLanguage(text);
                                }
                            } else if (nameStart.equalsIgnoreCase("align")) {
                                parser.next();
                                String text = parser.getText();
                                // Any value other than "1", "2" or "3" leaves the alignment
                                // unchanged.
                                if (text != null && curTextPiece != null) {
                                    // 1=Left,2=Center,3=Right
                                    if(text.equals("1"))
                                        curTextPiece.setAlign(Paint.Align.LEFT);
                                    else if(text.equals("2"))
                                        curTextPiece.setAlign(Paint.Align.CENTER);
                                    else if(text.equals("3"))
                                        curTextPiece.setAlign(Paint.Align.RIGHT);
                                }
                            } else if (nameStart.equalsIgnoreCase("caseString")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    curTextPiece.setCase(Integer.parseInt(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("editable")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    // Boolean.parseBoolean gives true for "true" in any letter
                                    // case, and false for anything else. So unlike the photo
                                    // flags, this tag can also clear the value.
                                    curTextPiece.setEditable(Boolean.parseBoolean(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("font")) {
                                parser.next();
                                String text = parser.getText();
                                // Font text is never applied. A font element whose text is null
                                // sets the piece's font to null.
                                if (text != null && curTextPiece != null) {
                                    
                                }else {
                                    curTextPiece.setFont(null);
                                }
                            } else if (nameStart.equalsIgnoreCase("maximumFontSize")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    curTextPiece.setMaxFontSize(Float.parseFloat(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("minimumFontSize")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    curTextPiece.setMinFontSize(Float.parseFloat(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("color")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    if (text.length() > 7)
                                        text = text.substring(0, text.length() - 2);
                                    curTextPiece.setColor(Color.parseColor(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("isShadow")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    curTextPiece.setIsShadow(Boolean.parseBoolean(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("shadowOffset")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    // Expects a value like "{2.5,-1}". A malformed offset leaves
                                    // the previous offset in place.
                                    PointF point = getPointFFromString(text);
                                    if (point != null)
                                        curTextPiece.setShadowOffset(point.x, point.y);
                                }
                            } else if (nameStart.equalsIgnoreCase("shadowColor")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    if (text.length() > 7)
                                        text = text.substring(0, text.length() - 2);
                                    curTextPiece.setShadowColor(Color.parseColor(text));
                                }
                            } else if (nameStart.equalsIgnoreCase("maxCount")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    curTextPiece.setMaxCount(Integer.parseInt(text));
                                }
                            }

                        } else if (curRectTag == 3) { // frameRect
                            if (nameStart.equalsIgnoreCase("frameRect")) {
                                parser.next();
                                String text = parser.getText();
                                if (text != null && curTextPiece != null) {
                                    FrameRect rect = getFrameRectFromString(text);
                                    if (rect != null)
                                        curTextPiece.addFrameRect(rect);
                                }
                            }
                        }
                    }
                    break;

                case XmlPullParser.END_TAG:
                    String nameEnd = parser.getName();
                    // Closing any frameRectArray returns to leaf-tag matching for the current
                    // piece.
                    if (nameEnd.equalsIgnoreCase("frameRectArray")) {
                        curRectTag = 0;
                    }
                    // Adds the finished piece to the puzzle and clears both the current piece and
                    // the rect state. Tags that follow are then dropped until the next piece start
                    // tag.
                    if (curPhotoPiece != null && nameEnd.equalsIgnoreCase("photoPuzzle")) {
                        puzzle.addPhotoPuzzlePiece(curPhotoPiece);
                        curPhotoPiece = null;
                        curRectTag = 0;
                    }
                    if (curImagePiece != null && nameEnd.equalsIgnoreCase("imagePuzzle")) {
                        puzzle.addImagePuzzlePiece(curImagePiece);
                        curImagePiece = null;
                        curRectTag = 0;
                    }
                    if (curTextPiece != null && nameEnd.equalsIgnoreCase("textPuzzle")) {
                        puzzle.addTextPuzzlePiece(curTextPiece);
                        curTextPiece = null;
                        curRectTag = 0;
                    }
                    break;
                default:
                    break;
                }
            }
            // Reached only when END_DOCUMENT ends the loop normally.
            is.close();
        } catch (Exception e) {
            is.close();
            e.printStackTrace();
            puzzle.setParseFailed(true);
        }

        // Returns the puzzle even after a failure, so callers should check its parse-failed flag.
        return puzzle;
    }

    /**
     * Turns "{x,y}" into a PointF and returns null when the text cannot be used.
     */
    public static PointF getPointFFromString(String point) {
        PointF pf = null;
        if (point == null) {
        } else if (point == "") {
        } else {
            try {
                // Removes every brace wherever it sits, then splits on commas.
                String pointString = point.replace("{", "").replace("}", "");
                String[] vs = pointString.split(",");
                // With fewer than two parts there is no point, so the method returns null.
                if (vs.length < 2) {
                    return pf;
                }
                pf = new PointF();
                // Parts after the second are still parsed, so a bad third value also returns null.
                // Float.parseFloat tolerates surrounding spaces, so "{1, 2}" gives x 1 and y 2.
                for (int i = 0; i < vs.length; i++) {
                    float vi = Float.parseFloat(vs[i]);
                    if (i == 0) {
                        pf.x = vi;
                    } else if (i == 1) {
                        pf.y = vi;
                    }
                }
            } catch (Exception e) {
                return null;
            }
        }
        return pf;
    }

    /**
     * Turns "{left,top,width,height}" into a FrameRect. For example "{10,20,300,400}" gives left
     * 10, top 20, width 300 and height 400.
     */
    public static FrameRect getFrameRectFromString(String point) {
        FrameRect pf = null;
        if (point == null) {
        } else if (point == "") {
        } else {
            try {
                String pointString = point.replace("{", "").replace("}", "");
                String[] vs = pointString.split(",");
                // With fewer than four parts the method returns null.
                if (vs.length < 4) {
                    return pf;
                }
                pf = new FrameRect();
                for (int i = 0; i < vs.length; i++) {
                    // Integer.parseInt rejects spaces and decimals, so "{0, 0, 10, 10}" or
                    // "{0,0,10.5,10}" return null. Any parts after the fourth must still be
                    // integers.
                    int vi = Integer.parseInt(vs[i]);
                    if (i == 0) {
                        pf.left = vi;
                    } else if (i == 1) {
                        pf.top = vi;
                    } else if (i == 2) {
                        pf.width = vi;
                    } else if (i == 3) {
                        pf.height = vi;
                    }
                }
            } catch (Exception e) {
                return null;
            }
        }
        return pf;
    }
}
