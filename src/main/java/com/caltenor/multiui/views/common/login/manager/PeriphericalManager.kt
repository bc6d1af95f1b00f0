/*
 * Downloads peripheral descriptors through a remote repository, hands them to the shared
 * CronoPeripheralsProcessor, and then tells a DownloadAndParseConfiguration delegate to continue.
 * The single instance builds its own Retrofit-backed repository chain. It keeps the access token
 * and the last four PeriphericalBO results as shared mutable state. configurePeripherals fetches
 * all four types in parallel with a caller-supplied token, while
 * configureEndPointFromPeripheralConfig fetches only CFMM and reads the token from the
 * AuthStateRepository. Every response is folded into its field by handleApiResponseForPeripherals,
 * and convertBOToConfigurationPeripherals turns those fields into the ConfigurationPeripherals
 * given to the processor.
 */
package com.caltenor.multiui.views.common.login.manager

import com.caltenor.crono.core.model.ConfigurationPeripherals
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoError
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.entities.processes.CronoPeripheralsProcessor
import com.caltenor.crono.synchronization.entities.processes.CronoPeripheralsProcessorProtocol
import com.caltenor.data.datasource.remote.login.SifApiServices
import com.caltenor.data.datasource.remote.login.SifDataSource
import com.caltenor.data.datasource.remote.login.mapper.toBO
import com.caltenor.data.model.peripherals.modelperipherals.PeripheralsItemsDto
import com.caltenor.data.repository.login.AuthStateRepository
import com.caltenor.data.repository.peripherals.PeriphericalsRepository
import com.caltenor.data.repository.peripherals.PeriphericalsRepositoryImpl
import com.caltenor.domain.models.peripherals.PeriphericalBO
import com.caltenor.multiui.config.AppApiConfig
import com.caltenor.multiui.views.common.login.data.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The private constructor forces callers through getInstance, so all of them share one token, one
 * set of BO fields and one delegate.
 */
class PeriphericalManager private constructor() : CronoPeripheralsProcessorProtocol {

    /**
     * Each of these properties is built from the one above it, so their order matters; the chain
     * ends in the repository that every download goes through.
     */
    val apiConfig: AppApiConfig = AppApiConfig()
    val retrofitClient = RetrofitClient(apiConfig)
    val sifApiService: SifApiServices = retrofitClient.sifApiService
    private val sifDataSource = SifDataSource(sifApiService)
    private val periphericalsRepository: PeriphericalsRepository =
        PeriphericalsRepositoryImpl(sifDataSource)


    /**
     * An empty string means no token is known yet. The CFMM flow then loads one from
     * authStateRepository, and configurePeripherals overwrites it with its non-null argument.
     */
    private var accessTokenManager = ""

    /**
     * Holds the latest result per type and is written only by handleApiResponseForPeripherals. A
     * usable response whose first item lacks this type's sub-field resets it to null, while a
     * failed or empty response keeps the earlier value.
     */
    var nnPeripheralsBO: PeriphericalBO? = null
    var niPeripheralsBO: PeriphericalBO? = null
    var cfmmPeripheralsBO: PeriphericalBO? = null
    var lgmmPeripheralsBO: PeriphericalBO? = null

    /**
     * Both values are plain nulls typed Nothing?, passed to onFinishProcessPeripherals so each
     * call site shows which argument is deliberately empty.
     */
    private val NO_CRONO_ERROR : Nothing? = null
    private val NO_TOKEN : Nothing? = null
    /**
     * Receives continueWithProcess when the CFMM flow fails or the processor callback finishes;
     * while it is null, those notifications are dropped.
     */
    private var delegate: DownloadAndParseConfiguration? = null

    /**
     * Must be set through setAuthStateSource before the CFMM flow needs a token. Reading it
     * earlier throws UninitializedPropertyAccessException, which that flow's catch turns into
     * continueWithProcess.
     */
    private lateinit var authStateRepository: AuthStateRepository

    companion object {
        /**
         * Volatile so that a thread reading instance outside the lock sees a fully published
         * object.
         */
        @Volatile
        private var instance: PeriphericalManager? = null

        fun getInstance(): PeriphericalManager {
            return when {
                // Double-checked creation: once instance is set, the fast path skips locking. The
                // re-check inside synchronized stops two threads that both saw null from building
                // two managers.
                instance != null -> instance!!
                else -> synchronized(this) {
                    instance ?: PeriphericalManager().also { instance = it }
                }
            }
        }

    }
    /**
     * Does nothing when there is no current session, or when either the company id or the school's
     * country id is null.
     */
    suspend fun configureEndpoint(){
        coroutineScope {
            val session = CronoSessionManager.sharedInstance().currentSession
            session?.activeLevel?.schoolCompanyId?.let { companyId ->
                session.school?.countryId?.let { countryId ->
                    configureEndPointFromPeripheralConfig(companyId,countryId)
                }
            }
        }
    }

