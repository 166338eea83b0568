package com.squareup.navigationbarapplets

/** What the navigation bar hands the applet it opens: whether it opens as the selected tab again. */
public data class AppletProps(val reselected: Boolean)
