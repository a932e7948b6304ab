// Stands in for a device's ANDROID_ID, which the Robolectric host leaves empty.
package host;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

@Implements(Settings.Secure.class)
public class ShadowDeviceSecure extends ShadowSettings.ShadowSecure {
    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        // Only an unset ANDROID_ID gets the fixed value; other names pass through unchanged.
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "5d3e1a7c9b2f4e60" : value;
    }
}
