/*
 * Builds the alarm settings screen: it shows the live clock as the bedtime value, a wake-up time
 * chosen in a time picker, and the sleep duration that AlarmUtils derives from those two strings.
 * It also shows a slider, a vibration switch and a ringtone choice taken from the view model's
 * audioPath flow. All editable state lives in remembered MutableStates in SettingAlarmScreen.
 * SettingItemContent reads the strings and writes the slider and switch values straight back
 * through the MutableState objects it is given. The confirm button either calls saveAlarmSetting
 * and then onBackPress with the wake-up time, or shows a toast when the time or ringtone is still
 * empty.
 */
package com.dev.module_zqc_sleep.mvi.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.icu.text.SimpleDateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope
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
import com.dev.module_ui_composable.components.MyTopBar
import com.dev.module_ui_composable.picker.MyTimePicker
import com.dev.module_ui_composable.utils.ToastUtils
import com.dev.module_ui_composable.view.ad.BannerAdView
import com.dev.module_zqc_sleep.R
import com.dev.module_zqc_sleep.broadcast.TimeTickReceiver
import com.dev.module_zqc_sleep.mvi.vm.AlarmViewModel
import com.dev.module_zqc_sleep.utils.AlarmUtils
import java.util.Date
import java.util.Locale

/**
 * description：设置闹钟
 */
@Composable
fun SettingAlarmScreen(
    alarmViewModel: AlarmViewModel,
    onBackPress: (String) -> Unit,
    onSelectAudio: () -> Unit,
) {

    // The context serves three roles: registering the receiver, saving the setting and showing the
    // toast. Because the DisposableEffect is keyed on it, a new context unregisters the old
    // receiver and registers a fresh one.
    val context = LocalContext.current

    // Set to true only by tapping the wake-up card, and handed to MyTimePicker as the state object
    // itself rather than as a Boolean.
    val showTimePicker = remember { mutableStateOf(false) }
    // Starts empty, so the bedtime card shows the "00:00" fallback until the effect below fills in
    // the real time.
    val currentTime = remember { mutableStateOf("") }
    // An empty string means no wake-up time has been picked yet; in that state saving is refused
    // and the back action passes "".
    val selectedTime = remember { mutableStateOf("") }
    // The default of 0.5 lies inside the slider's 0.1..1 range.
    val sliderPosition = remember { mutableFloatStateOf(0.5f) }
    val checked = remember { mutableStateOf(false) }
    // Each pair's first value is the name shown and checked for emptiness; the second is what gets
    // passed to saveAlarmSetting.
    val selectedAudioPair = alarmViewModel.audioPath.collectAsStateWithLifecycle()


    // 格式化时间显示（例如 "08:00"）
    val format = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    // 使用 remember 来根据依赖项缓存计算
    val sleepDurationText = remember(currentTime.value, selectedTime.value) {
        // On the first composition both strings are still empty; once the effect sets currentTime,
        // or the picker sets selectedTime, the changed key makes this run again.
        AlarmUtils.calculateSleepDuration(currentTime.value, selectedTime.value)
    }

    // 定义回收的 Receiver
    DisposableEffect(context) {
        // ACTION_TIME_TICK first fires at the next minute boundary. Without this line the clock
        // would stay blank for up to a minute.
        currentTime.value = format.format(Date())

        // The callback reads the clock again instead of using anything from the broadcast, so each
        // tick shows the real current minute.
        val receiver = TimeTickReceiver {
            // 当系统广播时间已变更时，更新状态
            currentTime.value = format.format(Date())
        }

        // Android delivers ACTION_TIME_TICK only to receivers registered at runtime, not to ones
        // declared in the manifest, which is why it is registered here in code.
        val filter = IntentFilter(Intent.ACTION_TIME_TICK)
        context.registerReceiver(receiver, filter)

        // onDispose 非常重要：当 Composable 离开屏幕时调用
        onDispose {
            // This pairs with the registerReceiver call above; without it the receiver would
            // outlive the screen and keep writing into state that is no longer shown.
            context.unregisterReceiver(receiver)
        }
    }

    // Both the picked time and the ringtone name must be non-empty. For example, "07:30" with no
    // ringtone gives the toast. The wake-up time itself is not passed to saveAlarmSetting; it only
    // reaches the caller through onBackPress.
    val onSettingClick = {
        if (selectedTime.value.isNotEmpty() && selectedAudioPair.value.first.isNotEmpty()) {
            // 保存闹钟设置
            alarmViewModel.saveAlarmSetting(
                context,
                selectedAudioPair.value.second,
                checked.value,
                sliderPosition.floatValue
            )
            // 回退到主界面并传递数据
            onBackPress(selectedTime.value)
        } else {
            // The message asks the user to choose both a wake-up time and a ringtone.
            ToastUtils.showShortToast(
                context,
                "请选择起床时间和起床铃声"
            )
        }

    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(
                title = "设置",
                backAction = {
                    // 这里回退
                    if (selectedTime.value.isEmpty()) {
                        // Backing out without a pick hands the caller an empty string; after a
                        // pick it hands over the time without calling saveAlarmSetting.
                        onBackPress("")
                    } else {
                        onBackPress(selectedTime.value)
                    }

                },
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        SettingItemContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            currentTime = currentTime.value,
            selectedTime = selectedTime.value,
            sleepDurationText = sleepDurationText,
            sliderPosition = sliderPosition,
            checked = checked,
            selectedAudioName = selectedAudioPair.value.first,
            onShowTimePicker = {
                showTimePicker.value = true
            },
            onSelectAudio = onSelectAudio,
            onSettingAlarm = onSettingClick
        )
    }

    // The string the picker delivers goes into selectedTime, which updates the wake-up card and
    // changes the key that recomputes the sleep duration.
    MyTimePicker(
        showTimePicker = showTimePicker,
        onSelectedTime = {
            selectedTime.value = it
        }
    )
}


