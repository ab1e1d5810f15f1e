/*
 * Function object that forwards a report-bug click to the supplied callback.
 */
package io.fenlenix.colorme.ui.setting

class SettingScreenReportBugClick(val onReportBugClick: () -> Unit) : () -> Unit {
    override fun invoke() = onReportBugClick()
}
