/*
 * An enum of analytics user properties; each entry needs a key in getUserProperty.
 */
package com.caltenor.common.constants

enum class FirebaseAnalyticsUserProperty(){
    ROLE
}
