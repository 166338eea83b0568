/*
 * Gives the resend-email runner's view builder its own injectable type.
 */
package com.squareup.banklinking

import com.squareup.workflow.pos.PosViewBuilder

interface ResendEmailViewFactory : PosViewBuilder
