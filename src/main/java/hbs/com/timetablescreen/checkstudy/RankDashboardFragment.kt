/*
 * Shows a daily study-time leaderboard for one chosen day and lets the user step to the previous
 * or next day. The day is kept in currentDate as a yyyyMMdd string. onResume resets it to today,
 * and the arrow buttons shift it by one day; each change rewrites the date header and calls
 * loadRankings. loadRankings reads one of three Firestore sources, chosen by the date, and builds
 * RankInfo rows, marking the current user's row and padding the list to ten. It then hands a copy
 * to RankAdapter and writes the user's rank, or its absence, into a text line.
 */
package hbs.com.timetablescreen.checkstudy

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.adapter.RankAdapter
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.cloud.CloudStudyRepository
import hbs.com.timetablescreen.databinding.RankDashboardBinding
import hbs.com.timetablescreen.model.RankInfo
import hbs.com.timetablescreen.utils.AesEncryptor
import hbs.com.timetablescreen.utils.LocaleHelper
import hbs.com.timetablescreen.utils.PreferenceStore
import io.reactivex.Maybe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.UUID

class RankDashboardFragment : BaseFragment<RankDashboardBinding>() {

    private var myRankView: TextView? = null

    private val prefs = PreferenceStore()
    private val rankList = ArrayList<RankInfo>()
    private val rankAdapter = RankAdapter()

    /**
     * Day on screen as a yyyyMMdd string. Every ranking callback compares its own date with this
     * value and drops its result when they differ, so a slow reply for a day the user has already
     * left cannot overwrite the list.
     */
    private var currentDate: String = ""
    /**
     * Encrypted random identifier loaded or created by ensureUniqueId. Only the oldest ranking
     * branch uses it to find the user's own row.
     */
    private var uniqueId: String = ""

