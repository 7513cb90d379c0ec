/*
 * Defines two view types, EMPTY and ITEM, as enum constants.
 */
package hbs.com.timetablescreen.model

enum class ViewType {
    EMPTY, ITEM
}
