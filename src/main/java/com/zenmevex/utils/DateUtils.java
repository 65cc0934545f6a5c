/*
 * Formats dates, millisecond timestamps and minute counts into Chinese display strings.
 * formatDayTime and formatTimeOfDay share one scheme: they take the start of the current day and
 * add fixed 24-hour steps to get three consecutive day windows. A timestamp is labelled by the
 * window it falls in, with a month-day pattern outside them. The two differ only in whether a time
 * today carries a label.
 */
package com.zenmevex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式化工具类
 */
public final class DateUtils {
    private static final long DAY_IN_MILLIS = 86400000L;

    private static final String[] dayLabels = {"今天", "明天", "后天"};

    /**
     * Returns null instead of throwing when the pattern is invalid or formatting fails, whereas
     * formatMillis lets such errors propagate.
     */
    public static String format2(Date date, String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 获得时间段描述
     */
    public static String formatDuration(int minutes) {
        StringBuffer sBuffer = new StringBuffer();
        // Hours first, then the leftover minutes: 135 gives "2小时15分钟", and 120 gives "2小时" because
        // a zero remainder is dropped. Anything under 60, including 0 or a negative count, prints
        // as plain minutes.
        if (minutes >= 60) {
            sBuffer.append(minutes / 60);
            sBuffer.append("小时");
            minutes = minutes % 60;
            if (minutes > 0) {
                sBuffer.append(minutes);
                sBuffer.append("分钟");
            }
        } else {
            sBuffer.append(minutes);
            sBuffer.append("分钟");
        }
        return sBuffer.toString();
    }

    public static String formatMillis(long millis, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(millis));
    }

    /**
     * 格式化日期时间, 例如：
     * <ul>
     * <li>今天 13:48</li>
     * <li>明天 13:48</li>
     * <li>12-05 13:48</li>
     * </ul>
     */
    public static String formatDayTime(long dt) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(dt);

        Calendar c = Calendar.getInstance();
        // Only hour, minute, second and millisecond are reset, leaving the calendar on today's
        // date in the default time zone.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        long today = c.getTimeInMillis();
        long tomorrow = today + DateUtils.DAY_IN_MILLIS;
        long theDayAfterTomorrow = tomorrow + DateUtils.DAY_IN_MILLIS;
        long endOftheDayAfterTomorrow = theDayAfterTomorrow + DateUtils.DAY_IN_MILLIS;

        String timeStr = formatMillis(dt, "HH:mm");

        // Windows are half-open. A timestamp 30 hours after today's start falls in [tomorrow,
        // theDayAfterTomorrow) and prints "明天 06:00"; anything before today's start takes the
        // final branch.
        if (dt >= today && dt < tomorrow) {
            return dayLabels[0]+" " + timeStr;
        } else if (dt >= tomorrow && dt < theDayAfterTomorrow) {
            return dayLabels[1] + " " + timeStr;
        } else if (dt >= theDayAfterTomorrow && dt < endOftheDayAfterTomorrow) {
            return dayLabels[2] + " " + timeStr;
        } else {
            return formatMillis(dt, "MM-dd HH:mm");
        }
    }

    /**
     * 格式化日期时间，当天只显示时间
     */
    public static String formatTimeOfDay(long dt) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(dt);

        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        long today = c.getTimeInMillis();
        long tomorrow = today + DateUtils.DAY_IN_MILLIS;
        long theDayAfterTomorrow = tomorrow + DateUtils.DAY_IN_MILLIS;
        long endOftheDayAfterTomorrow = theDayAfterTomorrow + DateUtils.DAY_IN_MILLIS;

        String timeStr = formatMillis(dt, "HH:mm");

        // Uses the same windows as formatDayTime, but a time today prints bare, such as "13:48".
        if (dt >= today && dt < tomorrow) {
            return timeStr;
        } else if (dt >= tomorrow && dt < theDayAfterTomorrow) {
            return dayLabels[1] + " " + timeStr;
        } else if (dt >= theDayAfterTomorrow && dt < endOftheDayAfterTomorrow) {
            return dayLabels[2] + " " + timeStr;
        } else {
            return formatMillis(dt, "MM-dd HH:mm");
        }
    }


}
