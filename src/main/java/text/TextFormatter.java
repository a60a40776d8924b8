package text;

import androidx.core.text.HtmlCompat;

/**
 * Turns the markup of a place's long description into styled text.
 */
public abstract class TextFormatter {

    /**
     * Tags such as paragraphs, line breaks, bold and links are styled; a missing text gives an
     * empty one.
     */
    public static CharSequence format(String text) {
        if (text == null) {
            return "";
        }
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT);
    }
}
