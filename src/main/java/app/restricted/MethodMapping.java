/*
 * Source-only method annotation pairing a required string with an optional array of MappingEntry,
 * each naming an int value and a mask that defaults to 0. MappingEntry's empty @Target means it
 * can appear only as a member value, never on a declaration.
 */
package app.restricted;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.SOURCE)
@Target(value = {ElementType.METHOD})
public @interface MethodMapping {

    @Retention(value = RetentionPolicy.SOURCE)
    @Target(value = {})
    public @interface MappingEntry {
        @NonNull
        String name();

        int value();

        int mask() default 0;
    }

    @NonNull
    String value();

    @NonNull
    MappingEntry[] intMapping() default {};
}
