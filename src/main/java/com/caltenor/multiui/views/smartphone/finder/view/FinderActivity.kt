/*
 * Hosts a text search screen where typing at least three characters into the search bar starts a
 * one-second debounce timer, and when the timer fires the query goes to FinderViewModel. init
 * observes the view model's result LiveData. Each posted list is split by type code into four
 * titled CronoResult sections and handed to FinderResultAdapter. The timer field holds only the
 * latest pending search and is cancelled on every keystroke and in onDestroy. Element clicks are
 * forwarded to SmartphoneActivity.instance before this screen finishes, and the adapter's callback
 * opens an information dialog.
 */
package com.caltenor.multiui.views.smartphone.finder.view

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoResultSearch
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.MBaseActivity
import com.caltenor.multiui.databinding.FinderResourceActivityBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.smartphone.finder.Model.CronoResult
import com.caltenor.multiui.views.smartphone.finder.viewmodel.FinderViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * Milliseconds the user must pause typing before a search runs.
 */
private const val TIMER_DELAY = 1000L

class FinderActivity : MBaseActivity<FinderViewModel>(), ClassHelperInterface {

    private lateinit var finderActivityBinding: FinderResourceActivityBinding
    private lateinit var finderViewModel: FinderViewModel
    /**
     * Replaced by a new Timer for each scheduled search, because a cancelled java.util.Timer
     * cannot schedule tasks again.
     */
    var timer: Timer = Timer()

    /**
     * Backed by a lateinit field that init() sets, so reading this before onCreate has run init()
     * throws.
     */
    override val viewModel: FinderViewModel
        get() = finderViewModel


    /**
     * Starts empty, and later showResult and the clear icon replace its items. The trailing
     * callback is invoked by the adapter and opens the information dialog.
     */
    var adapter = FinderResultAdapter(ArrayList(), this, this) {
        showDialog()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        finderActivityBinding = FinderResourceActivityBinding.inflate(layoutInflater)
        setContentView(finderActivityBinding.root)

        init()
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    fun init() {
       
        finderActivityBinding.finderResourceActivityLabelToolbarTitle.setText(getString(R.string.FINDER_TITLE_SMARTPHONE))
        // Observing with this activity as owner delivers lists only while it is started, and the
        // observer is removed on destroy.
        finderViewModel = ViewModelProvider(this).get(FinderViewModel::class.java)
        finderViewModel.getCronoResult().observe(this, Observer { list ->
            showResult(list)
        })

        val layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)
        finderActivityBinding.finderResourceActivityRecyclerViewResults.layoutManager = layoutManager
        finderActivityBinding.finderResourceActivityRecyclerViewResults.adapter = adapter

        // Overwrites the title set above with the LanguageManager translation.
        finderActivityBinding.finderResourceActivityLabelToolbarTitle.setText(
            LanguageManager.sharedInstance().localize(
                R.string.FINDER_TITLE_SMARTPHONE
            )
        )

        setDrawableForInput()
        initListener()
    }

