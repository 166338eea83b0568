package com.squareup.securetouch

import com.squareup.workflow.pos.PosViewBuilder

/**
 * A [PosViewBuilder] for secure touch screens.
 */
interface SecureTouchViewFactory : PosViewBuilder
