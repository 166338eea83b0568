package com.squareup.navigationbar

import com.squareup.workflow.ui.ViewRegistry

/**
 * Wraps [ViewRegistry] in an interface for the navigation bar container.
 */
interface NavigationBarContainerViewRegistry : ViewRegistry
