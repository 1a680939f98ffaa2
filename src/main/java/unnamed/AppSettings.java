package unnamed;

import com.blankj.utilcode.util.SPUtils;

public class AppSettings {
    public static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** Whether the user agreed to the privacy policy; false until that is stored. */
    public boolean isPrivacyAgreed() {
        return SPUtils.getInstance().getBoolean(KEY_PRIVACY_AGREED, false);
    }
}
