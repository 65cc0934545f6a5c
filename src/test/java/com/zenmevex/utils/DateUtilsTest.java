package com.zenmevex.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** Booked times are labelled by their day: a time at midnight opens its day, so tomorrow 00:00 is not today's. */
public class DateUtilsTest {

    @Test
    public void tomorrowAtMidnightIsLabelledTomorrow() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals("明天 00:00", DateUtils.formatDayTime(midnight.getTimeInMillis()));
        assertEquals("明天 00:00", DateUtils.formatTimeOfDay(midnight.getTimeInMillis()));
    }
}
