// Stand-in for es.sdos.customlogger's CustomLog (library not served here): appends each line, with its
// time and category, to the log file that the app's constants name (Caltenor/logs/caltenor_logs on
// the external storage).
package es.sdos.customlogger.log

import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomLog private constructor() {

    @Synchronized
    fun writeData(logType: LogType, message: String) {
        val file = File(Environment.getExternalStorageDirectory(), "$MAIN_FOLDER/$SUBFOLDER/$FILE_NAME")
        file.parentFile?.mkdirs()
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        file.appendText("$time [${logType.name}] $message\n")
    }

    companion object {
        // CUSTOM_LOG_MAIN_FOLDER, CUSTOM_LOG_SUBFOLDER and CUSTOM_LOG_FILE_NAME in common/constants/CommonConstants.kt
        private const val MAIN_FOLDER = "Caltenor"
        private const val SUBFOLDER = "logs"
        private const val FILE_NAME = "caltenor_logs"

        private val instance = CustomLog()

        @JvmStatic
        fun getInstance(): CustomLog = instance
    }
}
