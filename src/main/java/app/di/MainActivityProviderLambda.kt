package app.di

import com.fenremex.vpn.MainActivity
import kotlin.jvm.internal.Lambda

class MainActivityProviderLambda(
    private val activity: MainActivity,
    private val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Index 0 gives the view model store, index 1 the default factory, and any other index the
     * default creation extras (the three producers of viewModels()).
     */
    override fun invoke(): Any? {
        return when (this.index) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelProviderFactory
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
