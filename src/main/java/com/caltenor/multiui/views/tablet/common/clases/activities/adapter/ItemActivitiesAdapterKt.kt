/*
 * Holds the task card date pattern and the adapter's two view-type ids.
 */
@file:JvmName("ItemActivitiesAdapterKt")

package com.caltenor.multiui.views.tablet.common.clases.activities.adapter

const val DATE_FORMAT = "dd/MM/yyyy"

const val EMPTY_STATE = 0

const val CRONO_TASK = 1
