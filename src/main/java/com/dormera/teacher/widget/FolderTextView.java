/*
 * Keeps the whole text in fullText and rebuilds what is shown whenever the text, the width or the
 * fold state changes. showText lays the text out with StaticLayout at the content width. If it
 * needs more than FOLD_LINES lines, it shows either the first lines cut short with the ellipsis
 * and 展开, or all of the text with 收起. Taps toggle folded only when showText has marked the text
 * foldable, and each new setText starts folded.
 */
package com.dormera.teacher.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dormera.teacher.R;

/**
 * 可折叠文本: text longer than FOLD_LINES lines is cut with "展开"; a tap shows it all with "收起".
 */
public class FolderTextView extends TextView {

    private static final int FOLD_LINES = 3;
    private static final String ELLIPSIS = "…";
    private static final String UNFOLD = "展开";
    private static final String FOLD = "收起";

    private String fullText = "";
    private boolean folded = true;
    /**
     * Set only by showText; it stays false until the view has a width, so taps before layout do
     * nothing.
     */
    private boolean foldable;

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (foldable) {
                    folded = !folded;
                    showText();
                }
            }
        });
    }

    public void setText(String text) {
        // Null is shown as empty text.
        fullText = text == null ? "" : text;
        folded = true;
        showText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change alters line breaks. The work is posted so the new text is set after
        // this layout pass rather than during it.
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    showText();
                }
            });
        }
    }

    private void showText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // Not laid out yet: onSizeChanged folds it.
            foldable = false;
            super.setText(fullText);
            return;
        }
        // Uses the view's own paint, spacing and font padding so the line count matches what the
        // TextView itself would draw.
        Layout layout = new StaticLayout(fullText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        foldable = layout.getLineCount() > FOLD_LINES;
        if (!foldable) {
            super.setText(fullText);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (folded) {
            // Drops characters from the end of the last shown line until the toggle fits on it.
            int start = layout.getLineStart(FOLD_LINES - 1);
            int end = layout.getLineEnd(FOLD_LINES - 1);
            String tail = ELLIPSIS + UNFOLD;
            while (end > start && (fullText.charAt(end - 1) == '\n'
                    || getPaint().measureText(fullText.substring(start, end) + tail) > width)) {
                end--;
            }
            // Everything before the cut is kept, so the lines above the last shown one stay as
            // laid out.
            text.append(fullText.substring(0, end)).append(ELLIPSIS);
            appendToggle(text, UNFOLD);
        } else {
            text.append(fullText).append(" ");
            appendToggle(text, FOLD);
        }
        super.setText(text);
    }

    private void appendToggle(SpannableStringBuilder text, String toggle) {
        int start = text.length();
        text.append(toggle);
        // Only the toggle word is coloured; EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to
        // text added after it.
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.Blue)), start, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
