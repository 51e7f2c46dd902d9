/*
 * Builds a coroutine from a suspend function with a receiver without passing through the context's
 * interceptor, and re-exports the standard library's intercepted. Compiled suspend lambdas extend
 * BaseContinuationImpl and supply their own create. Any other function value is wrapped in a
 * continuation that takes two steps. The completion's context picks the wrapper class: the
 * restricted one only for an empty context. Visibility checks are suppressed because the file uses
 * coroutine classes internal to the standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.intrinsics.intercepted as interceptedByStdlib

// создаёт корутину без перехвата
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
	receiver: R,
	completion: Continuation<T>
): Continuation<Unit> {
	// Debug probes may replace the completion here, so everything below uses probeCompletion and
	// not completion.
	val probeCompletion = probeCoroutineCreated(completion)
	return if (this is BaseContinuationImpl)
		create(receiver, probeCompletion)
	else {
		val context = probeCompletion.context
		// Первый вызов invokeSuspend запускает функцию, второй возвращает её результат
		if (context === EmptyCoroutineContext)
			object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
				// Any call after the second reaches the else branch and raises an error.
				private var label = 0
				override fun invokeSuspend(result: Result<Any?>): Any? =
					when (label) {
						0 -> {
							label = 1
							result.getOrThrow() // пробрасываем возможную ошибку
							(this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this) // вызываем исходную функцию
						}
						1 -> {
							label = 2
							result.getOrThrow() // пробрасываем возможную ошибку
						}
						else -> error("This coroutine had already completed")

					}
			}
		else
			object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
				/**
				 * The same steps as the restricted variant, but this one carries the context, so
				 * interceptors in that context apply.
				 */
				private var label = 0
				override fun invokeSuspend(result: Result<Any?>): Any? =
					when (label) {
						0 -> {
							label = 1
							result.getOrThrow() // пробрасываем возможную ошибку
							(this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this) // вызываем исходную функцию
						}
						1 -> {
							label = 2
							result.getOrThrow() // пробрасываем возможную ошибку
						}
						else -> error("This coroutine had already completed")

					}
			}
	}
}

// возвращает перехваченное продолжение, если оно есть
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
	interceptedByStdlib()
