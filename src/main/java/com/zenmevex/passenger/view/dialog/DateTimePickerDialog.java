/*
 * Shows a three-column wheel of day, hour and ten-minute slot, and reports the chosen moment in
 * epoch milliseconds, or 0 for immediate pickup. The constructor derives a base time from the
 * clock and a lower bound from min. It then fills columns 0, 1 and 2 in that order, because each
 * column's entries depend on the values held for the columns before it. Each wheel change stores
 * that column's absolute value and index and rebuilds the columns to its right.
 */
package com.zenmevex.passenger.view.dialog;

import android.content.Context;

import com.orhanobut.logger.Logger;

import com.zenmevex.view.picker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间戳格式的日期选择器Dialog，只能选取从今日开始三日之内、基准时间之后的时间。<br/>
 * 基准时间为当前时间向上取整到十分钟后再加二十分钟
 */
public class DateTimePickerDialog {
    private WheelPicker picker;
    /**
     * Construction moment; confirmed timestamps are built on a clone of it, so day offsets count
     * from this date.
     */
    private Calendar now;
    private List<String> dayItems, hourItems, minuteItems;
    /**
     * 日期、小时、分钟(10分钟粒度)的数值，其中(0,0,0)表示立即取货
     */
    private int[] minBound = new int[3];
    /**
     * 当前选择的日期、小时、分钟的索引
     */
    private int[] selection = new int[3];
    /**
     * 基准时间的日期偏移、小时和分钟(10分钟粒度)
     */
    private int baseDay, baseHour, baseMinuteTens;

    public DateTimePickerDialog(Context context, String title, long min, OnTimeSelectedListener listener) {
        WheelPicker.Config pickerConfig
                = new WheelPicker.Config.Builder(3, title).build();
        WheelPicker.OnPickListener pickerListener = new WheelPicker.OnPickListener() {
            //选择完毕后也带回时间戳，若为立即取货则返回0
            @Override
            public void onConfirm(int[] which) {
                if (listener != null) {
                    // Index 0 in both the day and hour columns is the immediate entry, so 0 is
                    // reported without reading the minute column.
                    if (which[0] == 0 && which[1] == 0) {
                        listener.onTimeSelected(0);
                        return;
                    }
                    // For example, absolute day 1, hour 16 and minute tens 3 give tomorrow at
                    // 16:30:00.000; seconds and milliseconds are cleared so results fall on
                    // ten-minute marks.
                    Calendar calendar = (Calendar) now.clone();
                    Logger.d(toAbsolute(1, which[1]));
                    Logger.d(toAbsolute(2, which[2]) * 10);
                    calendar.add(Calendar.DAY_OF_YEAR, toAbsolute(0, which[0]));
                    calendar.set(Calendar.HOUR_OF_DAY, toAbsolute(1, which[1]));
                    calendar.set(Calendar.MINUTE, toAbsolute(2, which[2]) * 10);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    listener.onTimeSelected(calendar.getTimeInMillis());
                }
            }

            @Override
            public void onWheelChanged(int column, int current, WheelPicker view) {
                // The bound is replaced by the user's current choice, and only the columns to the
                // right are refreshed, so the wheel being scrolled keeps its data.
                minBound[column] = toAbsolute(column, current);
                selection[column] = current;
                for (int i = column + 1; i < 3; i++) {
                    refreshColumn(i);
                }
            }

            @Override
            public void onCancel() {

            }
        };
        picker = new WheelPicker(context, pickerConfig, pickerListener);
        now = Calendar.getInstance();
        //向上取整到下一个十分钟间隔，再加二十分钟
        Date date = new Date(System.currentTimeMillis());
        // For example, 14:37 gives (3 + 1 + 2) * 10 = 60, and 14:40 gives (4 + 0 + 2) * 10 = 60;
        // Date rolls 60 minutes over to 15:00.
        date.setMinutes((date.getMinutes() / 10 + (date.getMinutes() % 10 == 0 ? 0 : 1) + 2) * 10);
        long currentDate = date.getTime();
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(currentDate);
        // Rounding can cross midnight, so 23:45 becomes 00:10; baseDay is then 1 and the today
        // entry is left out.
        if (now.get(Calendar.DATE) != current.get(Calendar.DATE)) {
            baseDay = 1;
        }

        baseHour = current.get(Calendar.HOUR_OF_DAY);
        baseMinuteTens = current.get(Calendar.MINUTE) / 10;
        // A min before the base time is raised to it; 0 means no lower bound and leaves all three
        // bounds at zero.
        if (min != 0 && min < currentDate)
            min = currentDate;
        if (min != 0) {
            Calendar c_ = Calendar.getInstance();
            c_.setTimeInMillis(min);
            //与今天相差的天数
            minBound[0] = (c_.get(Calendar.DAY_OF_WEEK)
                    - now.get(Calendar.DAY_OF_WEEK) + 7) % 7;
            minBound[1] = c_.get(Calendar.HOUR_OF_DAY);
            minBound[2] = c_.get(Calendar.MINUTE) / 10;
        } else {
            minBound[0] = 0;
            minBound[1] = 0;
            minBound[2] = 0;
        }
        dayItems = new ArrayList<>();
        hourItems = new ArrayList<>();
        minuteItems = new ArrayList<>();
        refreshColumn(0);
        refreshColumn(1);
        refreshColumn(2);
    }

