package com.taltetia.plugin.sample.example.provider

data class Book(val id: Long, val title: String, val author: String)
