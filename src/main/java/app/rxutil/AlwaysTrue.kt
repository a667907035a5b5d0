/*
 * A singleton predicate that returns true when called with no argument or with any one argument.
 */
package app.rxutil

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AlwaysTrue : Function0<Boolean>, Function1<Any, Boolean> {
    override fun invoke(): Boolean {
        return true
    }

    override fun invoke(ignored: Any): Boolean {
        return true
    }
}
