/*
 * Builds the activity-scoped SignatureViewFactory by passing the base view builder two bindings:
 * the signature layout, and a dialog that shows RefundPolicyDialogScreen through
 * RefundPolicyDialogFactory.
 */
package com.squareup.checkoutflow.core.signature.impl

import com.squareup.checkoutflow.core.signature.RefundPolicyDialogScreen
import com.squareup.checkoutflow.core.signature.SignatureViewFactory
import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.PORTRAIT_SIGNATURE
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * PORTRAIT_SIGNATURE is read only once, while the constructor runs, so changing the flag later
 * leaves an existing instance unchanged.
 */
@ContributesBinding(ActivityScope::class, boundType = SignatureViewFactory::class)
class RealSignatureViewFactory @Inject constructor(
  val features: Features,
  signatureFactory: SignatureLayoutRunner.Factory
) : AbstractPosViewBuilder(
    SignatureLayoutRunner.Binding(
        signatureFactory,
        features.isEnabled(PORTRAIT_SIGNATURE)
    ),
    AbstractPosViewBuilder.bindDialog(
        RefundPolicyDialogScreen::class,
        ::RefundPolicyDialogFactory
    )
), SignatureViewFactory
