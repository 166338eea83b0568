package com.squareup.container.inversion

import com.squareup.ui.market.core.theming.environment.MarketLayoutSize
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.workflow1.ui.ViewRegistry

/**
 * [ViewRegistry] that binds the Mortar container screens explicitly to Views.
 */
object MortarViewRegistry :
  ViewRegistry by ViewRegistry(
        BlankScreen.Binding,
        MortarBackStackContainer.viewFactory,
        MortarDialogContainer,
        MortarLayoutScreen,
        OrientationLockContainer.Binding,
        OverviewDetailContainer,
        PosAlertContainer,
        PosCardContainer,
        PosMarketModalContainer.viewFactoryFor(MarketTraits(MarketLayoutSize.SMALL)),
        PosSheetContainer,
        ScrimContainer
  )
