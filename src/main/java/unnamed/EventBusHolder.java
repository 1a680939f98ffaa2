/*
 * Hands out the default EventBus, the one AppStartTest registers on and posts to.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHolder {
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
