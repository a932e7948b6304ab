/*
 * AsyncTask that downloads the first URL into file through a sibling ".part" file. The part file
 * is renamed into place only after a 2xx body has been fully copied. Any failure deletes the part
 * file and yields null, and onPostExecute reports the outcome.
 */
package pl.obsavo.network.download

import android.os.AsyncTask
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.callbacks.ResponseCallback
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class DownloadFileFromURL(private val file: File,
                          private val onResult: ResponseCallback<File>,
                          private val onError: ParametrizedAction<Exception>) : AsyncTask<String, Void, File?>() {

    private var error: Exception? = null

    override fun doInBackground(vararg urls: String): File? {
        val partFile = File(file.parentFile, file.name + ".part")
        return try {
            file.parentFile?.mkdirs()
            val connection = URL(urls[0]).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode !in 200..299) {
                    throw IOException("HTTP ${connection.responseCode} for ${urls[0]}")
                }
                connection.inputStream.use { input ->
                    partFile.outputStream().use { output -> input.copyTo(output) }
                }
            } finally {
                connection.disconnect()
            }
            // renameTo reports failure by returning false rather than throwing, so this check
            // routes it into the same error path.
            if (!partFile.renameTo(file)) {
                throw IOException("Cannot move the download to $file")
            }
            file
        } catch (e: Exception) {
            partFile.delete()
            error = e
            null
        }
    }

    override fun onPostExecute(result: File?) {
        // onError runs before onResult, and onResult is called on failure too, with null.
        error?.let { onError.execute(it) }
        onResult.onResponse(result)
    }
}
