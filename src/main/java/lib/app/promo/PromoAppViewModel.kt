package lib.app.promo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import j.a.promote.PromoteApp
import j.a.promote.PromoteService
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Asks the promote server which app to promote in the home screen's promo tile. Any failure gives
 * null, and the screen then shows its default promo.
 */
class PromoAppViewModel(application: Application) : AndroidViewModel(application) {

    /** The promote server: [SERVER_URL], unless the system property promote.server.url names another. */
    private val serverUrl = System.getProperty("promote.server.url", SERVER_URL)

    private val service: PromoteService by lazy {
        Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PromoteService::class.java)
    }

    fun getPromoApp(packageName: String): LiveData<PromoteApp> {
        val promoApp = MutableLiveData<PromoteApp>()
        viewModelScope.launch {
            promoApp.value = try {
                service.checkPromote(packageName)
            } catch (e: Exception) {
                null
            }
        }
        return promoApp
    }

    /** The graphic is a path on the promote server, or already a full address. */
    fun getImageUrl(promoApp: PromoteApp): String {
        val graphic = promoApp.graphic.orEmpty()
        return if (graphic.startsWith("http")) graphic else serverUrl + graphic.removePrefix("/")
    }

    companion object {
        const val SERVER_URL = "http://promote-btn.apps.example/"
    }
}
