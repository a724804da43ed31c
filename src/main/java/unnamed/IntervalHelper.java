package unnamed;

/** UpdateInterval's companion; the intervals are read through the enum constants. */
public final class IntervalHelper {
}
