package app.openinghours;

import org.joda.time.LocalDateTime;

import java.util.List;

/**
 * A place's weekly opening hours as spans of minutes of the week, Monday 00:00 being minute 0; a
 * span may run past midnight and past the end of the week. Counts are whole hours until the
 * status changes.
 */
public class OpeningHours {

    private static final int DAY = 24 * 60;
    private static final int WEEK = 7 * DAY;

    /**
     * Each span is {start, end}, the end not included.
     */
    private final List<int[]> spans;

    OpeningHours(List<int[]> spans) {
        this.spans = spans;
    }

    private static int minuteOfWeek() {
        LocalDateTime now = LocalDateTime.now();
        return (now.getDayOfWeek() - 1) * DAY + now.getMillisOfDay() / 60000;
    }

    /**
     * The span holding the current minute; a span running past the end of the week also holds the
     * minutes at the start of the next one.
     */
    private int[] currentSpan() {
        int now = minuteOfWeek();
        for (int[] span : spans) {
            if ((span[0] <= now && now < span[1]) || (span[0] <= now + WEEK && now + WEEK < span[1])) {
                return span;
            }
        }
        return null;
    }

    public boolean isOpen() {
        return currentSpan() != null;
    }

    /**
     * True when the current span lasts a whole day or more.
     */
    public boolean isAllDay() {
        int[] span = currentSpan();
        return span != null && span[1] - span[0] >= DAY;
    }

    /**
     * Hours until closing; 0 when it closes within the hour or is not open.
     */
    public int getOpenCount() {
        int[] span = currentSpan();
        return span == null ? 0 : ((span[1] - minuteOfWeek() + WEEK) % WEEK) / 60;
    }

    /**
     * Minutes until the next opening; a week when the place never opens.
     */
    private int minutesUntilOpening() {
        int now = minuteOfWeek();
        int next = WEEK;
        for (int[] span : spans) {
            next = Math.min(next, (span[0] - now + WEEK) % WEEK);
        }
        return next;
    }

    /**
     * Whether a closed place opens within a day, so there is an opening to count down to.
     */
    public boolean opensWithinDay() {
        return minutesUntilOpening() < DAY;
    }

    /**
     * Hours until the next opening; 0 when it opens within the hour.
     */
    public int getClosedCount() {
        return minutesUntilOpening() / 60;
    }

}
