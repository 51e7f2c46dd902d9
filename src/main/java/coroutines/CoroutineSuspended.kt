/*
 * Returns the COROUTINE_SUSPENDED marker, typed as Any.
 */
package coroutines

public fun coroutineSuspended(): Any = CoroutineState.COROUTINE_SUSPENDED