    /**
     * Registers this manager as the processor's configuration delegate, downloads only the CFMM
     * descriptor and processes it with the other three types passed as null. Any exception,
     * whether from the token lookup, the request or the processing, ends in continueWithProcess
     * instead of propagating.
     */
    suspend fun configureEndPointFromPeripheralConfig(
        schoolCompanyId: Long,
        countryId: Long
    ) {
        // Usa un scope estructural, ligado al scope "padre"
        coroutineScope {
            CronoPeripheralsProcessor.sharedInstance()
                .setDelegateConfiguration(this@PeriphericalManager)
            try {
                coroutineScope {
                // Descarga la configuración (CFMM) usando el mismo contexto del coroutineScope
                val cfmmTask = launch {
                    // The token is read from the auth state only while none is stored. A null auth
                    // state leaves the token empty, and the request is still sent.
                    if (accessTokenManager == "") {
                        authStateRepository.getAuthState()?.let { authState ->
                            accessTokenManager = authState.accessToken.toString()
                        }
                    }
                    val cfmmDto = async {
                        periphericalsRepository.getCompanyPeripheralsNewsFile(
                            intToUUID(schoolCompanyId.toInt()),
                            intToUUID(countryId.toInt()),
                            intToUUID(1),
                            "CFMM",
                            "T.DV4A",
                            accessTokenManager
                        )
                    }
                    handleApiResponseForPeripherals(cfmmDto.await(), "CFMM")
                }
                // Esperar a que termine la descarga
                cfmmTask.join()
                // Starts only after cfmmTask has joined, so cfmmPeripheralsBO already holds this
                // download's result, or an earlier one if the response was unusable.
                val processTask = launch {
                    async {
                        CronoPeripheralsProcessor.sharedInstance().processPeripherals(
                            convertBOToConfigurationPeripherals(null, null, cfmmPeripheralsBO, null),
                            countryId.toInt()
                        )
                    }.await()
                }
                processTask.join()
                }
            } catch (e: Exception) {
                delegate?.continueWithProcess()
            }
        }
    }

    /**
     * Supplies the repository that the CFMM flow reads its token from.
     */
    fun setAuthStateSource(authStateRepository: AuthStateRepository){
        this.authStateRepository = authStateRepository
    }



