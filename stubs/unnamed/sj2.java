/* Stand-in for kotlin.LazyThreadSafetyMode. */
package unnamed;

public enum sj2 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
