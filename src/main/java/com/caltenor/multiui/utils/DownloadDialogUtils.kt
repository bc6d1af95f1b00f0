/*
 * Builds and shows prompts and notices around single-resource downloads, with text localized
 * through the shared LanguageManager. Most of them are GenericDialog fragments shown on the
 * activity's support fragment manager. The download and cancel prompts fall back to an AlertDialog
 * inflated from GenericDialogBinding if that show throws. The no-space notice falls back to a
 * plain AlertDialog. Confirming a download asks ManagerSingleDownloads to start it and chains into
 * the no-space notice on a -4 result. Confirming a cancel stops all downloads and refreshes the
 * list item, and the cancel prompt's downloadCancelDialog tag is what hasOpenedDialogs looks for.
 */
package com.caltenor.multiui.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GenericDialogBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.synchManager.ManagerSingleDownloads
import com.caltenor.multiui.views.common.groupie.ResourceItem
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog

class DownloadDialogUtils {
    companion object {
        /**
         * context only supplies the accept label, so a null context gives a null label. The dialog
         * itself is hosted by the activity's fragment manager, and both callbacks simply dismiss
         * it.
         */
        fun openNotificationInADialog(context: Context?, title: String?, body: String?, activity: AppCompatActivity) {
            val dialog = GenericDialog(false)
            dialog.setAcceptText(context?.getString(R.string.ACCEPT))
            dialog.setTitleText(title)
            dialog.setMessageText(body)
            dialog.setListener(object : GenericDialog.GenericDialogListener {
                override fun onAcceptClick() {
                    dialog.dismiss()
                }

                override fun onCancelClick() {
                    dialog.dismiss()
                }
            })
            dialog.show(activity.supportFragmentManager, "notification_dialog")
        }

        /**
         * Returns nothing. It dismisses every dialog fragment tagged downloadCancelDialog, the tag
         * used by showCancelDownloadDialog, and leaves other dialogs open. Only fragments held
         * directly by the activity's manager are checked, not child fragments.
         */
        fun hasOpenedDialogs(activity: FragmentActivity) {
            val fragments = activity.supportFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment is DialogFragment) {
                    if ("downloadCancelDialog" == fragment.tag) {
                        fragment.dismiss()
                    }
                }
            }
        }

        /**
         * Any exception from the show call, such as a failed cast of context to AppCompatActivity
         * or a fragment manager that has already saved its state, switches to the AlertDialog
         * fallback.
         */
        fun showDownloadResourceDialog(cronoResource: CronoResource, context: Context) {
            val dialog = GenericDialog()
            dialog.setTitleText(LanguageManager.sharedInstance()
                    .localize(R.string.SYNC_DOWNLOAD_TO_DOWNLOAD))
            dialog.setMessageText(LanguageManager.sharedInstance()
                    .localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_QUESTION))
            dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES))
            dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO))
            dialog.setListener(object : GenericDialog.GenericDialogListener {
                override fun onAcceptClick() {
                    // -4: not enough storage space for the download
                    if (ManagerSingleDownloads.getShareInstance()
                                    .downloadResource(context, cronoResource) == -4) {
                        // Any other return value shows nothing further.
                        showNoSpaceDialog(context)
                    }
                }

                override fun onCancelClick() {}
            })
            try {
                // The empty tag means hasOpenedDialogs never matches this prompt.
                dialog.show((context as AppCompatActivity).supportFragmentManager, "")
            }catch (e: Exception){
                showAlternativeDownloadResourceDialog(cronoResource, context)
            }
        }

        /**
         * Rebuilds the same prompt by inflating GenericDialogBinding into a plain AlertDialog, so
         * the layout's own buttons carry the actions. A transparent window background leaves only
         * the inflated layout visible.
         */
        private fun showAlternativeDownloadResourceDialog(cronoResource: CronoResource, context: Context?) {
            val builder = AlertDialog.Builder(context)
            val inflater = (context as AppCompatActivity).layoutInflater
            val view = GenericDialogBinding.inflate(inflater)
            builder.setView(view.root)
            val dialog = builder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            view.genericDialogLabelMessage.text = LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_QUESTION)
            view.genericDialogLabelTitle.text = LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_TO_DOWNLOAD)
            view.genericDialogBtnCancel.text = LanguageManager.sharedInstance().localize(R.string.NO)
            view.genericDialogBtnAccept.text = LanguageManager.sharedInstance().localize(R.string.YES)

            view.genericDialogBtnCancel.setOnClickListener { dialog.dismiss() }
            view.genericDialogBtnAccept.setOnClickListener {
                // -4: not enough storage space for the download
                if(ManagerSingleDownloads.getShareInstance().downloadResource(context, cronoResource) == -4){
                    showNoSpaceDialog(context)
                }
                // The download is requested, and any no-space notice opened, before this prompt
                // closes.
                dialog.dismiss()
            }
            dialog.show()
        }

        /**
         * Accepting cancels every download through ManagerSingleDownloads, not only this item's.
         * It then calls notifyChanged so the list rebinds resourceItem with its new state.
         */
        fun showCancelDownloadDialog(resourceItem: ResourceItem, context: Context) {
            val dialog = GenericDialog()
            dialog.setTitleText(LanguageManager.sharedInstance()
                    .localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_TITLE))
            dialog.setMessageText(LanguageManager.sharedInstance()
                    .localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_QUESTION))
            dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES))
            dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO))
            dialog.setListener(object : GenericDialog.GenericDialogListener {
                override fun onAcceptClick() {
                    ManagerSingleDownloads.getShareInstance().cancelAllDownloads()
                    resourceItem.notifyChanged()
                }

                override fun onCancelClick() {}
            })
            try {
                // This tag lets hasOpenedDialogs dismiss the prompt later. A failed show falls
                // back to showAlternativeCancelDownloadDialog.
                dialog.show((context as AppCompatActivity).supportFragmentManager, "downloadCancelDialog")
            }catch (e: Exception){
                showAlternativeCancelDownloadDialog(resourceItem, context)
            }
        }

        /**
         * Same AlertDialog fallback as for downloads, with the cancel wording and action. This is
         * not a fragment, so hasOpenedDialogs cannot dismiss it.
         */
        private fun showAlternativeCancelDownloadDialog(resourceItem: ResourceItem, context: Context?) {
            val builder = AlertDialog.Builder(context)
            val inflater = (context as AppCompatActivity).layoutInflater
            val view = GenericDialogBinding.inflate(inflater)
            builder.setView(view.root)
            val dialog = builder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            view.genericDialogLabelMessage.text = LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_QUESTION)
            view.genericDialogLabelTitle.text = LanguageManager.sharedInstance().localize(
                    R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_TITLE)
            view.genericDialogBtnCancel.text = LanguageManager.sharedInstance().localize(R.string.NO)
            view.genericDialogBtnAccept.text = LanguageManager.sharedInstance().localize(R.string.YES)

            view.genericDialogBtnCancel.setOnClickListener { dialog.dismiss() }
            view.genericDialogBtnAccept.setOnClickListener {
                ManagerSingleDownloads.getShareInstance().cancelAllDownloads()
                resourceItem.notifyChanged()
                dialog.dismiss()
            }
            dialog.show()
        }

        /**
         * Shows a notice whose only button dismisses it, under the DIALOG_RESOURCE_ERROR_LABEL
         * tag. This one has no fallback, so a context that isn't an AppCompatActivity throws
         * ClassCastException to the caller.
         */
        fun showDownloadErrorDialog(context: Context) {
            val dialog = GenericDialog(false)
            dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.no_connections))
            dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.error_level_no_syc))
            dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.dialog_button_aceptar))
            dialog.isCancelable(false)
            dialog.setListener(object : GenericDialog.GenericDialogListener {
                override fun onAcceptClick() {
                    dialog.dismiss()
                }

                override fun onCancelClick() {}
            })
            dialog.show((context as AppCompatActivity).supportFragmentManager, DIALOG_RESOURCE_ERROR_LABEL)
        }

        /**
         * Reached when downloadResource returns -4. Only a cancel label is set, and that callback
         * opens a second GenericDialog with a further memory message.
         */
        private fun showNoSpaceDialog(context: Context?) {
            val languageManager = LanguageManager.sharedInstance()
            val dialog = GenericDialog()
            dialog.setTitleText(languageManager.localize(
                    R.string.INFORMATION))
            dialog.setMessageText(languageManager.localize(
                    R.string.downloadingsingleresource_mensaje_no_espacio_suficiente))
            dialog.setCancelText(languageManager.localize(R.string.KNOW_MORE))
            dialog.setListener(
                    object : GenericDialog.GenericDialogListener {
                        override fun onAcceptClick() {}
                        override fun onCancelClick() {
                            val moreInfoDialog = GenericDialog(false)
                            moreInfoDialog.setTitleText(languageManager.localize(
                                    R.string.INFORMATION))
                            moreInfoDialog.setMessageText(languageManager.localize(
                                    R.string.MEMORY_WARNING_CRITICAL_LOW))
                            moreInfoDialog.show((context as AppCompatActivity).supportFragmentManager, "noSpaceDialog")
                        }
                    })
            try {
                dialog.show((context as AppCompatActivity).supportFragmentManager, "noSpaceMoreInfoDialog")
            }catch (e: Exception){
                // The fallback keeps only the title, message and an Accept button with no
                // listener, so the follow-up message isn't offered.
                val builder = AlertDialog.Builder(context)
                builder.setTitle(languageManager.localize(R.string.INFORMATION))
                        .setMessage(languageManager.localize(R.string.downloadingsingleresource_mensaje_no_espacio_suficiente))
                        .setPositiveButton(languageManager.localize(R.string.ACCEPT), null)
                        .show()
            }
        }
    }
}
