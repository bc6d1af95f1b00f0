/*
 * Shows a dialog that lists stored metadata for four peripheral packages (NN, NI, CF, LG) and lets
 * the user export either a text summary or the package's zip file. onCreateDialog inflates the
 * binding, wires the RecyclerView to an adapter whose click listener is this fragment, submits the
 * loaded metadata and wraps the layout in a transparent AlertDialog. A row click opens
 * ShareDialogFragmentTraceBackup, and its two callbacks either write a .txt file or copy the zip,
 * store that file in file or zipFile, and pass it to launchIntent. launchIntent starts a chooser
 * through one of two result launchers. When the chooser returns RESULT_OK with a URI,
 * handleActivityResult copies the stored file into it, so file or zipFile must be assigned before
 * its launcher is launched.
 */
package com.caltenor.multiui.views.common.tracebackup

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.common.extension.getFormatDate
import com.caltenor.common.extension.getFormatTitleDate
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataPerifericos
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogFragmentTraceBackupBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.tracebackup.adapter.AdapterDialogFragmentTraceBackup
import com.caltenor.multiui.views.common.tracebackup.adapter.IdentifierType
import com.caltenor.multiui.views.common.tracebackup.adapter.ShareDialogFragTraceListener
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter

/**
 * Acts as the adapter's ShareDialogFragTraceListener, so every row click is routed to
 * onShareDialogFragClick.
 */
class DialogFragmentTraceBackup : DialogFragment(), ShareDialogFragTraceListener {


    private lateinit var binding: DialogFragmentTraceBackupBinding
    private lateinit var adapter: AdapterDialogFragmentTraceBackup
    /**
     * Holds the last generated text summary; fileActivityResultLauncher reads it, and reading it
     * before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var file: File
    /**
     * Holds the zip found in the peripheral folder, not the renamed copy that is shared;
     * handleActivityResult copies this file's bytes into a chosen document.
     */
    lateinit var zipFile: File

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflar el diseño del diálogo
        binding = DialogFragmentTraceBackupBinding.inflate(LayoutInflater.from(activity))

        // The adapter is created here, so this call must come before createAndSubmitAdapterData,
        // which submits to it.
        setupRecyclerView()
        createAndSubmitAdapterData()

