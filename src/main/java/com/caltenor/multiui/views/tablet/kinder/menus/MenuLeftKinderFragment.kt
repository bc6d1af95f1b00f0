/*
 * Builds a kinder left-hand menu of option rows in a ListView, plus two submenus: a RecyclerView
 * of classes and a camera options list. loadValues fills the option list and must run after
 * onCreateView. Opening a submenu disables the other options through shared MenuOptionItem
 * objects, raises a mask's alpha and refreshes the list adapter. Option and class choices reach
 * the host activity through OnMenuLeftInteractionKinder. Each option tap is first logged with
 * CronoManagerStats.
 */
package com.caltenor.multiui.views.tablet.kinder.menus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltenor.common.extension.hide
import com.caltenor.common.extension.isTrue
import com.caltenor.common.extension.orZero
import com.caltenor.common.extension.show
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.FragmentKinderMenuLeftBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.model.MenuCameraItem
import com.caltenor.multiui.views.common.views.CameraOptionsAdapter
import com.caltenor.multiui.views.tablet.kinder.KinderMainActivity
import com.caltenor.multiui.views.tablet.profesor.menus.contract.IOnClickClassMenuLeftListener

open class MenuLeftKinderFragment : Fragment(), IOnClickClassMenuLeftListener {

    /**
     * interface used for letting the [MenuLeftKinderFragment] communicate
     * with their parent.
     */
    interface OnMenuLeftInteractionKinder {

        /**
         * called when a crono class is selected.
         *
         * @param cronoClassSelected the crono class selected
         */
        fun onCronoClassSelected(cronoClassSelected: CronoClass?)

        /**
         * called when an options of the menu is selected
         *
         * @param option the option selected
         */
        fun onMenuOptionClicked(option: Int)
    }

    /**
     * Set in onAttach only if the host context implements the interface; otherwise it stays null
     * and selections are dropped.
     */
    private var listener: OnMenuLeftInteractionKinder? = null

