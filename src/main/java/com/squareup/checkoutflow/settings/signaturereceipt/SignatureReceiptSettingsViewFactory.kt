/*
 * Adds no members to PosViewBuilder; it only gives that builder a separate named type.
 */
package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.workflow.pos.PosViewBuilder

interface SignatureReceiptSettingsViewFactory : PosViewBuilder
