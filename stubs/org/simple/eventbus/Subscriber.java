package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for AndroidEventBus: marks a method that receives posts under tag. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
  /**
   * Has no mode element, while AndroidEventBus's Subscriber also takes a ThreadMode.
   */
  String tag() default EventBus.DEFAULT_TAG;
}
