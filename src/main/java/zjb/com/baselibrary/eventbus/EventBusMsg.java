/*
 * Carries an event on the default EventBus; subscribers match on key, such as "openLeftMenu", and
 * value stays null when the one-argument constructor is used.
 */
package zjb.com.baselibrary.eventbus;

/**
 * A message on the default EventBus: a key naming the event and an optional value.
 */
public class EventBusMsg {
    public String key;
    public Object value;

    public EventBusMsg(String key) {
        this.key = key;
    }

    public EventBusMsg(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
