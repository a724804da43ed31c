/*
 * Enumerates the seven weekdays, numbered 1 to 7 from ordinal, and answers field, range and query
 * requests only for DAY_OF_WEEK. Other fields are handed to the field itself or to the m defaults.
 * of and plus index the cached VALUES array, and getDisplayName formats through a new s each call.
 */
package j$.time;

import j$.time.format.TextStyle;
import j$.time.format.s;
import j$.time.format.z;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.TemporalField;
import j$.time.temporal.r;

import java.util.Locale;

public enum DayOfWeek implements j$.time.temporal.m, j$.time.temporal.n {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

    /**
     * values() clones its array on every call; keeping one copy spares of and plus that cost.
     */
    public static final DayOfWeek[] VALUES = values();

    /**
     * Valid values map through index value - 1, e.g. 3 gives VALUES[2], WEDNESDAY. Other values go
     * to g.a, then null is returned.
     */
    public static DayOfWeek of(int dayOfWeek) {
        if (dayOfWeek >= 1 && dayOfWeek <= 7) {
            return VALUES[dayOfWeek - 1];
        }
        g.a("Invalid value for DayOfWeek: ", dayOfWeek);
        return null;
    }

    @Override
    public final Object d(j$.time.format.a query) {
        // Only the query identical to p.c is answered here, with DAYS; all others use the m
        // default.
        if (query == j$.time.temporal.p.c) {
            return ChronoUnit.DAYS;
        }
        return j$.time.temporal.m.super.d(query);
    }

    @Override
    public final j$.time.temporal.l e(j$.time.temporal.l temporal) {
        // Passes this day's 1 to 7 value to b on the given temporal for DAY_OF_WEEK and returns
        // b's result.
        return temporal.b(j$.time.temporal.a.DAY_OF_WEEK, getValue());
    }

    public String getDisplayName(TextStyle textStyle, Locale locale) {
        s builder = new s();
        builder.h(j$.time.temporal.a.DAY_OF_WEEK, textStyle);
        return builder.p(locale, z.SMART, null).a(this);
    }

    public int getValue() {
        return ordinal() + 1;
    }

    @Override
    public final boolean g(TemporalField temporalField) {
        boolean supported = false;
        // Among a fields only DAY_OF_WEEK is supported. Fields of other types decide through their
        // own p, and null gives false.
        if (temporalField instanceof j$.time.temporal.a) {
            if (temporalField == j$.time.temporal.a.DAY_OF_WEEK) {
                supported = true;
            }
            return supported;
        } else if (temporalField != null && temporalField.p(this)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final long h(TemporalField temporalField) {
        if (temporalField == j$.time.temporal.a.DAY_OF_WEEK) {
            return (long) getValue();
        }
        // Any other a field throws q. Other field types compute the value through w.
        if (temporalField instanceof j$.time.temporal.a) {
            throw new j$.time.temporal.q(d.a("Unsupported field: ", temporalField));
        }
        return temporalField.w(this);
    }

    @Override
    public final r i(TemporalField temporalField) {
        if (temporalField == j$.time.temporal.a.DAY_OF_WEEK) {
            return temporalField.range();
        }
        return j$.time.temporal.m.super.i(temporalField);
    }

    public DayOfWeek plus(long days) {
        // Java's % keeps the dividend's sign, so 7 is added to keep the sum non-negative. Example:
        // MONDAY plus -1 gives -1 + 7 + 0 = 6, SUNDAY; SATURDAY plus 10 gives 3 + 7 + 5 = 15, then
        // 15 % 7 = 1, TUESDAY.
        return VALUES[(((((int) (days % 7)) + 7) + ordinal()) % 7)];
    }

    @Override
    public final int get(TemporalField temporalField) {
        if (temporalField == j$.time.temporal.a.DAY_OF_WEEK) {
            return getValue();
        }
        return j$.time.temporal.m.super.get(temporalField);
    }
}
