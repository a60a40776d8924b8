/*
 * Holds layout resource ids as public static int fields that other code reads by name instead of
 * going through a generated R class. Every value is written as a literal, so it does not follow
 * any rebuilt resources. The fields are not final, so a write anywhere changes the id that every
 * later reader sees.
 */
package app.res;

/**
 * Abstract with no abstract members, so it cannot be instantiated and serves only as a holder of
 * static fields.
 */
public abstract class LayoutIds {

    /**
     * The Big group, unique and in ascending order; because the fields are not final they are not
     * constant expressions and cannot be used as switch case labels.
     */
    public static int layoutBigA = 2130903596;
    public static int layoutBigB = 2130903614;
    public static int layoutBigC = 2130903763;
    public static int layoutBigD = 2130903764;
    public static int layoutBigE = 2130903935;
    public static int layoutBigF = 2130903972;
    public static int layoutBigG = 2130903974;
    public static int layoutBigH = 2130904001;
    public static int layoutBigI = 2130904002;
    public static int layoutBigJ = 2130904048;
    public static int layoutBigK = 2130904097;
    public static int layoutBigL = 2130904176;
    public static int layoutBigM = 2130904243;
    public static int layoutBigN = 2130904244;
    /**
     * The Small group, also ascending; every Small value is below every Big value, so the two
     * groups never overlap.
     */
    public static int layoutSmallA = 2130903044;
    public static int layoutSmallB = 2130903045;
    public static int layoutSmallC = 2130903047;
    public static int layoutSmallD = 2130903051;
    public static int layoutSmallE = 2130903052;
    public static int layoutSmallF = 2130903066;
    public static int layoutSmallG = 2130903070;
    public static int layoutSmallH = 2130903073;
    public static int layoutSmallI = 2130903074;
    public static int layoutSmallJ = 2130903082;
    public static int layoutSmallK = 2130903083;
    public static int layoutSmallL = 2130903084;
    public static int layoutSmallM = 2130903103;
    public static int layoutSmallN = 2130903192;
    public static int layoutSmallO = 2130903227;
    public static int layoutSmallP = 2130903238;
    public static int layoutSmallQ = 2130903293;
    public static int layoutSmallR = 2130903295;
    public static int layoutSmallS = 2130903297;
    public static int layoutSmallT = 2130903298;
    public static int layoutSmallU = 2130903299;
    public static int layoutSmallV = 2130903349;
    public static int layoutSmallW = 2130903429;
    public static int layoutSmallX = 2130903452;
    public static int layoutSmallY = 2130903456;
    public static int layoutSmallZ = 2130903462;


}
