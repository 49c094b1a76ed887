package com.taltetia.plugin.sample.example.screen
