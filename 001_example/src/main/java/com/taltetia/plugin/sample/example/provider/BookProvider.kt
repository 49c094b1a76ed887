package com.taltetia.plugin.sample.example.provider

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri

/**
 * The books table (_id, title, author) on SQLite. A URI ending in an id addresses that row; every change is
 * notified on the URI it was made through.
 */
class BookProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.taltetia.plugin.sample.example.books"
    }

    private lateinit var helper: SQLiteOpenHelper

    override fun onCreate(): Boolean {
        helper = object : SQLiteOpenHelper(context, "books.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE books (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, author TEXT NOT NULL)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        return true
    }

    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> =
        if (uri.pathSegments.size > 1) "_id = ?" to arrayOf(ContentUris.parseId(uri).toString()) else selection to args

    private fun <T> changed(uri: Uri, result: T): T = result.also { context!!.contentResolver.notifyChange(uri, null) }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (where, args) = where(uri, selection, selectionArgs)
        return helper.readableDatabase.query("books", projection, where, args, null, null, sortOrder)
            .apply { setNotificationUri(context!!.contentResolver, uri) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        changed(uri, ContentUris.withAppendedId(uri, helper.writableDatabase.insert("books", null, values)))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return changed(uri, helper.writableDatabase.update("books", values, where, args))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return changed(uri, helper.writableDatabase.delete("books", where, args))
    }

    override fun getType(uri: Uri): String? = null
}
