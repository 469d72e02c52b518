// Stand-in for the Google Mobile Ads SDK's shaded splitting iterator (Guava's Splitter.SplittingIterator), which no
// registry here serves: the pieces of a text, in order.
package com.google.android.gms.internal.ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class Hu implements Iterator<String> {
    private final CharSequence text;
    private final int length;
    private int start;

    public Hu(CharSequence text, int length) {
        this.text = text;
        this.length = length;
    }

    @Override
    public boolean hasNext() {
        return start < text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = Math.min(start + length, text.length());
        String piece = text.subSequence(start, end).toString();
        start = end;
        return piece;
    }
}
