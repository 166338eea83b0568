/*
 * Registers the pairing UI's views with AbstractPosViewBuilder: the pairing layout runner, a
 * spinner, connect-confirmation and connect-failure dialogs, and the help layout runner, with only
 * the first needing an injected factory.
 */
package com.squareup.cdx.blepairing

import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

class RealPairingViewFactory @Inject internal constructor(
  pairingLayoutRunnerFactory: PairingLayoutRunner.Factory
) : AbstractPosViewBuilder(
    PairingLayoutRunner.Binding(pairingLayoutRunnerFactory),
    ProgressSpinnerDialogFactory.Binding,
    ConnectConfirmationDialogFactory.Binding,
    ConnectFailureDialogFactory.Binding,
    PairingHelpLayoutRunner
  ),
  PairingViewFactory
