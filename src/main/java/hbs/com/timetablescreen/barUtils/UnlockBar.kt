/*
 * Builds a slide-to-unlock control: a RelativeLayout that inflates a label, a SeekBar and a
 * background view, then watches the SeekBar. Dragging fades the label as progress grows. Releasing
 * below 100 animates the thumb back to 0; releasing at 100 calls the listener given to
 * setOnUnlockListener. A touch listener lets only gestures that start within the thumb's width
 * reach the SeekBar. When the height is wrap_content, onMeasure sizes the background from the
 * SeekBar. In the layout editor preview, setup and the extra measuring are skipped.
 */
package hbs.com.timetablescreen.barUtils

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import hbs.com.timetablescreen.R

class UnlockBar(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private var unlockListener: UnlockListener? = null
    private var label: TextView? = null
    private var seekBar: SeekBar? = null
    private var backgroundView: View? = null
    /**
     * Intrinsic width of the thumb drawable in pixels. It serves both as the label's left padding
     * and as the touch cutoff.
     */
    private var thumbWidth: Int = 0

    init {
        init(context, attrs)
    }

    /**
     * Converts density-independent pixels to pixels and truncates the result; for example, 3 dp at
     * density 2.0 gives 6 px.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    interface UnlockListener {
        fun onUnlock()
    }

    /**
     * With wrap_content height, makes the background 3 dp taller than the SeekBar's measured
     * height and measures again so the new height counts in this pass. The second measure runs
     * only when the height actually changed, so later passes don't repeat it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isInEditMode) return

        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val bgHeight = seekBar!!.measuredHeight + dpToPx(3)
            if (backgroundView!!.layoutParams.height != bgHeight) {
                backgroundView!!.layoutParams.height = bgHeight
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    fun setOnUnlockListener(unlockListener: UnlockListener) {
        this.unlockListener = unlockListener
    }

    private fun init(context: Context, attrs: AttributeSet) {
        if (isInEditMode) return

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        inflater.inflate(R.layout.slidetounlock_lt, this, true)
        label = findViewById<View>(R.id.slider_label) as TextView
        seekBar = findViewById<View>(R.id.slider_seekbar) as SeekBar
        backgroundView = findViewById(R.id.slider_bg)
        // The indices 0 to 2 read below follow the order of R.styleable.UnlockBar.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnlockBar)

        // Attribute index 0 is the label text; when it is absent, the label keeps the text from
        // the inflated layout.
        val label = typedArray.getString(0)
        // Falls back to the default thumb when none is set in the layout
        val unlockIcon = typedArray.getDrawable(1)
                ?: ContextCompat.getDrawable(context, R.drawable.slidetounlock_thumb)
        typedArray.getDrawable(2)
        // recycle must come after every read from typedArray; values already taken out of it stay
        // usable.
        typedArray.recycle()

        thumbWidth = unlockIcon!!.intrinsicWidth

        if (label != null) {
            this.label!!.text = label
        }

        // Left padding equal to the thumb width keeps the label text clear of the thumb at its
        // start position.
        this.label!!.setPadding(thumbWidth, 0, 0, 0)

        // setThumb recalculates the thumb offset from the new drawable, so the previous offset is
        // saved here and restored after the swap.
        val offset = this.seekBar!!.thumbOffset
        this.seekBar!!.thumb = unlockIcon
        this.seekBar!!.setThumbOffset(offset)

        // Returning true consumes the event before the SeekBar sees it. A gesture whose DOWN lands
        // further right than thumbWidth is swallowed for its whole length, so tapping the track
        // can't jump the thumb. A DOWN within thumbWidth reaches the SeekBar and can drag it. The
        // touched flag carries the DOWN decision to MOVE and UP.
        this.seekBar!!.setOnTouchListener(object : View.OnTouchListener {
            internal var touched = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touched = event.x > thumbWidth
                        return touched
                    }
                    MotionEvent.ACTION_MOVE -> return touched
                    MotionEvent.ACTION_UP -> return touched
                }

                return false
            }
        })
        this.seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Fades the label linearly with progress: 0 gives alpha 1.0, 25 gives 0.5 and 50
                // gives 0.0.
                val alpha = 1.0f - progress * 0.02f
                this@UnlockBar.label!!.alpha = alpha
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Any release short of 100 counts as a failed attempt. Progress animates back to 0
                // over the platform's short animation time, and each step passes through
                // onProgressChanged, so the label fades back in.
                if (seekBar.progress < 100) {
                    val anim = ObjectAnimator.ofInt(seekBar, "progress", 0)
                    anim.interpolator = AccelerateDecelerateInterpolator()
                    anim.duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                    anim.start()
                } else {
                    // Unlock fires only when the bar is released at 100 and a listener has been
                    // set. The bar stays at 100 afterwards, because nothing here resets it.
                    if (unlockListener != null)
                        unlockListener!!.onUnlock()

                }
            }
        })

    }
}
