/*
 * Lays two projects side by side as one flat Groupie group: two headers, then the left column's
 * resource cells followed by the right column's, then two footers. init fills the list once in
 * that order and nothing changes it afterwards, so positions stay stable and observers are never
 * told of changes. Each project's resources are sorted and deduplicated. A column shows at most
 * its share of the resourceSpanSize slots, and empty-space items fill whatever it leaves unused.
 */
package com.caltenor.multiui.views.tablet.common.groupie

import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.multiui.R
import com.caltenor.multiui.views.common.ProjectsListener
import com.caltenor.multiui.views.common.groupie.ResourceItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupDataObserver
import com.xwray.groupie.Item

/**
 * resourceSpanSize is the total slot count for both columns: the left column gets resourceSpanSize
 * / 2 and the right gets the rest, so the default 6 gives 3 each.
 */
class TwoProjectsInColumnsGroup(
    private val leftProject: CronoProject,
    private val rightProject: CronoProject,
    private val listener: ProjectsListener?,
    private val resourceSpanSize: Int = 6
) : Group {

    companion object {
        /**
         * Passed whole to the left project's header and footer, and halved to 1 for the right
         * project's.
         */
        const val TWO_COLUMNS_SPAN_SIZE = 2
    }

    private val items = ArrayList<Item<*>>()

    init {
        setupProjectHeaders()
        setupProjectResources()
        setupProjectFooters()
    }

    /**
     * Each entry is a single Item, and its getItem(0) is the item itself.
     */
    override fun getItem(position: Int): Item<*> = items[position].getItem(0)

    override fun getPosition(item: Item<*>): Int = items.indexOf(item)

    override fun getItemCount(): Int = items.size

    /**
     * Empty because the item list never changes after init, so there is nothing to report.
     */
    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {}

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {}

    private fun setupProjectHeaders() {
        items.add(
            ProjectHeaderItem(
                leftProject,
                listener = listener,
                TWO_COLUMNS_SPAN_SIZE,
                TWO_COLUMNS_SPAN_SIZE
            )
        )
        items.add(
            ProjectHeaderItem(
                rightProject,
                listener = listener,
                TWO_COLUMNS_SPAN_SIZE,
                TWO_COLUMNS_SPAN_SIZE / 2
            )
        )
    }

    /**
     * 0 ────► resourceSpanSize
     *       ┌───┬───┬───┬───┐
     * 0     │ 0 │ 0 │ 0 │ 0 │
     *       ├───┼───┼───┼───┤
     * ...   │...│...│...│...│ resourceSpanSize / 2
     *       ├───┼───┼───┼───┤
     * ...   │...│...│...│...│
     *       ├───┼───┼───┼───┤
     * ...   │...│...│...│...│ last position
     *       └───┴───┴───┴───┘
     */
    private fun setupProjectResources() {
        val widgetMaxElementsPerColumn = resourceSpanSize / TWO_COLUMNS_SPAN_SIZE

        val singleSpanSize = TWO_COLUMNS_SPAN_SIZE / 2
        // sortedBy orders by identification, then toSet drops duplicates while keeping that order.
        val leftResources =
            leftProject.allResourcesFiltered
                .sortedBy { (it).identification }.toSet().toMutableList()
        val rightResources =
            rightProject.allResourcesFiltered
                .sortedBy { (it).identification }.toSet().toMutableList()

        var leftResourceCount = 0
        var rightResourceCount = 0

        var spanPosition = 0
        // Example with the default 6, two left resources and four right ones: positions 0 and 1
        // add left[0] and left[1]. Position 2 adds one empty item of size 3 - 2 = 1 and jumps to
        // 3. Positions 3 to 5 add right[0] to right[2], and right[3] is never shown.
        while (resourceSpanSize > spanPosition) {
            when {
                widgetMaxElementsPerColumn > spanPosition -> { // Left column's items
                    when {
                        leftResources.isEmpty() -> {
                            items.add(
                                ResourceEmptySpaceItem(
                                    widgetMaxElementsPerColumn,
                                    TWO_COLUMNS_SPAN_SIZE,
                                    true
                                )
                            )
                            // Skip to the first position of the right column
                            spanPosition = widgetMaxElementsPerColumn
                            // continue skips the increment at the end of the loop, so the right
                            // column starts exactly at widgetMaxElementsPerColumn.
                            continue
                        }

                        // Hit only when the left list runs out before its last slot. A full left
                        // column passes to the right with no filler, and resources beyond its
                        // slots are dropped.
                        leftResources.size <= leftResourceCount -> {
                            items.add(
                                ResourceEmptySpaceItem(
                                    widgetMaxElementsPerColumn - leftResourceCount,
                                    TWO_COLUMNS_SPAN_SIZE
                                )
                            )
                            // Skip to the first position of the right column
                            spanPosition = widgetMaxElementsPerColumn
                            continue
                        }

                        else -> {
                            // The last argument is TWO_COLUMNS_SPAN_SIZE only in the left column's
                            // final slot (position 2 with the default size), and 0 otherwise.
                            items.add(
                                ResourceItem(
                                    leftResources[leftResourceCount],
                                    resourceSpanSize,
                                    singleSpanSize,
                                    R.color.resources_text,
                                    if (widgetMaxElementsPerColumn - 1 == spanPosition) {
                                        TWO_COLUMNS_SPAN_SIZE
                                    } else {
                                        0
                                    }
                                )
                            )
                            leftResourceCount++
                        }
                    }
                }

                else -> { // Right column's items
                    when {
                        rightResources.isEmpty() -> {
                            items.add(
                                ResourceEmptySpaceItem(
                                    widgetMaxElementsPerColumn, singleSpanSize,
                                    true
                                )
                            )
                            // Returning ends the method outright; nothing follows the loop, and
                            // init adds the footers next.
                            return
                        }

                        rightResources.size <= rightResourceCount -> {
                            items.add(
                                ResourceEmptySpaceItem(
                                    widgetMaxElementsPerColumn - rightResourceCount
                                )
                            )
                            return
                        }

                        else -> {
                            // The last argument is singleSpanSize only for the first right-column
                            // resource, and 0 otherwise.
                            items.add(
                                ResourceItem(
                                    rightResources[rightResourceCount],
                                    resourceSpanSize,
                                    singleSpanSize,
                                    R.color.resources_text,
                                    if (widgetMaxElementsPerColumn == spanPosition) {
                                        singleSpanSize
                                    } else {
                                        0
                                    }
                                )
                            )
                            rightResourceCount++
                        }
                    }
                }
            }
            spanPosition++
        }
    }

    /**
     * Runs last so the footers take the group's final two positions.
     */
    private fun setupProjectFooters() {
        items.add(ProjectFooterItem(TWO_COLUMNS_SPAN_SIZE, TWO_COLUMNS_SPAN_SIZE))
        items.add(ProjectFooterItem(TWO_COLUMNS_SPAN_SIZE, TWO_COLUMNS_SPAN_SIZE / 2))
    }
}
