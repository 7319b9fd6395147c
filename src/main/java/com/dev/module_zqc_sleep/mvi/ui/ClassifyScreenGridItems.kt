/*
 * Builds the white-noise cells of a grid from lists the caller already loaded. Each cell is
 * matched by position to a cover image and to a title. A click hands the sound's path and the
 * entry of classifyTabs at the selected tab index to onPlayAudio.
 */
package com.dev.module_zqc_sleep.mvi.ui

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_zqc_sleep.mvi.model.WhiteNoise

/**
 * One cell per white noise of the selected tab: a wallpaper of that tab (reused in turn when the
 * tab has fewer images than sounds) and the sound's title from classify.json.
 */
fun LazyGridScope.classifyScreenGridItems(
    assetImages: List<String>,
    context: Context,
    onPlayAudio: (String, String) -> Unit,
    whiteNoises: List<WhiteNoise>,
    selectedTabIndex: MutableIntState,
    classifyItems: List<String>
) {
    // The same index picks the cover image and the title.
    itemsIndexed(whiteNoises) { index, noise ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPlayAudio(noise.path, classifyTabs[selectedTabIndex.intValue]) },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Skipping the image when the list is empty also keeps the modulo below from dividing
            // by zero.
            if (assetImages.isNotEmpty()) {
                // Images are reused in a cycle: with 3 images, cell 4 gets 4 % 3 = 1, the second
                // image.
                val imagePath = assetImages[index % assetImages.size]
                // Keyed on the path, so the asset is decoded once per cell and again only when the
                // path changes; use closes the stream after decoding.
                val bitmap = remember(imagePath) {
                    context.assets.open(imagePath).use { BitmapFactory.decodeStream(it) }.asImageBitmap()
                }
                Image(
                    bitmap = bitmap,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.5f)
                        .clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.Crop
                )
            }
            // Titles past the end of classifyItems fall back to the sound's own name: with 5
            // sounds and 3 titles, cells 3 and 4 show noise.name.
            Text(text = classifyItems.getOrNull(index) ?: noise.name, fontSize = 15.sp)
        }
    }
}
