/*
 * Shows a dialog holding a Material3 time picker whenever the caller's boolean state is true, and
 * hides it by setting that same state to false. The dial and the keyboard input share one picker
 * state, so switching between them keeps the chosen hour and minute. Confirming formats the picked
 * time as a 24-hour "HH:mm" string and passes it to the callback before closing; dismissing or
 * cancelling closes without calling it.
 */
package com.dev.module_ui_composable.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 时间选择器
 *
 * @param showTimePicker 是否显示时间选择器
 * @param onSelectedTime 选择时间后的回调
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyTimePicker(
    showTimePicker: MutableState<Boolean>,
    onSelectedTime: (String) -> Unit
) {
    // 时间格式化
    val formatter = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }

    // 使用状态来管理时间选择器的状态
    val timePickerState = rememberTimePickerState(
        initialHour = 12,
        initialMinute = 0,
        is24Hour = false
    )

    // Chooses between the dial and the text input. It is kept across recompositions but is local
    // to this composable, so each new call site starts on the dial.
    val showInput = remember {
        mutableStateOf(false)
    }

    // 显示时间选择器
    if (showTimePicker.value) {
        // A back press or an outside tap only clears the caller's flag, so the dialog leaves on
        // the next recomposition and the callback is not invoked.
        Dialog(onDismissRequest = { showTimePicker.value = false }) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        8.dp
                    ),
                shape = MaterialTheme.shapes.medium,
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 在表盘和输入框之间切换
                    if (showInput.value) {
                        // Both branches read and write the same state, so an hour typed here shows
                        // on the dial after switching.
                        TimeInput(state = timePickerState)
                    } else {
                        TimePicker(state = timePickerState)
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        TextButton(onClick = { showInput.value = !showInput.value }) {
                            Text(text = "切换")
                        }
                        TextButton(onClick = { showTimePicker.value = false }) {
                            Text(text = "取消")
                        }
                        // The calendar starts at the current moment and only hour and minute are
                        // replaced. "HH" gives 24-hour text even though the picker shows AM/PM, so
                        // 3:05 PM becomes "15:05".
                        TextButton(onClick = {
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                            calendar.set(Calendar.MINUTE, timePickerState.minute)
                            onSelectedTime(formatter.format(calendar.time))
                            showTimePicker.value = false
                        }) {
                            Text(text = "确定")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Passes a flag that starts true so the dialog renders open, with a callback that ignores the
 * result.
 */
@Composable
private fun TimePickerPreview() {
    MyTimePicker(
        showTimePicker = remember {
            mutableStateOf(true)
        },
        onSelectedTime = {}
    )
}
