/*
 * Groupie row for one CronoProject that shows its title and forwards taps on the detail image to
 * the optional ProjectsListener. When the project has no resources, it also shows a localized
 * no-resources label.
 */
package com.caltenor.multiui.views.smartphone.groupie

import android.view.View

import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GroupieItemSmartphoneProjectBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.ProjectsListener
import com.xwray.groupie.viewbinding.BindableItem

class SmartphoneProjectItem(
    val project: CronoProject,
    private val listener: ProjectsListener?

) : BindableItem<GroupieItemSmartphoneProjectBinding>() {

    override fun getLayout(): Int = R.layout.groupie_item_smartphone_project

    override fun bind(binding: GroupieItemSmartphoneProjectBinding, position: Int) {
        setupProject(binding)
    }

    override fun initializeViewBinding(view: View): GroupieItemSmartphoneProjectBinding  =
        GroupieItemSmartphoneProjectBinding.bind(view)

    private fun setupProject(binding: GroupieItemSmartphoneProjectBinding) {
        binding.groupieItemSmartphoneProjectLabelSubjectTitle.text = project.title
        binding.groupieItemSmartphoneProjectImgProjectDetail.setOnClickListener {
            // With a null listener the tap does nothing.
            listener?.onProjectMoreInfoClick(project)
        }

       // A null resources list counts as empty, the same as an empty one, so both show the label.
       // Otherwise the label is set to GONE, because both branches set its visibility on every
       // bind.
       if(project.resources?.isNotEmpty() == true){
           binding.groupieItemSmartphoneProjectLabelEmptyResources.visibility = View.GONE
       } else {
           binding.groupieItemSmartphoneProjectLabelEmptyResources.show()
           showProjectIsEmpty(binding)
       }
    }

    /**
     * The text comes from LanguageManager rather than straight from Android resources.
     */
    private fun showProjectIsEmpty(binding: GroupieItemSmartphoneProjectBinding) {
        binding.groupieItemSmartphoneProjectLabelEmptyResources.text =
            LanguageManager.sharedInstance()
                .localize(R.string.MY_CLASSES_NO_RESOURCES)
    }
}
