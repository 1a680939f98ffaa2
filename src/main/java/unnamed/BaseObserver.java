/*
 * Abstract base with no members; it adds nothing beyond its type.
 */
package unnamed;

public abstract class BaseObserver {
}
