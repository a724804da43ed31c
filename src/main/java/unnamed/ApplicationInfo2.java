/*
 * Value object for an application's run state: execution info, custom attribute and internal key
 * lists, a background flag, details of the current process and of the app's processes, and a UI
 * orientation code. equals, hashCode and toString all cover the same seven fields in the same
 * order, so two instances that compare equal also hash alike. toBuilder hands the same values to
 * an ApplicationInfoBuilder, so a changed copy can be made while this object's final fields stay
 * as they are.
 */
package unnamed;

import java.util.List;

public final class ApplicationInfo2 extends ApplicationBase {

    /**
     * The only field compared and hashed without a null check, so equals and hashCode throw
     * NullPointerException if it is null; the constructor accepts null without complaint.
     */
    public final ExecutionInfo execution;

    public final List customAttributes;

    public final List internalKeys;

    public final Boolean background;

    public final ProcessDetails currentProcessDetails;

    public final List appProcessDetails;

    /**
     * A primitive, so it is compared with == in equals and mixed into hashCode last, by XOR alone.
     */
    public final int uiOrientation;

    public ApplicationInfo2(ExecutionInfo execution, List customAttributes, List internalKeys, Boolean background, ProcessDetails currentProcessDetails, List appProcessDetails, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
        this.uiOrientation = uiOrientation;
    }

    /**
     * Fields are copied by reference, so the builder and this object share the same List
     * instances. setBits is set to 1 alongside the copied values.
     */
    @Override
    public final ApplicationInfoBuilder toBuilder() {
        ApplicationInfoBuilder b = new ApplicationInfoBuilder();
        b.execution = this.execution;
        b.customAttributes = this.customAttributes;
        b.internalKeys = this.internalKeys;
        b.background = this.background;
        b.currentProcessDetails = this.currentProcessDetails;
        b.appProcessDetails = this.appProcessDetails;
        b.uiOrientation = this.uiOrientation;
        b.setBits = 1;
        return b;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch. Each nullable
     * field matches when both sides are null or equals() holds.
     */
    public boolean equals(Object o) {
        if (o != this) {
            if (o instanceof ApplicationBase) {
                ApplicationInfo2 that = (ApplicationInfo2) o;
                if (this.execution.equals(that.execution)) {
                    List list = this.customAttributes;
                    if (list == null ? that.customAttributes == null : list.equals(that.customAttributes)) {
                        List list2 = this.internalKeys;
                        if (list2 == null ? that.internalKeys == null : list2.equals(that.internalKeys)) {
                            Boolean bool = this.background;
                            if (bool == null ? that.background == null : bool.equals(that.background)) {
                                ProcessDetails processDetails = this.currentProcessDetails;
                                if (processDetails == null ? that.currentProcessDetails == null : processDetails.equals(that.currentProcessDetails)) {
                                    List list3 = this.appProcessDetails;
                                    if ((list3 == null ? that.appProcessDetails == null : list3.equals(that.appProcessDetails)) && this.uiOrientation == that.uiOrientation) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Each step XORs one field's hash into the running value and multiplies by 1000003, with int
     * overflow wrapping; a null field adds 0. Only uiOrientation is XORed without a following
     * multiply, so orientations 0 and 1 with all else equal give hashes that differ only in bit 0.
     */
    public int hashCode() {
        int hash = 1 * 1000003;
        int hash2 = (hash ^ this.execution.hashCode()) * 1000003;
        List list = this.customAttributes;
        int hash3 = (hash2 ^ (list == null ? 0 : list.hashCode())) * 1000003;
        List list2 = this.internalKeys;
        int hash4 = (hash3 ^ (list2 == null ? 0 : list2.hashCode())) * 1000003;
        Boolean bool = this.background;
        int hash5 = (hash4 ^ (bool == null ? 0 : bool.hashCode())) * 1000003;
        ProcessDetails processDetails = this.currentProcessDetails;
        int hash6 = (hash5 ^ (processDetails == null ? 0 : processDetails.hashCode())) * 1000003;
        List list3 = this.appProcessDetails;
        return ((hash6 ^ (list3 != null ? list3.hashCode() : 0)) * 1000003) ^ this.uiOrientation;
    }

    /**
     * Produces "Application{execution=…, customAttributes=…, …, uiOrientation=N}", with
     * appendAndBuild given the orientation and the closing "}".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Application{execution=");
        sb.append(this.execution);
        sb.append(", customAttributes=");
        sb.append(this.customAttributes);
        sb.append(", internalKeys=");
        sb.append(this.internalKeys);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", currentProcessDetails=");
        sb.append(this.currentProcessDetails);
        sb.append(", appProcessDetails=");
        sb.append(this.appProcessDetails);
        sb.append(", uiOrientation=");
        return TextBuilders.appendAndBuild(this.uiOrientation, "}", sb);
    }
}
