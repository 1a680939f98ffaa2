/*
 * Supplies the parent view a feed ad renders into; tests pass it as a lambda.
 */
package unnamed;

import android.view.ViewGroup;

public interface AdContainer {
    ViewGroup getContainerView();
}
