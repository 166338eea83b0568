package com.squareup.appletsdrawer

/** Opens and closes the drawer that lists the app's applets. */
interface AppletsDrawerRunner
