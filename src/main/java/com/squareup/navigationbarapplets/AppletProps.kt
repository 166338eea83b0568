package com.squareup.navigationbarapplets

/** What the navigation bar hands an [AppletWorkflow] as it starts: the applet needs nothing more. */
public object AppletProps
