/*
 * Declares the Koin dependency-injection modules; four pass their module builder to separate init
 * functions, the rest register singletons and view models inline. Definitions are built lazily on
 * first request.
 */
package com.caltenor.multiui.di

import com.caltenor.common.utils.CustomLogger
import com.caltenor.common.utils.StringUtils
import com.caltenor.crono.core.storage.CronoActivityGroupsImpl
import com.caltenor.crono.core.system.CronoSystemInfo
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.repository.CreateActivitiesGroupsRepository
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.viewmodel.CreateActivitiesGroupsViewModel
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.repository.ActivityGroupRepository
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.viewmodel.GroupFragmentViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

const val SECURE_PREFERENCES_INSTANCE: String = "securePreferences"
const val SHARED_PREFERENCES_INSTANCE: String = "sharedPreferences"

val viewModelModule: Module = module {
    ViewModelModuleInit(this)
}

val domainModule: Module = module {
    DomainModuleInit(this)
}

val dataModule: Module = module {
    DataModuleBlock(this)
}

val cronoModule = module {
    // androidContext() fails unless Koin was started with an Android context; single keeps one
    // shared instance per Koin container.
    single { CronoSystemInfo(androidContext()) }
    single { CustomLogger(androidContext()) }
    single { StringUtils(androidContext()) }
}

val webViewModule: Module=module {
    WebViewModuleInit(this)
}

val createActivitiesGroup= module {
    single { CronoActivityGroupsImpl() }
    // Each get() is resolved by the constructor's parameter type, so a matching definition must
    // exist in some loaded module.
    single { CreateActivitiesGroupsRepository(get()) }
    single { ActivityGroupRepository(get()) }
    // viewModel binds each instance to the requesting owner's ViewModel store, so it survives
    // configuration changes rather than being app-wide.
    viewModel { CreateActivitiesGroupsViewModel(get()) }
    viewModel { GroupFragmentViewModel(get()) }
}
