/*
 * Marks the team applet as a navigation-bar applet through NavigationBarApplet.
 */
package com.squareup.teamapplet

import com.squareup.navigationbarapplets.NavigationBarApplet

interface TeamNavigationBarApplet : NavigationBarApplet
