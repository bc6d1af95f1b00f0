/*
 * Creates encrypted SharedPreferences stored in a file named "securePreferences", protected by a
 * master key under the default alias using AES-256-GCM.
 */
package com.caltenor.multiui.di

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EncryptedPreferencesDefinition : Function2<Scope, ParametersHolder,
    SharedPreferences> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
      EncryptedSharedPreferences.create(
      scope.androidContext(),
      "securePreferences",
      MasterKey.Builder(scope.androidContext(),
        MasterKey.DEFAULT_MASTER_KEY_ALIAS).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
}
