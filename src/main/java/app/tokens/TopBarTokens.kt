@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.tokens

import androidx.compose.material3.tokens.TopAppBarSmallTokens

/** Shim: material3's TopAppBarSmallTokens under the names TopBarContent (Java) reads; colour tokens as ordinals. */
object TopBarTokens {
    @JvmField val height: Float = TopAppBarSmallTokens.ContainerHeight.value
    @JvmField val secondColorToken: Int = TopAppBarSmallTokens.OnScrollContainerColor.ordinal
    @JvmField val thirdColorToken: Int = TopAppBarSmallTokens.LeadingIconColor.ordinal
    @JvmField val fourthColorToken: Int = TopAppBarSmallTokens.HeadlineColor.ordinal
    @JvmField val fifthColorToken: Int = TopAppBarSmallTokens.TrailingIconColor.ordinal
}
