/*
 * Holds a public, mutable static int resource id for a content layout.
 */
package app.resources;

public abstract class ContentLayoutIds {

    public static int contentLayoutId = 2130903981;

}
