package org.simple.eventbus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for AndroidEventBus: delivers posts by event type and tag. */
public class EventBus {
  static final String DEFAULT_TAG = "default_tag";
  private static final EventBus DEFAULT = new EventBus();
  private final List<Object> subscribers = new CopyOnWriteArrayList<>();

  public static EventBus getDefault() {
    return DEFAULT;
  }

  public void register(Object subscriber) {
    subscribers.add(subscriber);
  }

  public void unregister(Object subscriber) {
    subscribers.remove(subscriber);
  }

  public void post(Object event) {
    post(event, DEFAULT_TAG);
  }

  /**
   * Calls each matching method at once on the posting thread, whereas AndroidEventBus delivers on
   * the main thread by default.
   */
  public void post(Object event, String tag) {
    for (Object subscriber : subscribers) {
      for (Method method : subscriber.getClass().getDeclaredMethods()) {
        Subscriber annotation = method.getAnnotation(Subscriber.class);
        if (annotation != null && annotation.tag().equals(tag) && method.getParameterCount() == 1
            && method.getParameterTypes()[0].isInstance(event)) {
          try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
  }
}
