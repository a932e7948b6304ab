/*
 * Enumerates the five actions a button press can request.
 */
package com.cynelix.wallpapers3d.preview2

enum class ButtonActions {
    Previous,
    Next,
    Favorite,
    Share,
    Set,
}
