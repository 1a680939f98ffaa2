/*
 * Reads the app's version name from its package info through the utility library.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

public class VersionInfo {
    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
