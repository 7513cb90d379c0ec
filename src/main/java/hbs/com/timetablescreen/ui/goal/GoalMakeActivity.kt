/*
 * Adds one study goal. The user picks 60, 120 or 180 minutes with three radio buttons. Saving
 * raises the stored "GOAL_AMOUNT" count by one and stores the minutes under "GOAL_STUDY_TIME"
 * followed by the new count. Cancel closes the screen without writing anything.
 */
package hbs.com.timetablescreen.ui.goal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import hbs.com.timetablescreen.databinding.ActivityAddGoalBinding
import hbs.com.timetablescreen.utils.ResourceProvider

class GoalMakeActivity : AppCompatActivity() {

    private val resourceProvider by lazy {
        ResourceProvider(this)
    }

    private val binding by lazy {
        ActivityAddGoalBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Zero means no choice yet; only the radio button handlers set it.
     */
    private var selectedGoalMinutes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            // 취소 버튼 클릭 시
            finish()
        }

        binding.btnMakeGoal.setOnClickListener {
            // 저장 버튼 클릭 시
            if (selectedGoalMinutes == 0) {
                // Save is ignored until a duration is picked, and the screen stays open.
                return@setOnClickListener
            }
            // Example: a stored "2" becomes "3", and the minutes then go under "GOAL_STUDY_TIME3";
            // the count is written before the time.
            val goal = (resourceProvider.get("GOAL_AMOUNT", "0") ?: "0").toInt()
            val newGoal = (goal + 1).toString()
            resourceProvider.putString("GOAL_AMOUNT", newGoal)

            saveStudyGoal(newGoal)
            finish()
        }

        binding.rbHour1.setOnClickListener {
            setSelectedGoal(60, it.id)
        }

        binding.rbHour2.setOnClickListener {
            setSelectedGoal(120, it.id)
        }

        binding.rbHour3.setOnClickListener {
            setSelectedGoal(180, it.id)
        }
    }

    private fun setSelectedGoal(minutes: Int, checkedId: Int) {
        selectedGoalMinutes = minutes

        // Clearing first leaves only the tapped button checked in the group.
        binding.rgAddGoal.clearCheck()
        binding.rgAddGoal.check(checkedId)
    }

    // The study time is stored per goal, keyed by the goal's number
    private fun saveStudyGoal(position: String) {
        // Each branch writes the chosen minutes as a string; setSelectedGoal only ever sets one of
        // these three values.
        when (selectedGoalMinutes) {
            60 -> {
                resourceProvider.putString(
                    "GOAL_STUDY_TIME$position",
                    "60"
                )
            }

            120 -> {
                resourceProvider.putString(
                    "GOAL_STUDY_TIME$position",
                    "120"
                )
            }

            180 -> {
                resourceProvider.putString(
                    "GOAL_STUDY_TIME$position",
                    "180"
                )
            }
        }
    }
}
