package com.squareup.container

import java.util.ArrayDeque
import shadow.flow.Direction
import shadow.flow.Traversal
import shadow.mortar.MortarScope

/**
 * A key that registers in a scope, records its registryId in the set installed by
 * withBootstrapKeySupport and destroys the scope, so that a later traversal can take it off the
 * back stack once.
 */
abstract class BackStackedBootstrapTreeKey : ContainerTreeKey(),
    RegistersInScope,
    MaybePersistent {

    /** See [MaybePersistent]. */
    final override fun isPersistent(): Boolean = false

    final override fun register(scope: MortarScope) {
        doRegister(scope)
        getRegisteredBootstrapKeys(scope) += registryId
        // The scope is destroyed right after registration, so doRegister must not rely on it
        // staying alive.
        scope.destroy()
    }

    abstract fun doRegister(scope: MortarScope)

    /** Direction for the redirect that removes this key; null keeps the traversal's direction. */
    open val directionOverride: Direction? get() = null

    companion object {
        val SERVICE_NAME: String = BackStackedBootstrapTreeKey::class.java.name + "-set"

        fun MortarScope.Builder.withBootstrapKeySupport() = withService(SERVICE_NAME, mutableSetOf<String>())

        private fun getRegisteredBootstrapKeys(scope: MortarScope) = scope.getService(SERVICE_NAME) as MutableSet<String>

        /**
         * Removes the top-most [BackStackedBootstrapTreeKey] of the origin history from the
         * destination history, unregisters it from [workflowScope] and redirects to the result,
         * using the key's [directionOverride] when it has one.
         */
        fun redirectToRemoveSelfAndOverrideDirection(traversal: Traversal, workflowScope: MortarScope): RedirectStep.Result? {
            val key = traversal.origin
                .framesFromTop<Any>()
                .filterIsInstance<BackStackedBootstrapTreeKey>().firstOrNull() ?: return null

            // The key is still on top of the destination, so there is nothing to remove.
            if (key === traversal.destination.top<Any>()) return null

            // The id is removed from the set below, so a second traversal past the same key
            // returns null here.
            if (key.registryId !in getRegisteredBootstrapKeys(workflowScope)) return null

            // @formatter:off
            val updatedHistory = traversal.destination
                .buildUpon()
                .run {
                    // Screens above the key are parked and pushed back in order. For example, [A,
                    // K, B, C] with C on top gives [A, B, C].
                    val middleScreens = ArrayDeque<Any>(1)
                    while (!isEmpty) {
                        val next = peek<Any>()
                        // This is an equality match, but the check below demands the very same
                        // instance and throws if only an equal one is found.
                        if (next == key) break
                        middleScreens.push(pop())
                    }
                    if (isEmpty) {
                        return null // There's no key to remove!
                    }
                    val removed = pop<Any>()
                    check(removed === key) {
                        "Expected destination history to contain $key.\n\t${build().framesFromBottom<Any>().joinToString("\n\t")}"
                    }
                    while (!middleScreens.isEmpty()) {
                        push(middleScreens.pop())
                    }
                    build()
                }
            // @formatter:on

            getRegisteredBootstrapKeys(workflowScope) -= key.registryId
            return if (key.directionOverride == null) {
                RedirectStep.Result(
                    "Redirecting to remove BackStackedBootstrapTreeKey",
                    Command.setHistory(updatedHistory, traversal.direction)
                )
            } else {
                RedirectStep.Result(
                    "Redirecting to remove BackStackedBootstrapTreeKey and override direction (s/${traversal.direction}/${key.directionOverride}/)",
                    Command.setHistory(updatedHistory, key.directionOverride!!)
                )
            }
        }
    }

    /**
     * Keys whose elements have the same classes share an id. For example, elements of classes X
     * and Y give "X-Y".
     */
    private val registryId by lazy { elements.joinToString("-") { it.javaClass.name } }
}
