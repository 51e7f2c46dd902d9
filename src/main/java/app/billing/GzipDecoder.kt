/*
 * Inflates a gzip byte array into a UTF-8 string. It reads 32 bytes at a time into an in-memory
 * buffer, and a null input is logged and returns an empty string.
 */
package app.billing

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream

class GzipDecoder {

	companion object {

		fun decompress(bb: ByteArray?): String {
			try {
				val bis = ByteArrayInputStream(bb)
				val gis = GZIPInputStream(bis, 32)
				val bos = ByteArrayOutputStream()
				val data = ByteArray(32)
				var length: Int
				// read returns -1 at the end of the stream. Each pass writes only the count of
				// bytes actually read, so a short final chunk is copied exactly.
				while (gis.read(data).also { length = it } != -1) {
					bos.write(data, 0, length)
				}
				gis.close()
				bis.close()
				return bos.toString("UTF-8")
			} catch (ex: NullPointerException) {
				Log.e("GzipString decompress", ex.message.toString())
				return ""
			}
		}
	}
}
