package hbs.com.timetablescreen.ui.usage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.databinding.ItemUsageStatasBinding
import hbs.com.timetablescreen.model.UsageAppUiInfo
import hbs.com.timetablescreen.utils.setStudyTimeText
import java.io.ByteArrayOutputStream

/**
 * One row per app with its icon, name and time used; a tap opens UsageTimerActivity for that app.
 */
class UsageAdapter(private val context: Context) :
    ListAdapter<UsageAppUiInfo, UsageAdapter.UsageViewHolder>(usageDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageViewHolder =
        UsageViewHolder(ItemUsageStatasBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: UsageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class UsageViewHolder(val binding: ItemUsageStatasBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UsageAppUiInfo) {
            binding.ivUsageAppIcon.setImageDrawable(item.appIcon)
            binding.tvUsageAppTitle.text = item.appName
            binding.tvUsageAppTimer.setStudyTimeText(item.usageAppInfo.usingTime)
            binding.root.setOnClickListener {
                val intent = Intent(context, UsageTimerActivity::class.java).apply {
                    putExtra("appName", item.usageAppInfo.packageName)
                    putExtra("appTitle", item.appName)
                    putExtra("appIcon", iconToPng(item))
                    putExtra("appTimer", item.usageAppInfo.usingTime)
                }
                context.startActivity(intent)
            }
        }

        // The icon travels as PNG bytes, which UsageTimerActivity decodes.
        private fun iconToPng(item: UsageAppUiInfo): ByteArray {
            val drawable = item.appIcon
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 64
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 64
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            return stream.toByteArray()
        }
    }
}

private val usageDiffCallback = object : DiffUtil.ItemCallback<UsageAppUiInfo>() {
    override fun areItemsTheSame(oldItem: UsageAppUiInfo, newItem: UsageAppUiInfo): Boolean =
        oldItem.usageAppInfo.packageName == newItem.usageAppInfo.packageName
    override fun areContentsTheSame(oldItem: UsageAppUiInfo, newItem: UsageAppUiInfo): Boolean =
        oldItem.usageAppInfo == newItem.usageAppInfo && oldItem.appName == newItem.appName
}
