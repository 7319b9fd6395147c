/*
 * Draws a 3-pixel-wide dashed line in one blue color across the whole draw area, with 10-pixel
 * dashes and 10-pixel gaps, and can be passed as a DrawScope block.
 */
package com.example.module_hzd_host.activity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

object DashedLineDrawer : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // 定义一个虚线路径效果生成器，参数是 虚线与间隔的长度
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        // Both ends sit at height / 2, so on a 40-pixel-tall area the line runs at y = 20 from x =
        // 0 to the full width.
        canvas.drawLine(
            color = Color(0xFF0D4DED),
            start = Offset(0f, canvas.size.height / 2),
            end = Offset(canvas.size.width, canvas.size.height / 2),
            strokeWidth = 3f,
            pathEffect = pathEffect
        )
    }
}
