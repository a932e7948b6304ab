/*
 * Starts `MainActivity` and waits for the push-registration request. Its address carries the app
 * id resource, the current FCM token and the device id, and ends with an empty `godzina`
 * parameter.
 */
package com.cynelix.wallpapers3d;

import com.cynelix.core.statics.BaseAppContext;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushRegistrationTest extends HostTest {
    @Test
    public void mainScreenSendsTheTokenAddress() {
        Robolectric.buildActivity(MainActivity.class).setup();
        String token = FirebaseInstanceId.getInstance().getToken();
        waitUntil(() -> requested("server.example/android/powiadomienia_push.php?opcja=dodaj&applicationId="
                + BaseAppContext.getContext().getResources().getInteger(R.integer.app_id) + "&tokenFCM=" + token + "&id_tel=" + BaseAppContext.getDeviceId_2() + "&godzina="));
    }
}
