/*
 * On each get, supplies the module's database after Checks.notNull, cast to PrimaryDao for kind 0
 * and to SecondaryDao for any other kind.
 */
package unnamed;

public final class ResultProvider implements DaoProvider {

    public final byte kind;
    public final DatabaseModule source;

    public ResultProvider(DatabaseModule source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return (PrimaryDao) Checks.notNull(source.database());
            }
            default: {
                return (SecondaryDao) Checks.notNull(source.database());
            }
        }
    }
}
