package com.squareup.anvil

import kotlin.annotation.AnnotationTarget

/**
 * Marks a class as explicitly opted out of Anvil code generation, together with the [reason] it
 * can't use it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IncompatibleWithAnvil(val reason: Reason) {
  /**
   * Each value records why a class opts out of Anvil. Runtime retention keeps the reason readable
   * through reflection.
   */
  enum class Reason {
    /**
     * Dagger modules that are installed in multiple components.
     */
    SHARED_MODULE,

    /**
     * Implementations bound to more than one type, which a single ContributesBinding or
     * ContributesMultibinding annotation can't express.
     */
    MULTIPLE_BOUND_TYPES,

    /**
     * Bindings in applet scopes, which are handled manually.
     */
    APPLET_SCOPE,

    /**
     * Classes whose interface and implementation are both bound by legacy modules.
     */
    BINDS_LEGACY_MODULE_IMPLEMENTATION
  }
}
