/*
 * Shows a teacher the details of a composition that has already been commented on, and lets the
 * teacher reply to the student's evaluation and play back a voice comment. onCreate inflates and
 * binds the views, then initView creates the evaluation adapter and the voice player, and
 * initLayout creates a CommentDetailPresenter and requests details for the "compId" intent extra.
 * The CommentDetailView callback renderData fills in the text, images, evaluation rows and student
 * evaluation, and shows either the voice comment block or the text comment block. A reply goes
 * from the dialog to presenter.submitComment; replySuccess then reloads the details. Playback
 * state is held in the shared playing flag, which onClick, checkVoiceFile, setPlaying, the
 * player's completion listener and resetVoiceState all read or write.
 */
package com.dormera.teacher.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.dormera.teacher.R;
import com.dormera.teacher.adapter.EvaluateResultAdapter;
import com.dormera.teacher.bean.CommentCompBean;
import com.dormera.teacher.bean.CommentCompDetailBean;
import com.dormera.teacher.bean.EvaluateResultBean;
import com.dormera.teacher.bean.UnCommentCompDetailBean;
import com.dormera.teacher.presenter.CommentDetailPresenter;
import com.dormera.teacher.mvp.view.CommentDetailView;
import com.dormera.teacher.util.FastClickUtils;
import com.dormera.teacher.util.GradeMaps;
import com.dormera.teacher.util.MessageUtil;
import com.dormera.teacher.util.TimedMediaPlayer;
import com.dormera.teacher.util.VoiceUtil;
import com.dormera.teacher.widget.FolderTextView;
import com.dormera.teacher.widget.MeasureListView;
import com.dormera.teacher.widget.frescoimageviewer.viewer.ImageUrlFormatter;
import com.dormera.teacher.widget.frescoimageviewer.viewer.ImageViewerBuilder;
import com.dormera.teacher.widget.ratingbar.ScaleRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentCompDetailActivity extends BaseActivity implements CommentDetailView{

    @Bind(R.id.ll_score)
    LinearLayout ll_score;
    @Bind(R.id.tv_reply)
    TextView tv_reply;
    @Bind(R.id.tv_att_score)
    TextView tv_att_score;
    @Bind(R.id.tv_spe_score)
    TextView tv_spe_score;
    @Bind(R.id.tv_stu_com_time)
    TextView tv_stu_com_time;
    @Bind(R.id.tv_stu_nick)
    TextView tv_stu_nick;
    @Bind(R.id.tv_stu_com_content)
    TextView tv_stu_com_content;
    @Bind(R.id.tv_teacher_msg_reply)
    TextView tv_teacher_msg_reply;
    @Bind(R.id.sdv_student_icon)
    SimpleDraweeView sdv_student_icon;
    @Bind(R.id.ll_teacher_reply)
    LinearLayout ll_teacher_reply;
    @Bind(R.id.ll_student_comment)
    LinearLayout ll_student_comment;
    @Bind(R.id.ratingbar_attitude)
    ScaleRatingBar ratingbar_attitude;
    @Bind(R.id.ratingbar_specialty)
    ScaleRatingBar ratingbar_specialty;
    @Bind(R.id.tv_total_score)
    TextView tv_total_score;
    @Bind(R.id.sdv_teacher_icon)
    SimpleDraweeView sdv_teacher_icon;
    @Bind(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @Bind(R.id.tv_teacher_c_time)
    TextView tv_teacher_c_time;
    @Bind(R.id.tv_advise_content)
    TextView tv_advise_content;
    @Bind(R.id.tv_lose_score)
    TextView tv_lose_score;
    @Bind(R.id.tv_get_score)
    TextView tv_get_score;
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.tv_class)
    TextView tv_class;
    @Bind(R.id.tv_draft)
    TextView tv_draft;
    @Bind(R.id.tv_nick_name)
    TextView tv_nick_name;
    @Bind(R.id.sv_container)
    ScrollView   sv_container;
    @Bind(R.id.tv_comp_title)
    TextView     tv_comp_title;
    /**
     * Although the name starts with tv_, this is a WebView. loadWebContent fills it with the
     * composition body as HTML.
     */
    @Bind(R.id.tv_content)
    WebView      tv_content;
    /**
     * Shows the student's ask text. The text is set even when rl_ask is hidden.
     */
    @Bind(R.id.tv_news_content)
    FolderTextView tv_news_content;
    @Bind(R.id.sdv_image1)
    SimpleDraweeView sdv_image1;
    @Bind(R.id.sdv_image2)
    SimpleDraweeView sdv_image2;
    @Bind(R.id.sdv_image3)
    SimpleDraweeView sdv_image3;
    @Bind(R.id.tv_comp_upload_time)
    TextView         tv_comp_upload_time;
    @Bind(R.id.tv_score_stage)
    TextView         tv_score_stage;
    @Bind(R.id.lv_evaluate_result)
    MeasureListView  lv_evaluate_result;
    @Bind(R.id.tv_title)
    TextView         tv_title;
    @Bind(R.id.ll_img)
    LinearLayout     ll_img;
    @Bind(R.id.rl_ask)
    RelativeLayout   rl_ask;

    @Bind(R.id.tv_voice_time)
    TextView tv_voice_time;

    @Bind(R.id.tv_voice_comment)
    TextView tv_voice_comment;

    @Bind(R.id.tv_voice_score_stage)
    TextView tv_voice_score_stage;

    @Bind(R.id.ll_voice_comment)
    LinearLayout ll_voice_comment;

    @Bind(R.id.ll_pc_comment)
    LinearLayout ll_pc_comment;

    @Bind(R.id.rb_very)
    RadioButton rb_very;

    @Bind(R.id.rb_satisfy)
    RadioButton rb_satisfy;

    @Bind(R.id.rb_no_satisfy)
    RadioButton rb_no_satisfy;


    /**
     * Rebuilt on every renderData. The image click listeners read this same list, so the index
     * they pass matches the viewer's position.
     */
    private List<String> imageUrls = new ArrayList<>();
    EvaluateResultAdapter evaluateAdapter;
    CommentDetailPresenter presenter;
    /**
     * Taken from the teacher part of the loaded details and sent with each reply. It stays empty
     * until the first renderData.
     */
    String teacherId = "";
    /**
     * Remote address of the voice comment, used only when the local cached file does not exist
     * yet.
     */
    String voiceUrl = "";
    String blankText = "";
    private boolean destroyed = false;
    /**
     * Defaults to "0", which checkVoiceFile treats as having no composition. initLayout replaces
     * it with the intent extra.
     */
    private String compId = "0";
    private long recordLimitSeconds = 3 * 60;
    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the views exist to be found.
        // initView must come before initLayout, because renderData uses evaluateAdapter and
        // playback uses voicePlayer.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_comp_detail);
        setStatusBarColor(R.color.White);
        ButterKnife.bind(this);
        initView();
        initLayout();
    }

    /**
     * Sets up the parts that do not depend on the loaded data: the evaluation list adapter, the
     * page title and the voice player.
     */
    private void initView() {
        evaluateAdapter = new EvaluateResultAdapter(this);
        lv_evaluate_result.setAdapter(evaluateAdapter);
        tv_title.setText("作文详情");

        voicePlayer = new TimedMediaPlayer(null);
        // When a clip finishes playing by itself, this clears playing and stops the animation, so
        // the next tap on rl_play_voice starts playback again instead of stopping it.
        voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                resetVoiceState();
            }
        });


    }

    /**
     * 加载WebView中的作文内容
     * @param content
     */
    private void loadWebContent(String content){
        // The encoding settings come before loadData, and the MIME type passed to loadData carries
        // the charset, so that non-ASCII composition text displays correctly.
        tv_content.getSettings().setDefaultTextEncodingName("UTF-8") ;
        tv_content.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        tv_content.loadData(MessageUtil.getWebViewContent(content),"text/html; charset=UTF-8", null);
        // Empty content is still loaded, but the view is hidden, so no blank web area is left in
        // the scroll view.
        tv_content.setVisibility(TextUtils.isEmpty(content)?View.GONE:View.VISIBLE);
    }

    /**
     * 点评完成的细节数据
     * @param bean
     */
    @Override
    public void renderData(final CommentCompDetailBean bean) {
        // teacherBean and compBean are read without null checks, so the details must always
        // include both. praiseBean is optional and is checked before use.
        teacherId = bean.teacherBean.tid;
        voiceUrl = bean.compBean.voice;
        // Concatenating with "" turns numbers into text, and turns a null field into the text
        // "null".
        tv_voice_time.setText(bean.compBean.recordTime+"");
        tv_voice_comment.setText(TextUtils.isEmpty(bean.compBean.suggest)?"无":bean.compBean.suggest+"");
        loadWebContent(bean.compBean.content);

        // The ask row is shown only when ask has text. An empty ask shows "" in tv_news_content.
        rl_ask.setVisibility(TextUtils.isEmpty(bean.compBean.ask)? View.GONE:View.VISIBLE);
        tv_news_content.setText(TextUtils.isEmpty(bean.compBean.ask)?"":bean.compBean.ask);
        tv_comp_title.setText(bean.compBean.title+"");
        tv_nick_name.setText(bean.compBean.stu_nick+"");
        tv_draft.setText(bean.compBean.draft+"");
        tv_score.setText(bean.compBean.score+"");
        tv_class.setText(GradeMaps.gradeNames.get(bean.compBean.grade)+"");
        //No.1 图片显示
        sdv_image1.setVisibility(TextUtils.isEmpty(bean.compBean.image1)?View.GONE:View.VISIBLE);
        sdv_image2.setVisibility(TextUtils.isEmpty(bean.compBean.image2)?View.GONE:View.VISIBLE);
        sdv_image3.setVisibility(TextUtils.isEmpty(bean.compBean.image3)?View.GONE:View.VISIBLE);
        // Each non-empty image is appended to imageUrls and opens the viewer at its index there.
        imageUrls.clear();
        if(!TextUtils.isEmpty(bean.compBean.image1)){
            sdv_image1.setImageURI(Uri.parse(bean.compBean.image1));
            imageUrls.add(bean.compBean.image1);
            sdv_image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at tap time. For example, if image1 is empty and
                    // image2 and image3 are set, imageUrls is [image2, image3], so tapping
                    // sdv_image3 opens the viewer at 1. If two URLs are the same, indexOf returns
                    // the first one.
                    showTheImageDetail(imageUrls,imageUrls.indexOf(bean.compBean.image1));
                }
            });
        }
        if(!TextUtils.isEmpty(bean.compBean.image2)){
            sdv_image2.setImageURI(Uri.parse(bean.compBean.image2));
            imageUrls.add(bean.compBean.image2);
            sdv_image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTheImageDetail(imageUrls,imageUrls.indexOf(bean.compBean.image2));
                }
            });
        }
        if(!TextUtils.isEmpty(bean.compBean.image3)){
            sdv_image3.setImageURI(Uri.parse(bean.compBean.image3));
            imageUrls.add(bean.compBean.image3);
            sdv_image3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTheImageDetail(imageUrls,imageUrls.indexOf(bean.compBean.image3));
                }
            });
        }
        // The whole image row collapses when none of the three URLs is non-empty.
        ll_img.setVisibility(imageUrls.size()==0?View.GONE:View.VISIBLE);
        tv_comp_upload_time.setText(bean.compBean.stime+"");
        //设置学生点评评分等
        // Case demos pass showStuComment=false, which hides the block.
        if(bean.praiseBean!=null && !TextUtils.isEmpty(bean.praiseBean.smessage)
                && getIntent().getBooleanExtra("showStuComment", true)){
            ll_student_comment.setVisibility(View.VISIBLE);
        }else{
            ll_student_comment.setVisibility(View.GONE);
        }
        // The text comment fields are filled in whether or not the voice layout is the one shown.
        tv_get_score.setText(bean.compBean.scoring+"");
        tv_lose_score.setText(bean.compBean.points+"");
        tv_advise_content.setText(TextUtils.isEmpty(bean.compBean.suggest)?"无":bean.compBean.suggest+"");
        tv_teacher_c_time.setText(bean.teacherBean.time+"");
        tv_teacher_name.setText(bean.teacherBean.name+"");
        sdv_teacher_icon.setImageURI(Uri.parse(bean.teacherBean.url));
        // Both stage views get the same text, because setCommentLayout makes only one of the two
        // comment blocks visible.
        tv_score_stage.setText(bean.compBean.score_stage);
        tv_voice_score_stage.setText(bean.compBean.score_stage);

        //设置学生评价
        if(bean.praiseBean!=null){
            renderPraise(bean);
        }
        //填充评测结果
        fillEvaluateResults(bean);

        //判断点评方式是否是语音形式
        boolean isVoice = !TextUtils.isEmpty(bean.compBean.voice);
        // Voice mode is chosen only by a non-empty compBean.voice. The score and suggestion views
        // in the hidden block are still filled.
        setCommentLayout(isVoice);
    }

    /**
     * 评测方式的切换
     * @param isVoice 是否是语音点评
     */
    private void setCommentLayout(boolean isVoice){
        // The two blocks are always set to opposite visibility, so exactly one of them is shown.
        ll_pc_comment.setVisibility(isVoice?View.GONE:View.VISIBLE);
        ll_voice_comment.setVisibility(!isVoice?View.GONE:View.VISIBLE);
    }

    /**
     * 点评完成的学生评价数据
     */
    public void renderPraise(CommentCompDetailBean bean) {
        // Called only when praiseBean is non-null. The student avatar is set only when stu_head
        // has text, so an empty value keeps whatever image the view already had.
        if(!TextUtils.isEmpty(bean.compBean.stu_head))
        sdv_student_icon.setImageURI(Uri.parse(bean.compBean.stu_head));
        tv_total_score.setText(bean.praiseBean.ave+"");
        tv_stu_com_time.setText(bean.praiseBean.atime+"");
        tv_stu_nick.setText(bean.compBean.stu_nick+"");

        // With no teacher reply yet, the reply button is offered. Once tmessage exists, the reply
        // is shown and the button is hidden, so after a successful reply and reload the button
        // disappears.
        if(TextUtils.isEmpty(bean.praiseBean.tmessage)){
            ll_teacher_reply.setVisibility(View.GONE);
            tv_reply.setVisibility(View.VISIBLE);
        }else{
            ll_teacher_reply.setVisibility(View.VISIBLE);
            tv_reply.setVisibility(View.GONE);
            tv_teacher_msg_reply.setText(bean.praiseBean.tmessage+"");
        }
        tv_stu_com_content.setText(bean.praiseBean.smessage+"");

        // The defaults 2, 1 and 1 apply to any level that is not parsed. The parses run in order,
        // so one failure keeps the earlier values. For example, sati "3" with prof "x" gives
        // satisLevel 3, proLevel 1 and attLevel 1.
        int satisLevel = 2,proLevel = 1,attLevel = 1;
        try {
            //评论评分
            satisLevel = Integer.parseInt(bean.praiseBean.sati);
            proLevel = Integer.parseInt(bean.praiseBean.prof);
            attLevel = Integer.parseInt(bean.praiseBean.attit);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Only 1, 2 and 3 check a radio button. Any other value leaves all three buttons as they
        // were.
        switch (satisLevel){
            case 1:
                rb_very.setChecked(true);
                break;
            case 2:
                rb_satisfy.setChecked(true);
                break;
            case 3:
                rb_no_satisfy.setChecked(true);
                break;
        }
        // The same parsed numbers drive both the "分" labels and the star bars, so the two always
        // agree.
        tv_att_score.setText(attLevel+"分");
        tv_spe_score.setText(proLevel+"分");
        ratingbar_attitude.setRatingFloat(attLevel);
        ratingbar_specialty.setRatingFloat(proLevel);
    }

    /**
     * 全屏查看图片
     * @param imageUrls
     * @param position
     */
    public void showTheImageDetail(List<String> imageUrls,int position){
        // The formatter returns each string unchanged, because the list already holds URLs.
        // activityInstance comes from BaseActivity.
        ImageViewerBuilder builder = new ImageViewerBuilder<>(activityInstance, imageUrls)
                .setFormatter(new ImageUrlFormatter<String>() {
                    @Override
                    public String format(String url) {
                        return url;
                    }
                }).allowSwipeToDismiss(true).setStartPosition(position).hideStatusBar(true);
        // show the ImageViewer
        builder.show();

    }


    @Override
    protected void initLayout() {
        // Runs once, from onCreate. A successful reply reloads through the same presenter.
        presenter = new CommentDetailPresenter(this);
        presenter.resume();
        // getStringExtra returns null when the extra is missing. The request is made only for a
        // non-empty id, so without one the screen stays unfilled.
        compId = getIntent().getStringExtra("compId");
        if (!TextUtils.isEmpty(compId))
            presenter.requestCommentCompDetail(compId);

    }

    /**
     * 播放语音、回复与返回的点击处理
     */
    @OnClick({R.id.rl_play_voice, R.id.tv_reply, R.id.rl_back})
    public void onClick(View view) {
        // rl_play_voice works as a toggle: it stops playback while playing is true, and otherwise
        // starts the check, download or play path.
        switch (view.getId()) {
            case R.id.rl_play_voice:
                if (playing) {
                    stopVoice();
                } else {
                    checkVoiceFile();
                }
                break;
            case R.id.tv_reply:
                showReplyDialog();
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 显示回复窗口
     */
    private void showReplyDialog() {
        // A single-input dialog with a cancel button and a confirm button. Tapping outside it does
        // not close it, but the back key does.
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setTitle("回复")
                .setInputHint("请输入回复内容")
                .configInput(new ConfigInput() {
                    @Override
                    public void onConfig(InputParams params) {

                    }
                })
                .setNegative("取消", null,0)
                .setPositiveInput("确定", new OnInputClickListener() {
                    @Override
                    public void onClick(String text, View v) {
                        // Rapid repeat confirms are dropped, so one tap sends one submitComment
                        // and shows one loading dialog.
                        if(!FastClickUtils.isFastDoubleClick()){
                            String compId = getIntent().getStringExtra("compId");
                            // The loading dialog is closed again by replySuccess or replyFail.
                            showLoadingDialog("提交中...");
                            presenter.submitComment(compId,text,teacherId);
                        }
                    }
                })
                .show();
    }

    @Override
    public void replySuccess() {
        // Reloading the details lets renderPraise pick up the new tmessage, which shows the reply
        // and hides tv_reply.
        dismissLoadingDialog();
        presenter.requestCommentCompDetail(compId);
    }

    @Override
    public void replyFail(String msg) {
        dismissLoadingDialog();
        showToast(msg);
    }

    /**
     * This screen only shows compositions that already have a comment, so the variant for
     * uncommented details does nothing here.
     */
    @Override
    public void renderData(UnCommentCompDetailBean bean) {
    }

    /**
     * 填充评测结果
     * @param data
     */
    private void fillEvaluateResults(CommentCompDetailBean data) {
        // A row is added only for each dimension whose ca text is non-empty, in the order content,
        // language, structure, writing. When stage is "高中", the second and third labels become
        // "表达" and "特征". For example, a 高中 composition with only content_ca and language_ca set
        // gives two rows, "内容" and "表达".
        List<EvaluateResultBean> datas = new ArrayList<EvaluateResultBean>();
        CommentCompBean bean = data.compBean;
        if(bean!=null){
            if(!TextUtils.isEmpty(bean.content_ca))
                datas.add(new EvaluateResultBean("内容",bean.content_ca,bean.content_level));
            if(!TextUtils.isEmpty(bean.language_ca))
                datas.add(new EvaluateResultBean("高中".equals(bean.stage)?"表达":"语言",bean.language_ca,bean.language_level));
            if(!TextUtils.isEmpty(bean.structure_ca))
                datas.add(new EvaluateResultBean("高中".equals(bean.stage)?"特征":"结构",bean.structure_ca,bean.structure_level));
            if(!TextUtils.isEmpty(bean.writing_ca))
                datas.add(new EvaluateResultBean("卷面",bean.writing_ca,bean.writing_level));

            // The list is replaced in full on each load, so rows from an earlier load do not build
            // up.
            evaluateAdapter.setData(datas,false);
        }
    }

    @Override
    public void uploadSuccess() {

    }

    @Override
    public void uploadFail() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void startPlayVoice() {
        if (voicePlayer != null) {
            String commentVoice = VoiceUtil.getCommentVoice(compId + "");
            voicePlayer.play(commentVoice);
            // Any positive value starts the looping animation; the number itself is not used as a
            // duration.
            startAnim(2);
        }
    }

    private void startAnim(final int time) {
        // Requires the background of iv_play_anim to be an AnimationDrawable, otherwise the cast
        // fails.
        voiceAnim = (AnimationDrawable) iv_play_anim.getBackground();
        controlAnimation(voiceAnim, time);
    }

    /**
     * A time of zero or less stops a running animation. A positive time makes the animation loop
     * and starts it only if it is not already running, so repeated calls do not restart it.
     */
    private void controlAnimation(AnimationDrawable voiceAnim, long time) {
        if (voiceAnim != null) {
            if (time <= 0) {
                if (voiceAnim.isRunning()) {
                    voiceAnim.stop();
                }
                return;
            }
            voiceAnim.setOneShot(false);
            if (!voiceAnim.isRunning()) {
                voiceAnim.start();
            }
        }
    }

    @Bind(R.id.iv_play_anim)
    ImageView iv_play_anim;
    private AnimationDrawable voiceAnim;

    private TimedMediaPlayer voicePlayer;
    private boolean playing = false;
    private String modeTag = "cz";

    /**
     * 停止播放声音
     */
    private void stopVoice() {
        // stopPlayer is followed by resetVoiceState because the completion listener may not fire
        // on a manual stop.
        if (voicePlayer != null) {
            voicePlayer.stopPlayer();
            resetVoiceState();
        }
    }

    /**
     * selectDrawable(0) returns the icon to its first frame. Both the stop and the frame reset
     * happen only if the animation was running.
     */
    private void resetVoiceState() {
        playing = false;
        if (voiceAnim != null && voiceAnim.isRunning()) {
            voiceAnim.stop();
            voiceAnim.selectDrawable(0);
        }
    }

    public void checkVoiceFile() {
        // Gives up when there is no real composition id, leaving playing unchanged.
        if (TextUtils.isEmpty(compId + "") || "0".equals(compId)) {
            return;
        }
        if (playing) {
            return;
        }
        // playing is set before a possibly long download, so a tap while the download is in
        // progress goes to stopVoice in onClick instead of starting a second download.
        playing = true;
        String filePath = VoiceUtil.getCommentVoice(compId + "");
        // A file downloaded earlier is reused. Otherwise the presenter is asked to fetch voiceUrl
        // into the same path.
        if (new File(filePath).exists()) {
            startPlayVoice();
        } else {
            presenter.downLoadVoiceFile(filePath, voiceUrl);
        }
    }

    @Override
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public void onDestroy() {
        // Playback is stopped here so audio does not continue after the screen is gone. The
        // animation and flag are then reset, and the presenter is released.
        super.onDestroy();
        if (voicePlayer != null) {
            if (voicePlayer.isPlaying()) {
                voicePlayer.stopPlayer();
            }
        }
        destroyed = true;
        resetVoiceState();
        presenter.destroy();
    }
}
