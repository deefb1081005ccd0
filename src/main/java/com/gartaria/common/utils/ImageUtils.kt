/*
 * Draws a speed value above its unit label into a new bitmap that is always 100 px tall and is
 * returned to the caller. It uses two anti-aliased, bold, center-aligned paints: 72 px for the
 * number and 50 px for the unit. Both strings are measured first, and the wider one sets the
 * bitmap width.
 */
package com.gartaria.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.Log

class ImageUtils {

    companion object {

        fun createBitmapFromString(
            speed: String, units: String
        ): Bitmap {
            val paint = Paint()
            Log.d("ImageUtils", "createBitmapFromString:$speed ${speed.replace(".", "").length}")

            paint.isAntiAlias = true
            paint.textSize = 72f
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = Typeface.DEFAULT_BOLD

            val paint1 = Paint()
            paint1.isAntiAlias = true
            paint1.textSize = 50f
            paint1.textAlign = Paint.Align.CENTER
            paint1.typeface = Typeface.DEFAULT_BOLD

            val bounds1 = Rect()
            paint.getTextBounds(speed, 0, speed.length, bounds1)

            val bounds2 = Rect()
            paint1.getTextBounds(units, 0, units.length, bounds2)

            // The wider measured text plus 10 px sets the bitmap width. For example, widths 120
            // and 90 give a 130x100 bitmap, with the speed centered at x=60 and the unit at x=67.
            val textWidth = if (bounds1.width() > bounds2.width()) bounds1.width() else bounds2.width()
            val bImage = Bitmap.createBitmap(textWidth + 10, 100, Bitmap.Config.ARGB_8888)
            val myCanvas = Canvas(bImage)
            val textDistance = 7
            // These are text baselines, so each string is drawn above its y value, with the number
            // in the top half.
            val offsetYNumber = 50f
            val offsetYString = 100f

            myCanvas.drawText(speed, textWidth / 2f, offsetYNumber, paint)
            myCanvas.drawText(units, (textWidth / 2f) + textDistance.toFloat(), offsetYString, paint1)

            return bImage
        }
    }
}
