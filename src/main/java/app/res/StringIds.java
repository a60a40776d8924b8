/*
 * Holds string resource ids as public static mutable ints. Some are fixed literals and the rest
 * are copied from the generated R.string class when StringIds is first initialized.
 */
package app.res;

import com.galvaro.android.R;

/**
 * Abstract only so it cannot be instantiated; it has no abstract members.
 */
public abstract class StringIds {

    /**
     * Literal ids in ascending order; none of them depends on R.
     */
    public static int stringSmallA = 2131427328;
    public static int stringSmallB = 2131427330;
    public static int stringSmallC = 2131427331;
    public static int stringSmallD = 2131427333;
    public static int stringSmallE = 2131427339;
    public static int stringSmallF = 2131427340;
    public static int stringSmallG = 2131427341;
    public static int stringSmallH = 2131427342;
    public static int stringSmallI = 2131427343;
    public static int stringSmallJ = 2131427344;
    public static int stringSmallK = 2131427345;
    public static int stringSmallL = 2131427346;
    public static int stringSmallM = 2131427347;
    public static int stringSmallN = 2131427349;
    public static int stringSmallO = 2131427350;
    public static int stringSmallP = 2131427351;
    public static int stringSmallQ = 2131427352;
    public static int stringSmallR = 2131427353;
    public static int stringSmallS = 2131427461;
    /**
     * From here on each field copies its value from R.string during class initialization;
     * assigning to one of these fields afterwards leaves R unchanged.
     */
    public static int openTitle = R.string.open_title;
    public static int openAllDay = R.string.open_all_day;
    public static int openCountZero = R.string.open_count_zero;
    public static int closedTitle = R.string.closed_title;
    public static int closedCountZero = R.string.closed_count_zero;
    /**
     * These labels share resource names with the ViewIds contact links, e.g.
     * R.string.contact_url_2 beside R.id.contact_url_2.
     */
    public static int emailLabelId = R.string.contact_email;
    public static int urlLabelId1 = R.string.contact_url_1;
    public static int urlLabelId2 = R.string.contact_url_2;
    public static int urlLabelId3 = R.string.contact_url_3;
    public static int urlLabelId4 = R.string.contact_url_4;
    public static int noEmailMessageId = R.string.no_email_message;
    public static int noBrowserMessageId = R.string.no_browser_message;


}
