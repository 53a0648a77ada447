/*
 * Draws a circular placeholder with centred text until an icon loads. The disc fills the smaller
 * side of the bounds, and the text size follows the radius. Alpha and colour filter apply to both
 * paints.
 */
package app.payment.form

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Placeholder for an icon still loading: the given text (a letter) centred on a grey disc. */
class TextPlaceholderDrawable(resources: Resources, private val text: String) : Drawable() {

    /**
     * The intrinsic size is 40 dp converted to pixels and truncated. For example, at density 2.75
     * this gives 110 px.
     */
    private val size = (SIZE_DP * resources.displayMetrics.density).toInt()

    private val discPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = DISC_COLOR }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = TEXT_COLOR
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        // Using the smaller side keeps the disc inside non-square bounds. For example, bounds of
        // 110×80 give a radius of 40.
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawCircle(cx, cy, radius, discPaint)
        // The text size equals the radius, so the glyph scales with the disc.
        textPaint.textSize = radius
        // Baseline chosen so the glyph's box is centred vertically.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    /**
     * Width and height are both the same size, so an unsized view lays the placeholder out as a
     * square.
     */
    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    /**
     * Alpha goes to both paints so the disc and text fade together, and invalidateSelf redraws the
     * change.
     */
    override fun setAlpha(alpha: Int) {
        discPaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    /**
     * The filter is set on both paints, so tinting affects the text as well as the disc.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        discPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val SIZE_DP = 40
        const val DISC_COLOR = 0xFFE0E0E0.toInt()
        const val TEXT_COLOR = 0xFF616161.toInt()
    }
}
