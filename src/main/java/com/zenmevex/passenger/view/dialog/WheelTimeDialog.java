/*
 * Shows a bottom-anchored picker with day, hour and minute wheels and reports the chosen moment as
 * epoch milliseconds. build stores its inputs and binds the views. If no slot is left today, it
 * moves the base time to the next midnight. It then fills dayList, hourList and minuteList and
 * pushes their labels into the wheels. Each list depends on the one above it: the first day's
 * hours start at the earliest allowed hour, and that first hour's minutes start at the earliest
 * allowed minute, so day and hour changes rebuild the lists below them. Callers chain build,
 * optionally selectTime and setOnTimeSelectedListener, then call show.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cncoderx.wheelview.Wheel3DView;
import com.cncoderx.wheelview.WheelView;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.DateVO;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择时间对话框
 */
public class WheelTimeDialog {
    @BindView(R.id.tv_type)                                   TextView mTvType;
    @BindView(R.id.tv_cancel)                                 TextView mTvCancel;
    @BindView(R.id.tv_confirm)                                TextView mTvConfirm;
    @BindView(R.id.wheel_view_day)                            Wheel3DView mWheelViewDay;
    @BindView(R.id.wheel_view_hour)                           Wheel3DView mWheelViewHour;
    @BindView(R.id.wheel_view_minute)                         Wheel3DView mWheelViewMinute;
    /**
     * Backing entries for the three wheels; a wheel index points at the same index in its list,
     * and onConfirmClick reads getTime() from hourList and minuteList at the stored indices.
     */
    private List<DateVO> dayList = new ArrayList<>();
    private List<DateVO> hourList = new ArrayList<>();
    private List<DateVO> minuteList = new ArrayList<>();
    private Dialog dialog;
    private Context context;

    /**
     * Base time plus delayMinutes. It is set only by buildHourList for day 0 and read by
     * buildMinuteList to find the first allowed minute, so buildHourList(0) must run before
     * minutes are built for day 0.
     */
    private Calendar calendar;
    /**
     * Start of day index 0; build may move it to the next midnight, and onConfirmClick adds
     * dayIndex days to it.
     */
    private long timeMillis;
    private int delayMinutes;
    /**
     * Number of day entries; build replaces this default with showDays.
     */
    private int dayCount = 3;
    private int startHour;
    private int startMinute;
    /**
     * Current wheel positions, kept in step by the change listeners and the select helpers.
     */
    private int dayIndex;
    private int hourIndex;
    private int minuteIndex;
    private String selectedHour;
    private String selectedMinute;
    private String typeText;
    /**
     * True gives minute entries every 10 minutes, from 00 to 50; false gives every minute, from 00
     * to 59.
     */
    private boolean tenMinuteStep = true;
    private OnTimeSelectedListener listener;

    /**
     * 在日期选择器中定义好日期成员变量
     *
     * @param date 日期
     */
    private void selectDay(String date) {

        // Compares each entry's getDate() with the MM-dd text; if nothing matches, dayIndex and
        // the wheel keep their old values.
        for (int i = 0; i < dayList.size(); i++) {
            if (dayList.get(i).getDate().equals(date)) {
                dayIndex = i;
                mWheelViewDay.setCurrentIndex(i);
                break;
            }
        }
    }

    /**
     * 将数字补零为两位
     *
     * @param value 值
     */
    private String twoDigits(int value) {
        StringBuffer sb = new StringBuffer();
        // Pads single digits, e.g. 7 gives "07" while 15 stays "15", so labels line up with the HH
        // and mm text searched by selectHour and selectMinute.
        if (value < 10) {
            sb.append("0");
        }
        sb.append(value);
        return sb.toString();
    }

    /**
     * 在小时选择器中定义好小时的成员变量
     *
     * @param hour 小时
     */
    private void selectHour(String hour) {
        for (int i = 0; i < hourList.size(); i++) {
            // Substring match, so both a bare "09" from selectTime and a full label read from the
            // wheel find the entry; the first hit wins, and no match leaves hourIndex unchanged.
            if (hourList.get(i).getName().contains(hour)) {
                hourIndex = i;
                mWheelViewHour.setCurrentIndex(i);
                break;
            }
        }
    }

