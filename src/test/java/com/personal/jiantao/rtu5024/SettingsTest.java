/*
 * Tests the settings list held in settings and the screens opened from its rows through
 * openSetting. The list has sixteen rows under five headers. Some rows send an SMS when tapped,
 * and others open a screen whose input becomes the SMS body; every body checked here starts with
 * 1234. Each input screen is first checked for its rejection dialogs, with nothing started, and
 * then for the body it sends. The who-receives screen keeps each row's choices and text by
 * position rather than in the row view, which the last part of that test shows by reusing one view
 * for both rows.
 */
package com.personal.jiantao.rtu5024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SettingsTest extends AppTestBase {

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void sixteenRowsUnderFiveHeadersAndTheDirectCommands() {
        tapSetting(4);
        assertSms(settings, "1234ALL#");
        StickyListHeadersAdapter adapter = list(settings, R.id.list).getAdapter();
        assertEquals(16, adapter.getCount());
        // Header ids go into a set, so five distinct ids mean five sections, whatever their sizes.
        Set<Long> headers = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            headers.add(adapter.getHeaderId(i));
        }
        assertEquals(5, headers.size());
        // A null convertView makes the adapter build a fresh header view for row 10.
        View header = adapter.getHeaderView(10, null, list(settings, R.id.list));
        assertEquals("Customized SMS Command Setting",
                ((TextView) header.findViewById(R.id.tv_header_title)).getText().toString());

        // Row 14 sends the same body as the device screen's query row.
        int[] rows = {5, 12, 14, 15};
        String[] bodies = {"1234AUT#", "1234QUE-TEST?", "1234EE", "1234IMEI#"};
        for (int i = 0; i < rows.length; i++) {
            tapSetting(rows[i]);
            assertSms(settings, bodies[i]);
        }
    }

    @Test
    public void changePasswordSendsFourDigitsOnly() {
        Activity change = openSetting(0);
        assertEquals(View.VISIBLE, change.findViewById(R.id.img_top_right).getVisibility());
        click(change, R.id.img_top_right);
        assertEquals("Please Input Password!ß", dialogText());
        type(change, R.id.et_new_pwd, "56");
        click(change, R.id.img_top_right);
        // "56" passes the empty check but fails the four-digit rule, so the range dialog shows and
        // nothing is sent.
        assertEquals("Password:0000~9999！", dialogText());
        assertNull(shadowOf(change).getNextStartedActivity());

        type(change, R.id.et_new_pwd, "5678");
        click(change, R.id.img_top_right);
        // The body is 1234, then P, then the new four digits.
        assertSms(change, "1234P5678");
    }

    @Test
    public void oneNumberCommandsPerMode() {
        // Each case gives a settings row, its screen title and the body for input 7, which is sent
        // padded to 007 after the command letters. Row 3 adds a second # to row 2's body.
        Object[][] cases = {
                {2, "Inquiry the Authorized number's position ", "1234A007#"},
                {3, "delete the Authorized number's position ", "1234A007##"},
                {6, "How long time the reply keep close(ON) ", "1234GOT007#"},
                {13, "Self-check auto report SMS to 1st ..", "1234REP007#"},
        };
        for (Object[] c : cases) {
            Activity screen = openSetting((Integer) c[0]);
            assertEquals(c[1], title(screen));
            type(screen, R.id.et_content, "7");
            click(screen, R.id.iv_send);
            assertSms(screen, (String) c[2]);
        }
    }

    @Test
    public void oneNumberCommandRejectsEmptyAndOutOfRange() {
        Activity screen = openSetting(2);
        click(screen, R.id.iv_send);
        assertEquals("Content cannot be null!", dialogText());
        // 1000 is one past the three-digit limit shown as 000~999.
        type(screen, R.id.et_content, "1000");
        click(screen, R.id.iv_send);
        assertEquals("Input number : 000~999", dialogText());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void whoReceivesSendsTheYesNoPairAndTheNumber() {
        Activity who = openSetting(7);
        StickyListHeadersListView list = list(who, R.id.sticky_list_view);
        // Views come straight from the adapter, with the wrapped ListView as parent, so the test
        // can click inside a row that was never laid out.
        View on = list.getAdapter().getView(0, null, list.getWrappedList());
        assertEquals("GON", ((TextView) on.findViewById(R.id.tv_child_item)).getText().toString());
        // The digit pair before the first # in the body follows which buttons were pressed in the
        // row.
        click(on.findViewById(R.id.btn_bottom_right));
        ((TextView) on.findViewById(R.id.et_content)).setText("5550002");
        click(on.findViewById(R.id.iv_send));
        assertSms(who, "1234GON10#5550002#");

        // The ON row's view, reused for the OFF row, takes that row's label, buttons and text.
        View off = list.getAdapter().getView(1, on, list.getWrappedList());
        assertEquals("GOFF", ((TextView) off.findViewById(R.id.tv_child_item)).getText().toString());
        click(off.findViewById(R.id.btn_top_right));
        click(off.findViewById(R.id.btn_top_left));
        click(off.findViewById(R.id.iv_send));
        // Sending with no text shows a toast and sends nothing.
        assertEquals("Please Input Msg Content!", ShadowToast.getTextOfLatestToast());
        ((TextView) off.findViewById(R.id.et_content)).setText("5550003");
        click(off.findViewById(R.id.iv_send));
        assertSms(who, "1234GOFF11#5550003#");

        // The OFF view is reused for the ON row and sent without typing. It still gives the ON
        // row's earlier body, so position 0's choice and number were kept outside the view.
        on = list.getAdapter().getView(0, off, list.getWrappedList());
        click(on.findViewById(R.id.iv_send));
        assertSms(who, "1234GON10#5550002#");
    }

    @Test
    public void customizedTextsSendTheirFormatter() {
        Activity customized = openSetting(10);
        int[][] views = {{R.id.et_one, R.id.iv_one}, {R.id.et_two, R.id.iv_two}, {R.id.et_thr, R.id.iv_thr}};
        String[] bodies = {"1234#ON#open#", "1234#OFF#close#", "1234#TOGGLE#flip#"};
        String[] texts = {"open", "close", "flip"};
        for (int i = 0; i < views.length; i++) {
            // Each of the three rows shows the same dialog text while its field is empty.
            click(customized, views[i][1]);
            assertEquals("Please Input OFF-TEXT", dialogText());
            assertNull(shadowOf(customized).getNextStartedActivity());
            type(customized, views[i][0], texts[i]);
            click(customized, views[i][1]);
            // The body is 1234, the row's keyword between # signs, then the typed text and a
            // closing #.
            assertSms(customized, bodies[i]);
        }
    }
}
