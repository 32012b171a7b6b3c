/*
 * Holds the state and checks for changing personal details. Three state flows are seeded from the
 * injected stored name and birth date values, a field holds the selected document URI, and a
 * shared flow of ChangePersonalDetailsActions reports each outcome. When a file is picked,
 * updateFileData reads its name, size and MIME type through the content resolver, checks the size
 * and stores the URI. The validate methods then compare the entered values with the stored ones
 * and require a selected file before emitting ShowSuccessDialog. Every emit runs in its own
 * viewModelScope coroutine, so these methods return without waiting for collectors.
 */
package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.text.format.Formatter
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

// 10 MB upload limit
const val FILE_MAX_BYTES_SIZE = 10_485_760

@HiltViewModel
class ChangePersonalDetailsViewModel @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    @Named("storedFirstName") private val storedFirstName: String?,
    @Named("storedSecondName") private val storedSecondName: String?,
    @Named("storedBirthDate") private val storedBirthDate: String?
) : ViewModel() {

    val actualFirstNameStateFlow = MutableStateFlow("")
    val actualSecondNameStateFlow = MutableStateFlow("")
    /**
     * The birth date flow holds the reformatted value, the same form isDateOfBirthUpdated compares
     * against.
     */
    val actualBirthDateStateFlow = MutableStateFlow("")
    /**
     * No replay is configured, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _actions = MutableSharedFlow<ChangePersonalDetailsActions>()
    val actions = _actions.asSharedFlow()
    /**
     * Uri.EMPTY marks that no file is chosen; isFileEmpty compares against it and invalidateFile
     * restores it.
     */
    var fileUri: Uri? = Uri.EMPTY

    init {
        initWithStoredValues()
    }

    /**
     * Returns the display name and the size in bytes from the first row, or null when the resolver
     * returns no cursor; use closes the cursor on every path.
     */
    fun getFileData(uri: Uri): Pair<String, Long>? =
        appContext.contentResolver.query(uri, null, null, null, null)?.use { cursor ->

            // getting file name and size
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            // An empty cursor or a missing name or size column yields null.
            if (nameIndex < 0 || sizeIndex < 0 || !cursor.moveToFirst()) return@use null
            cursor.getString(nameIndex) to cursor.getLong(sizeIndex)
        }


    /**
     * Creates an empty .jpg in the external cache and stores its FileProvider URI in fileUri
     * before any photo is written, so isFileEmpty turns false at this point. If storage is not
     * mounted or the file can't be created, the previous fileUri (Uri.EMPTY at first) is returned
     * unchanged.
     */
    fun getPhotoFileUri(): Uri? {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            try {
                val file = File.createTempFile(
                    "acmeair_"
                            + System.currentTimeMillis(),
                    ".jpg",
                    appContext.externalCacheDir

                )
                fileUri = FileProvider.getUriForFile(
                    appContext,
                    "com.ixtabex.fileprovider",
                    file
                )
            } catch (ex: IOException) {
                LogUtils2.logException(ex)
            }
        }
        return fileUri
    }

    fun initFileDataUpdate(fileName: String, fileSize: String, fileType: String) {
        viewModelScope.launch {
            _actions.emit(
                ChangePersonalDetailsActions.ShowUploadedFile(
                    fileName = fileName,
                    fileSize = fileSize,
                    fileType = fileType
                )
            )
        }
    }

    fun initFileSizeError() {
        viewModelScope.launch {
            _actions.emit(ChangePersonalDetailsActions.ShowChooseFileSizeError)
        }
    }

    fun initFileError() {
        viewModelScope.launch {
            _actions.emit(ChangePersonalDetailsActions.ShowError)
        }
    }

    fun initFileUpload() {
        viewModelScope.launch {
            _actions.emit(ChangePersonalDetailsActions.InitFileUpload)
        }
    }

    fun initImageUpload() {
        viewModelScope.launch {
            _actions.emit(ChangePersonalDetailsActions.InitImageUpload)
        }
    }

    fun initPhotoUpload() {
        viewModelScope.launch {
            _actions.emit(ChangePersonalDetailsActions.InitPhotoUpload)
        }
    }

    fun initProgressDialog() {
        viewModelScope.launch {
            _actions.emit(ChangePersonalDetailsActions.ShowLoading)
        }
    }

    /**
     * Clears the selection before telling the UI to show the chooser again.
     */
    fun initUploadedFileRemoval() {
        invalidateFile()
        viewModelScope.launch {
            _actions.emit(ChangePersonalDetailsActions.ShowChooseFile)
        }
    }

    fun initWithStoredValues() {
        storedFirstName?.let {
            actualFirstNameStateFlow.value = it
        }
        storedSecondName?.let {
            actualSecondNameStateFlow.value = it
        }
        storedBirthDate?.let {
            actualBirthDateStateFlow.value = DateUtils.reformatBirthDate(it)
        }
    }

    fun invalidateFile() {
        fileUri = Uri.EMPTY
    }

    /**
     * The stored date goes through the same reformatting as initWithStoredValues, so an untouched
     * field compares equal.
     */
    fun isDateOfBirthUpdated(actualValue: String) =
        actualValue != DateUtils.reformatBirthDate(storedBirthDate)

    fun isFileEmpty() = fileUri == Uri.EMPTY

    /**
     * With a null stored name, any entered string, even an empty one, counts as updated; the same
     * holds for the second name.
     */
    fun isFirstNameUpdated(actualValue: String) = actualValue != storedFirstName

    fun isSecondNameUpdated(actualValue: String) = actualValue != storedSecondName

    /**
     * Example: a 12,000,000-byte file exceeds 10,485,760, emits the size error and leaves fileUri
     * as it was. A 2,000,000-byte file with a name and a MIME type becomes fileUri and is shown
     * with its locale-formatted size.
     */
    fun updateFileData(uri: Uri) {
        initProgressDialog()
        val fileData = getFileData(uri)
        val fileType = appContext.contentResolver.getType(uri)

        // When the provider returns no row data or no MIME type, the error ends the loading.
        if (fileData == null || fileType == null) {
            initFileError()
            return
        }
        // files larger than 10 MB are rejected
        if (fileData.second > 10485760L) {
            initFileSizeError()
            return
        }
        val fileSize = Formatter.formatFileSize(
            appContext,
            fileData.second
        )
        // fileUri is set only once name and formatted size are both non-empty; otherwise the
        // earlier selection is kept and the error ends the loading.
        if (fileData.first.isNotEmpty() && fileSize.isNotEmpty()) {
            fileUri = uri
            initFileDataUpdate(
                fileName = fileData.first,
                fileSize = fileSize,
                fileType = fileType
            )
        } else {
            initFileError()
        }
    }

    /**
     * Checks run in order, so an unchanged date reports ShowBirthDateUnchangedError even when no
     * file is chosen; success only emits the dialog event.
     */
    fun validateDateOfBirthChange(actualValue: String) {
        when {
            !isDateOfBirthUpdated(actualValue = actualValue) -> {
                viewModelScope.launch {
                    _actions.emit(
                        ChangePersonalDetailsActions.ShowBirthDateUnchangedError
                    )
                }
            }

            isFileEmpty() -> {
                viewModelScope.launch {
                    _actions.emit(
                        ChangePersonalDetailsActions.ShowChooseFileError
                    )
                }
            }

            else -> {
                viewModelScope.launch {
                    _actions.emit(
                        ChangePersonalDetailsActions.ShowSuccessDialog
                    )
                }
            }
        }
    }

    /**
     * Passes the first check if either name differs. For example, a new first name with the same
     * second name and a chosen file emits ShowSuccessDialog.
     */
    fun validateNameChange(actualFirstName: String, actualSecondName: String) {
        val isFirstNameUpdated = isFirstNameUpdated(actualValue = actualFirstName)
        val isSecondNameUpdated = isSecondNameUpdated(actualValue = actualSecondName)

        when {
            !isFirstNameUpdated && !isSecondNameUpdated -> {
                viewModelScope.launch {
                    _actions.emit(
                        ChangePersonalDetailsActions.ShowNameUnchangedError
                    )
                }
            }

            isFileEmpty() -> {
                viewModelScope.launch {
                    _actions.emit(
                        ChangePersonalDetailsActions.ShowChooseFileError
                    )
                }
            }

            else -> {
                viewModelScope.launch {
                    _actions.emit(
                        ChangePersonalDetailsActions.ShowSuccessDialog
                    )
                }
            }
        }
    }

}