/**
 * Stacks three columns with SpaceBetween: the time cards at the top, the weighted "more settings"
 * column in the middle, and the banner and confirm button at the bottom. Plain strings come in for
 * display only, while the slider and switch get MutableStates so their edits land in the parent's
 * remembered state.
 */
@Composable
private fun SettingItemContent(
    modifier: Modifier = Modifier,
    currentTime: String,
    selectedTime: String,
    sleepDurationText: String,
    sliderPosition: MutableFloatState,
    checked: MutableState<Boolean>,
    selectedAudioName: String,
    onShowTimePicker: () -> Unit,
    onSelectAudio: () -> Unit,
    onSettingAlarm: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "睡眠时长: $sleepDurationText",
                color = Color(0xFF84DCED)
            )

            // This card keeps the default no-op click, so tapping it does nothing; its value is
            // the live clock, not a value the user picks.
            SettingItemCard {
                Row(
                    modifier = Modifier.weight(2.5f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.mipmap.m_alarm_ic1),
                        contentDescription = null,
                        modifier = Modifier.wrapContentSize(),
                        contentScale = ContentScale.FillBounds
                    )

                    Text(
                        text = "就寝目标",
                        fontSize = 14.sp
                    )
                }

                // With weights of 2.5 to 1, the label row takes about 71% of the free width and
                // the time takes about 29%.
                Text(
                    text = currentTime.ifEmpty { "00:00" },
                    modifier = Modifier.weight(1f),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Tapping this card only raises showTimePicker; the chosen value comes back through
            // MyTimePicker's callback.
            SettingItemCard(
                onItemClick = {
                    onShowTimePicker()
                }
            ) {
                Row(
                    modifier = Modifier.weight(2.5f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.mipmap.m_alarm_ic2),
                        contentDescription = null,
                        modifier = Modifier.wrapContentSize(),
                        contentScale = ContentScale.FillBounds
                    )

                    Text(
                        text = "起床目标",
                        fontSize = 14.sp
                    )
                }

                Text(
                    text = selectedTime.ifEmpty { "00:00" },
                    modifier = Modifier.weight(1f),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // weight(1f) makes this column take whatever height is left between the top and bottom
        // columns.
        Column(
            modifier = Modifier
                .padding(top = 30.dp)
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "更多设置", color = Color(0xFFCCCCCC))

            // With enabled set to false the card itself is not clickable; the slider inside still
            // handles its own drags.
            SettingItemCard(
                enabled = false
            ) {
                Image(
                    painter = painterResource(R.mipmap.m_alarm_ic3),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                    contentScale = ContentScale.FillBounds
                )

                // Because the lower bound is 0.1, the stored value never reaches 0.
                Slider(
                    value = sliderPosition.floatValue,
                    onValueChange = { sliderPosition.floatValue = it },
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    valueRange = 0.1f..1f
                )

                Image(
                    painter = painterResource(R.mipmap.m_alarm_ic3),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                    contentScale = ContentScale.FillBounds
                )
            }

            SettingItemCard(
                enabled = false
            ) {
                Text(
                    text = "振动",
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 14.sp
                )

                // The toggled value is sent to saveAlarmSetting as its third argument when the
                // alarm is confirmed.
                Switch(
                    checked = checked.value,
                    onCheckedChange = { checked.value = it }
                )
            }

            // Tapping defers to onSelectAudio; the chosen name then arrives through the view
            // model's audioPath flow.
            SettingItemCard(
                onItemClick = {
                    onSelectAudio()
                }
            ) {
                Image(
                    painter = painterResource(R.mipmap.m_alarm_ic5),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                    contentScale = ContentScale.FillBounds
                )

                // "预设音乐" is shown until the audio pair has a non-empty name, and an empty name
                // also blocks saving.
                Text(
                    text = selectedAudioName.ifEmpty { "预设音乐" },
                    modifier = Modifier.padding(start = 8.dp).weight(1f),
                    fontSize = 14.sp
                )
            }
        }

        Column(
            modifier = Modifier.padding(50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BannerAdView()
            FilledTonalButton(
                onClick = onSettingAlarm,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = Color(0xFF706CF6),
                    contentColor = Color.White
                )
            ) {
                Text(text = "设置闹钟", fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * Wraps each row in an 80 dp rounded card. The content runs in RowScope so callers can use weight,
 * and the click defaults to a no-op, which is why cards without an action can still use enabled =
 * true.
 */
@Composable
private fun SettingItemCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onItemClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit
) {
    Card(
        onClick = onItemClick,
        modifier = modifier.fillMaxWidth().height(80.dp),
        enabled = enabled,
        shape = RoundedCornerShape(20.dp), // 关键点：圆角大小
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface, // 卡片背景色
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.dp // 设置阴影
        )
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 25.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // SpaceEvenly spreads the children only when none of them uses weight; in the cards
            // here that use weights, the weighted children take up the free space instead.
            content()
        }
    }
}
