/*
 * Shared Jetpack Compose building blocks for the app's screens: an info dialog, a progress dialog,
 * two toast helpers, retry and loading placeholders, a segmented toggle row, a dropdown field,
 * chips, primary buttons, a top app bar and a blur wrapper. Selection, loading and enabled state
 * come in as parameters, and user actions leave through callbacks, so callers own the state and
 * pass updated values back on the next recomposition. The dropdown also keeps its own open flag
 * and measured width. Nothing is shared between the functions, so they can be used independently
 * and in any order. One toast helper is a plain Context extension; the other runs from inside
 * composition.
 */
package io.fenlenix.colorme.ui.components

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.zIndex

/**
 * Shows an alert whose icon and tint follow isError: a warning icon in the error color, or an info
 * icon in the primary color.
 */
@Composable
fun InfoDialog(
    isError: Boolean,
    title: String,
    description: String,
    cancelable: Boolean = true,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = {
            if (cancelable) {
                // Back press or an outside tap closes the dialog only when cancelable is true.
                // With false, the confirm button is the only way out, since it calls onDismiss
                // unconditionally.
                onDismiss()
            }
        },
        icon = {
            Icon(
                if (isError) {
                    Icons.Outlined.Warning
                } else {
                    Icons.Outlined.Info
                },
                contentDescription = null,
                tint =
                    if (isError) {
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.primary
                    },
            )
        },
        title = {
            Text(text = title)
        },
        text = {
            Text(description)
        },
        confirmButton = {
            TextButton(onClick = { onDismiss() }) {
                Text("확인")
            }
        },
    )
}

/**
 * Builds and shows a toast immediately from any Context, outside composition. The duration is
 * passed straight to Toast, so it is LENGTH_SHORT or LENGTH_LONG.
 */
fun Context.showToast(
    message: String,
    duration: Int = Toast.LENGTH_SHORT,
) {
    Toast.makeText(this, message, duration).show()
}

/**
 * Full-screen error placeholder: the message is centered above an outlined button that calls
 * onRetry. The vertical scroll lets a long message scroll when it is taller than the screen.
 */
@Composable
fun RetryBox(
    msg: String,
    onRetry: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = msg,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(16.dp))
            OutlinedButton(onClick = onRetry) {
                Text("재시도")
            }
        }
    }
}

/**
 * Full-screen centered spinner for loading states. It takes no parameters, so it also serves as
 * its own preview.
 */
@Preview
@Composable
fun LoadingBox() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Segmented control: items share the row width evenly, and the item at selectedIndex is tinted and
 * bordered in primary. A tap reports its index through onClick but does not change the selection
 * itself. A null selectedIndex highlights no item.
 */
@Composable
fun MaterialButtonToggleGroup(
    selectedIndex: Int?,
    items: List<String>,
    onClick: (index: Int) -> Unit = {},
) {
    val radius = 8.dp
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each button's 1dp border overlaps its left neighbor's instead of doubling it; for
        // example, index 3 shifts by -3dp, the sum of three 1dp overlaps. The selected button
        // draws above the others, so its primary border shows over the gray edges it overlaps.
        items.forEachIndexed { index, item ->
            val contiguousMod =
                if (index == 0) {
                    // 첫번째 버튼은 x,y 값을 (0,0)로 설정하고, 선택되었다면 z-index 값을 높인다.
                    Modifier
                        .offset(x = 0.dp, y = 0.dp)
                        .zIndex(
                            when (selectedIndex) {
                                0 -> 1f
                                else -> 0f
                            },
                        )
                } else {
                    // 나머지 버튼들은 x값을 -index dp만큼 이동하고, 선택되었다면 z-index 값을 높인다.
                    Modifier.offset(x = -index.dp, y = 0.dp).zIndex(
                        when (selectedIndex) {
                            index -> 1f
                            else -> 0f
                        },
                    )
                }.weight(1f) // 모든 버튼은 동등하게 넓이를 차지해야 한다.

            // With a single item, index 0 matches first, so only its start corners are rounded.
            val shape =
                when (index) {
                    // 가장 왼쪽 버튼이면 왼쪽 모서리만 둥그렇게 처리한다.
                    0 -> RoundedCornerShape(topStart = radius, bottomStart = radius)
                    // 가장 오른쪽 버튼이면 오른쪽 모서리만 둥그렇게 처리한다.
                    items.size - 1 -> RoundedCornerShape(topEnd = radius, bottomEnd = radius)
                    // 중간 버튼들은 모서리를 둥글게 하지 않는다.
                    else -> RoundedCornerShape(0.dp)
                }

            val colors =
                if (selectedIndex == index) {
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                        contentColor = MaterialTheme.colorScheme.primary,
                    )
                } else {
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        contentColor = MaterialTheme.colorScheme.primary,
                    )
                }

            val border =
                BorderStroke(
                    1.dp,
                    if (selectedIndex == index) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        Color.DarkGray.copy(alpha = 0.75f)
                    },
                )

            OutlinedButton(
                modifier = contiguousMod,
                shape = shape,
                onClick = {
                    onClick(index)
                },
                colors = colors,
                border = border,
                contentPadding = PaddingValues(16.dp),
            ) {
                Text(
                    text = item,
                    color =
                        if (selectedIndex == index) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            Color.DarkGray.copy(alpha = 0.9f)
                        },
                )
            }
        }
        // With two items, the two weighted spacers take the other half of the row. Each button is
        // then a quarter of the width, the same size as in a four-item group.
        if (items.size == 2) {
            Spacer(modifier = Modifier.height(1.dp).weight(1f)) // 3번 버튼을 생성하되 안보이도록
            Spacer(modifier = Modifier.height(1.dp).weight(1f)) // 4번 버튼을 생성하되 안보이도록
        }
    }
}

