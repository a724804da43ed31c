package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RingtoneLoadCallback implements CategoriesLoadCallback {
    public RingtoneLoadCallback() {
    }

    public RingtoneLoadCallback(RingtoneStoreFragment ringtoneStoreFragment) {
    }
}
