package com.ixtabex.module.profile

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsActions
import com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Name change request of the profile: nothing is sent while the names are unchanged or no proof
 * document is chosen; a chosen file that cannot be read ends the loading with an error.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePersonalDetailsViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
    }

    private fun actionsOf(block: (ChangePersonalDetailsViewModel) -> Unit): List<ChangePersonalDetailsActions> {
        val viewModel = ChangePersonalDetailsViewModel(context, "Mary", "Byrne", "1990-04-02")
        val actions = mutableListOf<ChangePersonalDetailsActions>()
        scope.launch { viewModel.actions.collect { actions.add(it) } }
        block(viewModel)
        shadowOf(Looper.getMainLooper()).idle()
        return actions
    }

    @Test
    fun nameChangeNeedsAChangedNameAndADocument() {
        assertEquals(
            listOf(ChangePersonalDetailsActions.ShowNameUnchangedError),
            actionsOf { it.validateNameChange("Mary", "Byrne") }
        )
        assertEquals(
            listOf(ChangePersonalDetailsActions.ShowChooseFileError),
            actionsOf { it.validateNameChange("Maria", "Byrne") }
        )
        assertEquals(
            listOf(ChangePersonalDetailsActions.ShowSuccessDialog),
            actionsOf {
                it.fileUri = Uri.parse("content://com.ixtabex.fileprovider/proof.pdf")
                it.validateNameChange("Mary", "O'Byrne")
            }
        )
    }

    @Test
    fun aFileThatCannotBeReadEndsTheLoadingWithAnError() {
        assertEquals(
            listOf(ChangePersonalDetailsActions.ShowLoading, ChangePersonalDetailsActions.ShowError),
            actionsOf { it.updateFileData(Uri.parse("content://com.ixtabex.nowhere/proof.pdf")) }
        )
    }
}
