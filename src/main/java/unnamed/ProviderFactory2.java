/*
 * Ignores the requested class: type 0 creates FlagModel(true), and any other type creates a
 * DefaultModel.
 */
package unnamed;

public final class ProviderFactory2 implements ModelFactory {
    public final byte type;

    public ProviderFactory2(byte b) {
        this.type = b;
    }

    @Override
    public final Model create(Class cls) {
        switch (this.type) {
            case 0:
                return new FlagModel(true);
            default:
                return new DefaultModel();
        }
    }
}
