/*
 * One-shot screen events that ChangePersonalDetailsViewModel emits through its shared flow, one
 * per outcome of picking, checking or validating. All are data-free objects except
 * ShowUploadedFile, which carries the chosen file's display name, formatted size and MIME type.
 * ShowError is also emitted for failed file reads.
 */
package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation

sealed class ChangePersonalDetailsActions {

    object ShowChooseFile : ChangePersonalDetailsActions()

    data class ShowUploadedFile(
        val fileName: String,
        val fileSize: String,
        val fileType: String
    ) : ChangePersonalDetailsActions()

    object InitPhotoUpload : ChangePersonalDetailsActions()

    object InitFileUpload : ChangePersonalDetailsActions()

    object InitImageUpload : ChangePersonalDetailsActions()

    object ShowSuccessDialog : ChangePersonalDetailsActions()

    object ShowLoading : ChangePersonalDetailsActions()

    object ShowError : ChangePersonalDetailsActions()

    object ShowNameUnchangedError : ChangePersonalDetailsActions()

    object ShowBirthDateUnchangedError : ChangePersonalDetailsActions()

    object ShowChooseFileError :ChangePersonalDetailsActions()

    object ShowChooseFileSizeError : ChangePersonalDetailsActions()

}
