/*
 * Holds one article comment with getters and setters. Every string getter returns "" for null, so
 * callers never see a null string from it, while the int fields read 0 when unset.
 */
package com.garreza.instrument.networkService.entity.community;

/**
 * A comment of an article. replyUserId and replyUserName are set only when the comment answers
 * another user's comment.
 */
public class CommentList {

    private int id;
    /**
     * articleId ties the comment to an article's id. Both are ints, so they can be compared
     * directly.
     */
    private int articleId;
    private int userId;
    private String userName;
    private String comment;
    private String createTime;
    private int isShow;
    /**
     * replyUserId is a string while userId is an int, so matching a reply to an author needs a
     * conversion.
     */
    private String replyUserId;
    private String replyUserName;
    private String replyUserAvatar;

    public CommentList() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getReplyUserId() {
        // Because null becomes "", an empty result is the way to tell that the comment answers no
        // one.
        return replyUserId == null ? "" : replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName == null ? "" : replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getReplyUserAvatar() {
        // Like the other reply getters, this one gives "" when there is no reply, so an image
        // loader receives an empty address rather than null.
        return replyUserAvatar == null ? "" : replyUserAvatar;
    }

    public void setReplyUserAvatar(String replyUserAvatar) {
        this.replyUserAvatar = replyUserAvatar;
    }
}
