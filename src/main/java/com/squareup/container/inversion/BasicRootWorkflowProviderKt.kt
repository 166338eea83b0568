@file:JvmName("BasicRootWorkflowProviderKt")

package com.squareup.container.inversion

import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.backstack.BackStackScreen

/**
 * Root rendering type produced by [BasicRootWorkflowProvider].
 */
@WorkflowUiExperimentalApi
typealias BasicRoot = OrientationLockContainerScreen<MortarDialogContainerScreen<MortarDialogContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<PosCardContainerScreen<BackStackScreen<Any>, MortarLayoutScreen>, MortarLayoutScreen>, MortarLayoutScreen>, MortarLayoutScreen>>>>
