/*
 * Shows a trace filter dialog whose widgets are first restored from SharedPreferences by
 * loadFilterState, then edited through text watchers, date and time pickers and section toggles
 * that all write into the shared nullable fields. The time values are built from the date values,
 * so a start or end day has to be picked before its hour. On accept, the switches and checkboxes
 * are encoded into type and state strings, saveFilterState persists the screen, the listener gets
 * filterIsSelected and then onTextEntered, and the dialog dismisses. setDialogListener has to be
 * called before the user accepts, or the criteria are saved but reported to no one.
 */
package com.caltenor.multiui.views.common.tracebackup

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.dao.TraceDB
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogFilterTraceBackupBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone

/**
 * This dialog collects trace filter criteria, keeps them between openings in SharedPreferences and
 * reports them through DialogListener. tracesFromDB only feeds the user name picker. The fragment
 * manager rebuilds a shown dialog after rotation or restore through the no-argument constructor;
 * the traces and the listener cannot be saved, so that dialog closes itself.
 */
class DialogFilterTraceBackupFragment(private var tracesFromDB: List<TraceDB> = emptyList()) : DialogFragment() {

    /**
     * Inflated at the start of onCreateDialog; loadFilterState, saveFilterState and every click
     * handler read it, so none of them may run before that point.
     */
    private lateinit var binding: DialogFilterTraceBackupBinding
    /**
     * Opened in onCreateDialog before loadFilterState runs; the file name and the keys used in
     * both load and save must stay identical, or restored filters come back empty.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Null until setDialogListener is called; while null, accept still saves the state and
     * dismisses, but the safe calls report nothing.
     */
    private var listener: DialogListener? = null

    /**
     * Start of the creation range, set to 00:00:00.000 UTC of the picked day; null means no lower
     * bound. The initial time picker builds uploadDate from it.
     */
    private var dateCreation: Date? = null
    /**
     * This and the other three SaveState fields are copies taken by saveFilterState just before
     * writing; each null is written as 0, which loadFilterState reads back as no date.
     */
    private var creationDateSaveState: Date? = null
    /**
     * End of the range, set to 23:59:59.999 UTC of the picked day, so every instant of that day
     * falls inside it.
     */
    private var endDateCreation: Date? = null
    private var endCreationDateSaveState: Date? = null
    /**
     * Holds the day of dateCreation with the hour and minute from the initial time picker, seconds
     * and milliseconds zeroed; it can only be set while dateCreation is set.
     */
    private var uploadDate: Date? = null
    private var uploadDateSaveState: Date? = null
    /**
     * Same as uploadDate, but built from endDateCreation by the final time picker.
     */
    private var endUploadDate: Date? = null
    private var endUploadDateSaveState: Date? = null
    /**
     * Null until the resource name field holds at least three characters; this is the value passed
     * to the listener.
     */
    private var nameResource: String? = null
    /**
     * Same rule as nameResource, applied to the trace id field.
     */
    private var traceId: String? = null
    /**
     * Evaluated when the fragment is constructed, not when the dialog is built; it is converted to
     * Long only when the user name picker is not filled.
     */
    private val userIdStr = CronoSessionManager.sharedInstance().user.identification.toString()
    /**
     * Also captured at construction; its isAdminSchool result decides the picker's visibility,
     * whether the ignore checkbox is loaded and saved, and how userNameSelected is chosen.
     */
    private val user: CronoUser = CronoSessionManager.sharedInstance().currentSession.user
    private val cronoContent = CronoContent()
    /**
     * A set, so each login name appears once; its iteration order, not the order of the traces,
     * sets the order of names in the picker.
     */
    private val userNameList = HashSet<String>()

    /**
     * Login name reported to the listener; it becomes null on accept when the ignore checkbox is
     * checked.
     */
    private var userNameSelected: String? = null
    private val rol = CronoSessionManager.sharedInstance().currentSession.loggedRole.identification