    /**
     * Null until onCreateView; every access is null-safe, so calls made before the view exists do
     * nothing.
     */
    private var binding: FragmentKinderMenuLeftBinding? = null
    /**
     * The four option items are kept so enableOptionsMenu can change their isEnabled flags; the
     * list adapter holds these same objects.
     */
    private var scheduleMenu: MenuOptionItem? = null
    private var qrReaderMenu: MenuOptionItem? = null
    private var externalLinksMenu: MenuOptionItem? = null
    private var classMenu: MenuOptionItem? = null
    private var classes: List<CronoClass>? = null
    /**
     * Never null; itemListClicked indexes into it, so its order must match the class adapter's
     * rows.
     */
    private var displayedClasses = listOf<CronoClass>()
    private var menuLeftItemListAdapter: MenuLeftItemListAdapter? = null
    private var menuLeftClassAdapter: MenuLeftClassAdapter? = null
    /**
     * Replaced on each loadValues call; addMenuOption appends to it, so the call order sets the
     * row order.
     */
    private var menuOptionItems: MutableList<MenuOptionItem>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKinderMenuLeftBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * trigger for configure the fragment.
     */
    fun loadValues() {

        //ocultamos listado de clases
        binding?.lvClases?.hide()
        //ocultamos en enmascaramiento
        binding?.rlMascara?.alpha = ENABLED_MASK_ALPHA

        // This list must exist before the addMenuOption calls, because they append to it through a
        // safe call.
        menuOptionItems = ArrayList()

        classMenu = addMenuOption(
            R.drawable.menu_img_clases,
            R.drawable.menu_img_clases_texto,
            R.string.MY_CLASES,
            "/MisClases",
            OPTION_MY_CLASSES
        )

        scheduleMenu = addMenuOption(
            R.drawable.menu_img_horario,
            R.drawable.menu_img_horario_texto,
            R.string.SCHEDULE,
            "/Horario",
            OPTION_SCHEDULE
        )

        externalLinksMenu = addMenuOption(
            R.drawable.menu_img_apps,
            R.drawable.menu_img_apps_texto,
            R.string.MENU_OPTION_LINKS,
            "/Enlaces",
            OPTION_EXTERNAL_LINKS
        )

        // Both branches store their item in qrReaderMenu, so enableOptionsMenu dims whichever one
        // was created.
        val raAvailable = CronoConfigurationCaltenor.sharedInstance().raAvailable
        if (raAvailable) {
            qrReaderMenu = addMenuOption(
                R.drawable.ic_menu_kinder_img_camera,
                R.drawable.ic_menu_kinder_camera_text,
                R.string.ml_menu_left_camera_option,
                "/QR",
                OPTION_CAMERA
            )
            // The camera submenu's recycler is set up only in this branch.
            initRecyclerMenuOptions()
        } else {
            qrReaderMenu = addMenuOption(
                R.drawable.menu_img_qr,
                R.drawable.menu_img_qr_texto,
                R.string.BIDI,
                "/QR",
                OPTION_QR_READER
            )
        }

        // The adapter gets a copy of the list, so items added later are not shown, but flag
        // changes appear because the items themselves are shared.
        menuLeftItemListAdapter = MenuLeftItemListAdapter(binding?.lvMenuItems as? ListView, menuOptionItems?.toList())
        binding?.apply {
            lvMenuItems.adapter = menuLeftItemListAdapter
            lvMenuItems.clipToPadding = false
            lvMenuItems.clipChildren = false
            // On every scroll callback, each visible child of the list is invalidated so that it
            // redraws.
            lvMenuItems.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                    val totalVisibleChildren = binding?.lvMenuItems?.childCount.orZero()

                    (0 until totalVisibleChildren).forEach {
                        binding?.lvMenuItems?.getChildAt(it)?.invalidate()
                    }
                }
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            })
        }
    }

    private fun initRecyclerMenuOptions() {
        // The third component of each MenuCameraItem is its option id: OPTION_QR_READER or
        // OPTION_AR. Both are logged as "QR". The submenu then closes and the id goes to the host.
        val optionsAdapter = CameraOptionsAdapter(ITEMS_CAMERA_MENU) { (_, _, optionMenu) ->
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
                CronoManagerStats.sharedInstance().formatMessage(
                    "Navegacion",
                    "QR",
                    "",
                    false
                )
            )
            toggleMenuCamera()
            listener?.onMenuOptionClicked(optionMenu)
        }
        binding?.recyclerCameraOptions?.apply {
            adapter = optionsAdapter
            layoutManager = LinearLayoutManager(activity).apply {
                // Rows are laid out from the bottom of the recycler.
                stackFromEnd = true
            }
        }
    }

    /**
     * Creates an item whose click handler logs labelBI and then dispatches. For example,
     * OPTION_SCHEDULE falls to the else branch and the host receives 1. OPTION_QR_READER reaches
     * the host directly. OPTION_MY_CLASSES toggles the classes submenu.
     */
    private fun addMenuOption(
        @DrawableRes resourceDrawable: Int,
        @DrawableRes borderResource: Int,
        @StringRes stringResource: Int,
        labelBI: String,
        optionMenu: Int
    ): MenuOptionItem {

        val item = MenuOptionItem().apply {
            resource = resourceDrawable
            borderText = borderResource
            text = LanguageManager.sharedInstance().localize(stringResource)
            listener = View.OnClickListener {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
                    CronoManagerStats.sharedInstance().formatMessage(
                        "Navegacion",
                        labelBI,
                        "",
                        false
                    )
                )

                when (optionMenu) {
                    OPTION_MY_CLASSES -> toggleMenuClases()
                    OPTION_CAMERA -> {
                        // raAvailable is read again at click time, not taken from loadValues.
                        val raAvailable = CronoConfigurationCaltenor.sharedInstance().raAvailable
                        if (raAvailable) {
                            toggleMenuCamera()
                        } else this@MenuLeftKinderFragment.listener?.onMenuOptionClicked(optionMenu)
                    }
                    else -> this@MenuLeftKinderFragment.listener?.onMenuOptionClicked(optionMenu)
                }
            }
        }

        // Appending here is what makes the item appear in the list adapter that loadValues creates
        // afterwards.
        menuOptionItems?.add(item)
        return item
    }

    private fun toggleMenuCamera() {
        // Acts as a toggle: the first tap shows the camera options and disables the other items,
        // and a second tap hides them and re-enables the items.
        if (binding?.recyclerCameraOptions?.isShown?.not().isTrue()) {
            binding?.recyclerCameraOptions.show()
            enableOptionsMenu(false, OPTION_CAMERA)
        } else {
            binding?.recyclerCameraOptions.hide()
            enableOptionsMenu(true, OPTION_CAMERA)
        }
    }

    private fun toggleMenuClases() {
        if (binding?.lvClases?.isShown?.not().isTrue()) {
            showClassesMenu()
        } else {
            hideClassesSubmenu()
        }
    }

    fun hideClassesSubmenu() {
        binding?.lvClases?.hide()
        enableOptionsMenu(true, OPTION_MY_CLASSES)
    }

    private fun showClassesMenu() {
        binding?.lvClases?.show()
        enableOptionsMenu(false, OPTION_MY_CLASSES)
    }

    /**
     * The option that opened a submenu stays enabled so it can close it again. For example,
     * opening classes disables the QR or camera item, schedule and links, keeps classes enabled
     * and sets the mask to 0.7. Closing it restores every item and sets the mask to 0.
     */
    private fun enableOptionsMenu(isEnable: Boolean, optionSelected: Int) {

        when (optionSelected) {
            OPTION_CAMERA -> {
                classMenu?.isEnabled = isEnable
            }
            OPTION_MY_CLASSES -> {
                qrReaderMenu?.isEnabled = isEnable
            }
        }

        scheduleMenu?.isEnabled = isEnable
        externalLinksMenu?.isEnabled = isEnable
        // Rows are rebuilt, so MenuLeftItemListAdapter applies the new flags.
        menuLeftItemListAdapter?.notifyDataSetChanged()

        val maskLayout = binding?.rlMascara
        if (isEnable) {
            maskLayout?.alpha = ENABLED_MASK_ALPHA
        } else {
            maskLayout?.alpha = DISABLED_MASK_ALPHA
        }
    }

    /**
     * sets the given classes to the adapter
     * .
     * @param classes the classes to add
     */
    fun setClasses(classes: List<CronoClass?>?) {
        // Null entries are dropped, so adapter positions match indices in displayedClasses.
        displayedClasses = classes?.filterNotNull()?.toList().orEmpty()
        // The UI work is posted to the main thread, so callers may be on any thread; with no
        // activity attached, only displayedClasses changes.
        activity?.runOnUiThread {
            menuLeftClassAdapter =
                MenuLeftClassAdapter(displayedClasses, KinderMainActivity.instance)
            binding?.lvClases?.let { listView: RecyclerView ->
                listView.layoutManager = LinearLayoutManager(listView.context)
                listView.adapter = menuLeftClassAdapter
                listView.clipToPadding = false
                listView.clipChildren = false
            }
        }
    }

    override fun itemListClicked(position: Int) {
        // A position outside the list gives null, which the host still receives.
        val itemSelected = displayedClasses.getOrNull(position)
        listener?.onCronoClassSelected(cronoClassSelected = itemSelected)
        hideClassesSubmenu()
        // After a choice, the submenu is closed and the fragment's menu visibility is turned off.
        setMenuVisibility(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnMenuLeftInteractionKinder
    }

    companion object {
        /**
         * Mask alpha while a submenu is open; ENABLED_MASK_ALPHA makes the mask fully transparent.
         */
        private const val DISABLED_MASK_ALPHA = 0.7f
        private const val ENABLED_MASK_ALPHA = 0f

        // menu option identifiers
        private const val OPTION_MY_CLASSES = 0
        private const val OPTION_SCHEDULE = 1
        private const val OPTION_QR_READER = 2
        private const val OPTION_EXTERNAL_LINKS = 3
        /**
         * Reachable only from the camera submenu.
         */
        private const val OPTION_AR = 4
        private const val OPTION_CAMERA = 5

        /**
         * The camera submenu has two entries, QR reader and AR, in this list order.
         */
        private val ITEMS_CAMERA_MENU = listOf(
            MenuCameraItem(
                null,
                R.string.BIDI,
                OPTION_QR_READER
            ),
            MenuCameraItem(
                null,
                R.string.ml_menu_left_ar_option_for_smartphone,
                OPTION_AR
            )
        )
    }
}
