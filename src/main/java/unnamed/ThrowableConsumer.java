/*
 * Abstract base that is both a BaseObserver and a Kotlin Throwable-to-Unit function, with handle
 * left to subclasses.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public abstract class ThrowableConsumer extends BaseObserver implements Function1<Throwable, Unit> {
   public  abstract void handle(@Nullable Throwable cause);
}
