/*
 * Mutable holder for transfer progress. It tracks bytes read so far, the total content length and
 * a done flag, each exposed through a plain getter and setter.
 */
package com.dormera.teacher.bean.event;

public class ProgressInfo {

  private long bytesRead;
  private long contentLength;
  private boolean done;

  public long getBytesRead() {
    return bytesRead;
  }

  public void setBytesRead(long bytesRead) {
    this.bytesRead = bytesRead;
  }

  public long getContentLength() {
    return contentLength;
  }

  public void setContentLength(long contentLength) {
    this.contentLength = contentLength;
  }

  public boolean isDone() {
    return done;
  }

  public void setDone(boolean done) {
    this.done = done;
  }
}
