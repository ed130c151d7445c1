/*
 * Tests the home screen held in main. It covers the device list loaded from the LitePal store,
 * adding a device with field checks, and edit mode, which opens a row for editing and gets the
 * outcome back as an activity result. It also covers swipe-to-delete, the shop link, and leaving
 * on a second back press. Devices are added through addDevice and checked both in the list rows
 * and in DataSupport.findAll, so the screen and the store must agree. The edit test hands the edit
 * screen's result code back to main itself and idles before reading rows.
 */
package com.personal.jiantao.rtu5024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.personal.jiantao.rtu5024.model.UserModel;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

    private ListView list() {
        return (ListView) main.findViewById(R.id.swipe_menu_list_view);
    }

    private String rowText(int position, int id) {
        // getChildAt counts laid-out children, so the position matches the adapter position only
        // while the list is not scrolled.
        return ((TextView) list().getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void storedDevicesAreListedAndRefreshEndsAtOnce() {
        addDevice("Gate", "5550001", "1234");
        addDevice("Garage", "5550009", "0000");
        assertEquals(2, list().getCount());

        // Relaunching the launcher activity builds a fresh screen whose list can only come from
        // the store, which shows the rows were saved.
        main = start(main.getPackageManager().getLaunchIntentForPackage(main.getPackageName()));
        assertEquals(2, list().getCount());
        assertEquals("Gate", rowText(0, R.id.tv_user_name));
        assertEquals("5550009", rowText(1, R.id.tv_user_phone));

        BGARefreshLayout refresh = (BGARefreshLayout) main.findViewById(R.id.bga_refresh);
        refresh.beginRefreshing();
        // The status is IDLE right after beginRefreshing, so the refresh ends at once rather than
        // staying open.
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());
    }

    @Test
    public void addSavesTheDeviceWithAToast() {
        addDevice("Gate", "5550001", "1234");
        assertEquals("save success!!!", ShadowToast.getTextOfLatestToast());
        List<UserModel> users = DataSupport.findAll(UserModel.class);
        assertEquals(1, users.size());
        assertEquals("1234", users.get(0).getPassword());
        assertEquals("Gate", rowText(0, R.id.tv_user_name));
    }

    @Test
    public void addRejectsEachEmptyOrBadField() {
        // Each case breaks one field. The last two check the four-digit password rule with a
        // too-short value and one containing a letter.
        String[][] cases = {
                {"", "5550001", "1234", "Please Input Access Name!"},
                {"Gate", "", "1234", "Please Input Access NO.!"},
                {"Gate", "5550001", "", "Please Input Password!"},
                {"Gate", "5550001", "123", "Password: 0000~9999！"},
                {"Gate", "5550001", "12a4", "Password: 0000~9999！"},
        };
        click(main, R.id.txt_add_device);
        Activity add = next(main);
        for (String[] c : cases) {
            type(add, R.id.et_name, c[0]);
            type(add, R.id.et_phone, c[1]);
            type(add, R.id.et_pwd, c[2]);
            click(add, R.id.img_top_right);
            assertEquals(c[3], dialogText());
        }
        // No case saved anything, and the add screen stayed open through all of them.
        assertEquals(0, DataSupport.findAll(UserModel.class).size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editUpdatesTheDeviceAndALaterAddStillAdds() {
        addDevice("Gate", "5550001", "1234");
        addDevice("Gate", "5550009", "0000");
        // img_save switches the list into edit mode, which shows img_edit only when at least one
        // device exists (see editModeNeedsADevice).
        click(main, R.id.img_save);
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_edit).getVisibility());

        tapRow(list(), 0);
        // The request intent is kept so receiveResult can match the result to it.
        Intent request = shadowOf(main).getNextStartedActivity();
        Activity edit = start(request);
        assertEquals("5550001", ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());
        type(edit, R.id.et_phone, "5550002");
        click(edit, R.id.img_top_right);
        assertEquals("update success!!!", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between activities by itself, so the edit screen's
        // result code is handed back to main here.
        shadowOf(main).receiveResult(request, shadowOf(edit).getResultCode(), null);
        idle();

        // The edited row keeps position 0 and the other row is unchanged.
        assertEquals("5550002", rowText(0, R.id.tv_user_phone));
        assertEquals("5550009", rowText(1, R.id.tv_user_phone));
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_save).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.img_edit).getVisibility());

        // An add after an edit still inserts a new record rather than overwriting the edited one,
        // which gives three.
        addDevice("Garage", "5550003", "0000");
        assertEquals(3, DataSupport.findAll(UserModel.class).size());
        assertEquals(3, list().getCount());
    }

    @Test
    public void editModeNeedsADevice() {
        click(main, R.id.img_save);
        assertEquals(View.GONE, main.findViewById(R.id.img_edit).getVisibility());
    }

    @Test
    public void swipeLeftAndDeleteRemovesTheDevice() {
        addDevice("Gate", "5550001", "1234");
        addDevice("Gate", "5550009", "0000");
        View row = list().getChildAt(1);
        // Touching the vertical middle of row 1 makes the list map the touch to that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A 200 px drag to the left, from x 250 to x 50 over three events 10 ms apart, far past
        // the usual touch slop.
        list().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 250, y, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 150, y, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 50, y, 0));
        idle();
        // A swipe is not a tap, so the row started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        View delete = findText(list().getChildAt(1), "Delete");
        click(delete);
        List<UserModel> users = DataSupport.findAll(UserModel.class);
        assertEquals(1, users.size());
        assertEquals("5550001", users.get(0).getPhone());
        assertEquals(1, list().getCount());
        assertEquals("5550001", rowText(0, R.id.tv_user_phone));
        // The remaining row shows no Delete item, so the menu closed along with the deletion.
        assertNull(findText(list().getChildAt(0), "Delete"));
    }

    private static View findText(View view, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches text that contains the search string, ignoring case; the first
        // match is returned, or null if there is none.
        view.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.isEmpty() ? null : views.get(0);
    }

    @Test
    public void orderMoreOpensTheShop() {
        click(main, R.id.txt_order_more);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.shop.example", intent.getDataString());
    }

    @Test
    public void backTwiceLeaves() {
        // Moves the Robolectric clock 10 s ahead, so the first press lies far from any earlier
        // press time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 10_000);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press only shows the toast and keeps the screen open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // The second press reaches System.exit. This manager turns that call into a
        // SecurityException so the test JVM survives, while its empty checkPermission allows
        // everything else, including restoring the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException expected) {
            // System.exit(0) after finish()
        } finally {
            // Restoring the manager in finally keeps later tests under the normal security manager
            // even if dispatch fails another way.
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }
}
