/*
 * Returns null for any item, so every item shares one content type.
 */
package com.taltetia.plugin.sample.example.screen

object ItemsDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
