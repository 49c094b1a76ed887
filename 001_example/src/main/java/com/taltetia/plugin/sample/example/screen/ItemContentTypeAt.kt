/*
 * Maps a list index to its item's content type using the supplied function.
 */
package com.taltetia.plugin.sample.example.screen

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
