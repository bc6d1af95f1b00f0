/*
 * Shows a search button that expands into a text bar and, once typing pauses, shows search results
 * in a popup anchored below the bar. The two text-watcher callbacks share the timer field: each
 * edit cancels the pending task, and a new one is scheduled only when the text has at least 3
 * characters. After DELAY ms the task calls showResult on the timer thread, which moves to the UI
 * thread to build the popup. The fragment serves as both listeners of the results view, so picking
 * a result closes the searcher and popup and forwards the click to the host activity.
 */
package com.caltenor.multiui.views.tablet.common.finder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.databinding.FragmentSearcherBinding
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.utils.hideKeyboard
import com.caltenor.multiui.views.common.ElementClickListener
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.interfaces.CloseDialogListener
import java.util.Timer
import java.util.TimerTask

class SearcherFragment : Fragment(), ClassHelperInterface, CloseDialogListener {

    /**
     * Assigned in onCreateView, so any listener or method that uses it must run after the view
     * exists.
     */
    private lateinit var fragmentSearcherBinding: FragmentSearcherBinding
    /**
     * Assigned only in showResult; closeDilaog and onElementClick dismiss it unchecked, and they
     * are reached only from a results view, which showResult creates after assigning this field.
     */
    private lateinit var popupWindow: PopupWindow

    /**
     * Replaced with a new Timer before each schedule, because a cancelled java.util.Timer refuses
     * new tasks.
     */
    private var timer = Timer()

    companion object {
        // Takes no parameters, so the arguments Bundle stays empty.
        fun newInstance(): SearcherFragment {
            val fragment = SearcherFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragmentSearcherBinding = FragmentSearcherBinding.inflate(inflater)
        return fragmentSearcherBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
    }

    override fun onDestroyView() {
        // Stops a pending search so showResult does not fire after the view is gone.
        timer.cancel()
        super.onDestroyView()
    }

    private fun initListeners() {
        fragmentSearcherBinding.run {
            // Returning true consumes every editor action, not only Done, so the default IME
            // handling never runs.
            fragmentSearcherInputMainBar.setOnEditorActionListener { _, actionId, _ ->
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    context?.let {
                        it.hideKeyboard(root)
                    }
                }
                true
            }

            fragmentSearcherInputMainBar.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Debounce: search only once typing pauses and at least 3 characters are entered
                    if (s.length >= 3) {
                        // onTextChanged has just cancelled the previous timer, so only the last
                        // edit's task survives; typing "abcd" quickly schedules after "c", cancels
                        // on "d" and searches 1000 ms after "d".
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                showResult()
                            }
                        }, DELAY)
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Runs before afterTextChanged on every edit; with under 3 characters nothing
                    // is rescheduled, so deleting below 3 also drops a pending search.
                    timer.cancel()
                }
            })

            fragmentSearcherBtnBackgroundOpenSearcherIcon.setOnClickListener { openSearcher() }

            fragmentSearcherBtnBackgroundCloseSearcherIcon.setOnClickListener { closeSearcher() }
        }
    }

    private fun openSearcher() {
        fragmentSearcherBinding.run {
            fragmentSearcherContainerMainSearcher.show()
            fragmentSearcherContainerOpenSearcher.hide()
            fragmentSearcherInputMainBar.requestFocus()
            context?.let {
                Utils.showKeyboard(it, fragmentSearcherInputMainBar)
            }
        }
    }

    /**
     * Clearing the text fires the watcher with empty text, which cancels any pending search
     * without scheduling another.
     */
    private fun closeSearcher() {
        fragmentSearcherBinding.run {
            fragmentSearcherContainerMainSearcher.hide()
            fragmentSearcherContainerOpenSearcher.show()
            fragmentSearcherInputMainBar.setText("")
            // The keyboard is hidden three ways: from the focused view, through the window's
            // soft-input mode, and from the bar's own window token; a failure in the last is
            // recorded to Crashlytics instead of being thrown.
            if (activity != null) {
                val view = requireActivity().currentFocus
                if (view != null) {
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                requireActivity().window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                )
                try {
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(fragmentSearcherInputMainBar.windowToken, 0)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

        }
    }

    /**
     * Called from the timer thread; the search runs synchronously on the UI thread with the bar's
     * current text and downloaded set to false, and each call replaces the previous popup with a
     * new one.
     */
    fun showResult() {
        if (activity != null) {
            requireActivity().runOnUiThread {
                if (::popupWindow.isInitialized) popupWindow.dismiss()
                popupWindow = PopupWindow(context)
                val containerView = SearcherResultsView(context!!).apply {
                    // These must be set before setSearchPattern, because the result item views
                    // copy them when they are created.
                    classHelperInterface = this@SearcherFragment
                    closeDialogListener = this@SearcherFragment
                    setSearchPattern(
                        CronoSessionManager.sharedInstance().user,
                        fragmentSearcherBinding.fragmentSearcherInputMainBar.text.toString(),
                        false
                    )
                }
                popupWindow.run {
                    // Opaque white under the results' dark texts (the default popup background is see-through).
                    setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    showAsDropDown(fragmentSearcherBinding.fragmentSearcherContainerMainSearcher, 0, 0, Gravity.BOTTOM)
                    // INPUT_METHOD_NEEDED keeps the keyboard usable, and the non-focusable popup
                    // leaves focus in the search bar so the user can keep typing.
                    inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                    contentView = containerView
                    isFocusable = false
                    isOutsideTouchable = true
                    showAsDropDown(fragmentSearcherBinding.fragmentSearcherContainerMainSearcher, 0, 0, Gravity.BOTTOM)
                    update()
                }
            }
        }
    }

    /**
     * Dismisses only the popup; the search bar stays open with its text.
     */
    override fun closeDilaog() {
        popupWindow.dismiss()
    }

    /**
     * Closes the searcher first, which clears the text and hides the keyboard; the host activity
     * must implement ElementClickListener or the cast throws.
     */
    override fun onElementClick(element: Any?, cronoProject: Any?) {
        closeSearcher()
        popupWindow.dismiss()
        if (activity != null) {
            (requireActivity() as ElementClickListener).onElementClick(element, cronoProject)
        }

    }

    /**
     * Search results belong to no class or subject, so both lookups below return null.
     */
    override fun collapseAll() {
        //Nothing to do here
    }

    override fun getCronoClassSelected(): CronoClass? {
        return null
    }

    override fun getCronoSubjectSelected(): CronoSubject? {
        return null
    }
}

/**
 * Milliseconds the typing must pause before a search runs.
 */
private const val DELAY = 1000L
