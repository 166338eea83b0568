package com.squareup.navigationbarapplets

/** What an [AppletWorkflow] tells the navigation bar; an applet's tab owns its screens, so no outputs are defined yet. */
public sealed class AppletOutput
