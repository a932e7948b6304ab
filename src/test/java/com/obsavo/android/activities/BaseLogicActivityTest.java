/*
 * Tests `BaseLogicActivity` helpers, using `AdminActivity` as the concrete host. Restored value
 * holders keep values across recreation and fall back to their defaults for unset keys. A
 * permission caller asks the system only when the permission is missing and reports the answer. An
 * intent call passes its parameter to the started screen and turns every result, including a
 * cancel, into a callback value.
 */
package com.obsavo.android.activities;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import com.cynelix.wallpapers3d.AdminActivity;
import com.obsavo.android.actions.ActionCallerCreatorImpl;
import com.obsavo.android.helpers.permission.PermissionActionCaller;
import com.obsavo.android.intentCaller.IntentExecutorKt;
import com.obsavo.android.modern.logic.LogicHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseLogicActivityTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void restoredValueHoldersKeepTheirValuesAcrossRecreation() {
        ActivityController<AdminActivity> controller = Robolectric.buildActivity(AdminActivity.class).setup();
        BaseLogicActivity activity = controller.get();
        // Holders are keyed by name and typed by their default; setting a value makes it part of
        // the saved state.
        activity.createRestoredValueHolder("position", 0).setValue(4);
        activity.createRestoredValueHolder("values", Bundle.EMPTY).setValue(bundle("v"));
        // `recreate` goes through save and restore into a new instance, which the next assertion
        // confirms.
        controller.recreate();
        BaseLogicActivity again = controller.get();
        assertNotSame(activity, again);
        assertEquals(Integer.valueOf(4), again.createRestoredValueHolder("position", 0).getValue());
        assertEquals("v", again.createRestoredValueHolder("values", Bundle.EMPTY).getValue().getString("k"));
        // A key never set gives back the default passed in that call.
        assertEquals("none", again.createRestoredValueHolder("unset", "none").getValue());
    }

    @Test
    public void permissionCallerRunsItsDefaultResolverAndAnswersOnResult() {
        // A refused request reports false and a granted one reports true, each exactly once.
        assertEquals(Collections.singletonList(false), ask(PERMISSION_DENIED));
        assertEquals(Collections.singletonList(true), ask(PERMISSION_GRANTED));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // With the permission already granted, the caller answers true at once and never asks;
        // `ask(null)` checks that no request was made.
        assertEquals(Collections.singletonList(true), ask(null));
    }

    @Test
    public void intentExecutorStartsTheScreenWithItsParameterAndDeliversTheResult() {
        AdminActivity activity = Robolectric.buildActivity(AdminActivity.class).setup().get();
        List<Bundle> results = new ArrayList<>();
        // `onResultData` registers the result callback before `execute` starts the screen with the
        // bundle as its parameter.
        activity.getHelper().call(AdminActivity.class).<Bundle>onResultData(results::add).execute(bundle("param"));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AdminActivity.class.getName(), started.intent.getComponent().getClassName());
        AdminActivity called = Robolectric.buildActivity(AdminActivity.class, started.intent).setup().get();
        assertEquals("param", IntentExecutorKt.<Bundle>getParameter(called.getIntent()).getString("k"));
        // `setResultData` stores the bundle as the called screen's result, which is then handed
        // back through the shadow.
        IntentExecutorKt.setResultData(called, bundle("result"));
        shadowOf(activity).receiveResult(started.intent, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        // A cancelled result with no intent still reaches the callback, as a null value.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, results.size());
        assertEquals("result", results.get(0).getString("k"));
        assertEquals(null, results.get(1));
    }

    /**
     * Builds a permission caller on a fresh activity and asks for storage write. `grant` is the
     * answer fed back to the request; null means no answer is expected, because the permission is
     * already held.
     */
    private static List<Boolean> ask(Integer grant) {
        AdminActivity activity = Robolectric.buildActivity(AdminActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        new ActionCallerCreatorImpl<String, Boolean, PermissionActionCaller>(((LogicHelper) activity.getHelper()).getActionProvider(),
                permission -> new PermissionActionCaller(Collections.singletonList(permission)), 1).onResult(results::add).execute(STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant == null) {
            assertNull(request);
        } else {
            // Nothing is reported before the system answers, so the result arrives only through
            // `onRequestPermissionsResult`.
            assertEquals(Collections.emptyList(), results);
            assertEquals(Collections.singletonList(STORAGE), Arrays.asList(request.requestedPermissions));
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant});
        }
        return results;
    }

    private static Bundle bundle(String value) {
        // Every bundle in these tests keeps its value under key "k", which the assertions read
        // back.
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }
}
