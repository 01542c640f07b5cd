/*
 * Joins the string forms of items with a fixed separator. join and appendAll both go through
 * appendTo, which writes the first item and then puts a separator before each later one, so an
 * empty input adds nothing and a single item adds no separator. Items that are already
 * CharSequences are appended as they are, others through toString.
 */
package com.lorretec;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public class TextJoiner {
    public final String separator;

    public TextJoiner(String separator) {
        Objects.requireNonNull(separator);
        this.separator = separator;
    }

    public static TextJoiner on(char ch) {
        return new TextJoiner(String.valueOf(ch));
    }

    @CanIgnoreReturnValue
    public final StringBuilder appendAll(StringBuilder builder, Iterable<? extends Object> iterable) {
        appendTo(builder, iterable.iterator());
        return builder;
    }

    @CanIgnoreReturnValue
    public final StringBuilder appendTo(StringBuilder builder, Iterator<? extends Object> iterator) {
        try {
            // StringBuilder's append does not throw IOException, so the catch only satisfies the
            // Appendable signature.
            Objects.requireNonNull(builder);
            if (iterator.hasNext()) {
                ((Appendable) builder).append(toCharSequence(iterator.next()));
                while (iterator.hasNext()) {
                    ((Appendable) builder).append(separator);
                    ((Appendable) builder).append(toCharSequence(iterator.next()));
                }
            }
            return builder;
        } catch (IOException impossible) {
            throw new AssertionError(impossible);
        }
    }

    public final String join(Iterable<? extends Object> iterable) {
        Iterator<? extends Object> iterator = iterable.iterator();
        StringBuilder builder = new StringBuilder();
        appendTo(builder, iterator);
        return builder.toString();
    }

    public CharSequence toCharSequence(@CheckForNull Object part) {
        // A null item throws NullPointerException instead of being written as text.
        Objects.requireNonNull(part);
        return (part instanceof CharSequence) ? (CharSequence) part : part.toString();
    }
}
