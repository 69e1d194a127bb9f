/*
 * Shows a row of year, month and day NumberPicker wheels, without the year wheel in month-day mode
 * and without the day wheel in year-month mode. Range and selection setters only store fields.
 * makeCenterView fills unset parts of the selection from today, builds the year list and then
 * cascades through fillMonths and fillDays. Each of these rebuilds its list from the range and the
 * level above, and moves the stored selection to the nearest value still in the list. The wheel
 * listeners rerun the cascade from the level that changed, and onSubmit formats the stored
 * selection for the listener type that was set.
 */
package me.jessyan.armscomponent.commonres.view.wheelview;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date wheels in one of three modes: year-month-day, year-month or month-day. The range and the
 * selection are given in the mode's own fields; months and days follow the chosen year and month
 * and stay inside the range. Submit reports the year as four digits, month and day as two.
 */
public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;

    private final int mode;
    /**
     * The defaults give a range from 1 January 2010 to 31 December 2030 until a setter replaces
     * them; a zero selected part means not set.
     */
    private int startYear = 2010;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2030;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private OnDatePickListener onDatePickListener;

    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        // Month-day mode pins the year range to the current year, so months and days are computed
        // in a real year, e.g. February lists 29 days when that year is a leap year.
        if (mode == MONTH_DAY) {
            startYear = endYear = Calendar.getInstance().get(Calendar.YEAR);
        }
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    /** Year and month, or in month-day mode month and day. */
    public void setRangeStart(int startYearOrMonth, int startMonthOrDay) {
        // In month-day mode the year stays as the constructor pinned it; in the other modes the
        // start day keeps its previous value, 1 by default.
        if (mode == MONTH_DAY) {
            startMonth = startYearOrMonth;
            startDay = startMonthOrDay;
        } else {
            startYear = startYearOrMonth;
            startMonth = startMonthOrDay;
        }
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    /** Year and month, or in month-day mode month and day. */
    public void setRangeEnd(int endYearOrMonth, int endMonthOrDay) {
        if (mode == MONTH_DAY) {
            endMonth = endYearOrMonth;
            endDay = endMonthOrDay;
        } else {
            endYear = endYearOrMonth;
            endMonth = endMonthOrDay;
        }
    }

    public void setDateRangeStart(int startYear, int startMonth, int startDay) {
        setRangeStart(startYear, startMonth, startDay);
    }

    public void setDateRangeEnd(int endYear, int endMonth, int endDay) {
        setRangeEnd(endYear, endMonth, endDay);
    }

    public void setYearMonthRangeStart(int startYear, int startMonth) {
        setRangeStart(startYear, startMonth);
    }

    public void setYearMonthRangeEnd(int endYear, int endMonth) {
        setRangeEnd(endYear, endMonth);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /** Year and month, or in month-day mode month and day. */
    public void setSelectedItem(int yearOrMonth, int monthOrDay) {
        if (mode == MONTH_DAY) {
            selectedMonth = yearOrMonth;
            selectedDay = monthOrDay;
        } else {
            selectedYear = yearOrMonth;
            selectedMonth = monthOrDay;
        }
    }

    public void setSelectedDate(int year, int month, int day) {
        setSelectedItem(year, month, day);
    }

    public void setSelectedYearMonth(int year, int month) {
        setSelectedItem(year, month);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnYearMonthDayPickListener(OnYearMonthDayPickListener listener) {
        setOnDatePickListener(listener);
    }

    public void setOnYearMonthPickListener(OnYearMonthPickListener listener) {
        setOnDatePickListener(listener);
    }

    /**
     * Calendar months run from 0, hence month - 1; e.g. daysOf(2023, 2) sets February 2023 and
     * returns 28.
     */
    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static List<String> texts(List<Integer> values, String format) {
        List<String> texts = new ArrayList<>();
        for (int value : values) {
            texts.add(String.format(Locale.CHINA, format, value));
        }
        return texts;
    }

    /** index of the value in the list, or of the nearest end when outside it */
    private static int indexOf(List<Integer> values, int value) {
        if (values.isEmpty()) {
            return 0;
        }
        int index = values.indexOf(value);
        if (index >= 0) {
            return index;
        }
        // The list holds consecutive values, so a value below the first maps to 0 and any other
        // missing value maps to the last; e.g. months 3..12 with value 1 gives 0, and with 15
        // gives 9.
        return value < values.get(0) ? 0 : values.size() - 1;
    }

    @Override
    protected View makeCenterView() {
        // Only the zero parts are replaced, so a preset year 2020 with no day keeps 2020 and takes
        // today's month and day.
        if (selectedYear == 0 || selectedMonth == 0 || selectedDay == 0) {
            Calendar today = Calendar.getInstance();
            if (selectedYear == 0) {
                selectedYear = today.get(Calendar.YEAR);
            }
            if (selectedMonth == 0) {
                selectedMonth = today.get(Calendar.MONTH) + 1;
            }
            if (selectedDay == 0) {
                selectedDay = today.get(Calendar.DAY_OF_MONTH);
            }
        }
        if (mode == MONTH_DAY) {
            selectedYear = startYear;
        }
        LinearLayout row = createWheelRow();
        yearWheel = createWheel();
        monthWheel = createWheel();
        // The day wheel is created even in year-month mode, where it is not added, because
        // fillMonths always ends by filling it.
        dayWheel = createWheel();
        if (mode != MONTH_DAY) {
            row.addView(yearWheel, wheelParams());
            row.addView(createLabel("年"));
        }
        row.addView(monthWheel, wheelParams());
        row.addView(createLabel("月"));
        if (mode != YEAR_MONTH) {
            row.addView(dayWheel, wheelParams());
            row.addView(createLabel("日"));
        }

        years.clear();
        for (int y = startYear; y <= endYear; y++) {
            years.add(y);
        }
        int yearIndex = indexOf(years, selectedYear);
        setWheelItems(yearWheel, texts(years, "%d"), yearIndex);
        // Moves the selection into range, e.g. a selected 2005 with range 2010..2030 becomes 2010;
        // with an empty year list (start after end) it falls back to startYear.
        selectedYear = years.isEmpty() ? startYear : years.get(yearIndex);
        fillMonths();

        // newVal is taken as a position in years; changing the year refills the months and,
        // through fillMonths, the days.
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedYear = years.get(newVal);
            fillMonths();
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedMonth = months.get(newVal);
            fillDays();
        });
        dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedDay = days.get(newVal));
        return row;
    }

    private void fillMonths() {
        months.clear();
        // Only the range's first and last year are cut to the start and end month; e.g. with start
        // 2010-03 and end 2030-06, 2010 lists 3..12, 2030 lists 1..6 and other years list 1..12.
        int from = selectedYear == startYear ? startMonth : 1;
        int to = selectedYear == endYear ? endMonth : 12;
        for (int m = from; m <= to; m++) {
            months.add(m);
        }
        int index = indexOf(months, selectedMonth);
        setWheelItems(monthWheel, texts(months, "%02d"), index);
        // With an empty list, such as a start month after the end month within one year,
        // selectedMonth keeps its old value.
        if (!months.isEmpty()) {
            selectedMonth = months.get(index);
        }
        fillDays();
    }

    private void fillDays() {
        days.clear();
        int max = daysOf(selectedYear, selectedMonth);
        // Start-day trimming applies only in the start year's start month, e.g. a start of
        // 2010-03-15 lists 15..31 for March 2010.
        int from = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        // The end day is capped to the month's length, so the default end day 31 in a June end
        // month lists 1..30.
        int to = selectedYear == endYear && selectedMonth == endMonth ? Math.min(endDay, max) : max;
        for (int d = from; d <= to; d++) {
            days.add(d);
        }
        int index = indexOf(days, selectedDay);
        setWheelItems(dayWheel, texts(days, "%02d"), index);
        if (!days.isEmpty()) {
            selectedDay = days.get(index);
        }
    }

    @Override
    public void onSubmit() {
        if (onDatePickListener == null) {
            return;
        }
        // The year is not padded; month and day use two digits, so 2024, 3 and 7 are reported as
        // "2024", "03" and "07".
        String year = String.valueOf(selectedYear);
        String month = String.format(Locale.CHINA, "%02d", selectedMonth);
        String day = String.format(Locale.CHINA, "%02d", selectedDay);
        // The types are tested in this order, so a listener that implements more than one
        // interface receives only the first matching callback; a bare OnDatePickListener receives
        // nothing.
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(year, month, day);
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(year, month);
        } else if (onDatePickListener instanceof OnMonthDayPickListener) {
            ((OnMonthDayPickListener) onDatePickListener).onDatePicked(month, day);
        }
    }

    /** One of the three listeners below. */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String month, String day);
    }
}
