/*
 * Tests the device screen from openGate for the device numbered 5550001. It checks each command
 * row's SMS body and the rows that open other screens with that device passed as the "user_model"
 * extra. It also covers the call flow, where calling first asks for confirmation in a dialog. If
 * CALL_PHONE is already granted it dials at once; otherwise it requests the permission and acts on
 * the answer. A refusal shows a dialog and dials nothing, a grant dials, and cancelling the
 * confirmation starts nothing.
 */
package com.personal.jiantao.rtu5024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.ui.BusinessActivity;
import com.personal.jiantao.rtu5024.ui.QueryUserNumberActivity;
import com.personal.jiantao.rtu5024.ui.SettingActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class DeviceTest extends AppTestBase {

    @Test
    public void commandRowsSendTheirSms() {
        BusinessActivity device = openGate();
        int[] rows = {R.id.lay_query_device_info, R.id.lay_switch_on, R.id.lay_switch_off, R.id.lay_toggle_out,
                R.id.lay_interval_reporting_time};
        // Each body pairs with the row at the same index.
        String[] bodies = {"1234EE", "1234CD", "1234DD", "1234CC", "1234T#"};
        for (int i = 0; i < rows.length; i++) {
            click(device, rows[i]);
            assertSms(device, bodies[i]);
        }

        click(device, R.id.img_top_right);
        assertOpens(device, SettingActivity.class);
        click(device, R.id.lay_query_user_number);
        assertOpens(device, QueryUserNumberActivity.class);
    }

    private static void assertOpens(BusinessActivity device, Class<?> screen) {
        Intent intent = shadowOf(device).getNextStartedActivity();
        // Both the target class and the passed model are checked, so a screen opened for the wrong
        // device fails here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals("5550001", ((UserModel) intent.getSerializableExtra("user_model")).getPhone());
    }

    private Dialog confirmCall(BusinessActivity device) {
        click(device, R.id.lay_calling);
        assertEquals("Call 5550001?", dialogText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_sure));
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void callWithPermissionDialsTheDevice() {
        BusinessActivity device = openGate();
        // Granting before the tap lets the permission check pass, so no request is made and the
        // call intent starts directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        confirmCall(device);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550001", call.getDataString());
    }

    @Test
    public void callAsksForPermissionAndARefusalShowsTheDialog() {
        BusinessActivity device = openGate();
        confirmCall(device);
        // Runs main-looper work queued up to 500 ms ahead, so a request posted after the dialog
        // closes exists before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowActivity.PermissionsRequest request = shadowOf(device).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);

        // Robolectric shows no system prompt, so the answer is delivered by calling the result
        // callback directly.
        device.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了打电话的权限", dialogText());
        // Drains every started intent, so a call intent cannot hide behind another one.
        for (Intent started; (started = shadowOf(device).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, started.getAction());
        }
    }

    @Test
    public void callGrantedWhenAskedDialsTheDevice() {
        BusinessActivity device = openGate();
        confirmCall(device);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowActivity.PermissionsRequest request = shadowOf(device).getLastRequestedPermission();
        // The shadow grant comes before the callback, so a permission check repeated on the result
        // also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        device.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:5550001", shadowOf(device).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancelClosesTheCallDialog() {
        BusinessActivity device = openGate();
        click(device, R.id.lay_calling);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        // After cancel, no activity has been started at all.
        assertNull(shadowOf(device).getNextStartedActivity());
    }
}
