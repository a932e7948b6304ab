/*
 * Share outcomes: SHARED after the chooser returns, NO_FILE when there was nothing to share.
 */
package com.obsavo.wallpaper_support.actions

enum class ShareStates {
    SHARED,
    NO_FILE
}
