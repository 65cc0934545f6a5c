/*
 * Builds a three-column departure-time wheel (day, hour, minute) and turns the chosen rows back
 * into an epoch-millisecond time. The constructor picks a minute-step mode from the config, rounds
 * the current time forward to the earliest bookable slot, derives preselected values from the
 * order start time, then fills each column. Each column's list depends on the columns before it:
 * onValueChanged records the resolved value and row, then rebuilds every later column.
 * resolveValue turns a row index back into a day offset, hour or minute index using the same
 * offsets the lists were built with.
 */
package com.zenmevex.passenger.view.dialog;

import android.content.Context;

import com.zenmevex.passenger.data.entity.DeparTimeConfigEntity;
import com.zenmevex.view.picker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DepartTimeDialog{
    /**
     * May be null; the dialog then uses 10-minute steps and leaves startDate and endDate null.
     */
    DeparTimeConfigEntity config;
    //1:分钟为按10分钟可选；2:分钟为按半小时可选；3:分钟固定为整点；
    private int mode;
    //用车时间时间范围
    Date startDate,endDate;
    private WheelPicker picker;
    /**
     * Moment of construction; confirmed times are built on a clone of it, so its seconds carry
     * over.
     */
    private Calendar baseCalendar;
    /**
     * 1 when rounding the current time forward crossed midnight, so the first day row maps to day
     * offset 1 instead of 0.
     */
    private int todayOffset;
    private int currentHour;
    /**
     * Minute of the earliest slot divided by 10, range 0 to 5.
     */
    private int currentMinuteIndex;
    private List<String> dayLabels;
    private List<String> hourLabels;
    private List<String> minuteLabels;
    /**
     * Resolved values per column: day offset from baseCalendar, hour of day, minute divided by 10.
     */
    private int[] selectedValues=new int[3];
    /**
     * Raw row indexes last reported by the wheel or preselected on it; they decide whether the
     * leading "立即" row or the blank minute row is shown.
     */
    private int[] selectedPositions =new int[3];
    private TimeSelectListener timeCallback;
    private CancelListener cancelListener;

    /**
     * @param orderStartTime 订单开始时间
     * @param config 配置
     */
    public DepartTimeDialog(Context context,String startTime,long orderStartTime, DeparTimeConfigEntity config){
        this.config=config;
        if(config==null){
            mode=1;
        }else{
            int IntegralTimeDepart =config.getIntegralTimeDepart();
            int HalfTimeDepart =config.getHalfTimeDepart();
            if(IntegralTimeDepart ==0&& HalfTimeDepart ==1){
                //以半点可选
                mode=2;
            }else if(IntegralTimeDepart ==1&& HalfTimeDepart ==0){
                //以整点可选
                mode=3;
            }else if(IntegralTimeDepart ==1&& HalfTimeDepart ==1){
                //整点、半点均可选，按半点处理
                mode=2;
            }else{
                //精确到10分钟
                mode=1;
            }
            startDate=new Date(config.getStartTime());
            endDate=new Date(config.getEndTime());
        }
        WheelPicker.Config.Builder builder=new WheelPicker.Config.Builder(3,startTime);
        WheelPicker.OnPickListener callback=new WheelPicker.OnPickListener() {
            @Override
            public void onConfirm(int[] value) {
                if (timeCallback != null) {
                    long time=0;
                    Calendar calendar;
                    // Row 0 of both day and hour: in mode 1 that hour row is "立即" and reports 0
                    // instead of a timestamp; the other modes have no such row, so row 0 is the
                    // first real slot.
                    if(value[0]==0&&value[1]== 0){
                        //立即
                        if(mode==1){
                            time=0;
                        }else{
                            calendar=(Calendar)baseCalendar.clone();
                            calendar.add(Calendar.DAY_OF_YEAR, resolveValue(0,value[0]));
                            calendar.set(Calendar.HOUR_OF_DAY,resolveValue(1,value[1]));
                            if(mode==2) {//按半点可选
                                calendar.set(Calendar.MINUTE, resolveValue(2, value[2] * 3) * 10);

                            }else if(mode==3){//整点可选
                                calendar.set(Calendar.MINUTE, 0);
                            }
                            time=calendar.getTimeInMillis();
                        }
                    }else{
                        // Built on a copy so baseCalendar stays fixed; in mode 1 with todayOffset
                        // 0, rows (1, 2, 1) give tomorrow at 02:10.
                        calendar=(Calendar)baseCalendar.clone();
                        calendar.add(Calendar.DAY_OF_YEAR, resolveValue(0,value[0]));
                        calendar.set(Calendar.HOUR_OF_DAY,resolveValue(1,value[1]));
                        if(mode==1) {//按10分钟分
                            calendar.set(Calendar.MINUTE, resolveValue(2, value[2]) * 10);
                        }else if(mode==2) {//按半点可选
                            calendar.set(Calendar.MINUTE, resolveValue(2, value[2] * 3) * 10);

                        }else if(mode==3){//整点可选
                            calendar.set(Calendar.MINUTE, 0);
                        }
                        time=calendar.getTimeInMillis();
                    }
                    timeCallback.onTimeSelected(time);
                }
            }
            @Override
            public void onWheelChanged(int column, int position, WheelPicker view) {
                // Stores the absolute value, not the row, because later columns compare it with
                // currentHour and todayOffset.
                selectedValues [column] = resolveValue(column,position);
                selectedPositions [column]=position;
                // Columns to the right depend on this choice, so they are rebuilt left to right;
                // earlier columns are untouched.
                for (int i = column + 1; i < 3; i++) {
                    refreshColumn(i);
                }
            }

            @Override
            public void onCancel() {
                if(cancelListener!=null){
                    cancelListener.cancel();
                }
            }
        };
        // Must exist before refreshColumn runs below, since that pushes the lists into it.
        WheelPicker picker =new WheelPicker(context,builder.build(),callback);
        this.picker=picker;
        this.baseCalendar =Calendar.getInstance();
        Date currentDate=new Date(System.currentTimeMillis());
        if(mode==1) {//按10分钟分,向上取整后再加20分钟
            // Rounds minutes up to a multiple of 10 and adds 20: 14:07 gives (0+1+2)*10 = 30, so
            // 14:30, and 14:50 gives 70, which Date rolls over to 15:10.
            currentDate.setMinutes((int) ((currentDate.getMinutes() / 10 + (currentDate.getMinutes() % 10 == 0 ? 0 : 1) + 2) * 10));
        }else if(mode==2) {//按半点可选：12点，1点，按半点选
            int min=currentDate.getMinutes();
            // 14:10 becomes 14:30, 14:40 becomes 15:00, and exactly 14:30 is kept.
            if (min >= 0 && min < 30) {
                currentDate.setMinutes(30);
            }else if(min>30){
                currentDate.setMinutes(0);
                currentDate.setHours((int) (currentDate.getHours() + 1));
            }
        }else if(mode==3){//整点可选
            // Any non-zero minute moves the hour forward by one; the minute field itself is left
            // as is.
            if(currentDate.getMinutes()>0){
                currentDate.setHours((int) (currentDate.getHours() + 1));
            }
        }
        long currentTime=currentDate.getTime();
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Rounding moves the time at most into the next day, so comparing day-of-month is enough
        // to detect it.
        if(this.baseCalendar.get(Calendar.DAY_OF_MONTH)!=calendar.get(Calendar.DAY_OF_MONTH)){
            todayOffset =1;
        }
        currentHour=calendar.get(Calendar.HOUR_OF_DAY);
        currentMinuteIndex=calendar.get(Calendar.MINUTE)/10;
        // A saved start time already in the past is moved up to the earliest slot.
        if(orderStartTime!=0&&orderStartTime<currentTime) {
            orderStartTime=currentTime;
        }
        // In mode 1 a zero start time stays zero so "立即" is preselected; other modes have no such
        // row and preselect the earliest slot.
        if(orderStartTime==0&&mode!=1){
            orderStartTime=currentTime;
        }
        if(orderStartTime !=0) {
            Calendar orderCalendar = Calendar.getInstance();
            orderCalendar.setTimeInMillis(orderStartTime);
            // Day offset from the weekday difference, wrapped into 0..6: base Saturday (7) and
            // order Monday (2) give (2-7+7)%7 = 2.
            selectedValues[0]=(orderCalendar.get(Calendar.DAY_OF_WEEK) - baseCalendar.get(Calendar.DAY_OF_WEEK) + 7) % 7;
            selectedValues[1]=orderCalendar.get(Calendar.HOUR_OF_DAY);
            selectedValues[2]=orderCalendar.get(Calendar.MINUTE)/10;
        }else{
            selectedValues[0]=0;
            selectedValues[1]=0;
            selectedValues[2]=0;
        }
        this.dayLabels=new ArrayList<>();
        this.hourLabels=new ArrayList<>();
        this.minuteLabels=new ArrayList<>();
        // Column 0 must come first because the hour and minute lists read the stored day and hour.
        for (int i = 0; i < 3; i++) {
            refreshColumn(i);
        }
    }

    /**
     * Inverse of the list offsets: a row becomes a day offset, an hour or a minute index,
     * depending on what earlier columns hold in selectedValues.
     */
    private int resolveValue(int column, int position){
        if(column==0){
            return position +todayOffset;
        }else if(column==1){
            if(mode==1) {
                // On the first selectable day the list starts at currentHour; in mode 1 "立即" takes
                // row 0, so with currentHour 15 row 3 gives 17.
                return position + ((selectedValues[0] == todayOffset) ? currentHour - 1 : 0);
            }else{
                return position + ((selectedValues[0] == todayOffset) ? currentHour  : 0);
            }
        }else if(column==2){
            if(mode==1) {
                // Offset only when both the first selectable day and the current hour are chosen;
                // currentMinuteIndex 3 and row 1 give index 4, i.e. 40 minutes.
                return position + ((selectedValues[0] == todayOffset && selectedValues[1] == currentHour) ?
                        currentMinuteIndex : 0);
            }else{
                return position + ((selectedValues[0] == todayOffset && selectedValues[1] == currentHour) ?
                        currentMinuteIndex : 0);
            }
        }else{
            return 0;
        }
    }

    /**
     * Rebuilds one column's labels and pushes them with a preselected row; several branches skip
     * setColumnItems when the list already has the expected size, leaving the wheel unchanged.
     */
    private void refreshColumn(int column) {
        int day, minute;
        if(column==0){
            // The three day labels are fixed, so they are built only once.
            if (dayLabels.size() != 3) {
                dayLabels.clear();
                dayLabels.add("今天");
                dayLabels.add("明天");
                dayLabels.add("后天");
            }
            // Stored day offset back to a row, clamped at 0.
            day = Math.max(selectedValues[0] - todayOffset, 0);
            selectedPositions[0]=day;
            picker.setWheelData(0, dayLabels, day);
        }else if(column==1){
            int hourSize = 24 - currentHour;
            int startHour=startDate!=null?startDate.getHours():0;
            int endtHour=endDate!=null?endDate.getHours():0;
            if(mode==1){
                // First selectable day: only hours from currentHour onward are listed.
                if(selectedValues[0]<=todayOffset){
                    if(hourLabels.size()!=hourSize){
                        hourLabels.clear();
                        // "立即" is offered only while the first day row is selected.
                        if(selectedPositions[0]==0){
                            hourLabels.add("立即");
                        }
                        for (int i = currentHour; i < 24; i++) {
                            hourLabels.add(i + "点");
                        }
                    }
                    // Adds 1 for the leading "立即" row when the stored day is the first selectable
                    // day: currentHour 15 and stored hour 17 give 17-15+1 = 3, the row labelled 17.
                    int hour=(selectedValues[0]==todayOffset)?1:0;
                    hour=Math.max(selectedValues[1] - currentHour+hour, 0);
                    selectedPositions[1]=hour;
                    picker.setWheelData(1, hourLabels, hour);

                }else{
                    // Later days list all 24 hours and preselect the stored hour directly; the
                    // wheel is updated only when the list is rebuilt.
                    if(hourLabels.size()!=24){
                        hourLabels.clear();
                        if(selectedPositions[0]==0){
                            hourLabels.add("立即");
                        }
                        for (int i = 0; i < 24; i++) {
                            hourLabels.add(i + "点");
                        }
                        int hour =  selectedValues[1];
                        picker.setWheelData(1, hourLabels, hour);
                    }
                }
            }else{//整点，半点
                if(selectedValues[0]<=todayOffset){
                    if(hourLabels.size()!=hourSize){
                        hourLabels.clear();
                        if(mode==2){
                            for (int i = currentHour; i < 24; i++) {
                                hourLabels.add(i + "点");
                            }
                        }else if(mode==3){
                            for (int i = currentHour; i < 24; i++) {
                                hourLabels.add(i + "点");
                            }
                        }
                    }
                    // In modes 2 and 3 the stored hour is preselected on the first day, whose list
                    // starts at currentHour.
                    int hour=Math.max(selectedValues[1] - currentHour, 0);
                    picker.setWheelData(1, hourLabels, hour);
                }else{
                    if(hourLabels.size()!=24){
                        hourLabels.clear();
                        for (int i = 0; i < 24; i++) {
                            hourLabels.add(i + "点");
                        }
                        int hour =  selectedValues[1];
                        picker.setWheelData(1, hourLabels, hour);
                    }
                }
            }

        }else if(column==2){
            int minuteSize=6-currentMinuteIndex;
            // An hour below currentHour on the first day arises when the mode 1 "立即" row resolves
            // to currentHour - 1.
            if(selectedValues[0] == todayOffset&&selectedValues[1]<currentHour){
                minuteLabels.clear();
                // A single blank row stands for the immediate choice, leaving no minute to pick.
                if(selectedPositions[0]==0&&selectedPositions[1]==0&&mode==1){
                    minuteLabels.add("");
                }
                if(mode==2){

                    // Steps of 3 indexes list half-hour rows only: index 0 gives "00分" and "30分",
                    // index 3 only "30分".
                    for (int i = currentMinuteIndex; i < 6; i+=3) {
                        minuteLabels.add(i +"0分");
                    }

                }else if(mode==3){
                    minuteLabels.add("00分");
                }
                picker.setWheelData(2, minuteLabels, 0);
            }else if(selectedValues[0] == todayOffset&&selectedValues[1]==currentHour){
                // The list already covers the rest of the current hour, so the wheel is left as
                // is.
                if (minuteLabels.size() == minuteSize && !minuteLabels.contains("")) {
                    return;
                }else{
                    minuteLabels.clear();
                    if(selectedPositions[0]==0&&selectedPositions[1]==0&&mode==1){
                        minuteLabels.add("");
                    }
                    if(mode==1) {
                        for (int i = currentMinuteIndex; i < 6; i++) {
                            minuteLabels.add(i + "0分");
                        }
                    }else if(mode==2){

                        for (int i = currentMinuteIndex; i < 6; i+=3) {
                            minuteLabels.add(i +"0分");
                        }

                    }else if(mode==3){
                        minuteLabels.add("00分");
                    }
                    // Stored minute index back to a row in the shortened list: stored 4 with
                    // currentMinuteIndex 3 gives row 1.
                    minute = Math.max(selectedValues[2] - currentMinuteIndex, 0);
                    picker.setWheelData(2, minuteLabels,minute);
                }

            }else{
                // Any other hour shows the full set, so an existing six-row list is kept.
                if (minuteLabels.size() == 6) {
                    return;
                }else{
                    minuteLabels.clear();
                    if(selectedPositions[0]==0&&selectedPositions[1]==0&&mode==1){
                        minuteLabels.add("");
                    }
                    if(mode==1) {
                        for (int i = 0; i < 6; i++) {
                            minuteLabels.add(i + "0分");
                        }
                    }else if(mode==2){

                        for (int i = 0; i < 6; i+=3) {
                            minuteLabels.add(i +"0分");
                        }

                    }else if(mode==3){
                        minuteLabels.add("00分");
                    }
                    minute = Math.min(selectedValues[2], minuteLabels.size() - 1);
                    picker.setWheelData(2, minuteLabels,minute);
                }

            }
        }
    }

    /**
     * Delegates to the wheel picker and returns this for chaining, like the setters and show
     * below.
     */
    public DepartTimeDialog dismiss(){
        picker.dismiss();
        return this;
    }
    public DepartTimeDialog setCancelListener(CancelListener cancelListener){
        this.cancelListener=cancelListener;
        return this;
    }
    public DepartTimeDialog setTimeCallback(TimeSelectListener callback){
        this.timeCallback=callback;
        return this;
    }
    public DepartTimeDialog show(){
        picker.show();
        return this;
    }
    /**
     * Receives the confirmed time in epoch milliseconds, or 0 for the immediate choice in
     * 10-minute mode.
     */
    public interface TimeSelectListener{
        void onTimeSelected(long time);
    }
    public interface CancelListener{
        void cancel();
    }

}