        return createAlertDialog()
    }

    private fun setupRecyclerView() {
        binding.recyclerViewPeripheralList.layoutManager = LinearLayoutManager(requireContext())
        adapter = AdapterDialogFragmentTraceBackup()
        adapter.setShareDialogFragTraceListener(this)// Set the listener
        binding.recyclerViewPeripheralList.adapter = adapter
    }

    /**
     * The list always has four entries in NN, NI, CF, LG order, and any entry with no stored
     * metadata stays null and is still submitted.
     */
    private fun createAndSubmitAdapterData() {
        // Datos para el RecyclerView
        val dataList = listOf(
            CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("NN"),
            CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("NI"),
            CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("CF"),
            CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("LG")
        )

        // Mostrar u ocultar elementos de la interfaz según la lista de datos
        if (dataList.all { it == null }) {
            // The empty state is shown only when all four entries are null; a single loaded entry
            // keeps the list visible.
            binding.peripheralsBackupImageViewEmpty.visibility = View.VISIBLE
            binding.peripheralsBackupViewLabelEmptyTracesBackup.visibility = View.VISIBLE
            // INVISIBLE hides the list but keeps its layout space.
            binding.recyclerViewPeripheralList.visibility = View.INVISIBLE
        }

        // Proporcionar datos al adapter
        adapter.submitList(dataList)
    }

    private fun createAlertDialog(): AlertDialog {
        // Crear el cuadro de diálogo con el diseño inflado
        val builder = AlertDialog.Builder(requireContext())
        val dialog = builder.setView(binding.root).create()

        // Configurar la apariencia del cuadro de diálogo
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Opens the share options for one row and keeps that row's metadata in the anonymous listener,
     * so both callbacks act on the clicked package.
     */
    override fun onShareDialogFragClick(cronoStorageMetadataPerifericos: CronoStorageMetadataPerifericos) {
        val shareDialog = ShareDialogFragmentTraceBackup()

        // Establecer el listener antes de mostrar el DialogFragment
        shareDialog.listener = (object : ShareDialogFragmentTraceBackup.ShareDialogFragTraceBackupListener {
            override fun onClickInfoPeripheral(pass: String) {
                // The metadata timestamp is rendered as a date string, which serves both as the
                // file's first line and as input for the file name.
                val fechaActual = "yyyy-MM-dd HH:mm:ss".getFormatDate(cronoStorageMetadataPerifericos.timestamp)
                // For identifier CF the name becomes "CF_", then the text produced by
                // getFormatTitleDate, then ".txt".
                val fileName =
                    cronoStorageMetadataPerifericos.identifier + "_" + "NN_dd_MM-yyyy-_HH_mm_ss".getFormatTitleDate(fechaActual) + ".txt"
                val zipname = cronoStorageMetadataPerifericos.nameZip
                val zipcountry = cronoStorageMetadataPerifericos.countryId
                val zipVerison = cronoStorageMetadataPerifericos.version
                val zipPath = cronoStorageMetadataPerifericos.path

                val ziptype = getCompleteName(cronoStorageMetadataPerifericos.identifier)
                // Drops any query string, so "a/b.zip?x=1" becomes "a/b.zip"; a path without "?"
                // is kept whole.
                val urlWithoutQuestionMarks = zipPath!!.substringBefore("?")
                val generateFile = File(context?.filesDir, fileName)
                // Stored so that the file launcher's callback knows which file to copy into a
                // chosen document.
                file = generateFile
                try {
                    FileWriter(generateFile).use { writer ->
                    writer.write("Fecha de descarga: $fechaActual" + "\n")
                    writer.write("Nombre del zip: $zipname" + "\n")
                    writer.write("País: $zipcountry" + "\n")
                    writer.write("Versión: $zipVerison" + "\n")
                    writer.write("Tipo: $ziptype" + "\n")
                    writer.write("Enlace de descarga: $urlWithoutQuestionMarks" + "\n")
                    writer.flush()
                    writer.close()
                    }
                    // Runs after the use block has closed the writer, so the shared file is
                    // complete.
                    launchIntent(file, "text/plain", fileActivityResultLauncher)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onClickZip(pass: String) {

                val isoCode = cronoStorageMetadataPerifericos.identifier
                // Only the four known identifiers map to a folder; any other value gives null and
                // the click does nothing.
                val folderType = when (isoCode) {
                    "NN" -> CronoStoragePaths.getPathPeripheralsNewsNational()
                    "NI" -> CronoStoragePaths.getPathPeripheralsNewsInternational()
                    "CF" -> CronoStoragePaths.getPathPeripheralsConfiguration()
                    "LG" -> CronoStoragePaths.getPathPeripheralsLanguages()
                    else -> null
                }

                if (folderType != null) {
                    // The expected zip name is always the identifier followed by ".zip".
                    val zipFileName = when (isoCode) {
                        "NN" -> "NN.zip"
                        "NI" -> "NI.zip"
                        "CF" -> "CF.zip"
                        "LG" -> "LG.zip"
                        else -> null
                    }

                    if (zipFileName != null) {
                        val folderPath = folderType
                        val directory = File(folderPath)
                        if (directory.exists() && directory.isDirectory) {
                            // Obtener el archivo zip correspondiente al isoCode
                            val zipFiles = directory.listFiles { _, name ->
                                name == zipFileName
                            }
                            if (zipFiles != null && zipFiles.isNotEmpty()) {
                                val zipFile = zipFiles[0]
                                // The qualified this sets the fragment property instead of the
                                // local val with the same name.
                                this@DialogFragmentTraceBackup.zipFile = zipFile

                                // Obtener paths
                                val zipName = cronoStorageMetadataPerifericos.nameZip
                                // The copy sits in the same folder under the metadata's nameZip
                                // and replaces any earlier copy, so the shared file carries a
                                // descriptive name.
                                val newZipFile = File(directory, zipName)

                                // Copiar el archivo zip al nuevo nombre
                                zipFile.copyTo(newZipFile, overwrite = true)

                                launchIntent(newZipFile, "application/zip", zipActivityResultLauncher)
                            } else {
                                Log.d("ZipFilePath", "Archivo no encontrado: $zipFileName")
                            }
                        } else {
                            Log.d("ZipFilePath", "Directorio no válido: $folderPath")
                        }
                    }
                }
            }
        })

        // Mostrar el DialogFragment después de establecer el listener
        val activity = context as AppCompatActivity
        // The host context must be an AppCompatActivity; any other context makes the cast above
        // throw ClassCastException.
        shareDialog.show(activity.supportFragmentManager, "ShareDialogFragmentTraceBackup")
    }

    /**
     * Returns silently when the fragment is detached; otherwise it shares the file through a
     * content URI and offers saving as an extra chooser entry.
     */
    fun launchIntent(file: File, type: String, launcher: ActivityResultLauncher<Intent>) {
        val context = context ?: return
        val sendIntent = Intent(Intent.ACTION_SEND)

        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        val fileUri = FileProvider.getUriForFile(
            context.applicationContext,
            "com.caltenor.multiui.compartir.provider",
            file
        )

        sendIntent.type = type
        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        // Without this grant the receiving app could not read the content URI.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val saveIntent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            setType(type)
            putExtra(Intent.EXTRA_TITLE, file.name)
        }

        val chooserIntent = Intent.createChooser(sendIntent, "Compartir archivo")
        // EXTRA_INITIAL_INTENTS adds the ACTION_CREATE_DOCUMENT option next to the share targets,
        // so the user can save a copy.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(saveIntent))
        // The chooser's result comes back through the given launcher, which decides whether file
        // or zipFile is copied.
        launcher.launch(chooserIntent)
    }

    /**
     * Registered in a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment is started.
     */
    val fileActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result, file)
    }

    val zipActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result, zipFile)
    }

    /**
     * Acts only on RESULT_OK with a result URI, as returned when the user picks a save location;
     * other outcomes are ignored.
     */
    private fun handleActivityResult(result: ActivityResult, file: File) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.data?.let { uri ->
                try {
                    val contentResolver = context?.contentResolver ?: return
                    // A null stream from the resolver ends the copy silently, with no message to
                    // the user.
                    val outputStream = contentResolver.openOutputStream(uri) ?: return
                    outputStream.use { outputStream ->
                        FileInputStream(file).use { inputStream ->
                        inputStream.copyTo(outputStream, 1024)
                        inputStream.close()
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    context?.let {
                        // Any failure during the copy shows a localized error toast, if the
                        // fragment still has a context.
                        Toast.makeText(it, LanguageManager.sharedInstance().localize(R.string.error_share_file_message), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Transform the identifier to a human-readable name using [IdentifierType].
     *
     * @param identifier The identifier to be transformed into a human-readable name.
     * @return The human-readable name corresponding to the given identifier, or an empty string if not found.
     */
    internal fun getCompleteName(identifier: String): String {
        // The result fills the "Tipo" line of the text summary, so an unknown identifier leaves
        // that value blank.
        return IdentifierType.fromString(identifier)?.displayName ?: ""
    }

}