    /**
     * 在分钟选择器中定义好分钟的成员变量
     *
     * @param minute 分钟
     */
    private void selectMinute(String minute) {
        for (int i = 0; i < minuteList.size(); i++) {
            // Same substring rule as selectHour; with ten-minute steps a value such as "35"
            // matches no entry, and the position stays where it was.
            if (minuteList.get(i).getName().contains(minute)) {
                minuteIndex = i;
                mWheelViewMinute.setCurrentIndex(i);
                break;
            }
        }
    }

    /**
     * 初始化所有监听
     */
    private void initListeners() {
        mTvType.setText(typeText);
        // Cancel only dismisses; nothing is reported to the listener.
        mTvCancel.setOnClickListener(this::onCancelClick);
        mTvConfirm.setOnClickListener(this::onConfirmClick);
        mWheelViewDay.setOnWheelChangedListener((wheel, oldValue, newValue) -> onDayChanged(wheel, oldValue, newValue));
        mWheelViewHour.setOnWheelChangedListener((wheel, oldValue, newValue) -> onHourChanged(wheel, oldValue, newValue));
        mWheelViewMinute.setOnWheelChangedListener((wheel, oldValue, newValue) -> onMinuteChanged(wheel, oldValue, newValue));
    }

    /**
     * 当用户点击取消的时候
     *
     * @param v this is transparent param.
     */
    private void onCancelClick(View v) {
        dialog.dismiss();
    }

    /**
     * 当用户点击确定的时候
     *
     * @param v this is transparent param.
     */
    private void onConfirmClick(View v) {
        // Without a listener, confirm does nothing.
        if (listener != null) {
            // Rebuilds the result from the base day plus dayIndex: e.g. timeMillis at midnight on
            // the 5th, dayIndex 1, hour entry 9 and minute entry 30 give 09:30:00.000 on the 6th.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            calendar.add(Calendar.DAY_OF_MONTH, dayIndex);
            calendar.set(Calendar.HOUR_OF_DAY, hourList.get(hourIndex).getTime());
            calendar.set(Calendar.MINUTE, minuteList.get(minuteIndex).getTime());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // The third argument is the label currently shown on the day wheel.
            listener.onTimeSelected(dialog, calendar.getTimeInMillis(), mWheelViewDay.getCurrentItem().toString());
        }
    }

    /**
     * 当用户切换天数的时候
     *
     * @param view     选择器
     * @param oldValue 原来的值
     * @param newValue 新的值
     */
    private void onDayChanged(WheelView view, int oldValue, int newValue) {
        // Keeps the labels now shown so the same hour and minute can be selected again once the
        // lists are rebuilt for the new day.
        selectedHour = mWheelViewHour.getCurrentItem().toString();
        selectedMinute = mWheelViewMinute.getCurrentItem().toString();

        // dayIndex must be set before buildMinuteList, which limits minutes only for day 0's first
        // hour.
        dayIndex = newValue;
        buildHourList(newValue);
        refreshHourEntries();
        // Reset to the first entry; selectHour then moves only if the new list still holds the
        // remembered hour. E.g. after 08 was picked on day 1, going back to day 0 with a base of
        // 14:20 leaves 14.
        hourIndex = 0;
        mWheelViewHour.setCurrentIndex(0);
        selectHour(selectedHour);
        // Minutes are built from hourIndex after selectHour has settled it.
        buildMinuteList(hourIndex);
        refreshMinuteEntries();
        minuteIndex = 0;
        mWheelViewMinute.setCurrentIndex(0);

        selectMinute(selectedMinute);
    }

    /**
     * 当用户切换小时的时候
     *
     * @param view     小时选择器
     * @param oldValue 原来的值
     * @param newValue 新的值
     */
    private void onHourChanged(WheelView view, int oldValue, int newValue) {
        selectedMinute = mWheelViewMinute.getCurrentItem().toString();
        // Only the minute list depends on the hour, so the day list is left alone.
        hourIndex = newValue;
        buildMinuteList(newValue);
        refreshMinuteEntries();

        selectMinute(selectedMinute);
    }

    /**
     * 当用户切换分钟的时候
     *
     * @param view     分钟选择器
     * @param oldValue 原来的值
     * @param newValue 新的值
     */
    private void onMinuteChanged(WheelView view, int oldValue, int newValue) {
        // Nothing depends on the minute, so only the index is stored.
        minuteIndex = newValue;
    }

