/*
 * Concrete view model that adds nothing to MBaseViewModel's session and logout behavior.
 */
package com.caltenor.multiui.commons

import android.app.Application

class MainViewModel(application: Application) : MBaseViewModel(application)
