package com.squareup.container.layer

import com.squareup.workflow.pos.DialogFactory
import kotlin.reflect.KClass

/** A screen shown as a dialog, built by a new instance of [value]. */
@Layer
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DialogScreen(val value: KClass<out DialogFactory>)
