/*
 * Builds PinViewModel instances from a PinRepository and a SessionRepository for a
 * ViewModelProvider, without checking the requested class.
 */
package com.caltenor.multiui.views.common.login.presentation.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caltenor.data.repository.login.PinRepository
import com.caltenor.data.repository.login.SessionRepository
import com.caltenor.multiui.views.common.login.presentation.viewmodel.PinViewModel

class PinViewModelFactory(
        private val pinRepository: PinRepository,
        private val sessionRepository: SessionRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new PinViewModel is built per call; the cast to T holds only when PinViewModel was
        // requested.
        return PinViewModel(pinRepository, sessionRepository) as T
    }
}
