/*
 * A message type whose single default instance is built and registered with `ec9` when the class
 * loads. `f` answers per-operation requests by `method_id`, returning either that default or
 * objects built around it.
 */
package unnamed;

public final class ProtoMessage3 extends ec9 {
    private static final ProtoMessage3 DEFAULT_INSTANCE;

    private gm8 payload;
    private z29 settings;
    private int bitField0;

    static {
        ProtoMessage3 instance = new ProtoMessage3();

        DEFAULT_INSTANCE = instance;

        ec9.k(ProtoMessage3.class, instance);
    }

    @Override
    public final Object f(final int method_id) {
        // Ids 1, 3, 4, 5 and 6 map to cases 0, 2, 3, 4 and 5. Id 2 and any unlisted id reach
        // `throw null`, which throws `NullPointerException`.
        switch (method_id - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new sd9(ProtoMessage3.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});

            case 3:
                return new ProtoMessage3();

            case 4:
                return new yo8(ProtoMessage3.DEFAULT_INSTANCE);

            case 5:
                return ProtoMessage3.DEFAULT_INSTANCE;

            default:
                throw null;
        }
    }
}
