/*
 * Adds no members to PosViewBuilder and only gives that builder a distinct type to inject.
 */
package com.squareup.common.toolbar.dialog

import com.squareup.workflow.pos.PosViewBuilder

interface ToolbarDialogViewFactory : PosViewBuilder
