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
				val sb = java.io.ByteArrayOutputStream()
				val data = ByteArray(32)
				var lenght: Int
				while (gis.read(data).also { lenght = it } != -1) {
					sb.write(data, 0, lenght)
				}
				gis.close()
				bis.close()
				return sb.toString("UTF-8")
			} catch (ex: NullPointerException) {
				Log.e("GzipString decompress", ex.message.toString())
				return ""
			}
		}
	}
}
