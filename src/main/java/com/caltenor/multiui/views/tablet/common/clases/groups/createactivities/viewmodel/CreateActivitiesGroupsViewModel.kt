/*
 * Splits a class roster into randomly filled teams and flattens them into one display list of
 * header rows and learners. It later strips those headers again to save the group activity locally
 * and remotely, and it can render the team list into a PDF and send it to the print service. A new
 * activity takes its identifier from the one createRandomTeams last generated, so that call must
 * come before saving when isFromUpdate is false. Header rows are marked by identification -1 for
 * each team and -2 for the students without a team. removeHeadersFromTeams depends on those
 * markers and on the without-team group being last.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.widget.CheckBox
import androidx.collection.LruCache
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Image
import com.itextpdf.layout.element.Paragraph
import com.caltenor.crono.core.storage.CronoActivityGroupMapper.Companion.cronoGroupActivityVoToCronoGroupActivityDb
import com.caltenor.crono.core.storage.CronoActivityGroupMapper.Companion.cronoTeamVoToCronoTeamDb
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.core.storage.dao.CronoTeamDB
import com.caltenor.crono.entities.CronoGroupActivityVO
import com.caltenor.crono.entities.CronoTeamVO
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.common.extension.isTrue
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.adapter.TeamsAdapter
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.repository.CreateActivitiesGroupsRepository
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.view.PdfDocumentAdapter
import com.caltenor.utils.CronoSecurityUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

class CreateActivitiesGroupsViewModel(private val createActivitiesGroupsRepository: CreateActivitiesGroupsRepository) : ViewModel() {

    /**
     * Replaced on every createRandomTeams call; used for the team database mapping and as the
     * saved activity identifier when not updating.
     */
    private var activityIdentifier = ""

    /**
     * Mutates the caller's list: picked learners are removed, so afterwards it holds only the
     * leftovers. A teamNumber of zero makes the division below throw ArithmeticException.
     */
    fun createRandomTeams(context: Context, learnersForClass: MutableList<CronoUser>, teamNumber: Int): MutableList<CronoUser> {
        activityIdentifier = CronoSecurityUtil.generateUUID().toUpperCase(Locale.ROOT)

        // Integer division: 10 learners and 3 teams give 3 per team, and the 1 learner left over
        // goes to the without-team group.
        val learnersForTeam = learnersForClass.size / teamNumber
        val teamListForDatabase: MutableList<CronoTeamDB> = mutableListOf()
        val teamsList: MutableList<CronoTeamVO> = mutableListOf()
        val totalTeamsLearners: MutableList<CronoUser> = mutableListOf()

        createAllTeams(context, teamNumber, learnersForTeam, learnersForClass, teamsList)

        createListForAdapterAndDatabase(teamsList, totalTeamsLearners, teamListForDatabase)

        return totalTeamsLearners
    }

    private fun createAllTeams(context: Context?, numberOfTeams: Int, learnersForTeam: Int, learnersForClass: MutableList<CronoUser>, teamsList: MutableList<CronoTeamVO>) {
        for (currentTeam in 0 until numberOfTeams) {
            val cronoUserWithTeam = CronoUser()
            val team = CronoTeamVO()
            val singleStudentsTeam: MutableList<CronoUser> = mutableListOf()

            // The header goes in first, so it is always element 0 of each team's student list.
            addTeamHeader(context, cronoUserWithTeam, currentTeam, team, singleStudentsTeam)
            addStudentsToTeams(team, learnersForTeam, learnersForClass, singleStudentsTeam)
            // save the team information
            team.students.clear()
            team.students.addAll(singleStudentsTeam)
            teamsList.add(team)
        }
        // Added after all the teams, so the without-team group is always the last entry in
        // teamsList.
        addStudentsWithoutTeam(learnersForClass, teamsList)
    }

    private fun addTeamHeader(
        context: Context?,
        cronoUserWithTeam: CronoUser,
        currentTeam: Int,
        team: CronoTeamVO,
        singleStudentsTeam: MutableList<CronoUser>
    ) {
        // Add team header all times
        team.identifier = CronoSecurityUtil.generateUUID()
        val teamHeaderTitle = LanguageManager.sharedInstance().localize(R.string.fragment_create_activity_groups_team_header_title)
        // The team number is 1-based: a currentTeam of 0 is formatted as 1.
        val formatter = String.format(teamHeaderTitle, (currentTeam + 1))
        team.title = formatter
        cronoUserWithTeam.name = team.title
        // The -1 marker is how removeHeadersFromTeams finds and drops this header before saving.
        cronoUserWithTeam.identification = -1
        cronoUserWithTeam.teamId = team.identifier
        singleStudentsTeam.add(cronoUserWithTeam)
    }

    private fun addStudentsToTeams(
        team: CronoTeamVO,
        learnersForTeam: Int,
        learnersForClass: MutableList<CronoUser>,
        singleStudentsTeam: MutableList<CronoUser>
    ) {
        //Add one or more students to team (Depends of User Data)
        for (learnersInTeam in 0 until learnersForTeam) {
            // Stops picking once the roster runs out, leaving that team with fewer learners.
            if (learnersForClass.isNotEmpty()) {
                //Obtain user for team
                val randomValue = Random.nextInt(0, learnersForClass.size)
                learnersForClass[randomValue].teamId = team.identifier
                singleStudentsTeam.add(learnersForClass[randomValue])
                learnersForClass.removeAt(randomValue)
            }
        }
    }

    private fun addStudentsWithoutTeam(learnersForClass: MutableList<CronoUser>, teamsList: MutableList<CronoTeamVO>) {
        // If the students not enter in groups, the group will be declared as students without team
        val team = CronoTeamVO()
        val studentsWithoutTeamList = mutableListOf<CronoUser>()
        // Add the header for the students without team
        CronoUser().run {
            // The -2 marker keeps this header out of withoutTeamList when saving.
            identification = -2
            name = LanguageManager.sharedInstance().localize(R.string.fragment_create_activity_groups_empty_header_title)
            // A null teamId on this first row is what removeHeadersFromTeams uses to recognise the
            // without-team group.
            this.teamId = null
            team.title = LanguageManager.sharedInstance()
                .localize(R.string.fragment_create_activity_groups_empty_header_title)
            studentsWithoutTeamList.add(this)
        }

        if (learnersForClass.isNotEmpty()) {
            for (nonTeamStudent in learnersForClass) {
                nonTeamStudent.teamId = null
                studentsWithoutTeamList.add(nonTeamStudent)
            }
        }
        team.students.addAll(studentsWithoutTeamList)
        teamsList.add(team)
    }

    private fun createListForAdapterAndDatabase(
        teamsList: MutableList<CronoTeamVO>,
        totalTeamsLearners: MutableList<CronoUser>,
        teamListForDatabase: MutableList<CronoTeamDB>
    ) {
        // Output order is team by team, each header followed by its learners, ending with the
        // without-team header and the leftovers.
        for (team in teamsList) {
            totalTeamsLearners.addAll(team.students)
            teamListForDatabase.add(team.cronoTeamVoToCronoTeamDb(activityIdentifier))
        }
    }

    /**
     * Mutates teamList and withoutTeamList in place and returns only the local save result. The
     * remote save's outcome does not affect the return value.
     */
    suspend fun saveOrUpdateActivityGroupToDatabase(
        activityId: String,
        activityTitle: String,
        activityDescription: String,
        selectedClass: CronoClass?,
        teamList: MutableList<CronoTeamVO>,
        withoutTeamList: MutableList<CronoUser>,
        captainList: List<String>,
        isFromUpdate: Boolean
    ): Boolean {
        // Runs before the activity is built, so the saved teams have their captains set and carry
        // no header rows.
        removeHeadersFromTeams(teamList, withoutTeamList, captainList)
        val cronoGroupActivityVO = CronoGroupActivityVO(
            identifier = if (isFromUpdate) activityId else activityIdentifier,
            idUser = CronoSessionManager.sharedInstance().user.identification,
            idClass = selectedClass?.identification,
            title = activityTitle,
            description = activityDescription,
            date = getCurrentDate(),
            teams = teamList,
            studentsWithoutTeam = withoutTeamList
        )
        val cronoTeamGroup = cronoGroupActivityVO.cronoGroupActivityVoToCronoGroupActivityDb()

        if (isFromUpdate)
            // On update, the existing activity's dependencies are cleared before its new state is
            // saved under the same identifier.
            createActivitiesGroupsRepository.removeDependenciesForGroupActivity(cronoTeamGroup.identifier.toString())

        val result = createActivitiesGroupsRepository.saveOrUpdateActivityGroupToDatabase(cronoTeamGroup)
        createActivitiesGroupsRepository.saveOrUpdateActivityGroupToRemote(cronoTeamGroup, selectedClass)


        return result
    }

    private fun removeHeadersFromTeams(teamList: MutableList<CronoTeamVO>, withoutTeamList: MutableList<CronoUser>, captainsList: List<String>) {
        for (team in teamList) {
            for (captain in captainsList) {
                // Captain ids are compared as strings. If several ids match students in one team,
                // the last one in captainsList becomes captain: ["12","40"] with both in the team
                // gives captain 40.
                val studentCaptain = team.students.firstOrNull { captain == it.identification.toString() }
                if (studentCaptain != null) {
                    team.captain = studentCaptain.identification
                }
            }
            // Only the first -1 row in each team is removed.
            val requiredHeader = team.students.firstOrNull { -1L == it.identification }
            requiredHeader?.run {
                team.students.remove(this)
            }

        }

        // Throws NoSuchElementException on an empty teamList. The last group counts as the
        // without-team group when its first row has no teamId. Its learners, without the -2
        // header, move to withoutTeamList and the group is dropped.
        if (teamList.last().students.isNotEmpty() && teamList.last().students.first().teamId.isNullOrEmpty()) {
            withoutTeamList.addAll(teamList.last().students.filter { -2L != it.identification })
            teamList.removeAt(teamList.lastIndex)
        }
    }

    /**
     * Formatting to a date-only string and parsing it back drops the time of day. The result is
     * local midnight of today in Unix seconds.
     */
    private fun getCurrentDate(): Long {
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        val currentDate = sdf.format(Date())
        val date = sdf.parse(currentDate)
        return (date.time / 1000)
    }

    /**
     * Renders each adapter row off-screen. For every position it creates a fresh holder, binds it,
     * measures it at the RecyclerView width with unbounded height, lays it out and draws it to a
     * bitmap. The rows then go into the PDF as PNG images after a title and a description.
     * Printing is requested even when the view has no adapter.
     */
    fun generatePDFFromActivityGroup(context: Context?, documentName: String, activityDescription: String, view: RecyclerView) {
        val adapter = view.adapter
        if (adapter != null) {
            val itemCount = adapter.itemCount
            // Set the value of 1/8 for cacheSize as an efficient way to store bitmaps in memory
            val cacheSize = ((Runtime.getRuntime().maxMemory()) / 1024).toInt() / 8
            val bitmapCache = LruCache<String, Bitmap>(cacheSize)

            var totalHeight = DEFAULT_VALUE
            for (i in 0 until itemCount) {
                val holder = adapter.createViewHolder(view, adapter.getItemViewType(i))
                (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, i)
                holder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(DEFAULT_VALUE, View.MeasureSpec.UNSPECIFIED)
                )
                // drawToBitmap needs a laid-out view, so measure and layout must come first.
                holder.itemView.layout(DEFAULT_VALUE, DEFAULT_VALUE, holder.itemView.measuredWidth, holder.itemView.measuredHeight)
                // Set the captain checkbox state explicitly before drawing the row
                val rowCheckboxCaptain =
                    holder.itemView.findViewById<CheckBox>(R.id.fragment_create_activity_groups_row__check_box__captain)
                rowCheckboxCaptain?.run {
                    if (adapter is TeamsAdapter) {
                        // The checkbox state is read from the adapter's list at the same position
                        // i, and only when the adapter is a TeamsAdapter.
                        isChecked = adapter.getLearnersListUpdate()[i].teamCaptain.isTrue()
                    }
                }
                val bitmap: Bitmap = holder.itemView.drawToBitmap()
                bitmapCache.put(i.toString(), bitmap)
                totalHeight += holder.itemView.measuredHeight
            }
            val bigBitmap = Bitmap.createBitmap(view.measuredWidth, totalHeight, Bitmap.Config.ARGB_8888)
            val bigCanvas = Canvas(bigBitmap)
            bigCanvas.drawColor(Color.WHITE)

            val path = CronoStoragePaths.getPathContentFiles()
            val pdfFile = File(path, "$documentName.pdf")

            // Create the PDF document
            val pdfWriter = PdfWriter(pdfFile)
            val pdfDocument = PdfDocument(pdfWriter)
            val document = Document(pdfDocument)
            // Add title and description
            val title = String.format(LanguageManager.sharedInstance().localize(R.string.fragment_create_activity_groups_generate_pdf_title), documentName)
            document.add(Paragraph(title))
            val description =
                String.format(LanguageManager.sharedInstance().localize(R.string.fragment_create_activity_groups_generate_pdf_description), activityDescription)
            document.add(Paragraph(description))
            // Add bitmaps to PDF
            for (j in 0 until itemCount) {
                try {
                    val bitmapFromCacheView = bitmapCache.get(j.toString())
                    val stream = ByteArrayOutputStream()
                    bitmapFromCacheView?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val imageData = ImageDataFactory.create(stream.toByteArray())
                    val image = Image(imageData)
                    document.add(image)
                } catch (io: Exception) {
                    io.printStackTrace()
                }
            }
            // Closing writes the PDF out, which must finish before the print adapter reads the
            // file at that path.
            document.close()
        }
        printGeneratedPDF(context, documentName, "${CronoStoragePaths.getPathContentFiles()}/$documentName.pdf")
    }

    private fun printGeneratedPDF(context: Context?, documentName: String, path: String) {
        // A null context, or a service that is not a PrintManager, yields null, and then nothing
        // is printed.
        val printManager = context?.getSystemService(Context.PRINT_SERVICE) as? PrintManager

        // Then use the PDF-document adapter with the print manager to
        // print the PDF.
        try {
            val pda = PdfDocumentAdapter(documentName, path)
            printManager?.print("Document", pda, PrintAttributes.Builder().build())
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }
    }


}
