package com.squareup.ui.items.navbarapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

/**
 * The Items [NavigationBarApplet].
 */
interface ItemsNavigationBarApplet : NavigationBarApplet
