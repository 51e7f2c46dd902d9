package coroutines

/**
 * Three states a suspending call can report.
 */
enum class CoroutineState {
    COROUTINE_SUSPENDED, // корутина приостановлена
    UNDECIDED, // неопределённое состояние
    RESUMED, // состояние возобновления корутины
}
