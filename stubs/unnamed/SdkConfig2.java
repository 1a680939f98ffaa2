// Stand-in for the maker's app framework (not served): the SDK configuration, read by setting name.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Each builder setter stores its value in one map under the setting's name, and build copies that
 * map, so later builder calls leave an already built config unchanged; get returns null for a name
 * that was never set.
 */
public class SdkConfig2 {
    private final Map<String, Object> values;

    private SdkConfig2(Map<String, Object> values) {
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder appId(String v) { return set("appId", v); }
        public Builder mainActivityClass(Class<?> v) { return set("mainActivityClass", v); }
        public Builder receiverClass(Class<?> v) { return set("receiverClass", v); }
        public Builder netMode(int v) { return set("netMode", v); }
        public Builder channel(String v) { return set("channel", v); }
        public Builder appKey(String v) { return set("appKey", v); }
        public Builder versionCode(int v) { return set("versionCode", v); }
        public Builder versionName(String v) { return set("versionName", v); }
        public Builder appName(String v) { return set("appName", v); }
        public Builder productId(String v) { return set("productId", v); }
        public Builder statKey(String v) { return set("statKey", v); }
        public Builder statSecret(String v) { return set("statSecret", v); }
        public Builder pushKey(String v) { return set("pushKey", v); }
        public Builder pushSecret(String v) { return set("pushSecret", v); }
        public Builder privacyAgreed(boolean v) { return set("privacyAgreed", v); }
        public Builder deviceIdSupplier(Supplier<String> v) { return set("deviceIdSupplier", v); }
        public Builder analyticsSupplier(Supplier<String> v) { return set("analyticsSupplier", v); }
        public Builder shareKey(String v) { return set("shareKey", v); }
        public Builder shareSecret(String v) { return set("shareSecret", v); }
        public Builder loginKey(String v) { return set("loginKey", v); }
        public Builder loginSecret(String v) { return set("loginSecret", v); }
        public Builder miniProgramId(String v) { return set("miniProgramId", v); }
        public Builder logEnabled(boolean v) { return set("logEnabled", v); }
        public Builder adAppId(String v) { return set("adAppId", v); }
        public Builder adAppSecret(String v) { return set("adAppSecret", v); }
        public Builder webDomain(String v) { return set("webDomain", v); }
        public Builder autoLogin(boolean v) { return set("autoLogin", v); }
        public Builder trustedHosts(List<String> v) { return set("trustedHosts", v); }
        public Builder channelType(int v) { return set("channelType", v); }
        public Builder extraAppId(String v) { return set("extraAppId", v); }
        public Builder extraAppKey(String v) { return set("extraAppKey", v); }

        public SdkConfig2 build() {
            return new SdkConfig2(new HashMap<>(values));
        }
    }
}
