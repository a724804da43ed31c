/*
 * Finds the text segment just after or just before an offset, in one of three ways chosen by the
 * kind byte. Kind 0 returns the span between consecutive BreakIterator boundaries, kind 1 returns
 * such a span only when it begins and ends a run of letters or digits, and any other kind reads
 * iterator as a LayoutResult and returns whole lines. followingRange and precedingRange return the
 * result through rangeOf, or null when there is no segment. iterator must be set, and for kinds 0
 * and 1 setText must have run, before any lookup; a null iterator raises an uninitialized error
 * naming impl or layoutResult.
 */
package unnamed;

import java.text.BreakIterator;

public final class TextBoundaryFinder extends TextSegmenter {
    /**
     * Fixed per instance: 0, 1, or any other value for line segments.
     */
    public final byte kind;
    // A BreakIterator for kinds 0 and 1, a LayoutResult for the line kind
    public Object iterator;

    /**
     * Static slots for one shared finder of each kind.
     */
    public static TextBoundaryFinder wordInstance;
    public static TextBoundaryFinder lineInstance;
    public static TextBoundaryFinder graphemeInstance;

    public static final Direction RTL_DIRECTION = Direction.Rtl;
    public static final Direction LTR_DIRECTION = Direction.Ltr;

    /**
     * Returns one end of a line: getLine(line) when direction differs from the direction
     * layoutResult reports at that line, otherwise lines.findLine(line, false) - 1. The line cases
     * call it with Rtl and with Ltr, and add one to the Ltr result to get an exclusive end.
     */
    public int resolveBoundary(int line, Direction direction) {
        LayoutResult layoutResult = (LayoutResult) iterator;
        if (layoutResult == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        } else if (direction != layoutResult.getDirection(layoutResult.getLine(line))) {
            layoutResult = (LayoutResult) iterator;
            if (layoutResult == null) {
                Equality.throwUninitialized("layoutResult");
                throw null;
            }
            line = layoutResult.getLine(line);
        } else {
            layoutResult = (LayoutResult) iterator;
            if (layoutResult == null) {
                Equality.throwUninitialized("layoutResult");
                throw null;
            }
            line = layoutResult.lines.findLine(line, false) - 1;
        }
        return line;
    }

    @Override
    public final int[] followingRange(int offset) {
        switch (this.kind) {
            case 0:
                int length = getText().length();
                // Offsets at or past the end give null; negative offsets are clamped to 0 so
                // isBoundary gets an in-range index.
                if (length > 0 && offset < length) {
                    if (offset < 0) {
                        offset = 0;
                    }
                    // From a boundary, the segment runs to the next boundary; from inside a
                    // segment, the loop first jumps to the next boundary and tries again from
                    // there.
                    do {
                        BreakIterator breakIterator = (BreakIterator) iterator;
                        if (breakIterator == null) {
                            Equality.throwUninitialized("impl");
                            throw null;
                        } else if (breakIterator.isBoundary(offset)) {
                            breakIterator = (BreakIterator) iterator;
                            if (breakIterator == null) {
                                Equality.throwUninitialized("impl");
                                throw null;
                            }
                            int following = breakIterator.following(offset);
                            // following returns -1 (BreakIterator.DONE) at the last boundary, so
                            // no segment starts there.
                            if (following == -1) {
                                return null;
                            }
                            return rangeOf(offset, following);
                        } else {
                            breakIterator = (BreakIterator) iterator;
                            if (breakIterator == null) {
                                Equality.throwUninitialized("impl");
                                throw null;
                            }
                            offset = breakIterator.following(offset);
                        }
                    } while (offset != -1);
                }
                break;
            case 1:
                if (getText().length() > 0 && offset < getText().length()) {
                    if (offset < 0) {
                        offset = 0;
                    }
                    do {
                        // A word starts at a letter or digit that has no letter or digit before
                        // it. With a word BreakIterator on "hi there", offset 1 moves through 2
                        // and 3, starts at 3, and returns 3 to 8 because 8 is a word end.
                        if (isWordChar(offset) && (offset == 0 || !isWordChar(offset - 1))) {
                            BreakIterator breakIterator = (BreakIterator) iterator;
                            if (breakIterator == null) {
                                Equality.throwUninitialized("impl");
                                throw null;
                            }
                            int following = breakIterator.following(offset);
                            // If the next boundary does not close the word run, the result is null
                            // instead of going on to search further.
                            if (following != -1 && isWordEnd(following)) {
                                return rangeOf(offset, following);
                            }
                            return null;
                        }
                        BreakIterator breakIterator = (BreakIterator) iterator;
                        if (breakIterator == null) {
                            Equality.throwUninitialized("impl");
                            throw null;
                        }
                        offset = breakIterator.following(offset);
                    } while (offset != -1);
                }
                break;
            default:
                if (getText().length() > 0 && offset < getText().length()) {
                    LayoutResult layoutResult = (LayoutResult) iterator;
                    // Looks for a line whose Rtl-side boundary equals the offset; if the offset is
                    // anywhere else, the search moves to the next line.
                    Direction direction = RTL_DIRECTION;
                    int i = -1;
                    if (offset < 0) {
                        if (layoutResult == null) {
                            Equality.throwUninitialized("layoutResult");
                            throw null;
                        }
                        i = layoutResult.lines.lineOf(0);
                    } else {
                        if (layoutResult == null) {
                            Equality.throwUninitialized("layoutResult");
                            throw null;
                        }
                        int lineOf = layoutResult.lines.lineOf(offset);
                        // An offset sitting exactly on the line's boundary selects that line; any
                        // other offset moves on to the next line.
                        if (resolveBoundary(lineOf, direction) != offset) {
                            i = lineOf + 1;
                        } else {
                            i = lineOf;
                        }
                    }
                    layoutResult = (LayoutResult) iterator;
                    if (layoutResult == null) {
                        Equality.throwUninitialized("layoutResult");
                        throw null;
                    } else if (i < layoutResult.lines.count) {
                        // Yields null when the chosen line is past the last one, for example when
                        // the offset lies in the final line but not on its boundary.
                        return rangeOf(resolveBoundary(i, direction), resolveBoundary(i, LTR_DIRECTION) + 1);
                    }
                }
                break;
        }
        return null;
    }

