/*
 * Stores three wallpaper lists and the registered observers. setLists swaps in all three lists
 * from the provider first and then calls each observer in registration order, so observers always
 * see the new lists.
 */
package com.cynelix.core.dagger

import com.cynelix.core.loaders.communication.WallpaperListsProvider
import com.cynelix.core.models.WallpaperEntry

class WallpaperLists : WallpapersProvider, WallpaperListSetter{
    override var news: List<WallpaperEntry> = emptyList()
        private set
    override var like: List<WallpaperEntry> = emptyList()
        private set
    override var download: List<WallpaperEntry> = emptyList()
        private set
    private val observers = mutableListOf<WallpaperListObserver>()

    override fun setLists(config: WallpaperListsProvider) {
        news = config.news
        // The provider's names differ from the exposed ones: best feeds like, and bestDownload
        // feeds download.
        like = config.best
        download =  config.bestDownload
        for(observer in observers)
        {
            observer.onItemsChanged()
        }
    }

    override fun addObserver(observer: WallpaperListObserver) {
        // A duplicate registration is ignored, so each observer is notified only once per setLists
        // call.
        if(!observers.contains(observer))
        {
            observers.add(observer)
        }
    }

    override fun unregister(observer: WallpaperListObserver) {
        observers.remove(observer)
    }
}
