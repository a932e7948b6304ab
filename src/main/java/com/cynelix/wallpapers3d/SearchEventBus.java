/*
 * Exposes a FilteredEventBus carrying search strings; MainActivity implements it.
 */
package com.cynelix.wallpapers3d;

import com.obsavo.operators.eventbus.FilteredEventBus;

public interface SearchEventBus {

    FilteredEventBus<String> getSearchEventBus();
}
