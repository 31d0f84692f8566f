// Stand-in for Google Play services' fused location provider, a separate program on a phone that this
// machine doesn't have. A Robolectric shadow, in force for every Robolectric run of the app
// (src/test/resources/robolectric.properties): getFusedLocationProviderClient gives a client whose
// getCurrentLocation answers with the platform LocationManager's newest last fix, or null where there
// is none. Only the member the app calls; any other throws.
package stub.playservices

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

@Implements(LocationServices::class)
class FusedLocationStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                if (method.name != "getCurrentLocation") throw UnsupportedOperationException(method.name)
                val manager = context.getSystemService(LocationManager::class.java)!!
                // Ignores the requested priority and cancellation token and returns an already
                // completed Task; Play services' client computes a fresh fix and honours
                // cancellation.
                Tasks.forResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
            } as FusedLocationProviderClient
    }
}
