/*
 * Folds the text to three lines and switches between that limit and no limit on each click,
 * keeping the current state in expanded.
 */
package com.garvebex.weight.Expand;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text shown in three lines; a tap shows all of it, another tap folds it again.
 */
public class ExpandTextView extends TextView {
    private static final int FOLDED_LINES = 3;
    private boolean expanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        // The toggle is this click listener, so a later setOnClickListener from outside replaces
        // the toggle.
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }
}
