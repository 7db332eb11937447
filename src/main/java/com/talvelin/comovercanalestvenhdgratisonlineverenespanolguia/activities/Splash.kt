/*
 * Fetches the ads codes on the main-thread scope. A failed fetch or missing codes goes straight to
 * initStorage. Otherwise it sets up ads with the codes and requests a consent update for
 * codes.pub, handing this activity to the consent listener. initStorage downloads radio.json and
 * then content.json into the cache directory, each passed to its loader or fallback.
 */
package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities

import com.google.gson.Gson
import app.ads.AdsManager
import app.consent.SplashConsentInfoListener
import app.res.await
import app.startup.ApiService
import app.startup.CachedContentFallback
import app.startup.ContentLoader
import app.startup.LoadFailureHandler
import app.startup.RadioLoader
import json.converter.JsonConverterFactory

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInformation
import com.google.firebase.storage.FirebaseStorage

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import retrofit2.Retrofit

import java.io.File

/**
 * The launcher: fetches the ads codes, asks for consent, then downloads the radio and content
 * lists; their listeners open MainActivity.
 */
class Splash : AppCompatActivity() {

    @JvmField
    var consentForm: ConsentForm? = null

    val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val adsCodesUrl = getString(R.string.ads_codes_url)
        // Retrofit needs a base URL that ends in a slash, so the last path segment is cut off:
        // a/b/codes.json gives a/b/, and a string with no slash is kept whole with a slash added.
        val apiService = Retrofit.Builder()
            .baseUrl(adsCodesUrl.substringBeforeLast('/') + "/")
            .addConverterFactory(JsonConverterFactory(Gson()))
            .build()
            .create(ApiService::class.java)

        scope.launch {
            // Any exception from the fetch is printed and turned into null, so a network failure
            // takes the same path as missing codes.
            val codes = try {
                apiService.fetchUrl(adsCodesUrl).await().codes
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (codes == null) {
                initStorage()
            } else {
                AdsManager.initAds(codes, this@Splash)
                ConsentInformation.getInstance(this@Splash)
                    .requestConsentInfoUpdate(arrayOf(codes.pub), SplashConsentInfoListener(this@Splash))
            }
        }
    }

    fun initStorage() {
        val storage = FirebaseStorage.getInstance(getString(R.string.storage_url)).reference
        val radioFile = File(cacheDir, "radio.json")
        // The complete listener runs after success and after failure, so content.json is fetched
        // even when the radio download fails.
        storage.child("radio.json").getFile(radioFile)
            .addOnSuccessListener(RadioLoader(this, radioFile))
            .addOnFailureListener(LoadFailureHandler.INSTANCE)
            .addOnCompleteListener {
                // the content comes second, so that the radio list is settled before MainActivity opens
                val contentFile = File(cacheDir, "content.json")
                storage.child("content.json").getFile(contentFile)
                    .addOnSuccessListener(ContentLoader(this, contentFile))
                    .addOnFailureListener(CachedContentFallback(this))
            }
    }

    override fun onDestroy() {
        // Cancelling first stops a fetch still in flight from going on to set up ads or consent
        // with a destroyed activity.
        scope.cancel()
        super.onDestroy()
    }
}
