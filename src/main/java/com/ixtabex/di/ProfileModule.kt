/*
 * Supplies ViewModel-level bindings: an email template loaded from assets, resources, and values
 * read from the stored customer account under @Named qualifiers. The bindings are unscoped, so
 * each one runs when a ViewModel requests it and reflects the stored data at that moment.
 */
package com.ixtabex.di

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.mobile.R
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState
import com.ixtabex.network.model.Customer
import com.ixtabex.network.utils.AccountStorageUtils
import com.ixtabex.profile.builder.AccountEmailBuilder
import com.ixtabex.profile.utils.ProfileUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
@InstallIn(ViewModelComponent::class)
object ProfileModule {

    @Provides
    fun provideCheckInPassengerDetailsState() = CheckInPassengerDetailsItemViewModelState()

    @Named("changeUserEmailHtmlContent")
    @Provides
    fun provideChangeUserEmailHtml(assetManager: AssetManager): String =
        AccountEmailBuilder.loadVerifyEmailTemplate(assetManager)

    @Provides
    fun provideDefaultUtils() = FirebaseRemoteConfigWrapper

    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources =
        context.resources

    /**
     * The result is null whenever getCustomer returns null, because of the safe call.
     */
    @Named("storedBirthDate")
    @Provides
    fun provideStoredBirthDate(): String? = AccountStorageUtils.getCustomer()?.birthDate

    @Named("storedCustomer")
    @Provides
    fun provideStoredCustomer(): Customer? = AccountStorageUtils.getCustomer()

    /**
     * getCustomer may return null here, so ProfileUtils receives a nullable customer.
     */
    @Named("storedFirstName")
    @Provides
    fun provideStoredFirstName(): String? = ProfileUtils.getGivenName(AccountStorageUtils.getCustomer())

    @Named("storedSecondName")
    @Provides
    fun provideStoredSecondName(): String? = ProfileUtils.getSurname(AccountStorageUtils.getCustomer())

    @Named("storedUsername")
    @Provides
    fun provideStoredUsername(): String = AccountStorageUtils.getUsername()

    /**
     * The string array resource is loaded fresh on every injection, since the method is unscoped.
     */
    @Named("usCitizenshipString")
    @Provides
    fun provideUsCitizenshipStrings(@ApplicationContext appContext: Context): Array<String> =
        appContext.resources.getStringArray(R.array.us_citizenship_strings)
}
