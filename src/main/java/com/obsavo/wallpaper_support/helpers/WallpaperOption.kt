/*
 * Plain enum of six constants with no fields or methods.
 */
package com.obsavo.wallpaper_support.helpers

enum class WallpaperOption {
    DOWNLOAD,
    SHARE,
    SET_BY_SYSTEM_INTENT,
    SET_WALLPAPER,
    SET_ON_LOCKSCREEN,
    GO_TO_SET
}
