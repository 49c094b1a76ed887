/*
 * A content observer that reruns queryBooks on each change notification, with callbacks delivered
 * on the given handler's thread.
 */
package com.taltetia.plugin.sample.example.screen

import android.database.ContentObserver
import android.os.Handler
import kotlinx.coroutines.Job

class BooksObserver(
    private val queryBooks: () -> Job,
    handler: Handler,
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        queryBooks()
    }
}
