/*
 * Declares the team applet's view builder as its own PosViewBuilder type.
 */
package com.squareup.teamapplet

import com.squareup.workflow.pos.PosViewBuilder

interface TeamAppletViewFactory : PosViewBuilder
