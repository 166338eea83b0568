/*
 * Extensions on PosContainer: nextScreen maps each new history to its top key, and popScope goes
 * back past a reified type.
 */
@file:JvmName("PosContainers")

package com.squareup.ui.main

import com.squareup.container.ContainerTreeKey
import io.reactivex.Observable

fun PosContainer.nextScreen(): Observable<ContainerTreeKey> =
  nextHistory().map { history -> history.top() as ContainerTreeKey }

inline fun <reified T : Any> PosContainer.popScope() = goBackPast(T::class.java)
