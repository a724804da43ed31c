/*
 * Immutable event value made of a title, begin and end longs, an all-day flag and a colour.
 * Equality, hashing and the Event(...) text all use these five fields.
 */
package unnamed;

public final class EventRecord {
    public final long begin;
    public final boolean allDay;
    public final int color;
    public final long end;
    public final String title;

    public EventRecord(String title, long begin, long end, boolean allDay, int color) {
        this.title = title;
        this.begin = begin;
        this.end = end;
        this.allDay = allDay;
        this.color = color;
    }

    /**
     * Identity returns true at once. Otherwise all five fields must match, and a null title makes
     * this throw NullPointerException.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EventRecord) {
                EventRecord eventRecord = (EventRecord) obj;
                if (this.title.equals(eventRecord.title) && this.begin == eventRecord.begin && this.end == eventRecord.end && this.allDay == eventRecord.allDay && this.color == eventRecord.color) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Starts from title.hashCode() * 31 and folds in begin, end and allDay through the CommonUtils
     * helpers, each given the running hash, 31 and the next field. The colour is added last.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.color) + CommonUtils.mixBoolean(CommonUtils.mixLong(CommonUtils.mixLong(this.title.hashCode() * 31, 31, this.begin), 31, this.end), 31, this.allDay);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Event(title=");
        builder.append(this.title);
        builder.append(", begin=");
        builder.append(this.begin);
        builder.append(", end=");
        builder.append(this.end);
        builder.append(", allDay=");
        builder.append(this.allDay);
        builder.append(", color=");
        builder.append(this.color);
        builder.append(")");
        return builder.toString();
    }
}
