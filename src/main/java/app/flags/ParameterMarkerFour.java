/*
 * Member-less parameter-only marker whose SOURCE retention keeps it out of the compiled class
 * file.
 */
package app.flags;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.SOURCE)
@Target(value = {ElementType.PARAMETER})
public @interface ParameterMarkerFour {
}
