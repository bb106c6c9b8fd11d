/*
 * Builds and immediately shows a wheel-style date/time picker, then passes the chosen moment to a
 * caller's listener as both a formatted string and a Date. Callers chain Builder setters, which
 * store the Activity, one of six format types, optional start, selected and end strings and dialog
 * flags in a private DateBuilder. Nothing is read until build(). build() parses the strings with
 * the pattern of the current format type, defaults any empty ones, chooses which wheels to show
 * and shows the picker. On confirm, the date is formatted back with the same pattern and handed to
 * the listener.
 */
package com.like.cdxm.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview_wbj.builder.TimePickerBuilder;
import com.bigkoo.pickerview_wbj.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateBuilder {
    /**
     * The six format types run from 1 to 6; build() compares formatType against them to pick the
     * parse pattern, the visible wheels and the output pattern.
     */
    protected static final int FORMAT_YMD = 1;
    protected static final int FORMAT_YMDHMS = 2;
    protected static final int FORMAT_YMDHM = 3;
    protected static final int FORMAT_YM = 4;
    protected static final int FORMAT_Y = 5;
    protected static final int FORMAT_HM = 6;

    /**
     * Starts at 1, so a Builder with no format call behaves as FORMAT_YMD.
     */
    private int formatType = 1;

    public int getFormatType() {
        return formatType;
    }

    public void setFormatType(int formatType) {
        this.formatType = formatType;
    }

    /**
     * Only the nested Builder creates instances, so settings arrive through its chained calls.
     */
    private DateBuilder() {
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * These strings must be written in the pattern of the chosen format type, e.g. "2024-05-06
     * 09:30" for FORMAT_YMDHM, because build() parses them with that pattern only.
     */
    private String startTime;
    private String selectedTime;
    private String endTime;
    private Activity context;
    /**
     * isDialog and isOutSideCancle are passed to the picker in build().
     */
    private boolean isDialog = false;
    private boolean isOutSideCancle = true;
    private boolean isCanClose = true;

    public boolean isDialog() {
        return isDialog;
    }

    public void setDialog(boolean isDialog) {
        this.isDialog = isDialog;
    }

    public boolean isOutSideCancle() {
        return isOutSideCancle;
    }

    public void setOutSideCancle(boolean isOutSideCancle) {
        this.isOutSideCancle = isOutSideCancle;
    }

    public boolean isCanClose() {
        return isCanClose;
    }

    public void setCanClose(boolean canClose) {
        isCanClose = canClose;
    }

    /**
     * A CallBackListener for callers that implement date(...); the Builder's callback reaches it.
     */
    public abstract static class OnDateSelectListener implements Builder.CallBackListener {
        public abstract void date(String time, Date date);

        @Override
        public void callback(String time, Date date) {
            date(time, date);
        }
    }

    /**
     * Collects settings into its own DateBuilder; build() reads them all at once, so the order of
     * setter calls does not matter as long as they come before build().
     */
    public static class Builder {
        public interface CallBackListener {
            void callback(String time, Date date);
        }

        /**
         * May stay null; a confirmed pick is then dropped without error.
         */
        private CallBackListener callbackListener;
        private SimpleDateFormat sdfY;
        private SimpleDateFormat sdfYM;
        private SimpleDateFormat sdfYMD;
        private SimpleDateFormat sdfYMDHM;
        private SimpleDateFormat sdfYMDHMS;
        private SimpleDateFormat sdfHM;
        private DateBuilder dateBuilder;

        private String TAG = DateBuilder.class.getSimpleName();

        {
            // Each Builder gets its own formatters and its own DateBuilder, so Builders share no
            // parsing state.
            this.sdfY = new SimpleDateFormat("yyyy", Locale.CHINA);
            this.sdfYM = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            this.sdfYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            this.sdfYMDHM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            this.sdfYMDHMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            this.sdfHM = new SimpleDateFormat("HH:mm", Locale.CHINA);
            this.dateBuilder = new DateBuilder();
        }

        /**
         * Must be set before build(), which hands this Activity to KeyboardUtils.hideIme and to
         * the picker.
         */
        public Builder context(Activity context) {
            this.dateBuilder.setContext(context);
            return this;
        }

        public Builder formatY() {
            this.dateBuilder.setFormatType(FORMAT_Y);
            return this;
        }

        public Builder formatYM() {
            this.dateBuilder.setFormatType(FORMAT_YM);
            return this;
        }

        public Builder formatYMD() {
            this.dateBuilder.setFormatType(FORMAT_YMD);
            return this;
        }

        public Builder formatYMDHM() {
            this.dateBuilder.setFormatType(FORMAT_YMDHM);
            return this;
        }

        public Builder formatYMDHMS() {
            this.dateBuilder.setFormatType(FORMAT_YMDHMS);
            return this;
        }

        public Builder formatHM() {
            this.dateBuilder.setFormatType(FORMAT_HM);
            return this;
        }

        /**
         * Empty or null means "no lower bound given"; build() then uses 2000-01-01 (1970-01-01 for
         * FORMAT_HM).
         */
        public Builder startTime(String time) {
            this.dateBuilder.setStartTime(time);
            return this;
        }

        public Builder selectedTime(String time) {
            this.dateBuilder.setSelectedTime(time);
            return this;
        }

        public Builder endTime(String time) {
            this.dateBuilder.setEndTime(time);
            return this;
        }

        public Builder callbackListener(CallBackListener listener) {
            this.callbackListener = listener;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.dateBuilder.setDialog(isDialog);
            return this;
        }

        public Builder isOutSideCancle(boolean isOutSideCancle) {
            this.dateBuilder.setOutSideCancle(isOutSideCancle);
            return this;
        }

        public Builder isCanClose(boolean isCanClose) {
            this.dateBuilder.setCanClose(isCanClose);
            return this;
        }

        /**
         * Shows the picker as a side effect and returns the configured DateBuilder.
         */
        public DateBuilder build() {
            KeyboardUtils.hideIme(dateBuilder.getContext());
            // All three calendars start at the current moment, and each keeps that value when its
            // string fails to parse.
            Calendar startCalendar = Calendar.getInstance();
            Calendar selectedCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            // current time, used as the default selection
            int startYear = startCalendar.get(Calendar.YEAR);
            int startMonth = startCalendar.get(Calendar.MONTH);
            int startDay = startCalendar.get(Calendar.DATE);
            int startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = startCalendar.get(Calendar.MINUTE);
            int startSecond = startCalendar.get(Calendar.SECOND);
            String startTime = dateBuilder.getStartTime();
            String selectedTime = dateBuilder.getSelectedTime();
            String endTime = dateBuilder.getEndTime();
            // An empty start time gives a range starting at 2000-01-01 00:00:00, since month 0 is
            // January; an hour-minute time parses onto 1970-01-01, so that range starts there.
            // Calendar.set leaves the milliseconds at their current value.
            if (TextUtils.isEmpty(startTime)) {
                startCalendar.set(dateBuilder.getFormatType() == FORMAT_HM ? 1970 : 2000, 0, 1, 0, 0, 0);
            } else {
                // Parsing uses default lenient formatters, so out-of-range fields roll over:
                // "2023-13-01" under FORMAT_YMD becomes 2024-01-01. Text that does not fit the
                // pattern throws, is printed, and leaves the calendar at now.
                if (dateBuilder.getFormatType() == FORMAT_YMD) {
                    try {
                        startCalendar.setTime(sdfYMD.parse(startTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_YMDHM) {
                    try {
                        startCalendar.setTime(sdfYMDHM.parse(startTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_YMDHMS) {
                    try {
                        startCalendar.setTime(sdfYMDHMS.parse(startTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_YM) {
                    try {
                        startCalendar.setTime(sdfYM.parse(startTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_Y) {
                    try {
                        startCalendar.setTime(sdfY.parse(startTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_HM) {
                    try {
                        startCalendar.setTime(sdfHM.parse(startTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // With no selected time, the wheels open at the current moment when no start was
            // given, or at the start moment otherwise, so a given start always becomes the initial
            // selection.
            if (TextUtils.isEmpty(selectedTime)) {
                if (TextUtils.isEmpty(startTime)) {
                    selectedCalendar.set(startYear, startMonth, startDay, startHour, startMinute, startSecond);
                } else {
                    selectedCalendar.setTime(startCalendar.getTime());
                }
            } else {
                if (dateBuilder.getFormatType() == FORMAT_YMD) {
                    try {
                        selectedCalendar.setTime(sdfYMD.parse(selectedTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_YMDHM) {
                    try {
                        selectedCalendar.setTime(sdfYMDHM.parse(selectedTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_YMDHMS) {
                    try {
                        selectedCalendar.setTime(sdfYMDHMS.parse(selectedTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_YM) {
                    try {
                        selectedCalendar.setTime(sdfYM.parse(selectedTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_Y) {
                    try {
                        selectedCalendar.setTime(sdfY.parse(selectedTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_HM) {
                    try {
                        selectedCalendar.setTime(sdfHM.parse(selectedTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // With no end time the range ends at 2050-01-01 00:00:00, for every format type
            // including FORMAT_HM.
            if (TextUtils.isEmpty(endTime)) {
                endCalendar.set(2050, 0, 1, 0, 0, 0);
            } else {
                if (dateBuilder.getFormatType() == FORMAT_YMD) {
                    try {
                        endCalendar.setTime(sdfYMD.parse(endTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_YMDHM) {
                    try {
                        endCalendar.setTime(sdfYMDHM.parse(endTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_YMDHMS) {
                    try {
                        endCalendar.setTime(sdfYMDHMS.parse(endTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_YM) {
                    try {
                        endCalendar.setTime(sdfYM.parse(endTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_Y) {
                    try {
                        endCalendar.setTime(sdfY.parse(endTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (dateBuilder.getFormatType() == FORMAT_HM) {
                    try {
                        endCalendar.setTime(sdfHM.parse(endTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            boolean isYearShow;
            boolean isMonthShow;
            boolean isDayShow;
            boolean isHourShow;
            boolean isMinuteShow;
            boolean isSecondShow;
            // The six flags below become the wheel visibility array in the order year, month, day,
            // hour, minute, second.
            if (dateBuilder.getFormatType() == FORMAT_YMDHM) {
                isYearShow = true;
                isMonthShow = true;
                isDayShow = true;
                isHourShow = true;
                isMinuteShow = true;
                isSecondShow = false;
            } else if (dateBuilder.getFormatType() == FORMAT_YMD) {
                isYearShow = true;
                isMonthShow = true;
                isDayShow = true;
                isHourShow = false;
                isMinuteShow = false;
                isSecondShow = false;
            } else if (dateBuilder.getFormatType() == FORMAT_YM) {
                isYearShow = true;
                isMonthShow = true;
                isDayShow = false;
                isHourShow = false;
                isMinuteShow = false;
                isSecondShow = false;
            } else if (dateBuilder.getFormatType() == FORMAT_Y) {
                isYearShow = true;
                isMonthShow = false;
                isDayShow = false;
                isHourShow = false;
                isMinuteShow = false;
                isSecondShow = false;
            } else if (dateBuilder.getFormatType() == FORMAT_YMDHMS) {
                isYearShow = true;
                isMonthShow = true;
                isDayShow = true;
                isHourShow = true;
                isMinuteShow = true;
                isSecondShow = true;
            } else if (dateBuilder.getFormatType() == FORMAT_HM) {
                isYearShow = false;
                isMonthShow = false;
                isDayShow = false;
                isHourShow = true;
                isMinuteShow = true;
                isSecondShow = false;
            } else {
                isYearShow = true;
                isMonthShow = true;
                isDayShow = true;
                isHourShow = true;
                isMinuteShow = false;
                isSecondShow = false;
            }
            // Runs when the user confirms, not during build().
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(dateBuilder.getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // formatType is read again at confirm time, so changing it on the returned
                    // DateBuilder before the user confirms changes the output pattern. Only the
                    // six known types reach the listener. Example: FORMAT_YMDHM with 2024-05-06
                    // 09:30 picked sends "2024-05-06 09:30", which can be passed back as
                    // selectedTime.
                    if (dateBuilder.getFormatType() == FORMAT_YMD) {
                        if (callbackListener != null) {
                            callbackListener.callback(sdfYMD.format(date), date);
                        }

                    } else if (dateBuilder.getFormatType() == FORMAT_YMDHM) {
                        if (callbackListener != null) {
                            callbackListener.callback(sdfYMDHM.format(date), date);
                        }
                    } else if (dateBuilder.getFormatType() == FORMAT_YMDHMS) {
                        if (callbackListener != null) {
                            callbackListener.callback(sdfYMDHMS.format(date), date);
                        }
                    } else if (dateBuilder.getFormatType() == FORMAT_YM) {
                        if (callbackListener != null) {
                            callbackListener.callback(sdfYM.format(date), date);
                        }
                    } else if (dateBuilder.getFormatType() == FORMAT_Y) {
                        if (callbackListener != null) {
                            callbackListener.callback(sdfY.format(date), date);
                        }
                    } else if (dateBuilder.getFormatType() == FORMAT_HM) {
                        if (callbackListener != null) {
                            callbackListener.callback(sdfHM.format(date), date);
                        }
                    }

                }
            });
            // Colors are ARGB ints; the picker is shown as soon as it is built.
            timePickerBuilder.setType(new boolean[]{isYearShow, isMonthShow, isDayShow, isHourShow, isMinuteShow, isSecondShow})
                    .setMinuteSpacing(1)
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setContentTextSize(18)
                    .setTitleSize(17)
                    .setCancelColor(0xFF999999)
                    .setSubmitColor(0xFF0DB592)
                    .setSubCalSize(16)
                    .setOutSideCancelable(dateBuilder.isOutSideCancle())
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(0xFF333333)//标题文字颜色
                    .setTitleBgColor(0xFFF5F5F5)//标题背景颜色
                    .setDividerColor(0xFFCCCCCC)
                    .setTextColorCenter(0xFF555555)
                    .setLineSpacingMultiplier(2.2f)
                    .setTextColorOut(0xFF888888)
                    .setBgColor(Color.WHITE)
                    .setDate(selectedCalendar)
                    .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .isDialog(dateBuilder.isDialog)//是否显示为对话框样式
                    .build().show();
            // All picker values were already read, so later changes to this object only affect the
            // output format on confirm.
            return this.dateBuilder;
        }
    }


}
