/*
 * Plain enum with three constants and no fields or methods.
 */
package com.obsavo.wallpaper_support.helpers

enum class AdAvailableOption {
    BEFORE,
    AFTER,
    NONE
}
