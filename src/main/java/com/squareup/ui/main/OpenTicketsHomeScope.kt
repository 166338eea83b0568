package com.squareup.ui.main

/** A scope whose screens may be shown over the open tickets home. */
interface OpenTicketsHomeScope
