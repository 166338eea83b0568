/*
 * Infix helpers that put a screen, or a one-screen back stack, as the sole modal in a
 * PosSheetContainerScreen over a base screen.
 */
@file:JvmName("PosSheetContainerScreenKt")

package com.squareup.container.inversion

import com.squareup.workflow1.ui.backstack.BackStackScreen

infix fun <B : Any, T: Any> BackStackScreen<T>.inSheetOver(baseScreen: B): PosSheetContainerScreen<B, T> =
    PosSheetContainerScreen(beneathModals = baseScreen, modals = listOf(this))

infix fun <B : Any, T: Any> T.firstInSheetOver(baseScreen: B): PosSheetContainerScreen<B, T> =
    BackStackScreen(this, emptyList()).inSheetOver(baseScreen)
