/*
 * Drives the app end to end under Robolectric, starting each test at the launcher screen.
 * Robolectric only records started intents, so start and next turn each recorded intent into a
 * real activity. Helpers add a device called Gate, open its screen and settings list, and check
 * the SMS intents and dialogs that taps produce. idle runs the main looper's pending work after
 * each step, so posted callbacks have happened before assertions.
 */
package com.personal.jiantao.rtu5024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.personal.jiantao.rtu5024.ui.BusinessActivity;
import com.personal.jiantao.rtu5024.ui.SettingActivity;
import com.personal.jiantao.rtu5024.ui.widget.WheelView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Drives the app the way a user does, from its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * The launcher activity, which this base expects to be MainActivity.
     */
    protected MainActivity main;

    @Before
    public void launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        main = start(intent);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start and resume with its intent, as a real
            // launch would.
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A component class that is not on the classpath fails the test.
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that from started last. */
    protected <T extends Activity> T next(Activity from) {
        // Taking the next started intent removes it from the record, so each started screen is
        // opened once.
        return start(shadowOf(from).getNextStartedActivity());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        // performClick returns false when the view has no click listener, which fails the test.
        assertTrue(view.performClick());
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void tapRow(ListView list, int position) {
        // getChildAt counts visible rows, so the position names the right row only while the list
        // is scrolled to its top.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Adds a device through the add screen and hands its result back to the home screen. */
    protected void addDevice(String name, String phone, String password) {
        click(main, R.id.txt_add_device);
        Intent request = shadowOf(main).getNextStartedActivity();
        Activity add = start(request);
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, phone);
        type(add, R.id.et_pwd, password);
        click(add, R.id.img_top_right);
        // Robolectric does not deliver results by itself, so the add screen's result code and data
        // are fed back to the home screen with the original request.
        shadowOf(main).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
    }

    /** Adds Gate / 5550001 / 1234 and opens it. */
    protected BusinessActivity openGate() {
        addDevice("Gate", "5550001", "1234");
        tapRow((ListView) main.findViewById(R.id.swipe_menu_list_view), 0);
        return next(main);
    }

    /**
     * JUnit makes a new test object for each test, so each test opens settings afresh on first
     * use.
     */
    protected SettingActivity settings;

    protected static StickyListHeadersListView list(Activity activity, int id) {
        return (StickyListHeadersListView) activity.findViewById(id);
    }

    /** Taps a row of the settings of Gate, opened the first time. */
    protected void tapSetting(int position) {
        if (settings == null) {
            click(openGate(), R.id.img_top_right);
            settings = next(main);
        }
        StickyListHeadersListView list = list(settings, R.id.list);
        // Builds a fresh row from the adapter instead of using one on screen, so the row's click
        // listener must be set in getView.
        click(list.getAdapter().getView(position, null, list.getWrappedList()).findViewById(R.id.lay_child_item));
    }

    protected <T extends Activity> T openSetting(int position) {
        tapSetting(position);
        return next(settings);
    }

    /** The SMS that activity started last: to 5550001, with body. */
    protected static void assertSms(Activity activity, String body) {
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5550001", sms.getDataString());
        assertEquals(body, sms.getStringExtra("sms_body"));
    }

    /** The text of the dialog shown last, which must be showing. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    /** A vertical drag on a wheel: up by rows item heights for positive rows, down for negative. */
    protected static void drag(WheelView wheel, int rows) {
        long time = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // Positive rows lift the finger, matching WheelView, which counts upward movement as a
        // growing index.
        float endY = y - rows * wheel.getChildAt(0).getHeight();
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // There are two moves: the first can start the scroll past the touch slop, and the second
        // sets the final item; since WheelView measures from ACTION_DOWN, rows 2 on 40 px rows
        // moves two items.
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x, (y + endY) / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x, endY, 0));
        // Ends the scroll, so scroll listeners hear that it finished.
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x, endY, 0));
        idle();
    }
}
