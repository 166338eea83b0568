/*
 * Declares a PosViewBuilder subtype that adds no members of its own.
 */
package com.squareup.messages.ui.home

import com.squareup.workflow.pos.PosViewBuilder

interface MessagesViewFactory : PosViewBuilder
