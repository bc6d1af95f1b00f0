/*
 * Left drawer menu for the teacher screen, with four entries: classes, schedule, links and camera.
 * Each entry's image and label share this fragment's onClick, which logs a navigation event
 * through CronoManagerStats and, for schedule, links and camera without AR, sends an option number
 * to the host bound in onAttach as IOnClickMenuLeftListener. Classes and camera both open submenus
 * in the same RecyclerView by swapping its adapter and background color, and a tap on either entry
 * hides the submenu when it is already visible. setClasses fills classList, which the class
 * adapter holds by reference.
 */
package com.caltenor.multiui.views.tablet.profesor.menus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.databinding.FragmentMenuLeftBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.model.MenuCameraItem
import com.caltenor.multiui.utils.CameraUtils
import com.caltenor.multiui.views.common.views.CameraOptionsAdapter
import com.caltenor.multiui.views.tablet.profesor.menus.contract.IOnClickClassMenuLeftListener
import com.caltenor.multiui.views.tablet.profesor.menus.contract.IOnClickMenuLeftListener

class MenuLeftFragment : Fragment(), IOnClickClassMenuLeftListener, View.OnClickListener {

    /**
     * Null before onCreateView. Methods that go through binding?. do nothing until then.
     */
    private var binding: FragmentMenuLeftBinding? = null

    private var classDashboardAdapter: ClassDashboardAdapter? = null

    private var onClickMenuLeftInteraction: IOnClickMenuLeftListener? = null

