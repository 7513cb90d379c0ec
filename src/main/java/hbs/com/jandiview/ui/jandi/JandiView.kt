/*
 * A FrameLayout that builds the Dagger component, inflates its own layout and shows a vertical
 * list backed by JandiGraphAdapter. The init block runs both setup steps during construction.
 * Callers then pass data through setJandi, which replaces whatever was shown before.
 */
package hbs.com.jandiview.ui.jandi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import hbs.com.jandiview.binding.LayoutJandiBinding
import hbs.com.jandiview.component.DaggerJandiComponentImpl
import hbs.com.jandiview.component.Options
import hbs.com.jandiview.model.Jandi

class JandiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var viewModel: JandiViewModel

    val jandiListAdapter = JandiGraphAdapter()

    init {
        initSdk()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // attachToRoot = true adds the inflated layout as a child of this FrameLayout.
        LayoutJandiBinding.inflate(LayoutInflater.from(context), this, true).apply {
            recyclerView.adapter = jandiListAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    private fun initSdk() {
        DaggerJandiComponentImpl.builder()
            .options(Options())
            .build()
    }

    /**
     * Replaces the displayed graph with this one and does not append it.
     */
    fun setJandi(jandi: Jandi) {
        jandiListAdapter.submitJandi(jandi)
    }
}
