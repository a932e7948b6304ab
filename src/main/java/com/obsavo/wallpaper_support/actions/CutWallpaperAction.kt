/*
 * Declares one package-level atomic counter that starts at zero.
 */
package com.obsavo.wallpaper_support.actions

import java.util.concurrent.atomic.AtomicInteger

val index = AtomicInteger(0)
