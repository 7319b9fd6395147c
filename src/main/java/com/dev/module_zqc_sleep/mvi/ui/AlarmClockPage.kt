/*
 * Draws the alarm screen: a header image with a title, then a rounded panel laid over it that
 * shows the chosen alarm time, an "on" badge, a start button, a banner ad and two time cards.
 * AlarmClockPage collects the enabled flag and the selected time from AlarmViewModel. It also
 * keeps a formatted system clock that a minute-tick broadcast receiver refreshes. It then hands
 * plain values and callbacks to AlarmClockContent. Tapping the time circle or either card calls
 * onNavigateSetting. The button calls onStartAlarm with the current enabled flag and selected
 * time.
 */
package com.dev.module_zqc_sleep.mvi.ui

import android.content.Intent
import android.content.IntentFilter
import android.icu.text.SimpleDateFormat
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dev.module_ui_composable.view.ad.BannerAdView
import com.dev.module_zqc_sleep.R
import com.dev.module_zqc_sleep.broadcast.TimeTickReceiver
import com.dev.module_zqc_sleep.mvi.vm.AlarmViewModel
import java.util.Date
import java.util.Locale

@Composable
fun AlarmClockPage(
    alarmViewModel: AlarmViewModel,
    onNavigateSetting: () -> Unit,
    onStartAlarm: (Boolean, String) -> Unit
) {
    val context = LocalContext.current
    // Reads false until the flow first emits, so the badge stays hidden and the button shows its
    // "off" styling at first.
    val isAlarmOn by alarmViewModel.isAlarmEnabled.collectAsStateWithLifecycle(initialValue = false)
    // Starts empty; AlarmClockContent shows "00:00" for an empty value, so the circle is never
    // blank.
    val selectedTime by alarmViewModel.selectedTime.collectAsStateWithLifecycle(initialValue = "")
    val systemCurrentTime = remember { mutableStateOf("") }
    // The formatter is remembered so it is built once per composition, not on every recomposition.
    val systemTimeFormatter = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }

    // Runs on first composition and again when either key changes. Each minute tick writes a new
    // "HH:mm" string, for example "07:41" becomes "07:42", which relaunches this block and
    // re-reads the alarm state from context.
    LaunchedEffect(selectedTime,systemCurrentTime.value) {
        alarmViewModel.readAlarmEnabled(context)
        alarmViewModel.loadSelectedTime(context)

    }
    // Refresh the displayed clock on every system minute tick
    DisposableEffect(context) {
        // Sets the clock at once, because ACTION_TIME_TICK fires only at minute boundaries.
        // Without this, the card would stay empty for up to a minute.
        systemCurrentTime.value = systemTimeFormatter.format(Date())
        val receiver = TimeTickReceiver {
            systemCurrentTime.value = systemTimeFormatter.format(Date())
        }
        // ACTION_TIME_TICK can only be received by a receiver registered at runtime, so it is
        // registered here and not in the manifest.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_TIME_TICK))
        onDispose {
            // Unregisters when the effect leaves composition or the context key changes, so each
            // registration is paired with exactly one unregister.
            context.unregisterReceiver(receiver)
        }
    }
    // Zero insets let the header image draw under the status bar; the title applies
    // statusBarsPadding itself instead.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    )
    { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),

                contentAlignment = Alignment.TopStart
            ) {
                // FillWidth scales the image to the full width and keeps its aspect ratio, so the
                // image sets the header Box's height.
                Image(
                    painter = painterResource(R.mipmap.xinlv_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentScale = ContentScale.FillWidth
                )

                // The 15dp top padding is added below the status bar inset, so the title clears
                // the bar on any device.
                Text(
                    text = "睡眠小憩",
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(start = 35.dp, top = 15.dp),
                    color = Color(0xFF333333),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
            }


        }

        // AlarmClockContent sits beside the Column in the Scaffold content, so it is drawn over
        // the header. Its own top padding and negative offset decide where the panel starts.
        AlarmClockContent(
            systemCurrentTime.value,
            selectedTime,
            isAlarmOn,
            { onStartAlarm(isAlarmOn, selectedTime) },
            { onNavigateSetting() }
        )
    }
}
@Composable
private fun AlarmClockContent(
    currentTime: String,
    selectedTime: String,
    isAlarmOn: Boolean,
    onStartAlarm: () -> Unit,
    onNavigateToSetting: () -> Unit
) {
    // The 122dp top padding minus the 35dp upward offset puts the panel's top at 87dp. That
    // overlaps the header image with 35dp rounded top corners. The transparent colour lets the
    // header show through the panel's upper area.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 122.dp)
            .offset(x = 0.dp, y = (-35).dp),
        shape = RoundedCornerShape(35.dp, 35.dp, 0.dp, 0.dp),
        color = Color.Transparent
    ) {
        // The bottom background begins 124dp into the panel and is stretched with FillBounds to
        // fill the rest, whatever the screen's aspect ratio.
        Image(
            painter = painterResource(R.mipmap.xinlv_bottom_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 124.dp),
            contentScale = ContentScale.FillBounds
        )
        // SpaceAround spreads the time circle, button, ad and card row evenly down the remaining
        // height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 25.dp, end = 25.dp, bottom = 25.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceAround
        ) {
            // Tapping the circle goes to settings, the same destination as both cards below.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .noRippleClickable(
                        onClick = onNavigateToSetting
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The ring image sets the circle's size, and the time column is centred on top of
                // it.
                Image(
                    painter = painterResource(R.mipmap.xinlv_tuoyuan_quan),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                    contentScale = ContentScale.FillBounds
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        12.dp,
                        Alignment.CenterVertically
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                    // An empty string means no time has been loaded or saved yet, so "00:00" is
                    // shown in its place.
                    Text(
                        text = selectedTime.ifEmpty {
                            "00:00"
                        }, color = Color(0xFF15B4B8), fontSize = 28.sp,
                    )
                    // The icon-and-text badge is composed only while the alarm is enabled. When it
                    // is off, the column holds just the time text.
                    if (isAlarmOn) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(
                                8.dp,
                                Alignment.CenterHorizontally
                            )
                        ) {
                            Image(
                                painter = painterResource(R.mipmap.m_alarm_ic4),
                                contentDescription = null,
                                modifier = Modifier.wrapContentSize(),
                                contentScale = ContentScale.FillBounds
                            )
                            Text("闹钟已开", color = Color(0xFF15B4B8))
                        }

                    }
                }
            }
            // The styling flips with the state. When enabled, the button is white with black text
            // and a 1dp green border. When disabled, it is solid green with white text and no
            // border.
            val buttonColor = if (isAlarmOn) Color.White else Color(0xFF11CD61)
            val textColor = if (isAlarmOn) Color.Black else Color.White
            FilledTonalButton(
                onClick = onStartAlarm,
                modifier = Modifier.size(250.dp, 50.dp),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = buttonColor,
                    contentColor = textColor
                ),
                border = if (isAlarmOn) BorderStroke(1.dp, Color(0xFF11CD61)) else null
            ) {
                // The label text is chosen from the same isAlarmOn flag.
                AlarmButtonLabel(isAlarmOn)
            }
            BannerAdView()
            // The two cards are 170dp wide with a 10dp gap, 350dp in all, centred in the padded
            // width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    10.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both cards call onNavigateToSetting, so neither has its own screen.
                Surface(
                    onClick = onNavigateToSetting,
                    modifier = Modifier
                        .size(170.dp, 110.dp),
                ) {
                    // Shows the minute-tick clock string built in AlarmClockPage.
                    CurrentTimeCard(currentTime)
                }

                Surface(
                    onClick = onNavigateToSetting,
                    modifier = Modifier
                        .size(170.dp, 110.dp)
                )
                {
                    // Gets the raw selectedTime, so this card must handle an empty value on its
                    // own, unlike the circle's "00:00" fallback.
                    SelectedTimeCard(selectedTime)
                }
            }
        }
    }
}
