/*
 * Shows a screen with two lists, apps and external links, filled from AppsManager and
 * EnlacesManager when the view is created. onCreateView inflates the binding, sets the titles and
 * toolbar by device type, then attaches an apps list and a links grid whose adapters send taps to
 * the host activity as an ElementClickListener. onViewCreated then wires the toolbar back arrow,
 * which needs the binding already set. The binding lives from onCreateView until onDestroyView. A
 * host implementing the inner interface receives the fragment at attach time, before any view
 * exists.
 */
package com.caltenor.multiui.views.tablet.common.appslinks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.common.constants.ScreenConstants
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.isSmartphone
import com.caltenor.common.extension.isUNOi
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.databinding.FragmentAppsLinksTeacherBinding
import com.caltenor.multiui.managers.appsYenlaces.AppsManager
import com.caltenor.multiui.managers.appsYenlaces.EnlacesManager
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.ElementClickListener

class AppsLinksFragment : androidx.fragment.app.Fragment() {

    /**
     * Set in onAttach only when the host implements the listener interface and cleared in
     * onDetach; it is used only to hand this fragment to the host once.
     */
    private var mListener: OnAppsLinksTeacherFragmentInteractionListener? = null
    /**
     * Non-null only from onCreateView until onDestroyView; code running outside that window, such
     * as loadLanguage, uses safe calls and then does nothing.
     */
    private var binding: FragmentAppsLinksTeacherBinding?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentAppsLinksTeacherBinding.inflate(inflater, container, false)
        binding?.let {
            loadValues(it)
        }

        // Runs every time the view is created, so coming back to this fragment from the back stack
        // logs the links event again, tagged with the session school's country and the logged role
        // name.
        AnalyticsManager.logCustomEvent(AnalyticsManager.EventType.LINKS, CronoSessionManager.sharedInstance().currentSession.school.country, CronoSessionManager.sharedInstance().currentSession.loggedRole.name)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
    }

    private fun loadValues(binding: FragmentAppsLinksTeacherBinding) {
        context?.let {
            // The external apps container is only ever made visible here; when isUNOi is false it
            // keeps the visibility set in the layout.
            if(it.isUNOi())
                binding.fragmentAppsLinksTeacherContainerExternalApps.show()
            showToolbarInSmartphone(binding, it)
            binding.fragmentAppsLinksTeacherLabelLinksTitle.text = LanguageManager.sharedInstance().localize(R.string.APPS_AND_LINKS_EXTERNAL_LINKS)
            binding.fragmentAppsLinksTeacherLabelAppsTitle.text = LanguageManager.sharedInstance().localize(R.string.APPS_AND_LINKS_APPS)

        }

        // Set up the RecyclerViews for apps and links
        val cronoResourceApps = AppsManager.getApps()
        val cronoResourceEnlaces = EnlacesManager.getExternalLinks()

        setAppsAdapter(binding, cronoResourceApps)
        setLinksAdapter(binding, cronoResourceEnlaces)
    }

    private fun showToolbarInSmartphone(binding: FragmentAppsLinksTeacherBinding, context: Context) {
        if(context.isSmartphone()) {
            binding.fragmentAppsLinksTeacherIncludeToolbar.root.show()
            binding.fragmentAppsLinksTeacherIncludeToolbar.btnHelp.hide()
            binding.fragmentAppsLinksTeacherIncludeToolbar.tvTitleHeader.text = LanguageManager.sharedInstance().localize(R.string.MENU_OPTION_LINKS)
        } else {
            binding.fragmentAppsLinksTeacherIncludeToolbar.root.hide()
        }
    }

    private fun setAppsAdapter(binding: FragmentAppsLinksTeacherBinding, cronoResourcesApps: List<CronoResource>) {
        context?.let {
            // The host activity must implement ElementClickListener or be absent; any other
            // activity makes this cast throw ClassCastException.
            val appsAdapter = AppsAdapter(cronoResourcesApps, activity as ElementClickListener?)
            val layoutManager = LinearLayoutManager(it)
            // Smartphones stack the apps in a vertical list, while tablets show them as one
            // horizontally scrolling row.
            if(it.isSmartphone())
                layoutManager.orientation = LinearLayoutManager.VERTICAL
            else
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.fragmentAppsLinksTeacherRecyclerViewAppsList.layoutManager = layoutManager
            binding.fragmentAppsLinksTeacherRecyclerViewAppsList.adapter = appsAdapter
        }
    }

    private fun setLinksAdapter(binding: FragmentAppsLinksTeacherBinding, cronoResourcesEnlaces: List<CronoResource>) {
        context?.let {
            val linksAdapter = LinksAdapter(cronoResourcesEnlaces, activity as ElementClickListener?)
            // Links fill a grid of 2 columns on smartphones and 3 on tablets, so 7 links on a
            // tablet lay out as rows of 3, 3 and 1.
            val layoutManager = if(it.isSmartphone()) GridLayoutManager(it, ADAPTER_SPAN_COUNT_SMARTPHONE) else GridLayoutManager(it, ADAPTER_SPAN_COUNT_TABLET)
            binding.fragmentAppsLinksTeacherRecyclerViewLinksList.layoutManager = layoutManager
            binding.fragmentAppsLinksTeacherRecyclerViewLinksList.adapter = linksAdapter
        }
    }

    /**
     * Lets the host reapply the two section titles after a language change; before onCreateView or
     * after onDestroyView the binding is null and nothing changes.
     */
    fun loadLanguage() {
        binding?.fragmentAppsLinksTeacherLabelLinksTitle?.text = LanguageManager.sharedInstance().localize(R.string.APPS_AND_LINKS_EXTERNAL_LINKS)
        binding?.fragmentAppsLinksTeacherLabelAppsTitle?.text = LanguageManager.sharedInstance().localize(R.string.APPS_AND_LINKS_APPS)

    }

    private fun initListeners() {
        // Pops the activity's fragment back stack, returning to the screen added before this one;
        // the toolbar is only shown on smartphones, so only there can this be tapped.
        binding?.fragmentAppsLinksTeacherIncludeToolbar?.ivBack?.setOnClickListener {
            if (this@AppsLinksFragment.activity != null)
                if (this@AppsLinksFragment.activity != null && this@AppsLinksFragment.activity!!.supportFragmentManager != null)
                    this@AppsLinksFragment.activity!!.supportFragmentManager!!.popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is handed this fragment during attach, before onCreateView, so at that point
        // the binding is still null and views cannot be touched.
        if (context is OnAppsLinksTeacherFragmentInteractionListener) {
            mListener = context
            mListener?.let {
                it.onAppsLinksTeacherFragmentInteraction(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.logCurrentScreen(ScreenConstants.Links)
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onDestroyView() {
        // The view hierarchy is gone, so the binding is released with it.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Implemented by a host activity that wants to be handed this
     * fragment once it is attached.
     */
    interface OnAppsLinksTeacherFragmentInteractionListener {
        fun onAppsLinksTeacherFragmentInteraction(appsLinksFragment: AppsLinksFragment)
    }

    companion object {

        /**
         * Creates a new instance of this fragment with empty arguments.
         *
         * @return A new instance of fragment AppsLinksFragment.
         */
        fun newInstance(): AppsLinksFragment {
            val fragment = AppsLinksFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
