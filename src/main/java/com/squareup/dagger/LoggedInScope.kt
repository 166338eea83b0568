package com.squareup.dagger

/**
 * Marks the scope of a signed-in session: bindings that live while a user is logged in. Used as the
 * argument of [SingleIn] and [ForScope].
 */
abstract class LoggedInScope private constructor()
