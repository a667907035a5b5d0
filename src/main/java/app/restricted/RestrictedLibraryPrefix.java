/*
 * Source-only, member-less marker for types, itself restricted by RestrictTo to code in the same
 * library group prefix.
 */
package app.restricted;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.SOURCE)
@Target(value = {ElementType.TYPE})
@RestrictTo(value = {RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public @interface RestrictedLibraryPrefix {
}
