/*
 * The app's screens; getTag gives each one its display label.
 */
package com.caltenor.common.constants

enum class ScreenConstants{
    Login,
    Dashboard,
    Settings,
    MyClasses,
    Schedule,
    Links,
    Camera,
    Resource
}