    /**
     * All three formatters share one parse step. Dates are stored and compared as yyyyMMdd, and
     * the two dotted formats are only used for display.
     */
    private val yyyyMMddFormat = SimpleDateFormat("yyyyMMdd")
    private val yyyyMMddFormatWithDot = SimpleDateFormat("yyyy.MM.dd")
    private val ddMMyyyyFormatWithDot = SimpleDateFormat("dd.MM.yyyy")
    /**
     * Reset at the start of each successful response. Set when any row's id matches the user's
     * cleaned id, and then read to decide between the "my rank" and "no my rank" messages.
     */
    private var myRankFound: Boolean = false


    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_dashboard
    }

    override fun initComponents() {
    }

    /**
     * One listener serves both arrows and tells them apart by view id. currentDate is changed
     * before loadRankings runs, so any request still in flight for the old day fails its date
     * check and is ignored.
     */
    private val dayNavigationListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.iv_previous_day -> {
                currentDate = previousDate(currentDate)
                applyDateText(binding.tvToday, formatLocalizedDate(requireContext(), currentDate))
                loadRankings(view.context, currentDate)
            }
            R.id.iv_next_day -> {
                currentDate = nextDate(currentDate)
                applyDateText(binding.tvToday, formatLocalizedDate(requireContext(), currentDate))
                loadRankings(view.context, currentDate)
            }
        }
    }

    private fun formatYyyyMmDd(date: Date): String = yyyyMMddFormat.format(date)

    /**
     * Shifts a yyyyMMdd string forward one day through calendarOf, so the last day of a month
     * rolls over into the first day of the next.
     */
    private fun nextDate(date: String): String =
        formatYyyyMmDd(calendarOf(date, 1).time)

    private fun previousDate(date: String): String =
        formatYyyyMmDd(calendarOf(date, -1).time)

    /**
     * Picks the data source by comparing the date, read as an integer, with two yyyyMMdd
     * thresholds. Dates at or above 20200217 use the RANK_PEOPLES query through
     * CloudStudyRepository. Dates above 20200105 read one document from studyRank. Anything older
     * reads one document from study. Every branch fills rankList with rank = index + 1 and pads it
     * to ten rows before submitting.
     */
    private fun loadRankings(context: Context, date: String) {
        // Other users are never shown by name. Each row takes the nickname at its own index in
        // this resource array, so rank 3 always shows nicknameArray[2].
        val nicknameArray = context.resources.getStringArray(R.array.nicknames)
        rankList.clear()

        when {
            date.toInt() >= 20200217 -> {
                CloudStudyRepository(context).getTopStudyTimes("RANK_PEOPLES", date)
                    .addOnSuccessListener { querySnapshot ->
                        if (date != currentDate) return@addOnSuccessListener
                        rankList.clear()
                        // With no documents the failure message is shown, and the padding loop
                        // below still submits ten placeholder rows with "0".
                        if (querySnapshot.documents.isEmpty()) {
                            myRankView?.visibility = View.VISIBLE
                            if (activity == null) return@addOnSuccessListener
                            binding.tvRankInfo.run { text = getString(R.string.all_text_fail_to_get_rank_info) }
                        } else {
                            // Profile name saved in preferences. It labels the user's own row and
                            // fills the rank messages.
                            var userName = prefs.getValue(context, "appProfileUserNameKey")
                            myRankView?.visibility = View.INVISIBLE
                            myRankFound = false

                            querySnapshot.documents.forEachIndexed { index, snapshot ->
                                val rank = index + 1 // 0부터 있기때문에 1을 더한다.
                                var isMe = false
                                // The signed-in uid with every ~, * and / removed is compared
                                // against each document id to find the user's own row. With no
                                // signed-in user the empty string is used.
                                val uid = FirebaseAuth.getInstance().uid ?: ""
                                val myUniqueId = Regex("[~*/]").replace(uid, "")

                                val totalStudyTime = snapshot.getLong("todayStudyTime") ?: 0L
                                val countryCode = snapshot.getString("countryCode") ?: ""
                                val dateAt = snapshot.getString("dateAt") ?: ""

                                if (myUniqueId == snapshot.id) {
                                    myRankFound = true
                                    // forEachIndexed is inline, so this return leaves the whole
                                    // success listener, not just the current row.
                                    if (activity == null) return@addOnSuccessListener
                                    binding.tvRankInfo.run {
                                        text = String.format(getString(R.string.all_text_format_my_rank), userName, rank.toString())
                                    }
                                    isMe = true
                                }

                                if (isMe) {
                                    // An empty profile name becomes "ME". This affects only the
                                    // row label and any message formatted after this point.
                                    if (userName == "") userName = "ME"
                                    rankList.add(
                                        RankInfo(
                                            rank,
                                            userName,
                                            (totalStudyTime.toDouble() / 60).toInt().toString(),
                                            isMe,
                                            countryCode
                                        )
                                    )
                                } else {
                                    rankList.add(
                                        RankInfo(
                                            rank,
                                            nicknameArray[index],
                                            (totalStudyTime.toDouble() / 60).toInt().toString(),
                                            isMe,
                                            countryCode
                                        )
                                    )
                                }
                            }

                            if (!myRankFound) {
                                if (activity == null) return@addOnSuccessListener
                                binding.tvRankInfo.visibility = View.VISIBLE
                                binding.tvRankInfo.run {
                                    text = String.format(getString(R.string.all_text_format_no_my_rank), userName)
                                }
                            }
                        }

                        // Pads up to ten rows. rank here equals the current size, so with 7 rows
                        // this adds rank 8 using nicknameArray[7] and time "0".
                        while (rankList.size < 10) {
                            val rank = rankList.lastIndex + 1
                            rankList.add(RankInfo(rank + 1, nicknameArray[rank], "0", false))
                        }

                        // toList hands the adapter a separate snapshot, so the next
                        // rankList.clear() cannot change a list the adapter already holds.
                        rankAdapter.submitList(rankList.toList())
                    }.addOnFailureListener {
                        // Errors are told apart by their exact message text. Offline errors show a
                        // toast, and permission errors reveal the timer hint. Any other failure
                        // changes nothing on screen.
                        if (it.message == "Failed to get document because the client is offline.") {
                            Toast.makeText(context, getString(R.string.all_text_network_error), Toast.LENGTH_SHORT).show()
                        }
                        if (it.message == "PERMISSION_DENIED: Missing or insufficient permissions.") {
                            binding.tvHintRankTimerTv.visibility = View.VISIBLE
                            binding.tvHintRankTimerTv.text = getString(R.string.text_hint_rank_timer_tv)
                        }
                    }
            }
            date.toInt() > 20200105 -> {
                // This document holds one map entry per user: the key is the user id and the value
                // is a map of fields such as todayStudyTime and countryCode.
                FirebaseFirestore.getInstance().collection("studyRank").document(date).get()
                    .addOnCompleteListener { task ->
                        task.addOnFailureListener {
                            if (activity == null) return@addOnFailureListener
                            if (task.exception?.message == "Failed to get document because the client is offline.") {
                                Toast.makeText(context, getString(R.string.all_text_network_error), Toast.LENGTH_SHORT).show()
                            }
                            binding.tvHintRankTimerTv.visibility = View.INVISIBLE
                        }
                        task.addOnSuccessListener {
                            // Checks both that the fragment is still attached and that the day has
                            // not changed, before touching the binding.
                            if (activity == null || date != currentDate) return@addOnSuccessListener
                            rankList.clear()
                            val snapshotMap = task.result?.data
                            if (snapshotMap == null) {
                                myRankView?.visibility = View.VISIBLE
                                binding.tvHintRankTimerTv.text = getString(R.string.all_text_fail_to_get_rank_info)
                            } else {
                                myRankView?.visibility = View.INVISIBLE
                                // The filter stops an empty map before the map step, so
                                // subscribe's success block never runs. The list is not
                                // resubmitted, and the adapter keeps whatever it showed before.
                                Maybe.just(snapshotMap)
                                    .filter { !snapshotMap.isNullOrEmpty() }
                                    .map { snapShots -> snapShots.toList() }
                                    .subscribe({ snapshotList ->
                                        myRankFound = false
                                        val sortedList = snapshotList?.toMutableList()
                                        var userName = prefs.getValue(context, "appProfileUserNameKey")
                                        // This branch matches the user by the cleaned Firebase
                                        // uid, like the newest branch, not by the stored uniqueId.
                                        val uid = FirebaseAuth.getInstance().uid ?: ""
                                        val myUniqueId = Regex("[~*/]").replace(uid, "")

                                        // Sorts users by todayStudyTime, parsed from its string
                                        // form, highest first. An entry whose value is missing
                                        // sorts as null.
                                        if (sortedList != null && sortedList.size > 1) {
                                            sortedList.sortByDescending {
                                                (it.second as Map<String, String>)["todayStudyTime"]?.toDouble()
                                            }
                                        }

                                        sortedList?.forEachIndexed { index, snapshot ->
                                            val rank = index + 1 // 0부터 있기때문에 1을 더한다.
                                            var isMe = false
                                            if (myUniqueId == snapshot.first) {
                                                myRankFound = true
                                                binding.tvHintRankTimerTv.let {
                                                    it.text = String.format(getString(R.string.all_text_format_my_rank), userName, rank.toString())
                                                }
                                                isMe = true
                                            }
                                            // Once ten rows exist, later entries are skipped but
                                            // the loop keeps going. A user ranked below ten still
                                            // gets the "my rank" message with their true position,
                                            // even though their row is not shown.
                                            if (rankList.size == 10) return@forEachIndexed
                                            val snapshotData = snapshot.second as Map<String, String>

                                            if (isMe) {
                                                if (userName == "") userName = "ME"
                                                rankList.add(
                                                    RankInfo(
                                                        rank,
                                                        userName,
                                                        (snapshotData["todayStudyTime"]?.toDouble()?.div(60) ?: 0.toDouble()).toInt().toString(),
                                                        isMe,
                                                        snapshotData["countryCode"]
                                                    )
                                                )
                                            } else {
                                                rankList.add(
                                                    RankInfo(
                                                        rank,
                                                        nicknameArray[index],
                                                        (snapshotData["todayStudyTime"]?.toDouble()?.div(60) ?: 0.toDouble()).toInt().toString(),
                                                        isMe,
                                                        snapshotData["countryCode"]
                                                    )
                                                )
                                            }
                                        }
                                        if (!myRankFound) {
                                            binding.tvHintRankTimerTv.let {
                                                it.text = String.format(
                                                    getString(R.string.all_text_format_no_my_rank),
                                                    userName
                                                )
                                            }
                                        }

                                        // Padding starts from the current size, so rank and
                                        // nickname index stay in step with the real rows above
                                        // them.
                                        while (rankList.size < 10) {
                                            val insertSize = rankList.size
                                            rankList.add(RankInfo(insertSize + 1, nicknameArray[insertSize], "0", false))
                                        }

                                        rankAdapter.submitList(rankList.toList())
                                    }, { })
                            }
                        }
                    }
                    .addOnFailureListener {
                        // A failed read is only logged here. Any visible feedback comes from the
                        // listeners added inside the completion callback.
                        Log.d("Error", it.message ?: "Found Error")
                    }
            }
            else -> {
                // In this oldest format each map value is the user's study time itself, with no
                // nested fields and no country code.
                FirebaseFirestore.getInstance().collection("study").document(date).get()
                    .addOnCompleteListener { task ->
                        task.addOnFailureListener {
                            if (activity == null) return@addOnFailureListener
                            if (task.exception?.message == "Failed to get document because the client is offline.") {
                                Toast.makeText(context, getString(R.string.all_text_network_error), Toast.LENGTH_SHORT).show()
                            }
                            binding.tvHintRankTimerTv.visibility = View.INVISIBLE
                        }
                        task.addOnSuccessListener {
                            if (activity == null || date != currentDate) return@addOnSuccessListener
                            rankList.clear()
                            val snapshotMap = task.result?.data
                            if (snapshotMap == null) {
                                myRankView?.visibility = View.VISIBLE
                                binding.tvHintRankTimerTv.text = getString(R.string.all_text_fail_to_get_rank_info)
                            } else {
                                myRankView?.visibility = View.INVISIBLE
                                Maybe.just(snapshotMap)
                                    .filter { !snapshotMap.isNullOrEmpty() }
                                    .map { snapShots -> snapShots.toList() }
                                    .subscribe({ snapshotList ->
                                        myRankFound = false
                                        val sortedList = snapshotList?.toMutableList()
                                        var userName = prefs.getValue(context, "appProfileUserNameKey")
                                        // Unlike the newer branches, the user is matched against
                                        // the locally stored uniqueId, cleaned of ~, * and /.
                                        val myUniqueId = Regex("[~*/]").replace(uniqueId, "")

                                        if (sortedList != null && sortedList.size > 1) {
                                            // Values are sorted by their text parsed as Int,
                                            // highest first. For example, entries 120, 3600 and 45
                                            // are ordered 3600, 120, 45.
                                            sortedList.sortByDescending { it.second.toString().toInt() }
                                        }

                                        sortedList?.forEachIndexed { index, snapshot ->
                                            val rank = index + 1 // 0부터 있기때문에 1을 더한다.
                                            var isMe = false
                                            if (myUniqueId == snapshot.first) {
                                                myRankFound = true
                                                binding.tvHintRankTimerTv.let {
                                                    it.text = String.format(getString(R.string.all_text_format_my_rank), userName, rank.toString())
                                                }
                                                isMe = true
                                            }
                                            if (rankList.size == 10) return@forEachIndexed
                                            // The same value is parsed as a Double, divided by 60
                                            // and truncated. 3600 becomes "60".
                                            val totalStudyTime = (snapshot.second.toString().toDouble() / 60).toInt().toString()

                                            if (isMe) {
                                                if (userName == "") userName = "ME"
                                                // These RankInfo calls pass no country code, unlike
                                                // the newer branches.
                                                rankList.add(RankInfo(rank, userName, totalStudyTime, isMe))
                                            } else {
                                                rankList.add(RankInfo(rank, nicknameArray[index], totalStudyTime, isMe))
                                            }
                                        }
                                        if (!myRankFound) {
                                            binding.tvHintRankTimerTv.let {
                                                it.text = String.format(getString(R.string.all_text_format_no_my_rank), userName)
                                            }
                                        }

                                        while (rankList.size < 10) {
                                            val insertSize = rankList.size
                                            rankList.add(RankInfo(insertSize + 1, nicknameArray[insertSize], "0", false))
                                        }

                                        rankAdapter.submitList(rankList.toList())
                                    }, { })
                            }
                        }
                    }
                    .addOnFailureListener {
                        Log.d("Error", it.message ?: "FOUND ERROR")
                    }
            }
        }
    }

    private fun todayDateString(): String = formatYyyyMmDd(Date())

    /**
     * Reads the stored id and creates one only when it is empty: a random UUID, encrypted with
     * AesEncryptor and saved under UNIQUE_ID. Later launches therefore reuse the same value.
     */
    private fun ensureUniqueId(view: View) {
        uniqueId = prefs.getValue(view.context, "UNIQUE_ID")
        if (uniqueId.isEmpty()) {
            uniqueId = AesEncryptor().encrypt(UUID.randomUUID().toString())
            prefs.putValue(view.context, "UNIQUE_ID", uniqueId)
        }
    }

    private fun applyDateText(view: TextView, date: String) {
        view.text = date
    }

    /**
     * Parses a yyyyMMdd string into a calendar and adds amount days. Calendar.add carries over
     * month and year boundaries, so a negative amount on the first of a month lands on the last
     * day of the previous month.
     */
    private fun calendarOf(date: String, amount: Int): GregorianCalendar {
        val calendar = GregorianCalendar()
        calendar.time = yyyyMMddFormat.parse(date)
        calendar.add(Calendar.DAY_OF_MONTH, amount)
        return calendar
    }

    /**
     * Korean shows the year first with dots. English, and every other language, show the day first
     * with dots. Both are built from the same yyyyMMdd parse.
     */
    private fun formatLocalizedDate(context: Context, date: String): String = when (LocaleHelper.getLanguage(context)) {
        LocaleHelper.Language.KOREA -> yyyyMMddFormatWithDot.format(yyyyMMddFormat.parse(date))
        LocaleHelper.Language.ENGLISH -> ddMMyyyyFormatWithDot.format(yyyyMMddFormat.parse(date))
        else -> ddMMyyyyFormatWithDot.format(yyyyMMddFormat.parse(date))
    }

    override fun onResume() {
        super.onResume()
        // Every resume goes back to today, so a day picked with the arrows is not kept after
        // leaving and returning to the screen.
        currentDate = this.todayDateString()
        // Loading runs only while a context is available. Each resume starts a fresh request for
        // today.
        context?.let { context ->
            applyDateText(binding.tvToday, formatLocalizedDate(context, currentDate))
            loadRankings(context, currentDate)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in onViewCreated, which comes before onResume, so uniqueId is set before the first
        // load that might read it.
        ensureUniqueId(view)
        // The adapter and layout manager are attached once per view. Later loads only submit new
        // lists to the same rankAdapter.
        binding.rvRank.run {
            setHasFixedSize(true)
            adapter = rankAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.ivNextDay.setOnClickListener(dayNavigationListener)
        binding.ivPreviousDay.setOnClickListener(dayNavigationListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Factory used to create the fragment. It takes no arguments, because the fragment works
         * out its own date in onResume.
         */
        fun newInstance() = RankDashboardFragment()
    }
}
