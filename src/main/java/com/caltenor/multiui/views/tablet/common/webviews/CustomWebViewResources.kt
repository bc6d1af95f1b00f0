package com.caltenor.multiui.views.tablet.common.webviews

const val RESOURCE_INFO_PREFIX = "ResourceInfo: ["
const val RESOURCE_INFO_SUFFIX = "]"
/**
 * KEY_PLACEHOLDER and VALUE_PLACEHOLDER must appear verbatim in this template; renaming one side
 * without the other leaves a placeholder unmatched.
 */
const val RESOURCE_INFO_ENTRY_FORMAT = "{key}={value}"
const val KEY_PLACEHOLDER = "{key}"
const val VALUE_PLACEHOLDER = "{value}"
const val USER_ID = "User ID"
const val ROLE_ID = "Role ID"
const val SCHOOL_ID = "School ID"
const val SCHOOL_CLASS_ID = "School Class ID"
const val SUBJECT_GRADE_ID = "Subject Grade ID"
const val SECTION_SUBJECT_REF_ID = "Section Subject Ref ID"
const val URL_ENDPOINT = "URL Endpoint"
const val ACTOR = "Actor"
const val REF_ID = "Ref ID"
const val REF_ID_ = "refId_"
const val ACTOR_MBOX_PART = "\"mbox\" : "
const val ACTOR_NAME_PART = "\"name\" : "
const val ACTOR_OBJECT_TYPE_PART = "\"objectType\":\"Agent\""
const val ACTOR_OPEN_BRACE = "{ "
const val ACTOR_CLOSE_BRACE = " }"
const val NO_TYPE_TINCAN_RESOURCE = ""
const val ACTIVITY_ID = "Activity ID"
