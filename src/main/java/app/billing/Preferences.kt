/*
 * Typed read and write access to the default SharedPreferences. The instance sits in a companion
 * field, so the first Preferences created loads it and later instances reuse it whatever context
 * they get. Writes go through apply, which commits asynchronously. getInt and getLong return the
 * given default on any exception, such as a key stored with another type.
 */
package app.billing

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class Preferences(context: Context) {

	init {
		if (sharedPreferences == null) sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
	}

	fun putBoolean(name: String, value: Boolean) {
		sharedPreferences?.edit()?.putBoolean(name, value)?.apply()
	}

	fun putInt(name: String, value: Int) {
		sharedPreferences?.edit()?.putInt(name, value)?.apply()
	}

	fun putLong(name: String, value: Long) {
		sharedPreferences?.edit()?.putLong(name, value)?.apply()
	}

	fun getInt(name : String, default: Int): Int {
		return try {
			sharedPreferences?.getInt(name, default) ?: default
		} catch (e: Exception) {
			default
		}
	}

	fun getLong(name : String, default: Long): Long {
		return try {
			sharedPreferences?.getLong(name, default) ?: default
		} catch (e: Exception) {
			default
		}
	}

	/**
	 * Falls back to false rather than to default when preferences are missing or the read throws.
	 */
	fun getBoolean(name : String, default: Boolean): Boolean? {
		return try {
			return sharedPreferences?.getBoolean(name, default) ?: false
		} catch (e: Exception) {
			false
		}
	}

	companion object {
		private var sharedPreferences: SharedPreferences? = null
	}
}
