/*
 * Static helpers that throw IllegalArgumentException or IllegalStateException with a given
 * message, plus a mapping from numeric weather condition codes to description strings.
 */
package unnamed;

public abstract class Preconditions {
    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void illegalStateVoid(String message) {
        throw new IllegalStateException(message);
    }

    /** The weather description of a WMO-style condition code, for the widgets' hourly weather. */
    public static String iconFor(int code) {
        // Codes are checked range by range. For example, 53 gives drizzle, 81 gives rain and 99
        // gives thunderstorm. Gaps such as 4, 58 or 90, and any negative code, fall through to
        // clouds.
        if (code == 0) {
            return "clear sky";
        } else if (code == 1 || code == 2) {
            return "partly cloudy";
        } else if (code == 3) {
            return "overcast clouds";
        } else if (code == 45 || code == 48) {
            return "fog";
        } else if (code >= 51 && code <= 57) {
            return "drizzle";
        } else if ((code >= 61 && code <= 67) || (code >= 80 && code <= 82)) {
            return "rain";
        } else if ((code >= 71 && code <= 77) || code == 85 || code == 86) {
            return "snow";
        } else if (code >= 95) {
            return "thunderstorm";
        }
        return "clouds";
    }
}
