package com.squareup.dagger

/**
 * Marks the scope of an activity: bindings that live as long as the main activity's component. Used
 * as the argument of [SingleIn] and [ForScope].
 */
abstract class ActivityScope private constructor()