/**
 * Modal spinner with an empty confirm slot. The user can leave it only by back press or an outside
 * tap, and both call onDismiss.
 */
@Composable
fun ProgressDialog(onDismiss: () -> Unit) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        text = {
            Box(
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        },
    )
}

/**
 * Labelled, field-styled box that opens a DropdownMenu of items and reports the chosen string
 * through onSelected. The caller keeps the selection and passes it back as selectedText.
 */
@Composable
fun DropDownMenuTextField(
    label: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    selectedText: String?,
    items: List<String>,
    onSelected: (String) -> Unit,
) {
    // Keyed on items, so a new list instance resets the menu to closed.
    var expanded by remember(items) { mutableStateOf(false) }
    // Holds the row's measured size in pixels so the menu can match its width. It stays zero until
    // the first layout pass.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    val icon =
        if (expanded) {
            Icons.Filled.KeyboardArrowUp
        } else {
            Icons.Filled.KeyboardArrowDown
        }

    val disabledBackground = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
    val density = LocalDensity.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 6.dp),
            style = MaterialTheme.typography.labelLarge,
        )
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Placed before the border, height and padding in the chain, so it records
                        // the row's full outer size, including the 56dp height.
                        textFieldSize = it.size.toSize()
                    }.border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(10.dp),
                    ).clickable(enabled = items.isNotEmpty() && isEnabled) {
                        // Taps are ignored when the list is empty or isEnabled is false, so the
                        // menu never opens with nothing to show.
                        expanded = !expanded
                    }.height(56.dp)
                    .background(
                        color =
                            if (isEnabled) {
                                MaterialTheme.colorScheme.background
                            } else {
                                disabledBackground
                            },
                        shape = RoundedCornerShape(10.dp),
                    ).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // A null selection shows an empty field.
            Text(text = selectedText ?: "")
            Icon(imageVector = icon, contentDescription = "contentDescription")
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier =
                Modifier
                    .background(color = MaterialTheme.colorScheme.background)
                    .width(density.run { textFieldSize.width.toDp() }),
        ) {
            items.forEach {
                // Picking an item reports it and closes the menu in the same click.
                DropdownMenuItem(
                    onClick = {
                        onSelected(it)
                        expanded = false
                    },
                    colors = MenuDefaults.itemColors(),
                    text = { Text(text = it) },
                )
            }
        }
    }
}

/**
 * Filter chip that reports the flipped selection to onToggle. The caller must pass the new value
 * back as selected for the chip to change.
 */
@Composable
fun FilterChipCustom(
    text: String,
    selected: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    FilterChip(
        selected = selected,
        onClick = {
            onToggle(!selected)
        },
        label = {
            Text(text)
        },
        leadingIcon =
            if (selected) {
                {
                    // Color channels are floats in 0..1, scaled to 0..255 and truncated; for
                    // example, 0.5 becomes 127. Alpha is not copied, so the dot stays fully opaque
                    // even when primary is translucent.
                    val r = MaterialTheme.colorScheme.primary.red
                    val g = MaterialTheme.colorScheme.primary.green
                    val b = MaterialTheme.colorScheme.primary.blue

                    // A 24dp circle with a 1dp primary ring, filled inside the 1dp padding. It is
                    // shown only while the chip is selected.
                    Box(
                        modifier =
                            Modifier
                                .size(24.dp)
                                .clip(CircleShape)
                                .border(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.primary,
                                    shape = CircleShape,
                                ).padding(1.dp)
                                .background(
                                    Color(
                                        red = (255 * r).toInt(),
                                        green = (255 * g).toInt(),
                                        blue = (255 * b).toInt(),
                                    ),
                                    CircleShape,
                                ),
                    )
                }
            } else {
                null
            },
    )
}

/**
 * Always-selected chip with a close icon. Tapping anywhere on the chip calls onDismiss.
 */
@Composable
fun InputChipCustom(
    text: String,
    onDismiss: () -> Unit,
) {
    InputChip(
        selected = true,
        onClick = {
            onDismiss()
        },
        label = {
            Text(text)
        },
        trailingIcon = {
            Icon(Icons.Default.Close, contentDescription = null)
        },
    )
}

/**
 * Preview with loading on, so it shows the disabled button with its spinner.
 */
@Preview
@Composable
fun MainButtonPrev() {
    MainButton(
        title = "COntiguew",
        showLoading = true,
        modifier = Modifier.fillMaxWidth(),
    ) {
    }
}

