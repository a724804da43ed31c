/*
 * Supplies the per-operation behaviour for a message with an int field and a py8 field. u maps
 * each operation code through lk0.B to one of these: a fixed byte, the shared default, a fresh
 * instance, an mx8 or l09 built on the default, or a parser made once. The static block creates
 * and registers the default with fz8.s before u can run, and codes not listed throw.
 */
package unnamed;

public final class ItemListMessage extends fz8 {
    private static volatile h09 parser;
    private static final ItemListMessage DEFAULT_INSTANCE;
    // Instance field names are resolved reflectively by the message schema.
    private int zza;
    private py8 zzb;

    static {
        DEFAULT_INSTANCE = new ItemListMessage();
        fz8.s(ItemListMessage.class, ItemListMessage.DEFAULT_INSTANCE);
    }

    public ItemListMessage() {
        // Each new instance starts with the shared py8.o in zzb rather than null.
        this.zzb = py8.o;
    }

    @Override  // fz8
    public final Object u(int method, fz8 other) {
        switch(lk0.B(method)) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new l09(ItemListMessage.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new ItemListMessage();
            }
            case 4: {
                return new mx8(ItemListMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ItemListMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile field means at most one ez8 is created,
                // even when threads race on the first call.
                h09 result = ItemListMessage.parser;
                if(result == null) {
                    synchronized(ItemListMessage.class) {
                        result = ItemListMessage.parser;
                        if(result == null) {
                            result = new ez8(ItemListMessage.DEFAULT_INSTANCE);
                            ItemListMessage.parser = result;
                        }
                    }
                }

                return result;
            }
            default: {
                throw null;
            }
        }
    }
}
