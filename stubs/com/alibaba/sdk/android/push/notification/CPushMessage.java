/* Stand-in for Alibaba Cloud push's CPushMessage in this build: a pushed message's title and content. */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "CPushMessage{title=" + title + ", content=" + content + "}";
    }
}
