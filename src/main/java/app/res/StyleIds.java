/*
 * Holds five literal style resource ids as mutable public static ints in a class that cannot be
 * instantiated.
 */
package app.res;

public abstract class StyleIds {

    public static int styleSmallA = 2131886299;
    public static int styleSmallB = 2131886523;
    public static int styleSmallC = 2131886612;
    public static int styleSmallD = 2131886624;
    public static int styleSmallE = 2131886625;


}