    /**
     * Reads minBound for the earlier columns, so the day bound, and for minutes also the hour
     * bound, must already hold the current choice.
     */
    private int toAbsolute(int column, int value) {
        switch (column) {
            case 0:
                //日期加上基准日期的偏移
                return value + baseDay;
            case 1:
                //选择基准日期时，小时从基准小时计起
                return value + (minBound[0] == baseDay ? baseHour - 1 : 0);
            case 2:
                //选择基准日期和基准小时时，分钟从基准分钟计起
                return value + ((minBound[0] == baseDay && minBound[1] == baseHour) ? baseMinuteTens : 0);
        }
        return 0;
    }

    private void refreshColumn(int column) {
        switch (column) {
            case 0:
                // Rebuilt only when the size differs from 3 - baseDay: three entries when baseDay
                // is 0, two when it is 1. The selected index below is the bound's day minus
                // baseDay, floored at 0.
                if (dayItems.size() != 3 - baseDay) {
                    dayItems.clear();
                    if (baseDay == 0) {
                        dayItems.add("今天");
                    }
                    dayItems.add("明天");
                    dayItems.add("后天");
                }
                picker.setWheelData(0, dayItems, Math.max(minBound[0] - baseDay, 0));
                break;
            case 1:
                // With baseHour 15 this is 9, for 15点 to 23点; a list already of that size is not
                // rebuilt.
                int hourSize = 24 - baseHour;
                if (minBound[0] <= baseDay) {//若是当天，则小时从基准开始计起
                    if (hourItems.size() != hourSize) {
                        hourItems.clear();
                        if (selection[0] == 0) {//若当前选择的是第一天，则显示"立即取件"选项
                            hourItems.add("立即取件");
                        }
                        //取件所选日期为当天，则只允许基准时间后的下单
                        for (int i = baseHour; i < 24; i++) {
                            hourItems.add(i + "点");
                        }
                    }
                    //选中索引为所选小时减去基准小时，列表含"立即取件"选项时再加1
                    picker.setWheelData(1, hourItems, Math.max(minBound[1] - baseHour + (selection[0] == 0 ? 1 : 0), 0));
                } else {
                    // Returns without calling setWheelData when 24 entries are already present.
                    if (hourItems.size() == 24) return;
                    hourItems.clear();
                    if (selection[0] == 0) {
                        hourItems.add("立即");
                    }
                    //取件所选日期不为当天，则允许 0：00~23:59 间的下单
                    for (int i = 0; i < 24; i++) {
                        hourItems.add(i + "点");
                    }
                    //选中索引为所选小时
                    picker.setWheelData(1, hourItems, minBound[1]);
                }
                break;
            case 2:
                int m_i = 6 - baseMinuteTens;
                // An hour below baseHour on the base day, as hour index 0 yields through
                // toAbsolute, leaves the minute column with at most a blank entry, added only when
                // the first day and first hour are selected.
                if (minBound[0] == baseDay && minBound[1] < baseHour) {
                    minuteItems.clear();
                    if (selection[0] == 0 && selection[1] == 0) {
                        minuteItems.add("");
                    }
                    picker.setWheelData(2, minuteItems, 0);
                } else {
                    // Here the hour equals baseHour, so slots start at the base one; with
                    // baseMinuteTens 2, m_i is 4 and the list runs from 20分 to 50分.
                    if (minBound[0] == baseDay && minBound[1] <= baseHour) {
                        if (minuteItems.size() == m_i) {
                            return;
                        }
                        minuteItems.clear();
                        if (selection[0] == 0 && selection[1] == 0) {
                            minuteItems.add("");
                        }
                        for (int i = baseMinuteTens; i < 6; i++) {
                            minuteItems.add(i + "0分");
                        }
                        //选中索引为所选分钟减去基准分钟
                        picker.setWheelData(2, minuteItems, Math.max(minBound[2] - baseMinuteTens, 0));
                    } else {
                        // Any later hour or day gets all six slots, 00分 to 50分.
                        if (minuteItems.size() == 6) {
                            return;
                        }
                        minuteItems.clear();
                        if (selection[0] == 0 && selection[1] == 0) {
                            minuteItems.add("");
                        }
                        for (int i = 0; i < 6; i++) {
                            minuteItems.add(i + "0分");
                        }
                        picker.setWheelData(2, minuteItems, minBound[2]);
                    }
                }
                break;
        }
    }


    public void show() {
        picker.show();
    }

    /**
     * 当选择器合法选择时间戳后回调
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(long time);
    }
}
