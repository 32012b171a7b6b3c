/*
 * A teal close icon inside an icon button that calls onClose when tapped.
 */
package com.ixtabex.designsystem.atom

import androidx.compose.material.icons.filled.Close

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.ixtabex.mobile.R

import androidx.compose.material.icons.Icons

@Composable
fun CloseButton(modifier: Modifier = Modifier, onClose: () -> Unit) {
    // Padding comes before size, so the layout takes 80dp by 48dp while the clickable button
    // itself stays 48dp square.
    IconButton(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .size(48.dp),
        onClick = onClose,
        content = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                tint = colorResource(id = R.color.palette_teal),
            )
        })
}
