/*
 * Base screen for the smartphone scanners that inflates a container with a header and takes its
 * title, child fragment and help flag from subclasses. It embeds the child only once. The title is
 * localized through LanguageManager, and the back button pops the activity's back stack. The help
 * button toggles a help text, and resuming the screen hides the activity's finder.
 */
package com.caltenor.multiui.views.smartphone.scanerresource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.FragmentParentContainerSmartphoneBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.smartphone.SmartphoneActivity

abstract class ParentContainerSmartphoneFragment : Fragment() {

    private lateinit var binding: FragmentParentContainerSmartphoneBinding

    abstract fun getTitleBar(): Int
    abstract fun getFragmentChild(): Fragment
    abstract fun getShowHelp(): Boolean

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        binding = FragmentParentContainerSmartphoneBinding.inflate(
            inflater,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layHead.ivBack.setOnClickListener { getActivity()?.supportFragmentManager?.popBackStack() }
        binding.layHead.tvTitleHeader.text =
            LanguageManager.sharedInstance().localize(getTitleBar())
        // After recreation the child manager restores the child itself, so adding it only when the
        // container is empty avoids a second copy.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainerParent) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragmentContainerParent, getFragmentChild())
                .commit()
        }

        // Subclasses must settle getShowHelp before this point, because later changes are not
        // picked up.
        if(!getShowHelp()){
            binding.layHead.btnHelp.visibility = View.GONE
        } else {
            binding.layHead.btnHelp.visibility = View.VISIBLE
            binding.layHead.btnHelp.setOnClickListener {
                if (binding.textHelpCamera.visibility == View.GONE) {
                    binding.textHelpCamera.visibility = View.VISIBLE
                } else {
                    binding.textHelpCamera.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val act = activity as SmartphoneActivity?
        act?.showFinder(false)
    }
}
