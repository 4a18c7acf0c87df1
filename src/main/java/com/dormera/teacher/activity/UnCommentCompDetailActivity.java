/*
 * Shows one essay and lets the teacher enter a score, a text comment and a recorded voice comment
 * for upload. onCreate binds the views, then initViews sets up the voice player and the score
 * limit check, and initLayout asks CommentDetailPresenter for the essay named by the compId extra.
 * The presenter answers through renderData, which fills the page and sets gradeCode; gradeCode
 * decides both the maximum score and which scoring standard the help icon shows. Playback, the
 * submit check and the upload all use the local recording file for compId, which RecordVoiceDialog
 * reports through onFileMerged.
 */
package com.dormera.teacher.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.R;
import com.dormera.teacher.bean.CommentCompDetailBean;
import com.dormera.teacher.bean.UnCommentCompDetailBean;
import com.dormera.teacher.presenter.CommentDetailPresenter;
import com.dormera.teacher.mvp.view.CommentDetailView;
import com.dormera.teacher.util.GradeMaps;
import com.dormera.teacher.util.MessageUtil;
import com.dormera.teacher.util.PermissionUtil;
import com.dormera.teacher.util.TimedMediaPlayer;
import com.dormera.teacher.util.VoiceUtil;
import com.dormera.teacher.widget.FolderTextView;
import com.dormera.teacher.widget.RecordVoiceDialog;
import com.dormera.teacher.widget.frescoimageviewer.ImageViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName UnCommentCompDetailActivity
 * @Description 未批作文详情页面
 */

