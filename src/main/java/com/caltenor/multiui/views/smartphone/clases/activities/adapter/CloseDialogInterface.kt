/*
 * Receives close requests that the resource-list adapter passes on from its views.
 */
package com.caltenor.multiui.views.smartphone.clases.activities.adapter

interface CloseDialogInterface
{
    fun closeDialog()
}
