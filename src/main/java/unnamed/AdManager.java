package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Holds what ends the page's call once the routed video ad is done. */
public class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public Function0<Unit> completionHandler;

    public void register(Function0<Unit> completionHandler) {
        this.completionHandler = completionHandler;
    }

    public void release() {
        completionHandler = null;
    }
}
