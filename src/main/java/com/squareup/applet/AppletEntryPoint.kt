package com.squareup.applet

/** Where an applet is entered when navigation crosses into it; its members come with their callers. */
interface AppletEntryPoint
