/*
 * Walks the new-password screen through each refusal and checks the toast each one gives, then
 * confirms that a typed emoji is dropped and that a 20-character password is sent and closes the
 * screen. The screen is opened as if the old password had already been checked, through the
 * "oldpsw" extra.
 */
package com.dormera.teacher.profile;

import android.content.Intent;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.AlterPsw2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PasswordRulesTest extends ScreenFlow {

    @Test public void aNewPasswordHas6To20CharactersTypedTwiceAlikeNoEmojiAndIsNotTheName() {
        loggedIn();
        AlterPsw2Activity screen = open(AlterPsw2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlterPsw2Activity.class).putExtra("oldpsw", TestSupport.TEACHER_PASSWORD));
        String nickname = AppApplication.getInstance().getUserInfo().nickname;
        // Each row holds the first field, the second field and the expected toast. The name row
        // comes before the length rows: the name is refused as a name, whatever its length.
        String[][] refused = {
                {"", "", "请输入新密码"},
                {"abcdef", "", "请再次输入新密码"},
                {nickname, nickname, "不能使用用户名作为密码"},
                {"abcde", "abcde", "输入长度6-20位字符"},
                {"abcdefghij0123456789x", "abcdefghij0123456789x", "输入长度6-20位字符"},
                {"abcdef", "abcdeg", screen.getString(R.string.dataInputPwdUn)}};
        for (String[] c : refused) {
            // Reset so that toast() reads only the toast from this row's click.
            ShadowToast.reset();
            type(screen, R.id.et_psw_new_01, c[0]);
            type(screen, R.id.et_psw_new_02, c[1]);
            click(screen, R.id.btn_confirm);
            assertEquals(c[2], toast());
        }
        // An emoji is not taken into the field.
        type(screen, R.id.et_psw_new_01, "");
        // The field was emptied first, so the empty result shows that the whole input was refused,
        // not just the emoji removed.
        type(screen, R.id.et_psw_new_01, "pass\uD83D\uDE00word");
        assertEquals("", text(screen, R.id.et_psw_new_01));

        // 20 characters are fine: the change is sent and accepted.
        type(screen, R.id.et_psw_new_01, "abcdefghij0123456789");
        type(screen, R.id.et_psw_new_02, "abcdefghij0123456789");
        click(screen, R.id.btn_confirm);
        // Passes once the screen finishes, which happens after the change is accepted.
        TestSupport.waitFor(screen::isFinishing);
    }
}
