/*
 * Holds the logger it is given and nothing else.
 */
package com.obsavo.wallpaper_support.ads

import com.obsavo.android.dialogs.WPLogger

class AdsTimeProvider(val logger: WPLogger)
