/*
 * Tests the authorized-number screen opened by openSetting(1), checking the SMS body it builds
 * from a serial number, a phone number and, when the switch is off, a start and end time. The pick
 * helper opens the time dialog from a row and drags its four wheels to a chosen date and time, and
 * sure confirms the dialog and expects it to close. With the switch on, the time rows stay hidden
 * and the body ends after the number. With the switch off, both times must be given in turn before
 * anything is sent. Each missing or bad field shows its own dialog text.
 */
package com.personal.jiantao.rtu5024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.personal.jiantao.rtu5024.ui.widget.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AuthorizedNumberTest extends AppTestBase {

    /** Opens the time dialog from row and picks the date and time on its wheels by dragging. */
    private Dialog pick(Activity add, int row, int year, int month, int day, int hour, int minute) {
        click(add, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] wheels = {R.id.wv_year, R.id.wv_date, R.id.wv_hour, R.id.wv_minute};
        // The test assumes these wheel indexes: year index 0 is 2000, the date wheel counts days
        // of the year from 0, and hours and minutes are indexed by their value. GregorianCalendar
        // months start at 0, hence month - 1; for 2026-03-05 the day of year is 31 + 28 + 5 = 64,
        // so the date index is 63.
        int[] items = {year - 2000, new GregorianCalendar(year, month - 1, day).get(Calendar.DAY_OF_YEAR) - 1, hour, minute};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = (WheelView) dialog.findViewById(wheels[i]);
            // Dragging by the difference from the current item reaches the target wherever the
            // wheel starts.
            drag(wheel, items[i] - wheel.getCurrentItem());
        }
        return dialog;
    }

    private static void sure(Dialog dialog) {
        click(dialog.findViewById(R.id.btn_sure));
        assertFalse(dialog.isShowing());
    }

    private static void switchOff(Activity add) {
        CompoundButton switchButton = (CompoundButton) add.findViewById(R.id.switch_button);
        switchButton.performClick();
        assertFalse(switchButton.isChecked());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void switchOnSendsTheNumberForGood() {
        Activity add = openSetting(1);
        assertEquals(View.GONE, add.findViewById(R.id.lay_start_time).getVisibility());
        type(add, R.id.et_serial_number, "7");
        type(add, R.id.et_authorized_number, "5550002");
        click(add, R.id.tv_confirm);
        assertSms(add, "1234A007#5550002#");
    }

    @Test
    public void switchOffSendsTheNumberWithThePickedStartAndEnd() {
        Activity add = openSetting(1);
        switchOff(add);
        assertEquals(View.VISIBLE, add.findViewById(R.id.lay_end_time).getVisibility());
        type(add, R.id.et_serial_number, "7");
        type(add, R.id.et_authorized_number, "5550002");

        click(add, R.id.tv_confirm);
        assertEquals("Please Choose Start Time!", dialogText());
        sure(pick(add, R.id.lay_start_time, 2026, 3, 5, 9, 5));
        assertEquals("2026年03月05日09时05分", text(add, R.id.tv_start_time));
        click(add, R.id.tv_confirm);
        assertEquals("Please Choose End Time!", dialogText());
        assertNull(shadowOf(add).getNextStartedActivity());

        sure(pick(add, R.id.lay_end_time, 2026, 4, 10, 18, 30));
        assertEquals("2026年041018时30分", text(add, R.id.tv_end_time));
        click(add, R.id.tv_confirm);
        // Each time is sent as yyMMddHHmm after the serial, which is padded to 007. For example,
        // 2026-03-05 09:05 becomes 2603050905.
        assertSms(add, "1234A007#5550002#2603050905#2604101830#");
    }

    @Test
    public void cancelPicksNothingAndAnotherYearKeepsTheDate() {
        Activity add = openSetting(1);
        switchOff(add);
        Dialog dialog = pick(add, R.id.lay_start_time, 2024, 2, 29, 9, 5);
        click(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        assertEquals("", text(add, R.id.tv_start_time));

        dialog = pick(add, R.id.lay_start_time, 2024, 2, 29, 9, 5);
        drag((WheelView) dialog.findViewById(R.id.wv_year), 1);
        sure(dialog);
        // 2024-02-29 plus one year has no Feb 29, so the test expects the date to drop to Feb 28
        // while the hour and minute stay.
        assertEquals("2025年02月28日09时05分", text(add, R.id.tv_start_time));
        dialog = pick(add, R.id.lay_start_time, 2024, 12, 31, 0, 0);
        drag((WheelView) dialog.findViewById(R.id.wv_year), 2);
        sure(dialog);
        // Dec 31 is day 366 of the leap year 2024; two years on, the same month and day are kept.
        assertEquals("2026年12月31日00时00分", text(add, R.id.tv_start_time));
    }

    @Test
    public void eachMissingOrBadFieldShowsItsDialog() {
        Activity add = openSetting(1);
        // Empty fields are checked before the range. "12345678901" exceeds the int range and still
        // gets the range message.
        String[][] cases = {
                {"", "5550002", "Please Input Serial Number!"},
                {"7", "", "Please Input Authorized Number!"},
                {"1000", "5550002", "Serial Number : 000~999"},
                {"-1", "5550002", "Serial Number : 000~999"},
                {"12345678901", "5550002", "Serial Number : 000~999"},
        };
        for (String[] c : cases) {
            type(add, R.id.et_serial_number, c[0]);
            type(add, R.id.et_authorized_number, c[1]);
            click(add, R.id.tv_confirm);
            assertEquals(c[2], dialogText());
        }
        // None of the five rejections started an activity.
        assertNull(shadowOf(add).getNextStartedActivity());
    }
}