    /**
     * Only a recreated fragment receives a non-null bundle; a first show gets null here and builds
     * normally.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    /**
     * Order matters: the binding and preferences exist before loadFilterState, and restored text
     * is written before the text watchers are attached, so the watchers do not see it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogFilterTraceBackupBinding.inflate(LayoutInflater.from(activity))

        val builder = AlertDialog.Builder(requireContext()).apply {
            setView(binding.root)
        }

        // SharedPreferences are kept on disk, so the saved filter outlives this dialog and the
        // process.
        sharedPreferences = requireContext().getSharedPreferences("filterPreferences", Context.MODE_PRIVATE)

        // Sets field values and section visibility that the listeners attached below then read and
        // change.
        loadFilterState()

        // The user name filter is only available to school admins
        if (user.isAdminSchool()) {
            binding.tvUserName.visibility = View.VISIBLE
            binding.npUserName.visibility = View.VISIBLE
            binding.cbIgnoreUserName.visibility = View.VISIBLE
            binding.linearlayoutTitleUsernameName.visibility = View.VISIBLE
        } else {
            binding.tvUserName.visibility = View.GONE
            binding.npUserName.visibility = View.GONE
            binding.cbIgnoreUserName.visibility = View.GONE
            binding.linearlayoutTitleUsernameName.visibility = View.GONE
        }

        // Closes without saving or calling the listener, so edits since opening are lost and the
        // previously saved state stays.
        binding.dialogImgCloseDialogTracesBackupFilterButton.setOnClickListener {
            dismiss()
        }

        //Get the data from the text fields
        binding.edResourceName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString()

                // Example: typing ab leaves nameResource null, typing abc sets it, and deleting
                // back to two characters resets it to null, so the listener never gets a one- or
                // two-character term.
                if (searchText.length >= 3) {
                    nameResource = searchText
                } else {
                    nameResource = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.edTraceId.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString()

                if (searchText.length >= 3) {
                    traceId = searchText
                } else {
                    traceId = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Each trace triggers one getUser lookup, even when the same owner repeats; the set keeps
        // only distinct names.
        for (tb in tracesFromDB) {

            val idUserLong = tb.userId.toLong()
            val user = cronoContent.getUser(idUserLong)
            val userName = user.loginUser
            //Collects the distinct login names of the trace owners
            if (!userNameList.contains(userName)){
                userNameList.add(userName)
            }
        }

        // Admins with at least one trace owner get the picker; otherwise, including an admin whose
        // trace list is empty, the selection falls back to the logged-in user's own login name.
        if (user.isAdminSchool() && userNameList.isNotEmpty()){
            // Fixed once here; the value-changed callback indexes into this same array, so picker
            // positions and names stay aligned.
            val arrayNames = userNameList.toTypedArray()
            //Fill the picker with the user names
            binding.npUserName.displayedValues = arrayNames
            binding.npUserName.minValue = 0
            // With three names, min 0 and max 2 map picker values 0 to 2 onto arrayNames;
            // preselecting index 0 means accepting without scrolling still sends a name.
            binding.npUserName.maxValue = arrayNames.size - 1
            binding.npUserName.value = 0
            userNameSelected = arrayNames[0]
            binding.npUserName.setOnValueChangedListener { _, _, newVal ->
                userNameSelected = arrayNames[newVal]
            }
        }else{
            val userIdLong = userIdStr.toLong()
            val user = cronoContent.getUser(userIdLong)
            userNameSelected = user.loginUser
        }

        //Get the data to filter according to the creation date of the traces and their initial and final minute
        binding.imgDateCreationIcon.setOnClickListener {
            // The picker opens on today's local date, not on a date already chosen.
            val today = Calendar.getInstance()
            val year = today.get(Calendar.YEAR)
            val month = today.get(Calendar.MONTH)
            val day = today.get(Calendar.DAY_OF_MONTH)

            val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // Formatting in UTC matches the UTC midnight stored below; formatting in a zone west
            // of UTC would label that instant as the previous day.
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")

            val datePicker = DatePickerDialog(requireContext(), { _, selectedYear, selectedMonth, selectedDay ->
                val selectedDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // Picking a day yields the earliest instant of that day in UTC; the picker's month
                // is zero-based, as Calendar.set expects.
                selectedDate.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0)
                selectedDate.set(Calendar.MILLISECOND, 0)
                dateCreation = selectedDate.time

                // With no end date any start is accepted. Otherwise the start must not come after
                // the end; a start on the end's own day passes because midnight precedes
                // 23:59:59.999.
                if (endDateCreation == null) {
                    binding.tvCreationDateImgSelected.text = dateCreation?.let { dateFormatter.format(it) }
                } else {
                    if (endDateCreation != null && dateCreation!! <= endDateCreation!!) {
                        binding.tvCreationDateImgSelected.text = dateCreation?.let { dateFormatter.format(it) }
                    } else {
                        // On a reversed range only the start is dropped and its label cleared; the
                        // end date stays.
                        Toast.makeText(requireContext(), R.string.alert_title_date_selected, Toast.LENGTH_SHORT).show()
                        dateCreation = null
                        binding.tvCreationDateImgSelected.text = ""
                    }
                }
            }, year, month, day)

            datePicker.show()
        }

        binding.imgEndDateCreationIcon.setOnClickListener {
            val today = Calendar.getInstance()
            val year = today.get(Calendar.YEAR)
            val month = today.get(Calendar.MONTH)
            val day = today.get(Calendar.DAY_OF_MONTH)

            val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")

            val datePicker = DatePickerDialog(requireContext(), { _, selectedYear, selectedMonth, selectedDay ->
                val selectedDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // Setting the last millisecond makes the end bound cover the whole picked day.
                selectedDate.set(selectedYear, selectedMonth, selectedDay, 23, 59, 59)
                selectedDate.set(Calendar.MILLISECOND, 999)
                endDateCreation = selectedDate.time

                if (dateCreation == null) {
                    binding.tvEndCreationDateImgSelected.text = endDateCreation?.let { dateFormatter.format(it) }
                } else {
                    // Mirror of the start check: an end before the start clears only the end.
                    if (dateCreation != null && endDateCreation!! >= dateCreation!!) {
                        binding.tvEndCreationDateImgSelected.text = endDateCreation?.let { dateFormatter.format(it) }
                    } else {
                        Toast.makeText(requireContext(), R.string.alert_title_date_selected, Toast.LENGTH_SHORT).show()
                        endDateCreation = null
                        binding.tvEndCreationDateImgSelected.text = ""
                    }
                }
            }, year, month, day)

            datePicker.show()
        }

        binding.imgInitialTimeDateIcon.setOnClickListener {
            val today = Calendar.getInstance()
            val hour = today.get(Calendar.HOUR_OF_DAY)
            val minutes = today.get(Calendar.MINUTE)

            // If dateCreation is null the callback does nothing, so an hour can only be stored
            // after a start day is chosen, although the picker still opens.
            val timePicker = TimePickerDialog(requireContext(), { _, selectedHour, selectedMinutes ->
                dateCreation?.let { date ->
                    val selectedTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    // The hour and minute replace those of the start day; example: a start day at
                    // 00:00 UTC and a pick of 14:30 give that day at 14:30:00.000 UTC. Picking
                    // another start day later does not update this value.
                    selectedTime.time = date
                    selectedTime.set(Calendar.HOUR_OF_DAY, selectedHour)
                    selectedTime.set(Calendar.MINUTE, selectedMinutes)
                    selectedTime.set(Calendar.SECOND, 0)
                    selectedTime.set(Calendar.MILLISECOND, 0)

                    uploadDate = selectedTime.time

                    val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
                    timeFormatter.timeZone = TimeZone.getTimeZone("UTC")
                    val formattedTime = timeFormatter.format(uploadDate)
                    binding.tvUploadDateImgSelected.text = formattedTime
                }
            }, hour, minutes, true)
            timePicker.show()
        }

        binding.imgFinalTimeDateIcon.setOnClickListener {
            val today = Calendar.getInstance()
            val hour = today.get(Calendar.HOUR_OF_DAY)
            val minutes = today.get(Calendar.MINUTE)

            // Same as the initial time but built from endDateCreation; seconds become 0, so the
            // end bound is the first instant of the picked minute.
            val timePicker = TimePickerDialog(requireContext(), { _, selectedHour, selectedMinutes ->

                endDateCreation?.let { date ->
                    val selectedTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    selectedTime.time = date
                    selectedTime.set(Calendar.HOUR_OF_DAY, selectedHour)
                    selectedTime.set(Calendar.MINUTE, selectedMinutes)
                    selectedTime.set(Calendar.SECOND, 0)
                    selectedTime.set(Calendar.MILLISECOND, 0)

                    endUploadDate = selectedTime.time

                    val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
                    timeFormatter.timeZone = TimeZone.getTimeZone("UTC")
                    val formattedTime = timeFormatter.format(endUploadDate)
                    binding.tvEndUploadDateImgSelected.text = formattedTime
                }
            }, hour, minutes, true)
            timePicker.show()
        }

        //Show more options in the option "select creation date"
        binding.tvSelectCreationDate.setOnClickListener {

            // Collapsing clears all four date and time values in memory; the label text is left as
            // it is.
            if (binding.clCreationDate.visibility == View.VISIBLE) {
                binding.clCreationDate.visibility = View.GONE
                binding.tvSelectCreationDate.visibility = View.VISIBLE
                binding.buttonDeleteDateCreation.visibility = View.GONE
                binding.tvTimeDateBackupTracesTitle.visibility = View.GONE
                binding.tvSelectCreationTime.visibility = View.GONE
                binding.buttonDeleteTimeCreation.visibility = View.GONE
                binding.clDateTime.visibility = View.GONE

                dateCreation = null
                endDateCreation = null
                uploadDate = null
                endUploadDate = null

            } else {
                binding.clCreationDate.visibility = View.VISIBLE
                binding.tvSelectCreationDate.visibility = View.GONE
                binding.buttonDeleteDateCreation.visibility = View.VISIBLE
                binding.tvTimeDateBackupTracesTitle.visibility = View.VISIBLE
                binding.tvSelectCreationTime.visibility = View.VISIBLE
            }
        }

        //Delete the filters in the option "select creation date"
        binding.buttonDeleteDateCreation.setOnClickListener {
            // Clears both the values and the labels, so the empty-filter check on accept sees the
            // date and time labels as empty.
            binding.clCreationDate.visibility = View.GONE
            binding.buttonDeleteDateCreation.visibility = View.GONE
            binding.tvSelectCreationDate.visibility = View.VISIBLE
            binding.tvTimeDateBackupTracesTitle.visibility = View.GONE
            binding.tvSelectCreationTime.visibility = View.GONE
            binding.buttonDeleteTimeCreation.visibility = View.GONE
            binding.clDateTime.visibility = View.GONE

            dateCreation = null
            endDateCreation = null
            uploadDate = null
            endUploadDate = null

            binding.tvCreationDateImgSelected.text = ""
            binding.tvEndCreationDateImgSelected.text = ""

            binding.tvUploadDateImgSelected.text = ""
            binding.tvEndUploadDateImgSelected.text = ""
        }

        // The time section toggles on its own; collapsing it clears only the two time values and
        // labels and keeps the chosen days.
        binding.tvSelectCreationTime.setOnClickListener {
            if (binding.clDateTime.visibility == View.VISIBLE) {
                binding.clDateTime.visibility = View.GONE
                binding.buttonDeleteTimeCreation.visibility = View.GONE
                binding.tvSelectCreationTime.visibility = View.VISIBLE

                uploadDate = null
                endUploadDate = null
                binding.tvUploadDateImgSelected.text = ""
                binding.tvEndUploadDateImgSelected.text = ""
            } else {
                binding.clDateTime.visibility = View.VISIBLE
                binding.buttonDeleteTimeCreation.visibility = View.VISIBLE
                binding.tvSelectCreationTime.visibility = View.GONE
            }
        }

        //Delete the filters in the option "select creation time"
        binding.buttonDeleteTimeCreation.setOnClickListener {
            binding.clDateTime.visibility = View.GONE
            binding.buttonDeleteTimeCreation.visibility = View.GONE
            binding.tvSelectCreationTime.visibility = View.VISIBLE

            uploadDate = null
            endUploadDate = null
            binding.tvUploadDateImgSelected.text = ""
            binding.tvEndUploadDateImgSelected.text = ""
        }

        //Send the data
        binding.acceptFilterTracesBackupButton.setOnClickListener {
            // Encoding: only the state switch gives STATE, only the statement switch gives
            // STATEMENT, both give BOTH, neither gives an empty string.
            val isTypeStateChecked = binding.typeStateTraceSwitch.isChecked
            val isTypeStatementChecked = binding.typeStatementTraceSwitch.isChecked
            val isBoth = isTypeStateChecked && isTypeStatementChecked

            val traceType = when {
                isTypeStateChecked && !isBoth -> "STATE"
                isTypeStatementChecked && !isBoth -> "STATEMENT"
                isBoth -> "BOTH"
                else -> ""
            }

            val isTraceStateSended = binding.cbStateSended.isChecked
            val isTraceStateNoSended = binding.cbStateNoSended.isChecked
            // Same encoding for the sent checkboxes: one checked gives its own code, both give
            // BOTH_SENDED_NO_SENDED, none gives an empty string.
            val traceState = when {
                isTraceStateSended && !isTraceStateNoSended -> "STATE_SENDED"
                isTraceStateNoSended && !isTraceStateSended -> "STATE_NOT_SENDED"
                isTraceStateSended && isTraceStateNoSended -> "BOTH_SENDED_NO_SENDED"
                else -> ""
            }

            // A checked ignore box sends null as the user name. For non-admins the box is hidden
            // and its state is not loaded, so it keeps the state the layout gives it.
            if (binding.cbIgnoreUserName.isChecked && userNameSelected != null) {
                userNameSelected = null
            }

            // Saved before the listener is called and before dismiss, while the binding and its
            // widgets are still current.
            saveFilterState()

            // Verifying if do not exists some field in one of the filters
            if ((!binding.typeStateTraceSwitch.isChecked && !binding.typeStatementTraceSwitch.isChecked) &&
                (!binding.cbStateSended.isChecked && !binding.cbStateNoSended.isChecked) &&
                (binding.edResourceName.text.toString().isEmpty()) &&
                (binding.edTraceId.text.toString().isEmpty()) &&
                (binding.tvCreationDateImgSelected.text == "") &&
                (binding.tvEndCreationDateImgSelected.text == "") &&
                (binding.tvUploadDateImgSelected.text == "") &&
                (binding.tvEndUploadDateImgSelected.text == "")) {

                // Reached only when no switch or checkbox is on and both text fields and all four
                // labels are empty; the user name choice is not part of this test.
                listener?.filterIsSelected(false)
            }else{
                listener?.filterIsSelected(true)
            }

            // Unset bounds arrive as null dates, and nameResource and traceId arrive as null when
            // shorter than three characters.
            listener?.onTextEntered(traceType, traceState, dateCreation, endDateCreation, uploadDate, endUploadDate, nameResource, userNameSelected, traceId)

            // Dismissing after the callbacks means the listener runs while the dialog is still
            // showing.
            dismiss()
        }

        // Resets widgets and fields but neither touches the preferences nor dismisses; the cleared
        // state is saved only if accept is pressed afterwards.
        binding.tvCleanFilter.setOnClickListener {

            if (binding.typeStateTraceSwitch.isChecked){
                binding.typeStateTraceSwitch.isChecked = false
            }

            if (binding.typeStatementTraceSwitch.isChecked){
                binding.typeStatementTraceSwitch.isChecked = false
            }

            if (binding.typeStateTraceSwitch.isChecked && binding.typeStatementTraceSwitch.isChecked){
                binding.typeStateTraceSwitch.isChecked = false
                binding.typeStatementTraceSwitch.isChecked = false
            }

            if (binding.cbStateSended.isChecked){
                binding.cbStateSended.isChecked = false
            }

            if (binding.cbStateNoSended.isChecked){
                binding.cbStateNoSended.isChecked = false
            }

            if (binding.cbStateSended.isChecked && binding.cbStateNoSended.isChecked){
                binding.cbStateSended.isChecked = false
                binding.cbStateNoSended.isChecked = false
            }

            // The field is set to an empty string, but setText then fires the watcher above, which
            // sets it to null because the length is below three.
            if (nameResource != ""){
                nameResource = ""
                binding.edResourceName.setText("")
            }
            if (traceId != ""){
                traceId = ""
                binding.edTraceId.setText("")
            }
            // Only a set value changes its label, and the label gets the from or to string
            // resource rather than being emptied.
            if (dateCreation != null){
                dateCreation = null
                binding.tvCreationDateImgSelected.text = activity?.resources?.getString(R.string.from)
            }
            if (endDateCreation != null){
                endDateCreation = null
                binding.tvEndCreationDateImgSelected.text = activity?.resources?.getString(R.string.to)
            }
            if (uploadDate != null){
                uploadDate = null
                binding.tvUploadDateImgSelected.text = activity?.resources?.getString(R.string.from)
            }
            if (endUploadDate != null){
                endUploadDate = null
                binding.tvEndUploadDateImgSelected.text = activity?.resources?.getString(R.string.to)
            }
        }

        // The returned dialog keeps the listeners above attached to views of this binding.
        return builder.create()
    }

    /**
     * A stored 0 means no date, so each date is restored only when nonzero and its label is
     * formatted in UTC like the pickers do. Visibility flags default to a collapsed layout where
     * only the select creation date entry is visible.
     */
    private fun loadFilterState(){
        val typeStateFilter = sharedPreferences.getBoolean("filterByState", false)
        val typeStatementFilter = sharedPreferences.getBoolean("filterByStatement", false)
        val cbTraceStateSendedFilter = sharedPreferences.getBoolean("filterByStateSended", false)
        val cbTraceStateNoSendedFilter = sharedPreferences.getBoolean("filterByStateNotSended", false)
        val getDateCreationFilterLong = sharedPreferences.getLong("dateCreationLoadState", 0)
        val getDateEndCreationFilterLong = sharedPreferences.getLong("dateEndCreationLoadState", 0)
        val getUploadDateFilterLong = sharedPreferences.getLong("dateUploadLoadState", 0)
        val getEndUploadDateFilterLong = sharedPreferences.getLong("dateEndUploadLoadState", 0)
        val getNameResourceFilterString = sharedPreferences.getString("nameResourceLoadState", "")
        val getTraceIdFilterString = sharedPreferences.getString("traceIdLoadState", "")
        val getclCreationDateFilterBoolean = sharedPreferences.getBoolean("clCreationDateVisibility", false)
        val gettvTimeDateBackupTracesTitleFilterBoolean = sharedPreferences.getBoolean("tvTimeDateVisibility", false)
        val getclDateTimeFilterBoolean = sharedPreferences.getBoolean("clDatetimeVisibility", false)
        val getbuttonDeleteDateCreationFilterBoolean = sharedPreferences.getBoolean("buttonDeleteDateCreation", false)
        val getbuttonDeleteTimeCreationFilterBoolean = sharedPreferences.getBoolean("buttonDeleteTimeCreation", false)
        val gettvSelectCreationDateFilterBoolean = sharedPreferences.getBoolean("tvSelectCreationDate", true)
        val gettvSelectCreationTimeFilterBoolean = sharedPreferences.getBoolean("tvSelectCreationTime", false)

        binding.typeStateTraceSwitch.isChecked = typeStateFilter
        binding.typeStatementTraceSwitch.isChecked = typeStatementFilter
        binding.cbStateSended.isChecked = cbTraceStateSendedFilter
        binding.cbStateNoSended.isChecked = cbTraceStateNoSendedFilter
        // The ignore user name option only applies to school admins
        if(user.isAdminSchool()){
            // Defaults to checked, so an admin with no saved state starts with the user name
            // ignored.
            val getCBignoreUserNameFilterBoolean = sharedPreferences.getBoolean("cbIgnoreUserName", true)
            binding.cbIgnoreUserName.isChecked = getCBignoreUserNameFilterBoolean
        }
        if (getDateCreationFilterLong != 0L) {
            dateCreation = Date(getDateCreationFilterLong)
            val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
            val formattedDate = dateFormatter.format(getDateCreationFilterLong)
            binding.tvCreationDateImgSelected.text = formattedDate
        } else {
            binding.tvCreationDateImgSelected.text = ""
        }

        if (getDateEndCreationFilterLong != 0L) {
            endDateCreation = Date(getDateEndCreationFilterLong)
            val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
            val formattedDate = dateFormatter.format(getDateEndCreationFilterLong)
            binding.tvEndCreationDateImgSelected.text = formattedDate
        } else {
            binding.tvEndCreationDateImgSelected.text = ""
        }

        // The time labels show only HH:mm in UTC, while uploadDate keeps the full instant, day
        // included.
        if (getUploadDateFilterLong != 0L) {
            uploadDate = Date(getUploadDateFilterLong)
            val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            timeFormatter.timeZone = TimeZone.getTimeZone("UTC")
            val formattedTime = timeFormatter.format(getUploadDateFilterLong)
            binding.tvUploadDateImgSelected.text = formattedTime
        } else {
            binding.tvUploadDateImgSelected.text = ""
        }

        if (getEndUploadDateFilterLong != 0L) {
            endUploadDate = Date(getEndUploadDateFilterLong)
            val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            timeFormatter.timeZone = TimeZone.getTimeZone("UTC")
            val formattedTime = timeFormatter.format(getEndUploadDateFilterLong)
            binding.tvEndUploadDateImgSelected.text = formattedTime
        } else {
            binding.tvEndUploadDateImgSelected.text = ""
        }

        if (getNameResourceFilterString != ""){
            nameResource = getNameResourceFilterString
            binding.edResourceName.setText(nameResource)
        }
        if (getTraceIdFilterString != ""){
            traceId = getTraceIdFilterString
            binding.edTraceId.setText(traceId)
        }

        // Restores each section's visibility exactly as saved, regardless of which dates came
        // back.
        binding.clCreationDate.visibility = if (getclCreationDateFilterBoolean) View.VISIBLE else View.GONE
        binding.tvTimeDateBackupTracesTitle.visibility = if (gettvTimeDateBackupTracesTitleFilterBoolean) View.VISIBLE else View.GONE
        binding.clDateTime.visibility = if (getclDateTimeFilterBoolean) View.VISIBLE else View.GONE
        binding.buttonDeleteDateCreation.visibility = if (getbuttonDeleteDateCreationFilterBoolean) View.VISIBLE else View.GONE
        binding.buttonDeleteTimeCreation.visibility = if (getbuttonDeleteTimeCreationFilterBoolean) View.VISIBLE else View.GONE
        binding.tvSelectCreationDate.visibility = if (gettvSelectCreationDateFilterBoolean) View.VISIBLE else View.GONE
        binding.tvSelectCreationTime.visibility = if (gettvSelectCreationTimeFilterBoolean) View.VISIBLE else View.GONE
    }

