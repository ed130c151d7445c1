/*
 * Fills four string lists in onCreateView and shows each on a wheel, so every wheel position is a
 * list index. The year list holds 2000年 onward, the hour and minute lists hold unpadded numbers
 * whose index equals their value, and the date list holds every day of one year. Turning the year
 * wheel refills the date list for that year and moves the date wheel to the same day. sure reads
 * all four current indexes back into the lists.
 */
package com.personal.jiantao.rtu5024.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.ui.widget.OnWheelChangedListener;
import com.personal.jiantao.rtu5024.ui.widget.WheelView;
import com.personal.jiantao.rtu5024.ui.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog that picks a year, a date, an hour and a minute on four wheels, starting at now.
 * The "title" argument is shown on top; sure hands the picked texts (e.g. "2026年", "03月05日",
 * "9", "5") to the listener's getDateTimeTwo and closes, cancel only closes.
 */
public class DateChooseBottomDialog extends BottomDialogFragment {

    /** 年份可选 2000 年到 2099 年，短信里只发年份的后两位 */
    private static final int FIRST_YEAR = 2000;
    private static final int TEXT_SIZE = 16;

    private DateChooseInterface mOnDateChooseListener;
    private final List<String> mYears = new ArrayList<>();
    private final List<String> mDates = new ArrayList<>();
    private final List<String> mHours = new ArrayList<>();
    private final List<String> mMinutes = new ArrayList<>();

    public void setOnDateChooseListener(DateChooseInterface onDateChooseListener) {
        mOnDateChooseListener = onDateChooseListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments must already be set, since the layout id is written into them here and the
        // title is read from them later; the id goes in before super.onCreate runs.
        getArguments().putInt(LAYOUT_ID, R.layout.dialog_date_choose);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("title"));

        Calendar now = Calendar.getInstance();
        for (int year = FIRST_YEAR; year < FIRST_YEAR + 100; year++) {
            mYears.add(year + "年");
        }
        // One loop fills both lists: 0 to 23 also go to hours, 0 to 59 go to minutes, with no zero
        // padding.
        for (int i = 0; i < 60; i++) {
            if (i < 24) {
                mHours.add(String.valueOf(i));
            }
            mMinutes.add(String.valueOf(i));
        }
        fillDates(now.get(Calendar.YEAR));

        final AbstractWheelTextAdapter dateAdapter = textAdapter(mDates);
        // The index is the year minus 2000, e.g. 2026 lands on item 26.
        final WheelView yearWheel = initWheel(view, R.id.wv_year, textAdapter(mYears), now.get(Calendar.YEAR) - FIRST_YEAR);
        // Date list index 0 is 1 January, so e.g. 5 March 2026, day 64 of the year, is item 63,
        // "03月05日".
        final WheelView dateWheel = initWheel(view, R.id.wv_date, dateAdapter, now.get(Calendar.DAY_OF_YEAR) - 1);
        final WheelView hourWheel = initWheel(view, R.id.wv_hour, textAdapter(mHours), now.get(Calendar.HOUR_OF_DAY));
        final WheelView minuteWheel = initWheel(view, R.id.wv_minute, textAdapter(mMinutes), now.get(Calendar.MINUTE));

        // Another year may have another number of days: the same date is kept, 02月29日 becomes 02月28日.
        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The old text is read first, because fillDates clears the list it comes from.
                String date = mDates.get(dateWheel.getCurrentItem());
                fillDates(FIRST_YEAR + newValue);
                // Makes the date wheel rebuild its rows from the refilled list before its index is
                // moved.
                dateAdapter.notifyDataChangedEvent();
                int index = mDates.indexOf(date);
                // Example: 03月01日 is item 60 in 2024 and item 59 in 2025, so the index follows the
                // day; 02月29日 is missing in 2025, so indexOf gives -1 and the wheel goes to
                // 02月28日, item 58.
                dateWheel.setCurrentItem(index >= 0 ? index : mDates.indexOf("02月28日"));
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDateChooseListener != null) {
                    // The last argument is always false from this dialog.
                    mOnDateChooseListener.getDateTimeTwo(mYears.get(yearWheel.getCurrentItem()),
                            mDates.get(dateWheel.getCurrentItem()), mHours.get(hourWheel.getCurrentItem()),
                            mMinutes.get(minuteWheel.getCurrentItem()), false);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /** 该年的每一天，如 "03月05日" */
    private void fillDates(int year) {
        mDates.clear();
        Calendar day = new GregorianCalendar(year, Calendar.JANUARY, 1);
        while (day.get(Calendar.YEAR) == year) {
            // Calendar months are zero-based, hence the + 1; the loop stops once the day rolls
            // into the next year, so the list has 365 or 366 entries.
            mDates.add(String.format(Locale.US, "%02d月%02d日", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private WheelView initWheel(View view, int wheelId, AbstractWheelTextAdapter adapter, int currentItem) {
        WheelView wheel = view.findViewById(wheelId);
        // Three rows: the current item and one on each side.
        wheel.setVisibleItems(3);
        wheel.setViewAdapter(adapter);
        // Called before the year listener is added, so setting the starting positions triggers no
        // date refill.
        wheel.setCurrentItem(currentItem);
        return wheel;
    }

    private AbstractWheelTextAdapter textAdapter(final List<String> items) {
        // Current item 0 and the same size for both text sizes, so every row gets size 16 whatever
        // its index.
        return new AbstractWheelTextAdapter(getActivity(), R.layout.item_number, R.id.tempValue, 0, TEXT_SIZE, TEXT_SIZE) {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return items.get(index);
            }
        };
    }

    public interface DateChooseInterface {
        void getDate(Calendar mCalendar);

        void getDateTimeTwo(String yearStr, String dataStr, String hourStr, String minuteStr, boolean mLongTmieChecked);
    }
}
