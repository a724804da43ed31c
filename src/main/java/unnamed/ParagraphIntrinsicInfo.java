/*
 * Value type tying a paragraph's intrinsics object to a start index and an end index. Equality
 * needs the very same intrinsics instance plus equal indices, and hashCode mixes the same three
 * inputs, so equal instances always produce equal hashes.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {
    public final nb intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(nb paragraphIntrinsics, int n, int n2) {
        this.intrinsics = paragraphIntrinsics;
        this.startIndex = n;
        this.endIndex = n2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo)object;
        // This is a reference comparison: two distinct intrinsics objects that equals() would call
        // equal still make the infos unequal.
        if (this.intrinsics != paragraphIntrinsicInfo.intrinsics) {
            return false;
        }
        if (this.startIndex != paragraphIntrinsicInfo.startIndex) {
            return false;
        }
        return this.endIndex == paragraphIntrinsicInfo.endIndex;
    }

    @Override
    public final int hashCode() {
        // Multiplies intrinsics.hashCode() by 31, mixes in startIndex through MathUtils.combine,
        // then adds Integer.hashCode(endIndex), which is endIndex itself.
        return Integer.hashCode(this.endIndex) + MathUtils.combine(this.startIndex, this.intrinsics.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        // StringUtils.appendInt finishes the string from endIndex, ")" and the builder.
        return StringUtils.appendInt(this.endIndex, ")", sb);
    }
}