    /**
     * Writes every switch, checkbox, text field, visibility flag and date through one editor and
     * commits with apply, which writes asynchronously; null dates become 0, the marker
     * loadFilterState treats as unset.
     */
    private fun saveFilterState() {
        creationDateSaveState = dateCreation
        endCreationDateSaveState = endDateCreation
        uploadDateSaveState = uploadDate
        endUploadDateSaveState = endUploadDate

        val editor = sharedPreferences.edit()
        editor?.let {
            it.putBoolean("filterByState", binding.typeStateTraceSwitch.isChecked)
            it.putBoolean("filterByStatement", binding.typeStatementTraceSwitch.isChecked)
            it.putBoolean("filterByStateSended", binding.cbStateSended.isChecked)
            it.putBoolean("filterByStateNotSended", binding.cbStateNoSended.isChecked)
            // Stores true only for VISIBLE; INVISIBLE and GONE both store false and are restored
            // as GONE.
            it.putBoolean("clCreationDateVisibility", if(binding.clCreationDate.visibility == View.VISIBLE) true else false)
            it.putBoolean("tvTimeDateVisibility", if(binding.tvTimeDateBackupTracesTitle.visibility == View.VISIBLE) true else false)
            it.putBoolean("clDatetimeVisibility", if(binding.clDateTime.visibility == View.VISIBLE) true else false)
            it.putBoolean("buttonDeleteDateCreation", if(binding.buttonDeleteDateCreation.visibility == View.VISIBLE) true else false)
            it.putBoolean("buttonDeleteTimeCreation", if(binding.buttonDeleteTimeCreation.visibility == View.VISIBLE) true else false)
            it.putBoolean("tvSelectCreationDate", if(binding.tvSelectCreationDate.visibility == View.VISIBLE) true else false)
            it.putBoolean("tvSelectCreationTime", if(binding.tvSelectCreationTime.visibility == View.VISIBLE) true else false)
            // The raw field text is saved even below three characters, while the listener gets
            // null in that case.
            it.putString("nameResourceLoadState", binding.edResourceName.text.toString())
            it.putString("traceIdLoadState", binding.edTraceId.text.toString())
            creationDateSaveState?.let { date -> it.putLong("dateCreationLoadState", date.time) } ?: it.putLong("dateCreationLoadState", 0)
            endCreationDateSaveState?.let { date -> it.putLong("dateEndCreationLoadState", date.time) } ?: it.putLong("dateEndCreationLoadState", 0)
            uploadDateSaveState?.let { date -> it.putLong("dateUploadLoadState", date.time) } ?: it.putLong("dateUploadLoadState", 0)
            endUploadDateSaveState?.let { date -> it.putLong("dateEndUploadLoadState", date.time) } ?: it.putLong("dateEndUploadLoadState", 0)
            // Non-admins never write this key, so a value saved earlier by an admin session
            // remains in the file.
            if(user.isAdminSchool()){
                it.putBoolean("cbIgnoreUserName", binding.cbIgnoreUserName.isChecked)
            }
            it.apply()
        }
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Replaces any earlier listener; the reference lives only in this instance.
     */
    fun setDialogListener(listener: DialogListener) {
        this.listener = listener
    }

    interface DialogListener {
        /**
         * traceType is STATE, STATEMENT, BOTH or empty; traceStatus is STATE_SENDED,
         * STATE_NOT_SENDED, BOTH_SENDED_NO_SENDED or empty; the last parameter receives traceId.
         */
        fun onTextEntered(traceType: String, traceStatus: String,
                          selectedCreationDate: Date?,
                          selectedEndCreationDate: Date?,
                          selectedUploadDate: Date?,
                          selectedEndUploadDate: Date?,
                          filterNameResource: String?,
                          filterUserName: String?,
                          filteredReousrceId: String?)

        /**
         * Called on accept before onTextEntered; true when any switch, checkbox, text field or
         * date label on screen holds a value.
         */
        fun filterIsSelected(isSelected: Boolean)
    }
}
