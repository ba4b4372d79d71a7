/*
 * Binds MainViewModel.refreshBootstrap to a no-argument reference. The constructor reorders its
 * arguments when passing them to AdaptedFunctionReference, and a receiver that is not a
 * MainViewModel fails the cast.
 */
package app.di

import app.update.MainViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

class ResetReference(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Always calls refreshBootstrap with false and returns Unit.
     */
    override fun invoke(): Any? {
        (receiver as MainViewModel).refreshBootstrap(false)
        return Unit
    }
}
