/*
 * Holds public, mutable static int resource ids for a label, a description and an action.
 */
package app.resources;

public abstract class LabelIds {

    public static int labelId = 2131099795;

    public static int  descriptionId = 2131099796;

    public static int  actionId = 2131099797;

}
