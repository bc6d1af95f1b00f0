/*
 * Registers the Koin definitions for the web view resource feature, applied to a module passed in
 * by the caller. Helpers, data sources and the repository are singletons, each use case is a
 * factory, and the view model pulls its dependencies from these bindings. Koin resolves
 * dependencies only when they are requested, so the order of registration here doesn't matter.
 */
package com.caltenor.multiui.di

import com.caltenor.multiui.data.datasource.interfaces.ConfigResourceDataSource
import com.caltenor.multiui.data.datasource.interfaces.LocalFileDataSource
import com.caltenor.multiui.data.repository.CustomWVResourceRepositoryImpl
import com.caltenor.multiui.domain.repository.CustomWVResourceRepository
import com.caltenor.multiui.domain.usecases.GetPathFromResourceUseCase
import com.caltenor.multiui.domain.usecases.GetPathFromResourceUseCaseImpl
import com.caltenor.multiui.domain.usecases.LoaderJsUseCase
import com.caltenor.multiui.domain.usecases.LoaderJsUseCaseImpl
import com.caltenor.multiui.domain.usecases.ResourceConfigUseCase
import com.caltenor.multiui.domain.usecases.ResourceConfigUseCaseImpl
import com.caltenor.multiui.views.tablet.common.viewmodel.CustomWVResourceViewmodel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Implementing the function type lets this object be invoked with any Module.
 */
internal object WebViewModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single(definition = SharedPreferencesHelperFactory)
        module.single(definition = FileHelperFactory)
        module.single(definition = ConfigResourceDataSourceFactory)
        module.single(definition = LocalFileDataSourceFactory)

        // Declaring the interface type is what makes get<CustomWVResourceRepository>() resolve to
        // this single instance.
        module.single<CustomWVResourceRepository> {
            CustomWVResourceRepositoryImpl(
                this.get<LocalFileDataSource>(),
                this.get<ConfigResourceDataSource>()
            )
        }

        // USE CASES
        module.factory<GetPathFromResourceUseCase> {
            // Each injection gets a new instance, and the untyped get() takes its type from the
            // constructor parameter.
            GetPathFromResourceUseCaseImpl(this.get())
        }

        module.factory<LoaderJsUseCase> {
            LoaderJsUseCaseImpl(this.get())
        }

        module.factory<ResourceConfigUseCase> {
            ResourceConfigUseCaseImpl(this.get())
        }

        // VIEW MODELS
        module.viewModel {
            // The first untyped get() is resolved by the type of the constructor's first
            // parameter.
            CustomWVResourceViewmodel(
                this.get(),
                this.get<GetPathFromResourceUseCase>(),
                this.get<LoaderJsUseCase>(),
                this.get<ResourceConfigUseCase>()
            )
        }
    }
}
