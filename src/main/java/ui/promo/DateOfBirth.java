package ui.promo;

import androidx.annotation.Nullable;

/**
 * Value class that represents a date of birth. Out-of-range parts are stored as null.
 */
public final class DateOfBirth {

    @Nullable
    private final Integer day;

    @Nullable
    private final Integer month;

    @Nullable
    private final Integer year;

    /**
     * @param day   the day, kept only within 1..31.
     * @param month the month, kept only within 1..12.
     * @param year  the year, kept only within 1000..9999.
     */
    public DateOfBirth(final int day, final int month, final int year) {
        // Each part is checked alone, never against the others. (31, 2, 1990) keeps all three
        // parts, while (0, 13, 999) stores three nulls.
        this.day = day < 1 || day >= 32 ? null : day;
        this.month = month < 1 || month >= 13 ? null : month;
        this.year = year < 1000 || year >= 10000 ? null : year;
    }

    /**
     * @return the day, or null.
     */
    @Nullable
    public final Integer getDay() {
        return day;
    }

    /**
     * @return the month, or null.
     */
    @Nullable
    public final Integer getMonth() {
        return month;
    }

    /**
     * @return the year, or null.
     */
    @Nullable
    public final Integer getYear() {
        return year;
    }
}
