/*
 * Offers the same three wheels and earliest-time bounds as the day/hour/minute picker, but on the
 * first day the hour wheel starts with an extra "立即" (immediately) entry, and choosing it confirms
 * with 0 instead of a timestamp. Besides selectedIndexes, which holds actual values,
 * selectedValues tracks wheel positions, because whether the extra entries appear depends on
 * positions. The hour offset in resolveValue is baseHour - 1, so position 0 maps to one hour below
 * the bound, which the minute wheel treats as the immediate choice. A minDateInMills of 0 means no
 * preset time and starts on "立即".
 */
package com.zenmevex.passenger.view.dialog;

import android.content.Context;

import com.orhanobut.logger.Logger;

import com.zenmevex.view.picker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InstantDateTimePickerDialog {
    private WheelPicker picker;
    private int[] selectedIndexes = new int[3];
    /**
     * Wheel positions of the current choice; day position 0 always resolves to the base day.
     */
    private int[] selectedValues = new int[3];
    private List<String> dayItems, hourItems, minuteItems;
    private Calendar baseCalendar;
    private int baseDayOffset;
    private int baseHour;
    private int baseMinuteIndex;

    public InstantDateTimePickerDialog(Context context, String title, long minDateInMills, final InstantDateTimeSelectListener listener) {
        WheelPicker.Config config = new WheelPicker.Config.Builder(3, title).build();

        WheelPicker.OnPickListener listener1 = new WheelPicker.OnPickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(int[] selectedValues) {
                if (listener != null) {
                    // first day and first hour entry means "immediately"
                    if (selectedValues[0] == 0 && selectedValues[1] == 0) {
                        listener.onTimeSelected(0);
                    } else {
                        Calendar calendar = (Calendar) baseCalendar.clone();
                        Logger.d(resolveValue(1, selectedValues[1]));
                        Logger.d(resolveValue(2, selectedValues[2]) * 10);
                        // Seconds and milliseconds are not reset here, so they keep the
                        // construction-time values.
                        calendar.add(Calendar.DAY_OF_YEAR, resolveValue(0, selectedValues[0]));
                        calendar.set(Calendar.HOUR_OF_DAY, resolveValue(1, selectedValues[1]));
                        calendar.set(Calendar.MINUTE, resolveValue(2, selectedValues[2]) * 10);
                        listener.onTimeSelected(calendar.getTimeInMillis());
                    }
                }
            }

            @Override
            public void onWheelChanged(int level, int selected, WheelPicker picker) {

                selectedIndexes[level] = resolveValue(level, selected);
                // Both the value and the raw position are stored, since refreshWheel reads
                // positions to decide whether "立即" and the blank minute entry are shown.
                selectedValues[level]=selected;
                for (int i = level + 1; i < 3; ++i) {
                    refreshWheel(i);
                }
            }
        };
        picker = new WheelPicker(context, config, listener1);
        baseCalendar = Calendar.getInstance();
        // earliest selectable time: next full ten minutes plus twenty minutes
        Date date = new Date(System.currentTimeMillis());
        date.setMinutes(((date.getMinutes() / 10) + (date.getMinutes() % 10 == 0 ? 0 : 1) + 2) * 10);
        long baseTimeInMills = date.getTime();
        Calendar base = Calendar.getInstance();
        base.setTimeInMillis(baseTimeInMills);
        if (baseCalendar.get(Calendar.DAY_OF_MONTH) != base.get(Calendar.DAY_OF_MONTH)) {
            this.baseDayOffset = 1;
        }
        this.baseHour = base.get(Calendar.HOUR_OF_DAY);
        this.baseMinuteIndex = base.get(Calendar.MINUTE) / 10;

        // A preset earlier than the first bookable time is raised to it; 0 is left alone because
        // it stands for "immediately".
        if (minDateInMills != 0 && minDateInMills < baseTimeInMills) {
            minDateInMills = baseTimeInMills;
        }
        if (minDateInMills != 0) {
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(minDateInMills);
            selectedIndexes[0] = (current.get(Calendar.DAY_OF_WEEK) - baseCalendar.get(Calendar.DAY_OF_WEEK) + 7) % 7;
            selectedIndexes[1] = current.get(Calendar.HOUR_OF_DAY);
            selectedIndexes[2] = current.get(Calendar.MINUTE) / 10;
        } else {
            // the base day and its "立即" entry
            selectedIndexes[0] = baseDayOffset;
            // baseHour - 1 is what resolveValue gives for position 0; refreshWheel(1) then
            // computes (baseHour - 1) - baseHour + 1 = 0, landing on "立即".
            selectedIndexes[1] = baseHour - 1;
            selectedIndexes[2] = 0;
        }

        dayItems = new ArrayList<>();
        hourItems = new ArrayList<>();
        minuteItems = new ArrayList<>();

        refreshWheel(0);
        refreshWheel(1);
        refreshWheel(2);
    }

    // maps a wheel position to the actual day offset, hour or ten-minute index
    private int resolveValue(int level, int selected) {
        switch (level) {
            case 0:
                return selected + baseDayOffset;
            case 1:
                return selected + (selectedIndexes[0] == baseDayOffset ? baseHour - 1 : 0);
            case 2:
                return selected + (selectedIndexes[0] == baseDayOffset && selectedIndexes[1] == baseHour ? baseMinuteIndex : 0);
            default:
                return 0;
        }
    }

    private void refreshWheel(int level) {
        switch (level) {
            case 0: {
                // When baseDayOffset is 1 the list holds two entries, so it is rebuilt on every
                // refresh; position 0 is today or, after a midnight rollover, tomorrow.
                if (dayItems.size() != 3) {
                    dayItems.clear();
                    if (baseDayOffset == 0) {
                        dayItems.add("今天");
                    }
                    dayItems.add("明天");
                    dayItems.add("后天");
                }
                int selected = Math.max(selectedIndexes[0] - baseDayOffset, 0);
                // Recorded before the hour refresh that follows, which reads it to decide whether
                // "立即" is added.
                selectedValues[0] = selected;
                picker.setWheelData(0, dayItems, selected);
            }
            break;
            case 1: {
                int size = 24 - this.baseHour;
                int selected;
                if (selectedIndexes[0] <= baseDayOffset) {
                    // The list holds 24 - baseHour hours plus "立即" when the first day is selected,
                    // and it is rebuilt whenever its size differs from 24 - baseHour.
                    if (size != hourItems.size()) {
                        hourItems.clear();
                        if (selectedValues[0] == 0) {
                            hourItems.add("立即");
                        }
                        for (int i = this.baseHour; i < 24; ++i) {
                            hourItems.add(i + "点");
                        }
                    }
                    // The extra one skips past "立即": with baseHour 15 and a stored hour of 17,
                    // position 17 - 15 + 1 = 3 is "17点".
                    selected = Math.max(selectedIndexes[1] - baseHour + (selectedValues[0] == 0 ? 1 : 0), 0);
                } else {
                    if (hourItems.size() == 24) {
                        break;
                    }
                    hourItems.clear();
                    if (selectedValues[0] == 0) {
                        hourItems.add("立即");
                    }
                    for (int i = 0; i < 24; ++i) {
                        hourItems.add(i + "点");
                    }
                    selected = selectedIndexes[1];
                }
                // Clamped to the last entry so later checks read a position that exists.
                selectedValues[1] = Math.min(selected, hourItems.size() - 1);
                picker.setWheelData(1, hourItems, selected);
            }
            break;
            case 2: {
                int size = 6 - this.baseMinuteIndex;
                // An hour below baseHour on the base day is the immediate choice, so the minute
                // wheel shows no times: only a blank entry when the first day and hour positions
                // are selected, otherwise an empty list.
                if (selectedIndexes[0] == baseDayOffset && selectedIndexes[1] < baseHour) {
                    minuteItems.clear();
                    if (selectedValues[0] == 0 && selectedValues[1] == 0) {
                        minuteItems.add("");
                    }
                    picker.setWheelData(2, minuteItems, 0);
                } else {
                    int selected;
                    if (selectedIndexes[0] == baseDayOffset && selectedIndexes[1] <= baseHour) {
                        if (minuteItems.size() == size) {
                            break;
                        }
                        minuteItems.clear();
                        if (selectedValues[0] == 0 && selectedValues[1] == 0) {
                            minuteItems.add("");
                        }
                        for (int i = this.baseMinuteIndex; i < 6; ++i) {
                            minuteItems.add(i + "0分");
                        }
                        // Clamped to 0 when the stored index is below baseMinuteIndex.
                        selected = Math.max(selectedIndexes[2] - this.baseMinuteIndex, 0);
                    } else {
                        if (minuteItems.size() == 6) {
                            break;
                        }
                        minuteItems.clear();
                        if (selectedValues[0] == 0 && selectedValues[1] == 0) {
                            minuteItems.add("");
                        }
                        for (int i = 0; i < 6; ++i) {
                            minuteItems.add(i + "0分");
                        }
                        selected = selectedIndexes[2];
                    }
                    picker.setWheelData(2, minuteItems, selected);
                }
            }
            break;
        }
    }

    public void show() {
        picker.show();
    }

    public interface InstantDateTimeSelectListener {
        void onTimeSelected(long selectedTimeInMills);
    }

}
