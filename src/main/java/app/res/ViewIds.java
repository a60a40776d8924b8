/*
 * Holds view ids as public static mutable ints. A Big group and a Small group are fixed literals,
 * and the contact link ids are copied from R.id when ViewIds is initialized.
 */
package app.res;

import com.galvaro.android.R;

/**
 * Abstract without abstract members, so it is used only through its static fields.
 */
public abstract class ViewIds {

    /**
     * Big group, ascending and unique; the values are not final, so they cannot serve as switch
     * case labels.
     */
    public static int viewBigA = 2131231182;
    public static int viewBigB = 2131231183;
    public static int viewBigC = 2131231191;
    public static int viewBigD = 2131231192;
    public static int viewBigE = 2131231198;
    public static int viewBigF = 2131231211;
    public static int viewBigG = 2131231214;
    public static int viewBigH = 2131231231;
    public static int viewBigI = 2131231232;
    public static int viewBigJ = 2131231252;
    public static int viewBigK = 2131231253;
    public static int viewBigL = 2131231266;
    public static int viewBigM = 2131231267;
    public static int viewBigN = 2131231268;
    public static int viewBigO = 2131231277;
    /**
     * Small group, also ascending; its highest value sits just below the lowest Big value, so the
     * groups do not overlap.
     */
    public static int viewSmallA = 2131230771;
    public static int viewSmallB = 2131230772;
    public static int viewSmallC = 2131230773;
    public static int viewSmallD = 2131230776;
    public static int viewSmallE = 2131230777;
    public static int viewSmallF = 2131230779;
    public static int viewSmallG = 2131230783;
    public static int viewSmallH = 2131230785;
    public static int viewSmallI = 2131230786;
    public static int viewSmallJ = 2131230794;
    public static int viewSmallK = 2131230823;
    public static int viewSmallL = 2131230850;
    public static int viewSmallM = 2131230851;
    public static int viewSmallN = 2131230859;
    public static int viewSmallO = 2131230860;
    public static int viewSmallP = 2131230866;
    public static int viewSmallQ = 2131230911;
    public static int viewSmallR = 2131230953;
    public static int viewSmallS = 2131231097;
    public static int viewSmallT = 2131231172;
    public static int viewSmallU = 2131231173;
    public static int viewSmallV = 2131231174;
    public static int viewSmallW = 2131231178;
    public static int viewSmallX = 2131231179;
    public static int viewSmallY = 2131231180;
    public static int viewSmallZ = 2131231181;
    /**
     * The names match the StringIds contact labels, e.g. R.id.contact_url_3 beside
     * R.string.contact_url_3. Ids and strings are separate resource types, so the same name gives
     * independent values.
     */
    public static int emailLinkId = R.id.contact_email;
    public static int urlLinkId1 = R.id.contact_url_1;
    public static int urlLinkId2 = R.id.contact_url_2;
    public static int urlLinkId3 = R.id.contact_url_3;
    public static int urlLinkId4 = R.id.contact_url_4;


}
