package com.tornebex.smartcontrol.viewer.tools;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.DefaultFormatter;

/**
 * Simple pattern formatter. This is an implementation of a formatter that only allows text
 * that matches the whole regular expression provided.
 */
public final class PatternFormatter extends DefaultFormatter {
    /**
     * Stays null when the no-argument constructor is used, which disables matching so every string
     * passes.
     */
    private Pattern pattern;

    /**
     * Create a formatter that accepts any string.
     */
    public PatternFormatter() {
    }

    /**
     * <P>Create a formatter from a regular expression. Only strings that match the specified regular
     * expression as a whole will be allowed as input to this formatter.</P>
     *
     * <P>The regular expression should conform to the rules of the {@link java.util.regex.Pattern}
     * class.
     * @param	expr a regular expression
     * @throws IllegalArgumentException if <code>expr</code> does not conform to the pattern rules
     * @throws NullPointerException if <code>expr</code> is null
     */
    public PatternFormatter(final String expr) {
        this();
        this.pattern = Pattern.compile (expr);
    }

    @Override
    public final Object stringToValue (final String s) throws ParseException {
        // Without a pattern the string is returned unchanged, skipping the default conversion.
        if (pattern != null) {
            final Matcher m = pattern.matcher (s);
            // matches() requires the whole string to match, not just a prefix or substring.
            if (m.matches()) {
                return super.stringToValue (s);
            } else {
                // The error offset is always 0, because a full-match failure has no single failing
                // position.
                throw new ParseException ("Pattern did not match", 0);
            }
        }
        return s;
    }
}
