/*
 * Shows a fixed "Already a member?" label in the theme's body2 style and onSurface colour.
 */
package com.ixtabex.designsystem.atom

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AlreadyMemberText(modifier: Modifier = Modifier) {
    // The 8dp start padding is chained after the caller's modifier, so it adds to any padding
    // passed in.
    Text(
        modifier = modifier.padding(
            start = 8.dp
        ),
        text = "Already a member?",
        style = MaterialTheme.typography.body2,
        color = MaterialTheme.colors.onSurface
    )
}
