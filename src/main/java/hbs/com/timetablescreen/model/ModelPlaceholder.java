/*
 * Declares an empty model class with no fields or behaviour.
 */
package hbs.com.timetablescreen.model;

public class ModelPlaceholder {
}
