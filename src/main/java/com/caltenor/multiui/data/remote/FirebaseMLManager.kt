package com.caltenor.multiui.data.remote

import com.google.mlkit.common.model.CustomRemoteModel
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.linkfirebase.FirebaseModelSource

/**
 * Must match the model name published in the Firebase console; the model source is built from this
 * name.
 */
const val REMOTE_MODEL_NAME = "machine_learning_labeling_final"

/**
 * Manager de la configuración del modelo de detección de etiquetas facilitado por Firebase.
 *
 */
object FirebaseMLManager {

    /**
     * Condiciones de de descarga del modelo.
     */
    private val conditions by lazy { DownloadConditions.Builder().requireWifi().build() }

    /**
     * Remote model de detección de etiquetas.
     */
    @get:JvmName("remoteModel")
    val remoteModel by lazy { CustomRemoteModel.Builder(FirebaseModelSource.Builder(REMOTE_MODEL_NAME).build()).build() }

    fun getRemoteModel(): CustomRemoteModel = remoteModel

    /**
     * Permite descargar el modelo de la consola de Firebase.
     *
     * @param onSuccessDownloadModel Se llama si ha habido éxito en la descarga del modelo.
     * @param onFailureDownloadModel Se llama si ha habido un problema al descargar el modelo.
     */
    fun downloadRemoteModelFromFirebase(
        onSuccessDownloadModel: () -> Unit,
        onFailureDownloadModel: (Exception) -> Unit
    ) {
        // With Wi-Fi required, the download waits for a Wi-Fi connection, so neither callback may
        // run until one is available.
        RemoteModelManager
            .getInstance()
            .download(remoteModel, conditions)
            .addOnSuccessListener { onSuccessDownloadModel() }
            .addOnFailureListener { onFailureDownloadModel(it) }
    }

    /**
     * Comprueba si el modelo remoto ha sido descargado.
     *
     * @param isModelDownloaded Una lambda indicando si el modelo está descargado.
     * @param onFailure Se llama si ha habido un problema al realizar la comprobación.
     */
    fun isRemoteModelDownloaded(
        isModelDownloaded: (Boolean) -> Unit,
        onFailure: (Exception) -> Unit,
    ) {
        // A model that is not downloaded arrives as false through isModelDownloaded; onFailure
        // only covers a failed check.
        RemoteModelManager
            .getInstance()
            .isModelDownloaded(remoteModel)
            .addOnSuccessListener { isModelDownloaded(it) }
            .addOnFailureListener(onFailure)
    }

}