    /**
     * Owned here and shared by reference with ClassDashboardAdapter, so it is changed on the UI
     * thread and followed by a notify.
     */
    private var classList: ArrayList<CronoClass> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Must be set before loadValues runs, since every step of loadValues reads binding.
        binding = FragmentMenuLeftBinding.inflate(inflater, container, false)
        binding?.let {
            showCameraOptions(it)
        }
        loadValues()
        return binding?.root
    }

    private fun showCameraOptions(binding: FragmentMenuLeftBinding){
        // With no back camera, the camera image and label are hidden, so their click listeners,
        // attached later, cannot fire.
        if (!CameraUtils.isBackCameraAvailable(context)){
            binding.fragmentSettingsLabelCamera.hide()
            binding.fragmentSettingsImgCamera.hide()
        }
    }

    /**
     * Handles three cases. With AR available and the submenu hidden, the camera options are loaded
     * and shown. Without AR, option 2 goes straight to the host and the submenu is hidden. With AR
     * available and the submenu visible, even if it shows classes, the submenu is hidden.
     */
    private fun setOnClickCameraListener(binding: FragmentMenuLeftBinding) {
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
            CronoManagerStats.sharedInstance().formatMessage("Navegacion",
            "/QR",
            "",false)
        )
        val raAvailable = CronoConfigurationCaltenor.sharedInstance().raAvailable
        if (raAvailable && View.GONE == binding.fragmentSettingsRecyclerViewClasses.visibility) {
            initRecyclerCameraMenuOptions(binding)
            binding.fragmentSettingsRecyclerViewClasses.show()
        }
        else if (!CronoConfigurationCaltenor.sharedInstance().raAvailable) {
            // 2 matches the action of the BIDI entry in ITEMS_CAMERA_MENU.
            onClickMenuLeftInteraction?.onMenuOptionClicked(2)
            binding.fragmentSettingsRecyclerViewClasses.hide()
        }
        else{
            binding.fragmentSettingsRecyclerViewClasses.hide()
        }
    }

    private fun setOnClickAppsListener() {
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
            CronoManagerStats.sharedInstance().formatMessage("Navegacion",
                "/Enlaces",
                "",false)
        )

        // Links send option 3 to the host after the tracking call.
        onClickMenuLeftInteraction?.onMenuOptionClicked(3)
    }

    private fun setOnClickScheduleListener() {
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
            CronoManagerStats.sharedInstance().formatMessage("Navegacion",
                "/Horario",
                "",false)
        )

        // Schedule sends option 1 to the host after the tracking call.
        onClickMenuLeftInteraction?.onMenuOptionClicked(1)
    }

    private fun setOnClickClassesListener(binding: FragmentMenuLeftBinding) {
        // Toggles the submenu and tracks the navigation only when opening it. If the submenu is
        // showing camera options, this tap hides it instead of switching to classes.
        if (binding.fragmentSettingsRecyclerViewClasses.visibility == View.GONE) {
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
                CronoManagerStats.sharedInstance().formatMessage("Navegacion", "/MisClases", "",false)
            )
            initRecyclerClass(binding)
            binding.fragmentSettingsRecyclerViewClasses.show()
        } else binding.fragmentSettingsRecyclerViewClasses.hide()
    }

    /**
     * Runs texts first, then the role check, then listeners; each step is guarded on binding.
     */
    fun loadValues() {
        initTextValues()
        hideScheduleForAdmin()
        initListeners()
    }

    private fun hideScheduleForAdmin() {
        binding?.let {
            // Role identification 26 gets no schedule entry; the listeners are still attached, but
            // hidden views receive no taps.
            if (CronoSessionManager.sharedInstance().currentSession.getLoggedRole().identification == 26) {
                it.fragmentSettingsLabelSchedule.hide()
                it.fragmentSettingsImgSchedule.hide()
            }
        }
    }

    private fun initTextValues() {
        val manager =
            LanguageManager.sharedInstance()
        binding?.apply {
            fragmentSettingsLabelClasses
                .text = manager.localize(R.string.MY_CLASES)
            fragmentSettingsLabelSchedule
                .text = manager.localize(R.string.SCHEDULE)
            fragmentSettingsLabelApps
                .text = manager.localize(R.string.MENU_OPTION_LINKS)
            isRaAvailable(this)
        }
    }

    /**
     * Sets the camera entry. With AR it gets the camera icon and camera label; otherwise only the
     * BIDI label is set and the layout's icon is kept.
     */
    private fun isRaAvailable(binding: FragmentMenuLeftBinding) {
        val manager = LanguageManager.sharedInstance()
        val raAvailable = CronoConfigurationCaltenor.sharedInstance().raAvailable
        if (raAvailable) {
            binding.fragmentSettingsImgCamera.setImageResource(R.drawable.ic_menu_camera2)
            binding.fragmentSettingsLabelCamera
                .text =
                manager.localize(R.string.ml_menu_left_camera_option)
        } else {
            binding.fragmentSettingsLabelCamera
                .text = manager.localize(R.string.BIDI)
        }
    }

    private fun initListeners() {
        binding?.apply {
            fragmentSettingsImgCamera.setOnClickListener(this@MenuLeftFragment)
            fragmentSettingsImgSchedule.setOnClickListener(this@MenuLeftFragment)
            fragmentSettingsImgApps.setOnClickListener(this@MenuLeftFragment)
            fragmentSettingsImgClasses.setOnClickListener(this@MenuLeftFragment)
            fragmentSettingsLabelCamera.setOnClickListener(this@MenuLeftFragment)
            fragmentSettingsLabelApps.setOnClickListener(this@MenuLeftFragment)
            fragmentSettingsLabelSchedule.setOnClickListener(this@MenuLeftFragment)
            fragmentSettingsLabelClasses.setOnClickListener(this@MenuLeftFragment)
        }
    }

    /**
     * Collapses whichever submenu, classes or camera, is currently showing.
     */
    fun hideSubmenu() {
        binding?.let {
            it.fragmentSettingsRecyclerViewClasses.hide()
        }
    }

    /**
     * Drops the update when the fragment has no activity. Otherwise it replaces classList's
     * contents on the UI thread, because the adapter reads the same list, and a null argument
     * empties it. The adapter exists, and so is notified, only after the classes submenu has been
     * opened once.
     */
    fun setClasses(classes: List<CronoClass>?) {
        if (activity != null) {
            activity?.runOnUiThread {
                classList.clear()
                if(classes != null)
                    classList.addAll(classes)
                classDashboardAdapter?.let {
                    if(classDashboardAdapter != null)
                        classDashboardAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initRecyclerClass(binding: FragmentMenuLeftBinding) {
        binding.fragmentSettingsRecyclerViewClasses.setHasFixedSize(true)

        val manager = LinearLayoutManager(activity)
        binding.fragmentSettingsRecyclerViewClasses.layoutManager = manager

        // Created once and reused on later toggles, so later setClasses calls reach it. The layout
        // manager is still replaced every time.
        if (classDashboardAdapter == null) {
            classDashboardAdapter = ClassDashboardAdapter(classList)
            classDashboardAdapter?.setItemListener(this)
        }

        binding.fragmentSettingsRecyclerViewClasses.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, R.color.menu_classes_background)
        )
        binding.fragmentSettingsRecyclerViewClasses.adapter = classDashboardAdapter
    }

    private fun initRecyclerCameraMenuOptions(binding: FragmentMenuLeftBinding) {
        // Builds a new adapter on each open. The lambda destructures the tapped MenuCameraItem and
        // forwards its third component as the option: 2 for BIDI, 4 for the AR entry.
        binding.fragmentSettingsRecyclerViewClasses.adapter = CameraOptionsAdapter(ITEMS_CAMERA_MENU){ (_, _, action) ->
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
                CronoManagerStats.sharedInstance().formatMessage(
                    "Navegacion",
                    "QR",
                    "",
                    false
                )
            )
            onClickMenuLeftInteraction?.onMenuOptionClicked(action)
        }
        binding.fragmentSettingsRecyclerViewClasses.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, R.color.lime_green)
        )
        val manager = LinearLayoutManager(activity)
        binding.fragmentSettingsRecyclerViewClasses.layoutManager = manager
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: if the host does not implement IOnClickMenuLeftListener this stays null, and
        // option clicks are then tracked but sent nowhere.
        onClickMenuLeftInteraction = context as? IOnClickMenuLeftListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment keeps no reference to the host.
        onClickMenuLeftInteraction = null
    }

    //Click on Class Listener
    override fun itemListClicked(position: Int) {
        // The position is resolved against classList, the same list the adapter shows.
        val cc: CronoClass = classList.getOrNull(position) ?: return
        // getOrNull above returns null for NO_POSITION (-1) or for an index made stale by
        // setClasses, and such taps stop there.
        onClickMenuLeftInteraction?.onCronoClassSelected(cc)
    }

    override fun onClick(view: View) {
        binding?.let {
            when {
                // Views are matched by identity. Image and label of each entry lead to the same
                // handler, and any other view is ignored.
                view === it.fragmentSettingsImgClasses || view === it.fragmentSettingsLabelClasses -> setOnClickClassesListener(
                    it)
                view === it.fragmentSettingsImgSchedule || view === it.fragmentSettingsLabelSchedule -> setOnClickScheduleListener()
                view === it.fragmentSettingsImgApps || view === it.fragmentSettingsLabelApps -> setOnClickAppsListener()
                view === it.fragmentSettingsImgCamera || view === it.fragmentSettingsLabelCamera ->{setOnClickCameraListener(it)}
            }
        }
    }

    companion object{
        /**
         * Camera submenu entries: icon, label resource and the option number sent to the host.
         */
        private val ITEMS_CAMERA_MENU = listOf(
            MenuCameraItem(R.drawable.ic_menu_qr,R.string.BIDI,2),
            MenuCameraItem(R.drawable.ic_menu_ra,R.string.ml_menu_left_ar_option,4)
        )
    }

}
