/*
 * Commit result: success carries no data, failure carries a message to show.
 */
package com.dormera.teacher.mvp.view;

public interface CommitView {
    void commitSuccess();
    void commitFail(String info);
}