    /**
     * 刷新日期选择器选项
     */
    private void refreshDayEntries() {
        // Copies each entry's getName() into the array the wheel takes; it must run after every
        // rebuild of dayList.
        CharSequence[] days = new CharSequence[dayList.size()];
        for (int i = 0; i < dayList.size(); i++) {
            days[i] = dayList.get(i).getName();
        }
        mWheelViewDay.setEntries(days);
    }

    /**
     * 生成日期列表
     */
    private void buildDayList() {
        // The today, tomorrow and day-after dates come from the current clock, not from
        // timeMillis, so when build has moved timeMillis to the next midnight, entry 0 gets the
        // tomorrow label.
        Calendar todayCalendar = Calendar.getInstance();
        Calendar tomorrowCalendar = Calendar.getInstance();
        tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);
        Calendar theDayAfterTomorrowCalendar = Calendar.getInstance();
        theDayAfterTomorrowCalendar.add(Calendar.DAY_OF_MONTH, 2);
        // Entry i is timeMillis plus i days. The first three compare only month and day with the
        // reference dates to pick a word label; later or non-matching days show MM-dd. E.g.
        // dayCount 3 from today gives the today, tomorrow and day-after labels.
        for (int i = 0; i < dayCount; i++) {
            Calendar cCalendar = Calendar.getInstance();
            cCalendar.setTimeInMillis(timeMillis);
            cCalendar.add(Calendar.DAY_OF_MONTH, i);
            if (i > 2) {
                dayList.add(i, new DateVO(DateUtils.format2(cCalendar.getTime(), "MM-dd"), DateUtils.format2(cCalendar.getTime(), "MM-dd"), cCalendar.getTimeInMillis()));
            } else if (i == 0) {
                if (DateUtils.formatMillis(todayCalendar.getTimeInMillis(), "MM-dd").equals(DateUtils.format2(cCalendar.getTime(), "MM-dd"))) {
                    dayList.add(0, new DateVO(ResUtils.getString(R.string.time_today), DateUtils.format2(cCalendar.getTime(), "MM-dd"), cCalendar.getTimeInMillis()));
                } else if (DateUtils.formatMillis(tomorrowCalendar.getTimeInMillis(), "MM-dd").equals(DateUtils.format2(cCalendar.getTime(), "MM-dd"))) {
                    dayList.add(0, new DateVO(ResUtils.getString(R.string.time_tomorrow), DateUtils.format2(cCalendar.getTime(), "MM-dd"), cCalendar.getTimeInMillis()));
                } else if (DateUtils.formatMillis(theDayAfterTomorrowCalendar.getTimeInMillis(), "MM-dd").equals(DateUtils.format2(cCalendar.getTime(), "MM-dd"))) {
                    dayList.add(0, new DateVO(ResUtils.getString(R.string.time_the_day_after_tomorrow), DateUtils.format2(cCalendar.getTime(), "MM-dd"), cCalendar.getTimeInMillis()));
                } else {
                    dayList.add(0, new DateVO(DateUtils.format2(cCalendar.getTime(), "MM-dd"), DateUtils.format2(cCalendar.getTime(), "MM-dd"), cCalendar.getTimeInMillis()));
                }
            } else if (i == 1) {
                if (DateUtils.formatMillis(tomorrowCalendar.getTimeInMillis(), "MM-dd").equals(DateUtils.format2(cCalendar.getTime(), "MM-dd"))) {
                    dayList.add(1, new DateVO(ResUtils.getString(R.string.time_tomorrow), DateUtils.format2(cCalendar.getTime(), "MM-dd"), cCalendar.getTimeInMillis()));
                } else if (DateUtils.formatMillis(theDayAfterTomorrowCalendar.getTimeInMillis(), "MM-dd").equals(DateUtils.format2(cCalendar.getTime(), "MM-dd"))) {
                    dayList.add(1, new DateVO(ResUtils.getString(R.string.time_the_day_after_tomorrow), DateUtils.format2(cCalendar.getTime(), "MM-dd"), cCalendar.getTimeInMillis()));
                } else {
                    dayList.add(1, new DateVO(DateUtils.format2(cCalendar.getTime(), "MM-dd"), DateUtils.format2(cCalendar.getTime(), "MM-dd"), cCalendar.getTimeInMillis()));
                }
            } else if (i == 2) {
                if (DateUtils.formatMillis(theDayAfterTomorrowCalendar.getTimeInMillis(), "MM-dd").equals(DateUtils.format2(cCalendar.getTime(), "MM-dd"))) {
                    dayList.add(2, new DateVO(ResUtils.getString(R.string.time_the_day_after_tomorrow), DateUtils.format2(cCalendar.getTime(), "MM-dd"), cCalendar.getTimeInMillis()));
                } else {
                    dayList.add(2, new DateVO(DateUtils.format2(cCalendar.getTime(), "MM-dd"), DateUtils.format2(cCalendar.getTime(), "MM-dd"), cCalendar.getTimeInMillis()));
                }
            }
        }
    }

    /**
     * 刷新小时选择器选项
     */
    private void refreshHourEntries() {
        CharSequence[] hours = new CharSequence[hourList.size()];
        for (int i = 0; i < hourList.size(); i++) {
            hours[i] = hourList.get(i).getName();
        }
        mWheelViewHour.setEntries(hours);
    }

    /**
     * 生成小时列表数据
     */
    private void buildHourList(int day) {
        // Cleared on each call because day 0 and later days have different hour ranges.
        hourList.clear();

        if (day == 0) {
            // Earliest selectable moment, the base plus delayMinutes, kept in the field for
            // buildMinuteList.
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            calendar.add(Calendar.MINUTE, delayMinutes);

            // If no minute slot is left in this hour, the list starts at the next hour. With
            // ten-minute steps, 14:52 gives 15, while 14:50 keeps 14 because :50 is still a slot;
            // with one-minute steps, only :59 rolls over.
            if (tenMinuteStep) {
                startHour = calendar.get(Calendar.MINUTE) > 50 ? calendar.get(Calendar.HOUR_OF_DAY) + 1 :
                        calendar.get(Calendar.HOUR_OF_DAY);
            } else {
                startHour = calendar.get(Calendar.MINUTE) > 58 ? calendar.get(Calendar.HOUR_OF_DAY) + 1 :
                        calendar.get(Calendar.HOUR_OF_DAY);
            }
        } else {
            // Days after the first offer every hour from 00.
            startHour = 0;
        }

        // Entries run from startHour to 23, e.g. startHour 15 gives 9 entries; each stores the
        // hour number that onConfirmClick applies.
        for (int i = 0; i < 24 - startHour; i++) {
            hourList.add(i, new DateVO(twoDigits(startHour + i) + ResUtils.getString(R.string.time_hour), startHour + i));
        }
    }

    /**
     * 刷新分钟列表项
     */
    private void refreshMinuteEntries() {
        CharSequence[] minutes = new CharSequence[minuteList.size()];
        for (int i = 0; i < minuteList.size(); i++) {
            minutes[i] = minuteList.get(i).getName();
        }
        mWheelViewMinute.setEntries(minutes);
    }

    /**
     * 生成分钟列表
     */
    private void buildMinuteList(int hour) {
        minuteList.clear();
        if (tenMinuteStep) {
            // Only day 0's first hour entry is limited by the earliest time; every other hour
            // starts at 00.
            if (dayIndex == 0 && hour == 0) {
                // startMinute counts tens here: minute 20 gives 2, and minute 23 rounds up to 3,
                // giving 30, 40 and 50 (6 - 3 = 3 entries).
                if (calendar.get(Calendar.MINUTE) % 10 == 0) {
                    startMinute = calendar.get(Calendar.MINUTE) / 10;
                } else {
                    startMinute = calendar.get(Calendar.MINUTE) / 10 + 1;
                }

                // Minutes 51 to 59 round up to 6; buildHourList has already moved to the next hour
                // in that case, so the list restarts at 00.
                if (startMinute == 6) {
                    startMinute = 0;
                }
            } else {
                startMinute = 0;
            }

            for (int i = 0; i < 6 - startMinute; i++) {
                minuteList.add(i, new DateVO(twoDigits((startMinute + i) * 10) + ResUtils.getString(R.string.time_minute), (startMinute + i) * 10));
            }
        } else {
            if (dayIndex == 0 && hour == 0) {
                // With one-minute steps the earliest minute itself is the first entry, e.g. 37
                // gives 37 to 59.
                startMinute = calendar.get(Calendar.MINUTE);

                // At :59 buildHourList has moved to the next hour, so the list starts again at 00.
                if (startMinute == 59) {
                    startMinute = 0;
                }
            } else {
                startMinute = 0;
            }

            for (int i = 0; i < 60 - startMinute; i++) {
                minuteList.add(i, new DateVO(twoDigits(startMinute + i) + ResUtils.getString(R.string.time_minute), startMinute + i));
            }
        }

    }

    public WheelTimeDialog build(Context context, long timeMillis, String typeText, int delayMinutes, boolean tenMinuteStep, int showDays) {
        this.context = context;
        this.timeMillis = timeMillis;
        this.typeText = typeText;
        this.delayMinutes = delayMinutes;
        this.dayCount = showDays;
        this.tenMinuteStep = tenMinuteStep;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_time, null);
        // Binding must follow inflation and come before initListeners, which uses the bound views.
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.AnimationDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Zero decor padding, MATCH_PARENT width and bottom gravity make the dialog span the
        // screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        window.setAttributes(lp);

        // NOTE:  初开始先把天/小时/分钟的列表项目生成，再把选择器刷新。
        //        生成顺序为 "天" -> "小时" -> "分钟"
        //        刷新顺序为 "天" -> (默认选择第一天，手动刷新小时项目) = 上一个原因 -> "小时" -> (默认选择第一小时，手动刷新分钟项目) = 上一个原因 -> "分钟"

        initListeners();
        // earliest is the base plus the delay, and nextDay is the following midnight; comparing
        // them tells whether any slot is left today.
        Calendar earliest = Calendar.getInstance();
        earliest.setTimeInMillis(this.timeMillis);
        earliest.add(Calendar.MINUTE, this.delayMinutes);
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTimeInMillis(this.timeMillis);
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        nextDay.set(Calendar.HOUR_OF_DAY, 0);
        nextDay.set(Calendar.MINUTE, 0);
        nextDay.set(Calendar.SECOND, 0);
        nextDay.set(Calendar.MILLISECOND, 0);
        // If earliest already reaches the next day, or falls after the last slot of hour 23, day 0
        // becomes the later of earliest and next midnight. The delay is cleared so it is not added
        // twice. E.g. base 23:40 with a 15-minute delay gives 23:55, so day 0 starts at 00:00 with
        // hours 00 to 23.
        if (!earliest.before(nextDay) || (earliest.get(Calendar.HOUR_OF_DAY) == 23
                && earliest.get(Calendar.MINUTE) > (tenMinuteStep ? 50 : 58))) {
            this.timeMillis = Math.max(earliest.getTimeInMillis(), nextDay.getTimeInMillis());
            this.delayMinutes = 0;
        }
        // Lists are built day, hour, minute, and the wheels are loaded in the same order;
        // buildMinuteList(0) needs the calendar from buildHourList(0) and dayIndex still at 0.
        buildDayList();
        buildHourList(0);
        buildMinuteList(0);

        refreshDayEntries();
        mWheelViewDay.setCurrentIndex(0);
        refreshHourEntries();
        mWheelViewHour.setCurrentIndex(0);
        refreshMinuteEntries();
        mWheelViewMinute.setCurrentIndex(0);

        return this;
    }

    /**
     * 关闭
     */
    public void dismiss() {
        // Does nothing if build has not created the dialog yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 选择时间
     *
     * @param time 时间
     */
    public WheelTimeDialog selectTime(long time) {
        // Only a time later than now is applied; earlier times keep the first entries. Each step
        // uses the index set by the step before: day, then that day's hours, then that hour's
        // minutes.
        if (Calendar.getInstance().getTimeInMillis() < time) {
            String selectedDay = DateUtils.formatMillis(time, "MM-dd");
            String selectedHour = DateUtils.formatMillis(time, "HH");
            String selectedMinute = DateUtils.formatMillis(time, "mm");

            selectDay(selectedDay);
            buildHourList(dayIndex);
            refreshHourEntries();
            selectHour(selectedHour);
            buildMinuteList(hourIndex);
            refreshMinuteEntries();
            selectMinute(selectedMinute);
        }
        return this;
    }

    public WheelTimeDialog setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        // Returns this so it can be chained after build.
        this.listener = listener;
        return this;
    }

    /**
     * 显示
     */
    public void show() {
        dialog.show();
    }

    /**
     * The dialog is passed in because confirm does not close it; the receiver decides whether to
     * dismiss.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(Dialog dialog, long timeMillis, String dayText);
    }
}
