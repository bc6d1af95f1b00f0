package com.caltenor.multiui.views.tablet.common

import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.views.common.login.manager.PeriphericalManager
import kotlinx.coroutines.coroutineScope

/**
 * Objeto que contine la funcionalidad para configurar el endpoint según el pais y la compañía
 * del colegio.
 */
object ConfigureEndpoint {

  /**
   * Función asincrona que configura el endpoint a partir de la configuración de periféricos,
   * usando el nivel activo y el colegio de la sesión actual.
   */
  suspend fun configureEndpoint(): Unit = coroutineScope {
    val currentSession = CronoSessionManager.sharedInstance().currentSession
    // Does nothing unless there is a session with both an active-level company id and a school
    // country id; the endpoint needs both values.
    currentSession?.activeLevel?.schoolCompanyId?.let { schoolCompanyId ->
      currentSession.school?.countryId?.let { countryId ->
        PeriphericalManager.getInstance().configureEndPointFromPeripheralConfig(
          schoolCompanyId, countryId
        )
      }
    }
  }
}
