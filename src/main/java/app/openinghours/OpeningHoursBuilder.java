package app.openinghours;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds OpeningHours from the backend's "HH:mm" open and close times per day; a day without both
 * is closed, and a close at or before the open time is on the next day.
 */
public class OpeningHoursBuilder {

    private static final int DAY = 24 * 60;

    private final List<int[]> spans = new ArrayList<>();

    private static int toMinutes(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Day 0 is Monday.
     */
    private OpeningHoursBuilder day(int day, String open, String close) {
        if (open == null || open.trim().isEmpty() || close == null || close.trim().isEmpty()) {
            return this;
        }
        int start = toMinutes(open);
        int length = (toMinutes(close) - start + DAY) % DAY;
        spans.add(new int[]{day * DAY + start, day * DAY + start + (length == 0 ? DAY : length)});
        return this;
    }

    public OpeningHoursBuilder monday(String open, String close) {
        return day(0, open, close);
    }

    public OpeningHoursBuilder tuesday(String open, String close) {
        return day(1, open, close);
    }

    public OpeningHoursBuilder wednesday(String open, String close) {
        return day(2, open, close);
    }

    public OpeningHoursBuilder thursday(String open, String close) {
        return day(3, open, close);
    }

    public OpeningHoursBuilder friday(String open, String close) {
        return day(4, open, close);
    }

    public OpeningHoursBuilder saturday(String open, String close) {
        return day(5, open, close);
    }

    public OpeningHoursBuilder sunday(String open, String close) {
        return day(6, open, close);
    }

    public OpeningHours build() {
        return new OpeningHours(spans);
    }

}
