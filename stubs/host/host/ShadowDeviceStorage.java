// Stands in for a device's public Pictures folder, which a device keeps under its external storage folder.
package host;

import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(Environment.class)
public class ShadowDeviceStorage extends ShadowEnvironment {
    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        setExternalStoragePublicDirectory(getExternalStorageDirectory().toPath());
        return ShadowEnvironment.getExternalStoragePublicDirectory(type);
    }
}
