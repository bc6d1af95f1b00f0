package com.caltenor.multiui.views.tablet.common.clases.projects

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogProjectInformationBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.clases.ClassHelperInterface

class ProjectInformationDialog : DialogFragment() {

    /**
     * Set through setCronoProject before the dialog is shown. A dialog that the fragment manager
     * rebuilds looks it up again by the identification kept in its arguments.
     */
    private lateinit var cronoProject: CronoProject
    private lateinit var binding: DialogProjectInformationBinding
    private var classHelperInterface: ClassHelperInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogProjectInformationBinding.inflate(inflater, container, false)

        // Window features can only be requested before the window content is set, so this runs
        // here, before the root view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own background define the dialog's
        // visible shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::cronoProject.isInitialized) {
            cronoProject = CronoContent.sharedInstance().getProject(requireArguments().getLong(ARG_PROJECT_ID))
        }
        initValues()
    }

    private fun initValues() {
        // The placeholder shows only when all three texts are missing or empty. If any one has
        // text, the body shows and the empty fields stay blank.
        if (cronoProject.descriptionProject.isNullOrEmpty() &&
            cronoProject.objectives.isNullOrEmpty() && cronoProject.expectedLearning.isNullOrEmpty()) {
            binding.svBodyProjectInfo.hide()
            binding.rlProyectoSinInfoProjectInfo.show()
        } else {
            binding.svBodyProjectInfo.show()
            binding.rlProyectoSinInfoProjectInfo.hide()
        }

        binding.tvDescriptionProjectInfo.text = LanguageManager.sharedInstance().localize(R.string.DESCRIPTION)
        binding.tvObjetivesProjectInfo.text = LanguageManager.sharedInstance().localize(R.string.OBJECTIVES)
        binding.tvExpectationsProjectInfo.text = LanguageManager.sharedInstance().localize(R.string.EXPECTATIVES)

        binding.tvNameProjectInfo.text = cronoProject.title
        binding.tvDescriptionValueProjectInfo.text = cronoProject.descriptionProject
        binding.tvObjetivesValueProjectInfo.text = cronoProject.objectives
        binding.tvEspectativasValueProjectInfo.text = cronoProject.expectedLearning

        binding.ivCloseProjectInfo.setOnClickListener {
            dismiss()
        }
    }

    // Dialog full screen
    override fun onResume() {
        super.onResume()
        // The window is null when the fragment is not shown as a dialog, and then sizing is
        // skipped.
        val window = dialog?.window ?: return

        val params = window.attributes
        // Applied on every resume, so the full-screen size is set again whenever the dialog comes
        // back to the foreground.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT

        window.attributes = params as android.view.WindowManager.LayoutParams
    }

    fun setCronoProject(cronoProject : CronoProject) {
        this.cronoProject = cronoProject
        // The project itself cannot be saved (its resources are not serializable), so only its
        // identification goes into the arguments, which the fragment manager keeps.
        arguments = Bundle().apply { putLong(ARG_PROJECT_ID, cronoProject.identification) }
    }

    fun setClassHelperInterface(classHelperInterface: ClassHelperInterface) {
        this.classHelperInterface = classHelperInterface
    }

    companion object {
        private const val ARG_PROJECT_ID = "projectId"

        /**
         * Has no parameters, so callers must call setCronoProject before the dialog is shown.
         */
        @JvmStatic
        fun newInstance(): ProjectInformationDialog {
            return ProjectInformationDialog()
        }
    }
}