/**
 * Primary action button, 56dp tall, in the secondary color. While showLoading is true it is
 * disabled and a 24dp spinner follows the title, so repeat taps are blocked during loading.
 */
@Composable
fun MainButton(
    title: String,
    modifier: Modifier = Modifier,
    showLoading: Boolean = false,
    onClick: () -> Unit,
) {
    ElevatedButton(
        modifier = modifier.height(56.dp),
        shape = ButtonDefaults.shape,
        colors =
            ButtonDefaults.elevatedButtonColors(
                containerColor = MaterialTheme.colorScheme.secondary,
            ),
        onClick = onClick,
        enabled = !showLoading,
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSecondary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        if (showLoading) {
            Spacer(Modifier.width(24.dp))
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.onSecondary,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

/**
 * Preview of the gradient button while disabled and loading.
 */
@Preview
@Composable
fun GradientButtonPrev() {
    GradientButton(
        modifier = Modifier.fillMaxWidth(),
        text = "COntiguew",
        showLoading = true,
        enabled = false,
    ) {
    }
}

/**
 * Button whose gradient comes from a background modifier behind it. The gradient is clipped to the
 * same ButtonDefaults.shape, so its corners line up with the button's.
 */
@Composable
fun GradientButton(
    text: String,
    showLoading: Boolean = false,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The container is transparent so the gradient shows through. When enabled is false,
    // outlineVariant is painted over the gradient instead.
    Button(
        modifier =
            modifier
                .background(
                    brush =
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFFE75239),
                                Color(0xFFEA0200),
                                Color(0xFFD76C02),
                            ),
                        ),
                    shape = ButtonDefaults.shape,
                ).height(56.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = MaterialTheme.colorScheme.outlineVariant,
            ),
        onClick = onClick,
        enabled = enabled,
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // Loading only adds the spinner here. Unlike MainButton, it does not disable the button,
        // which depends on enabled alone.
        if (showLoading) {
            Spacer(Modifier.width(24.dp))
            CircularProgressIndicator(
                color = Color.White,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

/**
 * Centered top bar with an optional back or close icon and an optional actions slot. With
 * displayBackButton false, the navigation slot stays empty.
 */
@Composable
fun BackAppbar(
    title: String,
    onBackClicked: () -> Unit,
    displayBackButton: Boolean = true,
    isButtonStyleClosed: Boolean = false,
    actionMenu: @Composable (() -> Unit)? = null,
) {
    // All window insets are zeroed, so the bar adds no status-bar or side padding of its own.
    CenterAlignedTopAppBar(
        title = {
            Text(
                title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
        },
        navigationIcon = {
            if (displayBackButton) {
                IconButton(
                    onClick = onBackClicked,
                ) {
                    Icon(
                        if (isButtonStyleClosed) {
                            // isButtonStyleClosed swaps the back arrow for an X icon; either icon
                            // calls onBackClicked.
                            Icons.Default.Close
                        } else {
                            Icons.AutoMirrored.Default.ArrowBack
                        },
                        contentDescription = null,
                    )
                }
            }
        },
        actions = {
            actionMenu?.invoke()
        },
        windowInsets =
            WindowInsets(
                top = 0.dp,
                bottom = 0.dp,
            ),
    )
}

/**
 * Composable toast that shows when it enters composition. The Toast object is remembered, so the
 * duration used is the one from the first composition.
 */
@Composable
fun showToast(
    message: String,
    duration: Int = Toast.LENGTH_SHORT,
) {
    val context = LocalContext.current
    val toast = remember { Toast.makeText(context, "", duration) }

    // Keyed on Unit, the effect runs only on entry. A later recomposition with a new message does
    // not show it again; the composable must leave and re-enter composition to fire again.
    DisposableEffect(Unit) {
        toast.setText(message)
        toast.show()
        onDispose { }
    }
}

@Preview
@Composable
fun BlurPrev() {
    Blur(isPro = false) {
        // Preview with isPro false, so the sample text appears hidden.
        Text("축하해요!")
    }
}

/**
 * Hides content from users without isPro. On Android 12 (API 31) and up the content is blurred;
 * below that it is covered by a solid overlay. With isPro true, the content draws unchanged.
 */
@Composable
fun Blur(
    isPro: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    // Android 12 이상이며 구매하지 않았다면
    val blurModifier =
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && !isPro) {
            // The blur applies to the wrapping Box, so everything content draws is blurred
            // together with a 16dp radius.
            Modifier.blur(radius = 16.dp)
        } else {
            Modifier
        }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.wrapContentSize().then(blurModifier),
    ) {
        // Blur 혹은 Color filter를 건 요소
        content()

        // Blur를 지원하지 않는 환경: Overlay 적용
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !isPro) {
            // matchParentSize sizes the overlay to the content without changing the Box's wrapped
            // size. The overlay therefore covers the content exactly in onSurfaceVariant.
            Box(
                modifier =
                    Modifier
                        .matchParentSize()
                        .background(MaterialTheme.colorScheme.onSurfaceVariant),
            )
        }
    }
}