    /**
     * Returns at once. With a token, the work runs in a new IO scope that is not tied to the
     * caller; without one, the delegate argument is notified synchronously with both arguments
     * null.
     */
    fun configurePeripherals(
        schoolCompanyId: Long,
        countryId: Long,
        accessToken: String?,
        delegate: CronoPeripheralsProcessorProtocol
    ) {
        if (accessToken != null) {
            // Guarda el token para que lo usen otros métodos
            this.accessTokenManager = accessToken
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    coroutineScope {
                    // Lanzar cada tarea de manera paralela usando async
                    val nnDto = async {
                        periphericalsRepository.getCompanyPeripheralsNewsFile(
                            intToUUID(schoolCompanyId.toInt()),
                            intToUUID(countryId.toInt()),
                            intToUUID(1),
                            "NN",
                            "T.DV4A",
                            accessToken
                        )
                    }
                    val niDto = async {
                        periphericalsRepository.getCompanyPeripheralsNewsFile(
                            intToUUID(schoolCompanyId.toInt()),
                            intToUUID(countryId.toInt()),
                            intToUUID(1),
                            "NI",
                            "T.DV4A",
                            accessToken
                        )
                    }
                    val cfmmDto = async {
                        periphericalsRepository.getCompanyPeripheralsNewsFile(
                            intToUUID(schoolCompanyId.toInt()),
                            intToUUID(countryId.toInt()),
                            intToUUID(1),
                            "CFMM",
                            "T.DV4A",
                            accessToken
                        )
                    }
                    val lgmmDto = async {
                        periphericalsRepository.getCompanyPeripheralsNewsFile(
                            intToUUID(schoolCompanyId.toInt()),
                            intToUUID(countryId.toInt()),
                            intToUUID(1),
                            "LGMM",
                            "T.DV4A",
                            accessToken
                        )
                    }
                    // Esperar todas las llamadas y procesar la respuesta
                    awaitAll(nnDto, niDto, cfmmDto, lgmmDto)
                    // Responses are handled in a fixed order only after all four have arrived. If
                    // any request throws, coroutineScope cancels the others and nothing is
                    // processed.
                    handleApiResponseForPeripherals(nnDto.await(), "NN")
                    handleApiResponseForPeripherals(niDto.await(), "NI")
                    handleApiResponseForPeripherals(cfmmDto.await(), "CFMM")
                    handleApiResponseForPeripherals(lgmmDto.await(), "LGMM")


                    // Reads the shared fields rather than local results, so a type whose response
                    // was unusable carries over whatever an earlier call stored.
                    val configurationPeripherals = convertBOToConfigurationPeripherals(
                        nnPeripheralsBO, niPeripheralsBO, cfmmPeripheralsBO, lgmmPeripheralsBO
                    )
                    CronoPeripheralsProcessor.sharedInstance().processPeripherals(
                        configurationPeripherals,
                        countryId.toInt()
                    )
                    }
                } catch (e: Exception) {
                    // Failures go only to the delegate argument, with no CronoError and the
                    // exception message in the identifier slot.
                    delegate.onFinishProcessPeripherals(NO_CRONO_ERROR, e.message)
                }
            }
        } else {
            delegate.onFinishProcessPeripherals(NO_CRONO_ERROR, NO_TOKEN)
        }
    }

    private fun handleApiResponseForPeripherals(
        response: Response<PeripheralsItemsDto>,
        type: String
    ) {
            // A response is used only when it has a 2xx status and a non-empty items list. Only
            // the first item is read, and the type string chooses which of its sub-fields becomes
            // a BO; an unrecognised type changes nothing.
            val peripheralsDto = response.body()
            val firstItem = peripheralsDto?.items?.takeIf { it.isNotEmpty() }
            if(response.isSuccessful && firstItem != null){
                val node = response.body()?.items?.first()
                when (type) {
                    "NI" -> niPeripheralsBO = node?.ni?.let { it.toBO(type) }
                    "NN" -> nnPeripheralsBO = node?.nn?.let { it.toBO(type) }
                    "CFMM" -> cfmmPeripheralsBO = node?.cfmm?.let { it.toBO(type) }
                    "LGMM" -> lgmmPeripheralsBO = node?.lgmm?.let { it.toBO(type) }
                }
            }
    }

    // Función que recibe los objetos PeripheralBO y crea un ConfigurationPeripherals
    fun convertBOToConfigurationPeripherals(
        nnPeripheralBO: PeriphericalBO?,
        niPeripheralBO: PeriphericalBO?,
        cfmmPeripheralBO: PeriphericalBO?,
        lgmmPeripheralBO: PeriphericalBO?
    ): ConfigurationPeripherals {
        val configurationPeripherals = ConfigurationPeripherals()

        // Asignar valores a los nuevos campos en ConfigurationPeripherals
        if (nnPeripheralBO != null) {
            // Fields for null arguments keep the ConfigurationPeripherals() defaults. A BO with a
            // null version gets id 0 but still has its link copied.
            configurationPeripherals.newsNationalId = nnPeripheralBO.version?.toInt() ?: 0
            configurationPeripherals.newsNationalLink = nnPeripheralBO.link
        }

        if (niPeripheralBO != null) {
            configurationPeripherals.newsInternationalId = niPeripheralBO.version?.toInt() ?: 0
            configurationPeripherals.newsInternationalLink = niPeripheralBO.link
        }

        if (cfmmPeripheralBO != null) {
            configurationPeripherals.configurationId = cfmmPeripheralBO.version?.toInt() ?: 0
            configurationPeripherals.configurationLink = cfmmPeripheralBO.link

        }

        if (lgmmPeripheralBO != null) {

            configurationPeripherals.languageId = lgmmPeripheralBO.version?.toInt() ?: 0
            configurationPeripherals.languageLink = lgmmPeripheralBO.link
        }
        return configurationPeripherals
    }

    /**
     * Zero-pads the number to 12 digits in the last group; for example, 42 becomes
     * 00000000-0000-1000-0000-000000000042. Callers pass Long.toInt(), which keeps only the low 32
     * bits.
     */
    private fun intToUUID(number: Int): String {
        val numberStr = String.format("%012d", number) // Formatea el número para que ocupe 12 dígitos
        return "00000000-0000-1000-0000-$numberStr"
    }

    /**
     * Every path ends in continueWithProcess. It is called directly for an error or for any
     * identifier other than CF, and for CF only after the configuration reparse, whether that
     * parse succeeds or throws.
     */
    override fun onFinishProcessPeripherals(error: CronoError?, identifier: String?) {
        if (error == null) {
            when (identifier) {
                "CF" -> {
                    // Limpiamos los endpoints LRS
                    CronoConfigurationCaltenor.sharedInstance().cleanLrsEndpoints()
                    // Runs in GlobalScope on the main dispatcher, so this callback returns before
                    // the parse finishes, and the work is not cancelled along with any caller.
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            coroutineScope {
                            val configTask = launch {
                                // await suspends until parsing completes, which keeps
                                // continueWithProcess from running against a half-loaded
                                // configuration.
                                async {
                                    CronoConfigurationCaltenor.sharedInstance()
                                        .parseConfigurationFromDefaultPath()
                                }.await()
                                // Una vez terminada la config, delega control
                                delegate?.continueWithProcess()
                            }
                            configTask.join()
                            }
                        } catch (e: Exception) {
                            delegate?.continueWithProcess()
                        }
                    }
                }
                else -> {
                    // Cualquier otro identificador
                    delegate?.continueWithProcess()
                }
            }
        } else {
            // Hubo error
            delegate?.continueWithProcess()
        }
    }

    /**
     * Replaces any earlier delegate; only the latest one receives continueWithProcess.
     */
    fun setDelegate(delegate: DownloadAndParseConfiguration){
        this.delegate = delegate
    }

}
