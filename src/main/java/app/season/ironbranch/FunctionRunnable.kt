/*
 * Wraps a lambda as a Runnable; each run() calls it and discards its return value.
 */
package app.season.ironbranch

class FunctionRunnable(private val action: () -> Any) : Runnable {
    override fun run() {
        action.invoke()
    }
}
