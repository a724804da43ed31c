/*
 * Declares one boolean config flag whose default value is false.
 */
package unnamed;

public abstract class SafeBrowsingFlags {
    public static final ConfigFlag safeBrowsingDebugFlag =
        ConfigFlag.define(
                "gads:safe_browsing:debug",
                false);
}
