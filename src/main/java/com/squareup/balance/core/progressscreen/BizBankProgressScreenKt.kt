/*
 * Wraps a `BizBankProgressScreen` in a legacy `Screen` under either the detail key or the sheet
 * key.
 */
@file:JvmName("BizBankProgressScreenKt")

package com.squareup.balance.core.progressscreen

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen

fun BizBankProgressScreen.asDetailScreen() = asScreen(BizBankProgressScreen.DETAIL_KEY)

fun BizBankProgressScreen.asSheetScreen() = asScreen(BizBankProgressScreen.SHEET_KEY)

/**
 * The input is always disabled, so user actions are delivered only through the rendering's
 * `onEvent`.
 */
private fun BizBankProgressScreen.asScreen(key: Screen.Key<BizBankProgressScreen, Nothing>) = Screen(
    key,
    this,
    WorkflowInput.disabled()
)
