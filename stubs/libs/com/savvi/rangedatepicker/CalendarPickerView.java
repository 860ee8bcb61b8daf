// Stand-in for the savvi range date picker's CalendarPickerView (not served here): a RecyclerView that
// lists the months from init's minimum date to its maximum date (exclusive), one grid of days each.
// A day can be picked when it lies in that span and, once addAll has named the available days
// ("dd/MM/yyyy"), is one of them. SINGLE mode keeps one picked day; RANGE mode takes a first day, then
// an end on or after it (an earlier day starts over, and so does a tap after a finished range), and
// getSelectedDates returns every day of the range. Highlighted days and subtitles are shown on the grid.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CalendarPickerView extends RecyclerView {

    public enum SelectionMode {
        SINGLE,
        RANGE
    }

    public interface OnDateSelectedListener {

        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    private static final int WEEKS_SHOWN = 6;
    private static final int COLOR_TEXT = 0xFF212121;
    private static final int COLOR_DISABLED = 0xFFBDBDBD;
    private static final int COLOR_SELECTED = 0xFF1565C0;
    private static final int COLOR_IN_RANGE = 0xFFBBDEFB;
    private static final int COLOR_HIGHLIGHTED = 0xFFC8E6C9;

    private final MonthAdapter adapter = new MonthAdapter();
    private final List<Calendar> months = new ArrayList<>();
    private final Set<Integer> availableDays = new HashSet<>();
    private final Set<Integer> highlightedDays = new HashSet<>();
    private final Map<Integer, String> subTitles = new HashMap<>();
    private Calendar minDay;
    private Calendar maxDay;
    private SimpleDateFormat monthNameFormat;
    private Locale locale = Locale.getDefault();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private Calendar firstSelected;
    private Calendar lastSelected;
    private OnDateSelectedListener onDateSelectedListener;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    /** Shows the months of [minDate, maxDate) and forgets the previous selection, highlights, subtitles and available days. */
    public FluentInitializer init(Date minDate, Date maxDate, SimpleDateFormat monthNameFormat, Locale locale) {
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("the minimum date must come before the maximum date: " + minDate + ", " + maxDate);
        }
        this.locale = locale;
        this.monthNameFormat = monthNameFormat;
        minDay = dayOf(minDate);
        maxDay = dayOf(maxDate);
        selectionMode = SelectionMode.SINGLE;
        firstSelected = null;
        lastSelected = null;
        availableDays.clear();
        highlightedDays.clear();
        subTitles.clear();
        months.clear();
        Calendar month = (Calendar) minDay.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar lastDay = (Calendar) maxDay.clone();
        lastDay.add(Calendar.DAY_OF_MONTH, -1);
        while (!month.after(lastDay)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            notifyAdapter();
            return this;
        }

        public FluentInitializer withSubTitles(List<SubTitle> titles) {
            if (titles != null) {
                for (SubTitle subTitle : titles) {
                    subTitles.put(keyOf(dayOf(subTitle.getDate())), subTitle.getTitle());
                }
            }
            notifyAdapter();
            return this;
        }

        public FluentInitializer withHighlightedDates(Collection<Date> dates) {
            if (dates != null) {
                for (Date date : dates) {
                    if (date != null) {
                        highlightedDays.add(keyOf(dayOf(date)));
                    }
                }
            }
            notifyAdapter();
            return this;
        }

        /** Selects the date when it can be picked; a date outside the calendar is left alone. */
        public FluentInitializer withSelectedDate(Date date) {
            if (date != null && isSelectable(dayOf(date))) {
                firstSelected = dayOf(date);
                lastSelected = null;
            }
            notifyAdapter();
            return this;
        }
    }

    /** Names the days that can be picked, as "dd/MM/yyyy" strings; unreadable entries are skipped. */
    public void addAll(Collection<String> dates) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        format.setLenient(false);
        for (String date : dates) {
            try {
                availableDays.add(keyOf(dayOf(format.parse(date))));
            } catch (ParseException | NullPointerException e) {
                // not a date: skipped
            }
        }
    }

    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (firstSelected == null) {
            return dates;
        }
        if (lastSelected == null) {
            dates.add(firstSelected.getTime());
            return dates;
        }
        Calendar day = (Calendar) firstSelected.clone();
        while (!day.after(lastSelected)) {
            dates.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    public void clearSelectedDates() {
        firstSelected = null;
        lastSelected = null;
        notifyAdapter();
    }

    public void scrollToDate(Date date) {
        if (date == null) {
            return;
        }
        Calendar day = dayOf(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar month = months.get(i);
            if (month.get(Calendar.YEAR) == day.get(Calendar.YEAR) && month.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
                scrollToPosition(i);
                return;
            }
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    private boolean isSelectable(Calendar day) {
        return minDay != null && !day.before(minDay) && day.before(maxDay)
                && (availableDays.isEmpty() || availableDays.contains(keyOf(day)));
    }

    private void onDayTapped(Calendar day) {
        if (!isSelectable(day)) {
            return;
        }
        List<Date> unselected = new ArrayList<>();
        if (selectionMode == SelectionMode.RANGE && firstSelected != null && lastSelected == null && !day.before(firstSelected)) {
            lastSelected = day;
        } else {
            for (Date date : getSelectedDates()) {
                if (keyOf(dayOf(date)) != keyOf(day)) {
                    unselected.add(date);
                }
            }
            firstSelected = day;
            lastSelected = null;
        }
        notifyAdapter();
        if (onDateSelectedListener != null) {
            for (Date date : unselected) {
                onDateSelectedListener.onDateUnselected(date);
            }
            onDateSelectedListener.onDateSelected(day.getTime());
        }
    }

    private static Calendar dayOf(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static int keyOf(Calendar day) {
        return day.get(Calendar.YEAR) * 10000 + day.get(Calendar.MONTH) * 100 + day.get(Calendar.DAY_OF_MONTH);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private static LinearLayout.LayoutParams cellParams(int height) {
        return new LinearLayout.LayoutParams(0, height, 1f);
    }

    /** One month: its title, the week-day names and six weeks of day cells. */
    private final class MonthHolder extends ViewHolder {

        final TextView title;
        final LinearLayout[] weeks = new LinearLayout[WEEKS_SHOWN];
        final TextView[][] cells = new TextView[WEEKS_SHOWN][7];

        MonthHolder(LinearLayout root, TextView title) {
            super(root);
            this.title = title;
            for (int week = 0; week < WEEKS_SHOWN; week++) {
                LinearLayout row = new LinearLayout(root.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int column = 0; column < 7; column++) {
                    TextView cell = new TextView(root.getContext());
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    cell.setOnClickListener(v -> {
                        if (v.getTag() instanceof Calendar) {
                            onDayTapped((Calendar) v.getTag());
                        }
                    });
                    row.addView(cell, cellParams(dp(44)));
                    cells[week][column] = cell;
                }
                root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                weeks[week] = row;
            }
        }
    }

    private final class MonthAdapter extends Adapter<MonthHolder> {

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(8), dp(12), dp(8), dp(4));
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(COLOR_TEXT);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)));
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(LinearLayout.HORIZONTAL);
            Calendar weekDay = Calendar.getInstance(locale);
            weekDay.set(Calendar.DAY_OF_WEEK, weekDay.getFirstDayOfWeek());
            SimpleDateFormat dayName = new SimpleDateFormat("EEE", locale);
            for (int column = 0; column < 7; column++) {
                TextView name = new TextView(context);
                name.setGravity(Gravity.CENTER);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                name.setTextColor(COLOR_DISABLED);
                name.setText(dayName.format(weekDay.getTime()));
                header.addView(name, cellParams(dp(24)));
                weekDay.add(Calendar.DAY_OF_MONTH, 1);
            }
            root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MonthHolder(root, title);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            Calendar month = months.get(position);
            holder.title.setText(monthNameFormat.format(month.getTime()));
            Calendar day = (Calendar) month.clone();
            int firstDayOfWeek = Calendar.getInstance(locale).getFirstDayOfWeek();
            day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
            int today = keyOf(dayOf(new Date()));
            for (int week = 0; week < WEEKS_SHOWN; week++) {
                boolean weekInMonth = false;
                for (int column = 0; column < 7; column++) {
                    TextView cell = holder.cells[week][column];
                    if (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                        weekInMonth = true;
                        bindDay(cell, (Calendar) day.clone(), today);
                    } else {
                        cell.setText("");
                        cell.setTag(null);
                        cell.setBackground(null);
                        cell.setClickable(false);
                    }
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                holder.weeks[week].setVisibility(weekInMonth ? View.VISIBLE : View.GONE);
            }
        }

        private void bindDay(TextView cell, Calendar day, int today) {
            int key = keyOf(day);
            String number = String.format(locale, "%d", day.get(Calendar.DAY_OF_MONTH));
            String subTitle = subTitles.get(key);
            if (subTitle != null && !subTitle.isEmpty()) {
                SpannableString text = new SpannableString(number + "\n" + subTitle);
                text.setSpan(new RelativeSizeSpan(0.7f), number.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cell.setText(text);
            } else {
                cell.setText(number);
            }
            boolean selectable = isSelectable(day);
            boolean endpoint = (firstSelected != null && key == keyOf(firstSelected))
                    || (lastSelected != null && key == keyOf(lastSelected));
            boolean inRange = firstSelected != null && lastSelected != null && day.after(firstSelected) && day.before(lastSelected);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(4));
            if (endpoint) {
                background.setColor(COLOR_SELECTED);
                cell.setTextColor(Color.WHITE);
            } else if (inRange) {
                background.setColor(COLOR_IN_RANGE);
                cell.setTextColor(COLOR_TEXT);
            } else if (highlightedDays.contains(key) && selectable) {
                background.setColor(COLOR_HIGHLIGHTED);
                cell.setTextColor(COLOR_TEXT);
            } else {
                background.setColor(Color.TRANSPARENT);
                cell.setTextColor(selectable ? COLOR_TEXT : COLOR_DISABLED);
            }
            cell.setBackground(background);
            cell.setTypeface(key == today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cell.setTag(day);
            cell.setClickable(selectable);
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }
}
