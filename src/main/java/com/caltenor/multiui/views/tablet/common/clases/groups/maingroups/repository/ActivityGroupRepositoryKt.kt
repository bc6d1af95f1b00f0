/*
 * Path templates with %s slots; the teacher one adds a third slot.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.repository

const val STUDENT_PATH = "/school/%s/sharedActivity/class/%s/activities/user"
const val TEACHER_PATH = "/school/%s/sharedActivity/class/%s/activities/user/%s"
