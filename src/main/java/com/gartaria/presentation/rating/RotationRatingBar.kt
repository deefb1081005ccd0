/*
 * Draws numStars stars in a row of square cells, filling them up to rating, and sets rating from
 * the touch position. The attributes are read once in init, and the rating setter clamps the value
 * and redraws. onMeasure asks for numStars cells of the art's width, but onDraw and onTouchEvent
 * both take the cell from the laid-out size through cellSize, so the stars that are drawn and the
 * spots that are hit always line up.
 */
package com.gartaria.presentation.rating

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.gartaria.R
import kotlin.math.ceil

/**
 * A row of stars the user sets by touch; rating is the number of filled stars.
 */
class RotationRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val numStars: Int
    private val drawableFilled: Drawable
    private val drawableEmpty: Drawable

    var rating: Float = 0f
        set(value) {
            // Clamps to 0 through numStars: with 5 stars, a touch that works out to 7 becomes 5,
            // and a touch left of the padding becomes 0.
            field = value.coerceIn(0f, numStars.toFloat())
            invalidate()
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar)
        numStars = typedArray.getInt(R.styleable.BaseRatingBar_srb_numStars, 5)
        drawableFilled = typedArray.getDrawable(R.styleable.BaseRatingBar_srb_drawableFilled)
            ?: ContextCompat.getDrawable(context, R.drawable.star_fill)!!
        drawableEmpty = typedArray.getDrawable(R.styleable.BaseRatingBar_srb_drawableEmpty)
            ?: ContextCompat.getDrawable(context, R.drawable.star_unfill)!!
        // Goes through the setter after numStars is read, so the initial value is clamped to the
        // configured count.
        rating = typedArray.getFloat(R.styleable.BaseRatingBar_srb_rating, 0f)
        typedArray.recycle()
        isClickable = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each star is drawn in a square cell; art without its own size gets 40dp cells.
        val cell = if (drawableFilled.intrinsicWidth > 0) drawableFilled.intrinsicWidth
        else (40 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(paddingLeft + paddingRight + cell * numStars, widthMeasureSpec),
            resolveSize(paddingTop + paddingBottom + cell, heightMeasureSpec)
        )
    }

    /**
     * The cell is the smaller of the per-star width and the inner height, which keeps stars
     * square. For example, 300 px wide, 40 px high, no padding and 5 stars gives min(60, 40) = 40.
     * Integer division leaves any remainder unused at the right.
     */
    private fun cellSize(): Int = minOf(
        (width - paddingLeft - paddingRight) / numStars,
        height - paddingTop - paddingBottom
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = cellSize()
        for (i in 0 until numStars) {
            // Compares the index with a float: a rating of 2.3 fills indexes 0, 1 and 2, so three
            // stars. Touch only ever sets whole numbers.
            val star = if (i < rating) drawableFilled else drawableEmpty
            val left = paddingLeft + i * cell
            star.setBounds(left, paddingTop, left + cell, paddingTop + cell)
            star.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val cell = cellSize()
        // Returning false leaves the event unconsumed, so a disabled or zero-size bar passes
        // touches to its parent.
        if (!isEnabled || cell <= 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // The star under the finger and every star before it are filled.
                rating = ceil((event.x - paddingLeft) / cell)
            }
            MotionEvent.ACTION_UP -> {
                // With 40 px cells and no padding, x = 85 gives ceil(2.125) = 3 stars, and x = 80
                // gives exactly 2.
                rating = ceil((event.x - paddingLeft) / cell)
                // Runs only on ACTION_UP, so one gesture counts as one click however far the
                // finger moves.
                performClick()
            }
        }
        // Consuming ACTION_DOWN is what makes the later MOVE and UP events reach this view.
        return true
    }
}
