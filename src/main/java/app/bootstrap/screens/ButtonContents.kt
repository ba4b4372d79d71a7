/*
 * Holds two composable lambdas as shared static fields, each drawing one material icon, so callers
 * can pass them as ready-made content.
 */
package app.bootstrap.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di.StringResources

/**
 * Icons of the top bar's navigation button (ActionButtonContent): the drawer toggle and back.
 */
object ButtonContents {
    /**
     * Menu icon, labelled with the menu title string looked up during composition.
     */
    @JvmField
    val toggle: @Composable () -> Unit = { Icon(Icons.Filled.Menu, contentDescription = stringResource(StringResources.menu_title)) }

    /**
     * Back arrow with no content description.
     */
    @JvmField
    val back: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}
