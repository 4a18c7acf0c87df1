package com.dormera.teacher.mvp.view;

import com.dormera.teacher.bean.CommentCompDetailBean;
import com.dormera.teacher.bean.UnCommentCompDetailBean;

//点评详情View
public interface CommentDetailView {
    void showLoading();

    void hideLoading();

    /**
     * Overloaded by bean type: one for a commented composition, the other for an uncommented one.
     */
    void renderData(CommentCompDetailBean commentDetailBean);

    void renderData(UnCommentCompDetailBean unCommentDetailBean);

    void startPlayVoice();

    void setPlaying(boolean isPlaying);

    void uploadSuccess();

    void uploadFail();

    void replySuccess();

    /**
     * Unlike uploadFail, a failed reply or detail load hands the view a message to show.
     */
    void replyFail(String info);
}
