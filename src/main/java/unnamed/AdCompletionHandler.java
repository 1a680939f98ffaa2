/*
 * Adapts a page's CompletionHandler to a Kotlin Function0 so AdManager can hold it; invoking it
 * hands the callback to AdJsBridge.completeAndClear.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import wendu.dsbridge.CompletionHandler;

public class AdCompletionHandler implements Function0<Unit> {
    private final CompletionHandler callback;

    public AdCompletionHandler(CompletionHandler callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        return AdJsBridge.completeAndClear(callback);
    }
}
