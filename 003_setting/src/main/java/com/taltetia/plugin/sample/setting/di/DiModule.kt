/*
 * Declares a Koin module whose only definition builds SettingViewModel as a view model.
 */
package com.taltetia.plugin.sample.setting.di

import com.taltetia.plugin.sample.setting.viewmodel.SettingViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

fun getDiModule(): Module = module {
    viewModel { SettingViewModel() }
}
