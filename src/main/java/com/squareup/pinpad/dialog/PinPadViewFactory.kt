/*
 * A distinct view builder type for the PIN pad dialog; it adds no members of its own.
 */
package com.squareup.pinpad.dialog

import com.squareup.workflow.pos.PosViewBuilder

interface PinPadViewFactory : PosViewBuilder
