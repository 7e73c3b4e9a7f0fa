/*
 * Implements PreferenceStorage over one private SharedPreferences file. Every setting is a
 * property delegated to a StringPreference or BooleanPreference bound to a key from the companion
 * object. The delegates hold no values of their own, and the BooleanPreference ones read and write
 * the preferences on each access. Beyond the four interface settings, the class exposes login,
 * Firebase, encryption, language and id settings that callers reach only through this concrete
 * type.
 */
package com.torraro.shopping.core.data.source.pref

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceStorage(context: Context) : PreferenceStorage {

    /**
     * Taking applicationContext means the store does not keep the passed Context, and MODE_PRIVATE
     * restricts the file to this app.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * The delegates must be declared before the properties that use them. Each by-expression is
     * evaluated in declaration order, and a field not yet initialised would be null.
     */
    private val emailDelegate = StringPreference(prefs, PREF_EMAIL, null)
    private val passwordDelegate = StringPreference(prefs, PREF_PASSWORD, null, false)
    private val rememberLoginDelegate = BooleanPreference(prefs, PREF_REMEMBER_LOGIN, false)
    private val urlVertionDelegate = StringPreference(prefs, PREF_URL_VERTION, null)
    private val retailUrlDelegate = StringPreference(prefs, PREF_RETAIL_URL, null)
    private val fileUrlDelegate = StringPreference(prefs, PREF_FILE_URL, null)
    private val isSendedFirebaseDelegate = BooleanPreference(prefs, PREF_SENDED_FIREBASE, false)
    private val fireBaseTokenDelegate = StringPreference(prefs, PREF_FIREBASE_TOKEN, null)
    private val deliveryTypeDelegate = StringPreference(prefs, PREF_DELIVERY_TYPE, null)
    private val encryptKeyDelegate = StringPreference(prefs, PREF_ENCRYPT_KEY, null)
    /**
     * Only the language setting passes a non-empty default, "ja".
     */
    private val currentLangDelegate = StringPreference(prefs, PREF_CURRENT_LANG, "ja")
    private val fb_idDelegate = StringPreference(prefs, PREF_FB_ID, "")
    /*
    * Email
    * */
    var email by emailDelegate
    /*
    * password
    * */
    var password by passwordDelegate
    /*
    * Remember login status
    * */
    var rememberLogin by rememberLoginDelegate

    var fireBaseToken by fireBaseTokenDelegate
    var encryptKey by encryptKeyDelegate
    var currentLang by currentLangDelegate
    var fb_id by fb_idDelegate
    companion object {
        /**
         * Renaming the file or any key below leaves values saved under the old name unread.
         */
        private const val NAME = "asia_plus_prefs"
        private const val PREF_EMAIL = "pref_email"
        private const val PREF_PASSWORD = "pref_password"
        private const val PREF_REMEMBER_LOGIN = "pref_remember_login"
        private const val PREF_URL_VERTION = "url_version"
        private const val PREF_RETAIL_URL = "api_url"
        private const val PREF_FILE_URL = "file_url"
        private const val PREF_FIREBASE_TOKEN = "firebase_token"
        private const val PREF_SENDED_FIREBASE = "is_sended_firebase"
        private const val PREF_DELIVERY_TYPE = "delivery_type"
        private const val PREF_ENCRYPT_KEY = "encrypt_key"
        private const val PREF_CURRENT_LANG = "current_language"
        private const val PREF_FB_ID = "fb_id"
    }


    override var urlVertion by urlVertionDelegate

    override var retailUrl by retailUrlDelegate

    var isSendedFirebase by isSendedFirebaseDelegate

    override var deliveryType by deliveryTypeDelegate

    override var fileUrl by fileUrlDelegate
}
