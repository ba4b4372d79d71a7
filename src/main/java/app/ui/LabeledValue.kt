package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.google.crypto.tink.shaded.protobuf.f0_2

/** One label/value row of a card (PartnerNetworkStats): the KPI row, f0_2.o. */
@Composable
@Suppress("UnusedReceiverParameter")
fun ColumnScope.labeledValue(label: String, value: String) = f0_2.o(label, value)
