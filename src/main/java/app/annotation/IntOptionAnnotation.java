/*
 * Annotation kept in class files but not readable by reflection; otherwise defaults to 2, the same
 * value as OPTION_2.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.CLASS)
public @interface IntOptionAnnotation {
    public static final int OPTION_2 = 2;
    public static final int OPTION_3 = 3;
    public static final int OPTION_4 = 4;
    public static final int OPTION_5 = 5;

    public int otherwise() default 2;
}
