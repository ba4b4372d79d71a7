package app.lifecycle2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.crypto.tink.shaded.protobuf.r0_2
import kotlin.reflect.KClass

/** 按模型类的 Java 类创建 ViewModel 的工厂。 */
object CoreViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Unchecked cast: a result of the wrong type fails only where the caller uses it.
        return r0_2.W(modelClass.java) as T
    }
}
