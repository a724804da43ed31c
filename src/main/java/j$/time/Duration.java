/*
 * Holds an amount of time as whole seconds plus a nano part. The factory methods normalise
 * negative inputs so the nano part lands in 0 to 999,999,999 and the seconds carry the sign. Both
 * fields are final. toMillis and toString undo that split for negative amounts, and serialization
 * is routed through m.
 */
package j$.time;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigInteger;

public final class Duration implements Comparable, Serializable {
    private static final long serialVersionUID = 3078945930695997490L;
    public static final Duration ZERO = new Duration(0, 0);
    public final long seconds;
    public final int nanos;

    static {
        BigInteger.valueOf(1000000000L);
    }

    public Duration(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    /**
     * Floor division sends negative nanos into the seconds. Example: (3, -1) gives seconds 2 and
     * nanos 999,999,999. Math.addExact throws on seconds overflow.
     */
    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        return create(Math.addExact(seconds, Math.floorDiv(nanoAdjustment, 1000000000L)),
                (int) Math.floorMod(nanoAdjustment, 1000000000L));
    }

    public static Duration create(long seconds, int nanos) {
        // Widened to long, the OR is zero only when both fields are zero. ZERO is then shared,
        // which lets toString test identity.
        if ((seconds | nanos) == 0) {
            return ZERO;
        }
        return new Duration(seconds, nanos);
    }

    public static Duration ofNanos(long nanos) {
        long secs = nanos / 1000000000;
        int nanoPart = (int) (nanos % 1000000000);
        // Truncating % gives a negative remainder for negative input. Example: -1,500,000,000 ns
        // becomes -2 s plus 500,000,000 ns.
        if (nanoPart < 0) {
            nanoPart = (int) (((long) nanoPart) + 1000000000);
            secs--;
        }
        return create(secs, nanoPart);
    }

    public static Duration ofMillis(long millis) {
        long secs;
        long quotient = millis / 1000;
        int millisPart = (int) (millis % 1000);
        // Example: -1500 ms gives quotient -1 and remainder -500, normalised to -2 s plus 500 ms,
        // stored as 500,000,000 ns.
        if (millisPart < 0) {
            millisPart += 1000;
            secs = quotient - 1;
        } else {
            secs = quotient;
        }
        return create(secs, millisPart * 1000000);
    }

    /**
     * Direct deserialization is refused; only the form produced by writeReplace is accepted.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    private Object writeReplace() {
        // Serialization writes an m built with byte 1 and this instance in place of this object's
        // fields.
        return new m((byte) 1, this);
    }

    @Override
    public final int compareTo(Object obj) {
        Duration duration = (Duration) obj;
        int compare = Long.compare(this.seconds, duration.seconds);
        // Seconds decide first; the nano difference breaks ties.
        return compare != 0 ? compare : this.nanos - duration.nanos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Duration) {
            Duration duration = (Duration) obj;
            if (this.seconds == duration.seconds && this.nanos == duration.nanos) {
                return true;
            }
        }
        return false;
    }

    public long getSeconds() {
        return this.seconds;
    }

    public int getNano() {
        return this.nanos;
    }

    @Override
    public final int hashCode() {
        long secs = this.seconds;
        return (this.nanos * 51) + ((int) (secs ^ (secs >>> 32)));
    }

    public long toMillis() {
        long secs = this.seconds;
        long nanoPart = (long) this.nanos;
        // For a negative amount, one second is moved into a negative nano part so truncating
        // division rounds toward zero. Example: (-2, 500,000,000) becomes -1 s and -500,000,000
        // ns, giving -1000 + -500 = -1500. Overflow throws ArithmeticException.
        if (secs < 0) {
            secs++;
            nanoPart -= 1000000000;
        }
        return Math.addExact(Math.multiplyExact(secs, 1000), nanoPart / 1000000);
    }

    @Override
    public final String toString() {
        // A Duration(0, 0) made through the public constructor is not ZERO but still reaches
        // "PT0S", because the early return below needs more than "PT".
        if (this == ZERO) {
            return "PT0S";
        }
        long secs = this.seconds;
        // A negative amount with a nano part is rounded toward zero here; the fraction is appended
        // later.
        if (secs < 0 && this.nanos > 0) {
            secs++;
        }
        long hours = secs / 3600;
        int minutes = (int) ((secs % 3600) / 60);
        int secsPart = (int) (secs % 60);
        StringBuilder sb = new StringBuilder(24);
        sb.append("PT");
        if (hours != 0) {
            sb.append(hours);
            sb.append('H');
        }
        if (minutes != 0) {
            sb.append(minutes);
            sb.append('M');
        }
        // Whole hours or minutes with no seconds stop here, e.g. 3600 s gives "PT1H".
        if (secsPart == 0 && this.nanos == 0 && sb.length() > 2) {
            return sb.toString();
        }
        if (this.seconds >= 0 || this.nanos <= 0) {
            sb.append(secsPart);
        } else if (secsPart == 0) {
            sb.append("-0");
        } else {
            sb.append(secsPart);
        }
        if (this.nanos > 0) {
            int length = sb.length();
            long totalSeconds = this.seconds;
            int nanoPart = this.nanos;
            if (totalSeconds < 0) {
                // Adding the nanos to 1,000,000,000, or taking them from 2,000,000,000 when
                // negative, yields a 10-digit number whose leading 1 is overwritten by the point.
                // Example: 90 s plus 250,000,000 ns gives "PT1M30" plus 1250000000, trimmed to
                // "PT1M30125", then "PT1M30.25S".
                sb.append(2000000000L - nanoPart);
            } else {
                sb.append(nanoPart + 1000000000L);
            }
            // Strip trailing zeros, then turn the leading digit into the decimal point
            while (sb.charAt(sb.length() - 1) == '0') {
                sb.setLength(sb.length() - 1);
            }
            sb.setCharAt(length, '.');
        }
        sb.append('S');
        return sb.toString();
    }
}
