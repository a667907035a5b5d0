/*
 * Meta-annotation kept only in source, with a string array defaulting to empty and an open flag
 * defaulting to false.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.SOURCE)
@Target(value = ElementType.ANNOTATION_TYPE)
public @interface ClassAnnotation {
    String[] value() default {};
    boolean open() default false;
}
