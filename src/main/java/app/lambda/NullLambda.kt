/*
 * A function object taking no arguments whose every invocation returns null.
 */
package app.lambda

object NullLambda : () -> Any? {
    override operator fun invoke(): Any? = null
}
