/*
 * Finds line ranges in the text held by the TextSegmenter base, with '\n' as the separator.
 * followingRange returns the first line at or after an offset, and precedingRange the last line
 * ending at or before it. Both build their result with getRange from a start and an end offset,
 * and both use isLineEnd to decide where a line stops. Runs of newlines are skipped, so a line
 * with no characters is never returned.
 */
package unnamed;

public final class LineRangeFinder extends TextSegmenter {
    public static LineRangeFinder instance;

    public LineRangeFinder(byte zero) {
        super(zero);
    }

    public final boolean isLineEnd(int offset) {
        // An offset is a line end when the character before it is not '\n' and the offset is
        // either the end of the text or sits on a '\n'. In "ab\ncd", offsets 2 and 5 qualify.
        if (offset > 0 && this.getText().charAt((offset + -1)) != '\n' && (offset == this.getText().length() || this.getText().charAt(offset) == '\n')) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int[] followingRange(int offset) {
        int length = this.getText().length();
        // Returns null for empty text or an offset at or past the end; a negative offset is
        // treated as 0.
        if ((length <= 0) || (offset >= length)) {
            return null;
        }
        int lineStart;
        if (offset >= 0) {
            lineStart = offset;
        } else {
            lineStart = 0;
        }
        // skip line breaks before the next line
        while (lineStart < length && this.getText().charAt(lineStart) == 10
                && (this.getText().charAt(lineStart) == 10 || lineStart != 0 && this.getText().charAt((lineStart + -1)) != '\n')) {
            lineStart++;
        }
        if (lineStart >= length) {
            return null;
        }
        // The search starts one past lineStart because lineStart holds a non-newline character. In
        // "ab\ncd" from offset 2, the start moves to 3 and the end stops at 5, giving 3..5.
        int lineEnd = lineStart + 1;
        while ((lineEnd < length) && !isLineEnd(lineEnd)) {
            lineEnd++;
        }
        return getRange(lineStart, lineEnd);
    }

    @Override
    public final int[] precedingRange(int offset) {
        int length = this.getText().length();
        if ((length <= 0) || (offset <= 0)) {
            return null;
        }
        int lineEnd;
        if (offset > length) {
            lineEnd = length;
        } else {
            lineEnd = offset;
        }
        // Moves back over trailing newlines until the position is a real line end. In "ab\n\ncd"
        // from offset 4, this goes back to 2.
        while (lineEnd > 0 && getText().charAt((lineEnd + -1)) == '\n' && !isLineEnd(lineEnd)) {
            lineEnd += -1;
        }
        if (lineEnd <= 0) {
            return null;
        }
        int lineStart = lineEnd + -1;
        // Walks back until the previous character is '\n' or the text start is reached. Continuing
        // the example, this goes from 1 to 0, giving 0..2.
        while ((lineStart > 0) && (getText().charAt(lineStart) == '\n' || (lineStart != 0) && getText().charAt((lineStart + -1)) != '\n')) {
            lineStart += -1;
        }
        return getRange(lineStart, lineEnd);
    }
}
