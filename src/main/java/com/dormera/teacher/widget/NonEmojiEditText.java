/*
 * Edit text that undoes any insertion holding a character outside an allowed set, which catches
 * emoji encoded as surrogate pairs. The TextWatcher added by every constructor saves the text
 * before each change. When a change adds two or more characters net, the new range is scanned with
 * containsEmoji, and on a hit a toast is shown and the saved text is restored with the cursor at
 * its end.
 */
package com.dormera.teacher.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import com.dormera.teacher.util.ToastUtils;

public class NonEmojiEditText extends AppCompatEditText {
    private Context context;

    public NonEmojiEditText(Context context) {
        super(context);
        this.context = context;
        installWatcher();
    }

    public NonEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        installWatcher();
    }

    public NonEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        installWatcher();
    }

    private void installWatcher() {


        addTextChangedListener(new TextWatcher() {
            private String lastText;
            private int lastSelection;
            private boolean suppressChange;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Skipped while suppressChange is set, so the restoring setText does not overwrite
                // the saved text.
                if (!suppressChange) {
                    lastSelection = getSelectionEnd();
                    lastText = s.toString();

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!suppressChange) {
                    /**
                     * 一次新增了两个及以上字符（Emoji 至少占两个字符），检查其中是否含有 Emoji
                     */
                    if (count - before >= 2) {
                        // Example: pasting "a" plus a two-char emoji at start 4 over nothing gives
                        // before 0 and count 3, so the chars from index 4 up to 7 are scanned.
                        String changedCs = s.subSequence(start + before, start + count).toString();
                        if (containsEmoji(changedCs)) {
                            // Set before setText, which calls back into this watcher
                            // synchronously; the nested onTextChanged takes the else branch and
                            // clears the flag again.
                            suppressChange = true;
                            ToastUtils.showToast(context, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT);
                            setText(lastText);
                            CharSequence text = getText();
                            if (text instanceof Spannable)
                                Selection.setSelection((Spannable) text, text.length());
                        }
                    }

                } else {
                    suppressChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isAllowedChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 不是特殊符号就行
     */
    private static boolean isAllowedChar(char codePoint) {
        // A single char never reaches 0x10000, so each half of a surrogate pair fails this test,
        // as do 0xFFFE, 0xFFFF and control characters other than 0, tab, LF and CR.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
