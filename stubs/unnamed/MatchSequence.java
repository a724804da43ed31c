/* Stand-in for kotlin.sequences' generator sequence as Regex.findAll builds it: a first value, then next(value) until null. */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MatchSequence {
    public final PatternSource first;
    public final Function1 next;
    public final byte kind;

    public MatchSequence(PatternSource first, Function1 next, byte kind) {
        this.first = first;
        this.next = next;
        this.kind = kind;
    }
}
