/*
 * Abstract base whose adaptDate returns its argument unchanged; the constructor ignores its class
 * argument.
 */
package unnamed;

import java.util.Date;

public abstract class DateTypeAdapter {

    public static final ClassTypeBase DATE_ADAPTER = new ClassTypeBase((Class) Date.class);

    public DateTypeAdapter(Class type) {
    }

    public Date adaptDate(Date date) {
        return date;
    }
}
