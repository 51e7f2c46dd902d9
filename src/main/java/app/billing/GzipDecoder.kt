package app.billing

import android.util.Log
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

class GzipDecoder {

	companion object {

		fun decompress(bb: ByteArray?): String {
			try {
				val bis = ByteArrayInputStream(bb)
				val gis = GZIPInputStream(bis, 32)
				val sb = StringBuilder()
				val data = ByteArray(32)
				var lenght: Int
				while (gis.read(data).also { lenght = it } != -1) {
					sb.append(String(data, 0, lenght, Charsets.UTF_8))
				}
				gis.close()
				bis.close()
				return sb.toString()
			} catch (ex: NullPointerException) {
				Log.e("GzipString decompress", ex.message.toString())
				return ""
			}
		}
	}
}