public class UnCommentCompDetailActivity extends BaseActivity implements CommentDetailView, RecordVoiceDialog.FileMergedListener {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.sv_container)
    ScrollView sv_container;

    @Bind(R.id.rl_ask)
    RelativeLayout rl_ask;

    @Bind(R.id.tv_comp_title)
    TextView tv_comp_title;

    @Bind(R.id.tv_nick_name)
    TextView tv_nick_name;

    @Bind(R.id.tv_draft)
    TextView tv_draft;

    @Bind(R.id.iv_play_anim)
    ImageView iv_play_anim;

    @Bind(R.id.tv_class)
    TextView tv_class;

    @Bind(R.id.tv_comp_upload_time)
    TextView tv_comp_upload_time;

    @Bind(R.id.tv_voice_time)
    TextView tv_voice_time;

    @Bind(R.id.btn_commit)
    Button btn_commit;

    @Bind(R.id.tv_news_content)
    FolderTextView tv_news_content;


    @Bind(R.id.sdv_image1)
    SimpleDraweeView sdv_image1;

    @Bind(R.id.sdv_image2)
    SimpleDraweeView sdv_image2;

    @Bind(R.id.sdv_image3)
    SimpleDraweeView sdv_image3;

    @Bind(R.id.ll_img)
    LinearLayout ll_img;

    @Bind(R.id.et_score)
    EditText et_score;
    @Bind(R.id.et_comment)
    EditText et_comment;
    @Bind(R.id.rl_voice)
    RelativeLayout rl_voice;
    @Bind(R.id.ll_un_voice)
    LinearLayout ll_un_voice;
    @Bind(R.id.tv_content)
    WebView tv_content;

    /**
     * Holds the URLs of the images present in the data, in image1, image2, image3 order; an
     * image's index here is its start position in the viewer. Entries are appended in renderData
     * and never removed.
     */
    private List<String> imageUrls = new ArrayList<>();
    private boolean destroyed = false;
    CommentDetailPresenter presenter;
    /**
     * Starts as "0", which checkVoiceFile treats as no essay. initLayout replaces it with the
     * compId extra, which also names the local voice file through VoiceUtil.getCommentVoice.
     */
    private String compId = "0";
    private long recordedMillis = 0;
    private long maxRecordSeconds = 3 * 60;
    private TimedMediaPlayer voicePlayer;
    private AnimationDrawable voiceAnimation;
    /**
     * Set when playback starts and cleared by resetPlayState or setPlaying(false); checkVoiceFile
     * refuses to start another playback while it is set.
     */
    private boolean playing = false;
    /**
     * Stage code read by getMaxScore and showScoreStandard. It stays "cz" until renderData sets it
     * from the essay's grade, so before data arrives the score limit is 50.
     */
    private String gradeCode = "cz";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_comment_comp_detail);
        setStatusBarColor(R.color.White);

        ButterKnife.bind(this);

        initViews();
        initLayout();
    }

    private void initViews() {
        tv_title.setText("作文详情");
        voicePlayer = new TimedMediaPlayer(null);
        // On completion, resetPlayState clears the playing flag and stops the speaker animation,
        // so the next tap can play again.
        voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                resetPlayState();
            }
        });

        et_score.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String scoreStr = editable.toString();
                if (!TextUtils.isEmpty(scoreStr)) {
                    boolean scoreValid = isScoreValid(scoreStr);
                    if (!scoreValid) {
                        // Rolls back the keystroke that pushed the score over the limit by
                        // deleting the character just before the cursor. Example with "cz" (max
                        // 50): typing 7 after "5" gives "57" with the cursor at 2, so delete(1, 2)
                        // leaves "5". setText fires this watcher again, but "5" is valid, so it
                        // stops there, and the cursor moves to the end.
                        int selStart = et_score.getSelectionStart();
                        int selEnd = et_score.getSelectionEnd();
                        showToast("分数超出最大分值");
                        editable.delete(selStart - 1, selEnd);
                        et_score.setText(editable);
                        et_score.setSelection(editable.length());
                    }
                }
            }
        });
    }

    /**
     * Compares the parsed integer with getMaxScore, and a score equal to the maximum is accepted,
     * so 50 passes for "cz" and 51 fails. Text that cannot be parsed as an int leaves score at 0
     * and is treated as valid.
     */
    private boolean isScoreValid(String scoreStr) {
        int score = 0;
        try {
            score = Integer.parseInt(scoreStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (score > getMaxScore()) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Maps gradeCode to the maximum score: "gz" gives 60, "cz" 50, "xx" 30, and any other code 50.
     */
    private int getMaxScore() {
        int score = 50;
        switch (gradeCode) {
            case "gz":
                score = 60;
                break;
            case "cz":
                score = 50;
                break;
            case "xx":
                score = 30;
                break;
            default:
                score = 50;
        }
        return score;
    }

    @Override
    protected void initLayout() {

        // The presenter is resumed here and destroyed in onDestroy.
        presenter = new CommentDetailPresenter(this);
        presenter.resume();

        String intentCompId = getIntent().getStringExtra("compId");
        // compId takes the extra even when it is missing, but the detail request is made only for
        // a non-empty id.
        compId = intentCompId;
        if (!TextUtils.isEmpty(intentCompId)) {
            presenter.requestUnCommentCompDetail(intentCompId);
        }
    }

    @OnClick({R.id.iv_help_icon, R.id.rl_play_voice, R.id.iv_record_voice, R.id.tv_re_record, R.id.rl_back,R.id.btn_commit})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            //评分标准
            case R.id.iv_help_icon:
                showScoreStandard();
                break;
            //播放录音
            case R.id.rl_play_voice:
                checkVoiceFile();
                break;

            case R.id.iv_record_voice:
                // The dialog opens only if every permission in the permissions array is already
                // granted.
                if (PermissionUtil.activityPermission(this, permissions, permissionRequestCode)) {
                    showRecordDialog();
                }
                break;

            // Re-record deletes the current recording file and resets recordedMillis before
            // opening the dialog. Unlike the record button, this path opens the dialog without the
            // permission check.
            case R.id.tv_re_record:
                clearFileAndRecordTime();
                showRecordDialog();
                break;
            //返回
            case R.id.rl_back:
                finish();
                break;

            case R.id.btn_commit:
                if (isCommitValid()) {
                    // The uploaded duration is the text in tv_voice_time, as set by
                    // showRecordedDuration, and the voice file is the local recording for compId.
                    presenter.uploadVoiceComment(compId,tv_voice_time.getText().toString(),et_score.getText().toString(),
                            et_comment.getText().toString(),VoiceUtil.getCommentVoice(compId));
                }
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is reported. An empty score comes first and
     * also moves focus to et_score; a missing recording file comes second. The text comment may be
     * empty.
     */
    private boolean isCommitValid() {
        boolean commitValid = true;
        String score = et_score.getText().toString();
        String comment = et_comment.getText().toString();
        if (TextUtils.isEmpty(score)) {
            showToast("请输入分数");
            et_score.requestFocus();
            commitValid = false;
        }else if (!new File(VoiceUtil.getCommentVoice(compId)).exists()) {
            showToast("请语音评点该作文");
            commitValid = false;
        }

        return commitValid;
    }

    public void clearFileAndRecordTime() {
        File file = new File(VoiceUtil.getCommentVoice(compId));
        if (file.exists()) {
            file.delete();
        }
        recordedMillis = 0;
    }

    @Override
    public void renderData(CommentCompDetailBean commentCompDetailBean) {

    }

    /**
     * The plain text is converted to HTML and wrapped by MessageUtil before loadData. The view is
     * hidden when the raw text is empty, though the load still runs.
     */
    private void loadContent(String data) {
        tv_content.getSettings().setDefaultTextEncodingName("UTF-8");
        tv_content.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        String html = MessageUtil.convertPureTextToHtml(data);
        html = MessageUtil.getWebViewContent(html);
        tv_content.loadData(html, "text/html; charset=UTF-8", null);
        tv_content.setVisibility(TextUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
    }
    /**
     * Null text fields show as the word "null" because each is concatenated with "". Each image
     * view is visible only when its URL is non-empty, and a tap opens the viewer at that URL's
     * position in imageUrls. For example, with image1 empty and image2 and image3 set, imageUrls
     * is [image2, image3], so tapping image3 starts at 1. ll_img hides when imageUrls is empty.
     */
    @Override
    public void renderData(final UnCommentCompDetailBean unCommentCompDetailBean) {
        loadContent(unCommentCompDetailBean.content);
        rl_ask.setVisibility(TextUtils.isEmpty(unCommentCompDetailBean.ask)?View.GONE:View.VISIBLE);
        tv_news_content.setText(TextUtils.isEmpty(unCommentCompDetailBean.ask)?"":unCommentCompDetailBean.ask);
        tv_comp_title.setText("" + unCommentCompDetailBean.title);
        tv_nick_name.setText("" + unCommentCompDetailBean.stu_nick);
        tv_draft.setText("" + unCommentCompDetailBean.draft);
        tv_class.setText("" + GradeMaps.gradeNames.get(unCommentCompDetailBean.grade));
        sdv_image1.setVisibility(TextUtils.isEmpty(unCommentCompDetailBean.image1)?View.GONE:View.VISIBLE);
        sdv_image2.setVisibility(TextUtils.isEmpty(unCommentCompDetailBean.image2)?View.GONE:View.VISIBLE);
        sdv_image3.setVisibility(TextUtils.isEmpty(unCommentCompDetailBean.image3)?View.GONE:View.VISIBLE);
        if (!TextUtils.isEmpty(unCommentCompDetailBean.image1)) {
            sdv_image1.setImageURI(Uri.parse(unCommentCompDetailBean.image1));
            imageUrls.add(unCommentCompDetailBean.image1);
            sdv_image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // indexOf returns the first match, so identical URLs in two slots both open at
                    // the earlier position.
                    showTheImageDetail(imageUrls,imageUrls.indexOf(unCommentCompDetailBean.image1));
                }
            });
        }
        if (!TextUtils.isEmpty(unCommentCompDetailBean.image2)) {
            sdv_image2.setImageURI(Uri.parse(unCommentCompDetailBean.image2));
            imageUrls.add(unCommentCompDetailBean.image2);
            sdv_image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTheImageDetail(imageUrls,imageUrls.indexOf(unCommentCompDetailBean.image2));
                }
            });
        }
        if (!TextUtils.isEmpty(unCommentCompDetailBean.image3)) {
            sdv_image3.setImageURI(Uri.parse(unCommentCompDetailBean.image3));
            imageUrls.add(unCommentCompDetailBean.image3);
            sdv_image3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTheImageDetail(imageUrls,imageUrls.indexOf(unCommentCompDetailBean.image3));
                }
            });
        }
        ll_img.setVisibility(imageUrls.size()==0?View.GONE:View.VISIBLE);

        tv_comp_upload_time.setText("" + unCommentCompDetailBean.stime);
        //评分标准用
        setGradeCode(unCommentCompDetailBean.grade);
    }

    private void setGradeCode(String grade) {
        if (!TextUtils.isEmpty(grade)) {
            gradeCode = GradeMaps.stageCodes.get(grade);
        }
    }

    @Override
    public void replySuccess() {

    }

    @Override
    public void replyFail(String msg) {
        showToast(msg);
    }

    public void showTheImageDetail(List<String> images, int startPosition) {
        new ImageViewer.Builder<>(activityInstance, images)
                .setFormatter(new ImageViewer.Formatter<String>() {
                    @Override
                    public String format(String s) {
                        return s;
                    }
                })
                .allowSwipeToDismiss(true)
                .setStartPosition(startPosition)
                .hideStatusBar(true)
                .show();
    }

    /**
     * 显示录音弹出框
     */
    private void showRecordDialog() {
        // Shows the recording dialog at full screen width at the bottom, and a tap outside closes
        // it. It receives compId and this activity as its callback, so onFileMerged gets the
        // recorded time.
        final RecordVoiceDialog dialog = new RecordVoiceDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_recorde_voice_content, null);
        //将布局设置给Dialog
        dialog.setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        dialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCompId(compId);
        dialog.setmCallBack(this);
        dialog.show();
    }

    /**
     * Picks the title and standard text by gradeCode. Any code other than "gz" or "xx" gets the
     * "cz" standard, which matches the default limit of 50 in getMaxScore.
     */
    private void showScoreStandard() {
        String standard = getString(R.string.cz_score_standard);
        String title = "初中作文评分标准";
        switch (gradeCode) {
            case "cz":
                title = "初中作文评分标准";
                standard = getString(R.string.cz_score_standard);
                break;
            case "gz":
                title = "高中作文评分标准";
                standard = getString(R.string.gz_score_standard);
                break;
            case "xx":
                title = "小学作文评分标准";
                standard = getString(R.string.xx_score_standard);
                break;
            default:
                title = "初中作文评分标准";
                standard = getString(R.string.cz_score_standard);
                break;
        }
        showInfoDialog(title, standard);
    }


    @Override
    public void onFileMerged(long recordedTime) {
        showRecordedDuration(recordedTime);
    }

    private void showRecordedDuration(long recordedTime) {
        // Swaps the record placeholder for the playback row. The duration text shown here is what
        // btn_commit uploads, and the long is narrowed to int for VoiceUtil.getShowText.
        rl_voice.setVisibility(View.VISIBLE);
        ll_un_voice.setVisibility(View.GONE);
        tv_voice_time.setText(VoiceUtil.getShowText((int) recordedTime));
    }

    public void checkVoiceFile() {
        boolean canPlay = true;
        // Playback needs a real compId, since "0" is the initial default, and no playback already
        // in progress.
        if (TextUtils.isEmpty("" + compId) || "0".equals(compId)) {
            canPlay = false;
        }
        if (playing) {
            canPlay = false;
        }
        if (canPlay) {
            // Taps while it plays are ignored. resetPlayState clears it.
            playing = true;
            String filePath = VoiceUtil.getCommentVoice("" + compId);
            File voiceFile = new File(filePath);
            // Only the local recording can play; without it there is nothing to play.
            if (voiceFile.exists()) {
                startPlayVoice();
            } else {
                playing = false;
            }
        }
    }

    /**
     * Plays the recording for compId and starts the speaker animation. Any positive value passed
     * to startVoiceAnimation makes the animation loop until resetPlayState stops it.
     */
    @Override
    public void startPlayVoice() {
        if (voicePlayer != null) {
            String filePath = VoiceUtil.getCommentVoice("" + compId);
            voicePlayer.play(filePath);
            startVoiceAnimation(2);
        }
    }

    private void startVoiceAnimation(int duration) {
        // The background of iv_play_anim must be an AnimationDrawable or this cast fails. It is
        // kept in voiceAnimation so that resetPlayState can stop it.
        voiceAnimation = (AnimationDrawable) iv_play_anim.getBackground();
        updateAnimation(voiceAnimation, duration);
    }

    @Override
    public void setPlaying(boolean isPlay) {
        playing = isPlay;
    }

    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    @Override
    public void showLoading() {
        // runOnUiThread lets showLoading and hideLoading be called from any thread, while the
        // dialog change itself runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog("上传中...");
            }
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void uploadSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void uploadFail() {
        showToast("上传失败，请重试");
    }

    /**
     * A duration of 0 or less stops a running animation; a positive one makes it loop and starts
     * it if it is idle. Only the sign of the value matters.
     */
    private void updateAnimation(AnimationDrawable drawable, long duration) {
        if (drawable != null) {
            if (duration <= 0) {
                if (drawable.isRunning()) {
                    drawable.stop();
                }
            } else {
                drawable.setOneShot(false);
                if (!drawable.isRunning()) {
                    drawable.start();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped before the state is reset, and presenter.destroy then pairs with the
        // resume in initLayout.
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stopPlayer();
        }
        destroyed = true;
        resetPlayState();
        presenter.destroy();
    }

    /**
     * Runs on playback completion and on destroy. After stopping, selectDrawable(0) returns the
     * speaker image to its first frame.
     */
    private void resetPlayState() {
        playing = false;
        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
    }
}
