package com.squareup.dagger

/**
 * Marks the scope of the application: bindings that live as long as the process. Used as the
 * argument of [SingleIn] and [ForScope].
 */
abstract class AppScope private constructor()
