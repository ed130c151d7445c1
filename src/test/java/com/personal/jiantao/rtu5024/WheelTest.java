/*
 * Tests the two kinds of screen driven by WheelView. On the user-number query, the two wheels give
 * a zero-padded range. On the relay-control screens, a single wheel picks one of a fixed set of
 * command bodies.
 */
package com.personal.jiantao.rtu5024;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.personal.jiantao.rtu5024.ui.BusinessActivity;
import com.personal.jiantao.rtu5024.ui.widget.WheelView;

import org.junit.Test;

public class WheelTest extends AppTestBase {

    @Test
    public void queryUserNumberSendsTheRangeOfTheTwoWheels() {
        BusinessActivity device = openGate();
        click(device, R.id.lay_query_user_number);
        Activity query = next(device);
        click(query, R.id.iv_sure);
        // Untouched wheels send 001 for both ends, so index 0 gives number 1.
        assertSms(query, "1234AL001#001#");

        WheelView left = (WheelView) query.findViewById(R.id.wv_left);
        drag(left, 3);
        drag(left, -3);
        // The left wheel's +3 then -3 returns it to 001. Dragging the right wheel by 9 moves it
        // from index 0 to 9, which is sent as 010.
        drag((WheelView) query.findViewById(R.id.wv_right), 9);
        click(query, R.id.iv_sure);
        assertSms(query, "1234AL001#010#");
    }

    @Test
    public void relayControlSendsThePickedCommandPerMode() {
        Object[][] cases = {
                {8, new String[]{"1234GON##", "1234GOFF##"}},
                {9, new String[]{"1234CD", "1234DD", "1234CC"}},
                {11, new String[]{"1234KON", "1234KOFF"}},
        };
        for (Object[] c : cases) {
            Activity relay = openSetting((Integer) c[0]);
            WheelView wheel = (WheelView) relay.findViewById(R.id.wheel_view);
            String[] bodies = (String[]) c[1];
            for (int i = 0; i < bodies.length; i++) {
                if (i > 0) {
                    drag(wheel, 1);
                }
                click(relay, R.id.tv_confirm);
                assertSms(relay, bodies[i]);
            }
            // A drag past the last item keeps sending the last body, so the wheel does not wrap
            // around.
            drag(wheel, 1);
            click(relay, R.id.tv_confirm);
            assertSms(relay, bodies[bodies.length - 1]);
        }
    }
}