    @Override
    public final int[] precedingRange(int offset) {
        switch (this.kind) {
            case 0:
                int length = getText().length();
                // Offsets at or below 0 give null; offsets past the end are clamped to the text
                // length, which is a valid position for isBoundary.
                if (length > 0 && offset > 0) {
                    if (offset > length) {
                        offset = length;
                    }
                    do {
                        BreakIterator breakIterator = (BreakIterator) iterator;
                        if (breakIterator == null) {
                            Equality.throwUninitialized("impl");
                            throw null;
                        } else if (breakIterator.isBoundary(offset)) {
                            breakIterator = (BreakIterator) iterator;
                            if (breakIterator == null) {
                                Equality.throwUninitialized("impl");
                                throw null;
                            }
                            int preceding = breakIterator.preceding(offset);
                            if (preceding == -1) {
                                return null;
                            }
                            return rangeOf(preceding, offset);
                        } else {
                            breakIterator = (BreakIterator) iterator;
                            if (breakIterator == null) {
                                Equality.throwUninitialized("impl");
                                throw null;
                            }
                            offset = breakIterator.preceding(offset);
                        }
                    } while (offset != -1);
                }
                break;
            case 1:
                length = getText().length();
                if (length > 0 && offset > 0) {
                    if (offset > length) {
                        offset = length;
                    }
                    do {
                        // Moves backward until it reaches a word end or offset 0; at 0, preceding
                        // returns -1 and the result is null.
                        if (offset <= 0 || isWordEnd(offset)) {
                            BreakIterator breakIterator = (BreakIterator) iterator;
                            if (breakIterator == null) {
                                Equality.throwUninitialized("impl");
                                throw null;
                            }
                            int preceding = breakIterator.preceding(offset);
                            // The boundary before the word end must itself start a word. For "hi
                            // there" from 5, the loop visits 3 and then 2, which is a word end,
                            // and returns 0 to 2.
                            if (preceding != -1 && isWordChar(preceding) && (preceding == 0 || !isWordChar(preceding - 1))) {
                                return rangeOf(preceding, offset);
                            }
                            return null;
                        }
                        BreakIterator breakIterator = (BreakIterator) iterator;
                        if (breakIterator == null) {
                            Equality.throwUninitialized("impl");
                            throw null;
                        }
                        offset = breakIterator.preceding(offset);
                    } while (offset != -1);
                }
                break;
            default:
                if (getText().length() > 0 && offset > 0) {
                    int textLength = getText().length();
                    LayoutResult layoutResult = (LayoutResult) iterator;
                    Direction direction = LTR_DIRECTION;
                    int line;
                    // Offsets past the text use the line containing the text length.
                    if (offset > textLength) {
                        if (layoutResult == null) {
                            Equality.throwUninitialized("layoutResult");
                            throw null;
                        }
                        line = layoutResult.lines.lineOf(getText().length());
                    } else {
                        if (layoutResult == null) {
                            Equality.throwUninitialized("layoutResult");
                            throw null;
                        }
                        int lineOf = layoutResult.lines.lineOf(offset);
                        // The offset must equal one past the line's Ltr-side end to select that
                        // line; otherwise the line before it is used, and a result below 0 gives
                        // null.
                        if (resolveBoundary(lineOf, direction) + 1 != offset) {
                            line = lineOf - 1;
                        } else {
                            line = lineOf;
                        }
                    }
                    if (line >= 0) {
                        return rangeOf(resolveBoundary(line, RTL_DIRECTION), resolveBoundary(line, direction) + 1);
                    }
                }
                break;
        }
        return null;
    }

    /**
     * Both branches store the text and give it to the BreakIterator, so its boundaries index the
     * same string that getText returns.
     */
    public final void setText(String text) {
        switch (this.kind) {
            case 0:
                this.text = text;
                BreakIterator impl = (BreakIterator) this.iterator;
                if (impl == null) {
                    Equality.throwUninitialized("impl");
                    throw null;
                } else {
                    impl.setText(text);
                    return;
                }
            default:
                this.text = text;
                impl = (BreakIterator) this.iterator;
                if (impl == null) {
                    Equality.throwUninitialized("impl");
                    throw null;
                } else {
                    impl.setText(text);
                    return;
                }
        }
    }

    /**
     * Offset 0 is never a word end; the end of the text counts as a word end when the last
     * character is a letter or digit.
     */
    public boolean isWordEnd(int offset) {
        return offset > 0 && isWordChar(offset - 1) &&
                (offset == getText().length() || !isWordChar(offset));
    }

    /**
     * Offsets outside the text count as non-word; codePointAt reads a whole surrogate pair when it
     * starts at offset, so letters outside the Basic Multilingual Plane count too.
     */
    public boolean isWordChar(int offset) {
        if (offset >= 0 && offset < getText().length()) {
            return Character.isLetterOrDigit(getText().codePointAt(offset));
        } else {
            return false;
        }
    }

    /**
     * Passes 0 to TextSegmenter; only kind decides which strategy the methods use.
     */
    public TextBoundaryFinder(byte instanceKind) {
        super((byte) 0);
        kind = instanceKind;
    }
}
