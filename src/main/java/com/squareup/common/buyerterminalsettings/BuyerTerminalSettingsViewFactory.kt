/*
 * Adds nothing to PosViewBuilder but gives this binding a distinct type.
 */
package com.squareup.common.buyerterminalsettings

import com.squareup.workflow.pos.PosViewBuilder

interface BuyerTerminalSettingsViewFactory : PosViewBuilder