    private fun setDrawableForInput() {
        val iconSearcher: Drawable? =
            ContextCompat.getDrawable(this, R.drawable.ic_searcher)
        // Tint is applied to the wrapped drawable. If ic_searcher cannot be loaded, wrappedIcon is
        // null and the bar is shown with no left icon.
        val wrappedIcon = iconSearcher?.let { DrawableCompat.wrap(it) }

        wrappedIcon?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(this, R.color.searcher_icon)
            )
        }
        wrappedIcon?.let {
            // SRC_IN keeps the icon's shape from its alpha and paints it entirely in the tint
            // colour.
            DrawableCompat.setTintMode(
                it, PorterDuff.Mode.SRC_IN
            )
        }
        finderActivityBinding.finderResourceActivityInputSearcherBar.setCompoundDrawablesWithIntrinsicBounds(
            wrappedIcon,
            null,
            null,
            null
        )


    }

    /**
     * Always builds four sections in the order resources, projects, library, activities, including
     * empty ones. For example, types [1, 5, 3, 7] give resources 1 item, projects 1, library 0 and
     * activities 1. The type 7 item matches no filter and is not shown.
     */
    private fun showResult(itemsCronoResult: List<CronoResultSearch>) {
        // Results are grouped by their numeric type code
        val resultListForResource =
            itemsCronoResult.filter { it.type == 5 || it.type == 4 || it.type == 6 || it.type == 9 }
        val resultListForProjects = itemsCronoResult.filter { it.type == 1 }
        val resultListForLibrary = itemsCronoResult.filter { it.type == 2 }
        val resultListForActivity = itemsCronoResult.filter { it.type == 3 }

        val cronoResultResource =
            CronoResult(LanguageManager.sharedInstance().localize(R.string.RESOURCES),
                itemInner = resultListForResource
            )
        val cronoResultProjects =
            CronoResult(LanguageManager.sharedInstance().localize(R.string.PROJECTS),resultListForProjects)
        val cronoResultLibrary =
            CronoResult(LanguageManager.sharedInstance().localize(R.string.LIBRARY), resultListForLibrary)
        val cronoResultActivity =
            CronoResult(LanguageManager.sharedInstance().localize(R.string.ACTIVITIES),itemInner = resultListForActivity)

        val listGeneral = ArrayList<CronoResult>()
        listGeneral.add(cronoResultResource)
        listGeneral.add(cronoResultProjects)
        listGeneral.add(cronoResultLibrary)
        listGeneral.add(cronoResultActivity)

        // The whole section list is replaced rather than merged, so each result set fully
        // supersedes the previous one.
        adapter.items = listGeneral

    }

    private fun initListener() {
        finderActivityBinding.finderResourceActivityInputSearcherBar
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Runs before afterTextChanged, so any search still waiting from an earlier
                    // edit is dropped. Typing "abc" and then "d" within a second searches only
                    // "abcd".
                    timer.cancel()
                }

                override fun afterTextChanged(editable: Editable) {
                    // Three or more characters schedule a search, one or two only reveal the clear
                    // icon, and an empty field changes nothing.
                    if (editable.length >= 3) {
                        finderActivityBinding.finderResourceActivityImgCloseSearcherIcon.show()
                        val searchTimer = Timer()
                        timer = searchTimer
                        searchTimer.schedule(object : TimerTask() {
                            override fun run() {
                                finderResult()
                                // Cancelling after the single run ends the timer's background
                                // thread.
                                searchTimer.cancel()
                            }
                        }, TIMER_DELAY)
                    } else if (editable.isNotEmpty()) {
                        finderActivityBinding.finderResourceActivityImgCloseSearcherIcon.show()
                    }
                }

            })

        finderActivityBinding.finderResourceActivityImgButtonClose.setOnClickListener {
            this.finish()
            // Must follow finish() so that the exit uses the slide animations.
            this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
        }
        finderActivityBinding.finderResourceActivityImgCloseSearcherIcon.setOnClickListener {
            // Clearing the text passes through the watcher, which cancels any pending search timer
            // before the list is emptied.
            finderActivityBinding.finderResourceActivityInputSearcherBar.text.clear()
            finderActivityBinding.finderResourceActivityImgCloseSearcherIcon.hide()
            adapter.items = ArrayList()
        }
    }

    /**
     * Called from the timer task after the delay, so the query is the field's text at that moment,
     * not the text that scheduled the search.
     */
    fun finderResult() {
        hideKeyboard(finderActivityBinding.finderResourceActivityInputSearcherBar)
        finderViewModel.getAllResult(finderActivityBinding.finderResourceActivityInputSearcherBar.text.toString())

    }

    override fun getActivity(): FragmentActivity {
       return this
    }

    /**
     * Forwards the click to the shared SmartphoneActivity instance and then closes the finder.
     */
    override fun onElementClick(element: Any?, cronoProject: Any?) {
        SmartphoneActivity.instance.onElementClick(element, cronoProject)
     finish()

    }

    override fun collapseAll() {}
    /**
     * The finder has no selected class or subject, so both lookups return null.
     */
    override fun getCronoClassSelected(): CronoClass?  {
        return null
    }

    override fun getCronoSubjectSelected(): CronoSubject? {
        return null
    }

    /**
     * Builds a one-button information dialog from the generic layout, with the cancel button
     * hidden and the accept button only dismissing it.
     */
    private fun showDialog() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_smartphone_generic_layout, null)
        dialogBuilder.setView(dialogView)
        // The !! makes a view id missing from the layout fail here with a NullPointerException.
        val errorCopyingFilesBtn = dialogView.findViewById<Button>(R.id.btAceptar)!!
        val errorCopyingFilesTitle = dialogView.findViewById<TextView>(R.id.tvTittle)!!
        val cancelBtn = dialogView.findViewById<Button>(R.id.btCancelar)!!
        val tvAllLanguage = dialogView.findViewById<TextView>(R.id.tvMessage)!!
        val alertDialog = dialogBuilder.create()
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        errorCopyingFilesBtn.text =
            LanguageManager.sharedInstance().localize(R.string.errorCopyingFilesBtn)
        errorCopyingFilesTitle.text =
            LanguageManager.sharedInstance().localize(R.string.INFORMATION)
        tvAllLanguage.text =
            LanguageManager.sharedInstance().localize(R.string.ERROR_RESOURCE_NO_AVAILABLE)
        cancelBtn.hide()
        errorCopyingFilesBtn.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search bar's window token, and flags 0 request no special hide behaviour.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
