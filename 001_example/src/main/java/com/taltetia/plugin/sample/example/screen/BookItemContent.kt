/*
 * Renders one book row of a lazy list: tapping it stores that book in editingBook and sets
 * showBottomSheet to true, while deleting launches an IO coroutine that hands the book's id URI to
 * deletePlugin on the content resolver.
 */
package com.taltetia.plugin.sample.example.screen

import android.content.ContentUris
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.taltetia.core.utils.deletePlugin
import com.taltetia.plugin.sample.example.provider.Book
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookItemContent(
    private val items: List<Book>,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val editingBook: MutableState<Book?>,
    private val showBottomSheet: MutableState<Boolean>,
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index is not below items.size.
        val book = items[index]

        BookListItem(
            book = book,
            onClick = {
                editingBook.value = book
                showBottomSheet.value = true
            },
            onDelete = {
                coroutineScope.launch(Dispatchers.IO) {
                    // Appends the book id as the last path segment, so id 7 gives BOOKS_URI
                    // followed by /7.
                    val uri = ContentUris.withAppendedId(BOOKS_URI, book.id)
                    context.contentResolver.deletePlugin(uri, null, null)
                }
            }
        )
    }
}
