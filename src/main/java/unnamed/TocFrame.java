package unnamed;

import java.util.Arrays;

/**
 * ID3 chapter table-of-contents (CTOC) frame holding its element ID, ordered and top-level flags,
 * child element IDs and embedded sub-frames, with value-based equals and hashCode.
 */
public final class TocFrame extends MetadataFrame {

    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final String elementId;
    public final String[] childElementIds;
    public final MetadataFrame[] subFrames;

    public TocFrame(String elementId, boolean isOrdered, boolean isTopLevel, String[] childElementIds, MetadataFrame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isOrdered = isOrdered;
        this.isTopLevel = isTopLevel;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && TocFrame.class == obj.getClass()) {
                TocFrame that = (TocFrame) obj;
                // The arrays are compared element by element. elementId must be non-null, or this
                // line throws.
                if (isOrdered == that.isOrdered && isTopLevel == that.isTopLevel && elementId.equals(that.elementId) && Arrays.equals(childElementIds, that.childElementIds) && Arrays.equals(subFrames, that.subFrames)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the flags and elementId feed the hash, which keeps it consistent with equals. For
        // example, an ordered frame that is not top-level gives (528*31+0)*31 = 507408, plus
        // elementId.hashCode().
        return elementId.hashCode() + (((((isOrdered ? 1 : 0) + 527) * 31) + (isTopLevel ? 1 : 0)) * 31);
    }
}
