/*
 * Maps a list index to an item key by applying key to that index's item.
 */
package com.taltetia.plugin.sample.example.screen

class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
