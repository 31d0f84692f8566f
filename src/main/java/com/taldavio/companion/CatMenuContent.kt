/*
 * Lists one menu item per entry of cats, in the map's iteration order. An empty map gives an empty
 * menu. Clicking an item stores its key as the goal-builder category and closes the dropdown.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CatMenuContent(
    private val cats: Map<String, GbCat>,
    private val activity: MainActivity,
    private val catExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        cats.forEach { (key, cat) ->
            DropdownMenuItem(text = { CatMenuItemLabel(cat)() }, onClick = SelectCatAndCollapse(activity, key, catExpanded))
        }
    }
}
