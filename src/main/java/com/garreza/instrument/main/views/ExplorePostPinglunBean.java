/*
 * Plain holder for one comment: each field has a getter and a setter that store and return the
 * value unchanged. Unset strings and UserBean references read as null, and unset numbers read as
 * 0.
 */
package com.garreza.instrument.main.views;

/**
 * A comment as the comment view shows it. altnickname, altuserid and replyUser are set when the
 * comment replies to another user. creattime is in milliseconds.
 */
public class ExplorePostPinglunBean {

    private int id;
    /**
     * userid is an int, while altuserid and UserBean's user id are strings, so comparing the
     * author with a reply target needs a conversion.
     */
    private int userid;
    /**
     * The author's name is kept both here and in commentsUser, and nothing in this class keeps the
     * two in step.
     */
    private String usernickname;
    private String content;
    private long creattime;
    private String altnickname;
    private String altuserid;
    /**
     * commentsUser and replyUser are separate objects. Setting one never changes the other or the
     * plain name and id fields.
     */
    private UserBean commentsUser;
    private UserBean replyUser;
    private int friendid;

    public ExplorePostPinglunBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsernickname() {
        return usernickname;
    }

    public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreattime() {
        return creattime;
    }

    public void setCreattime(long creattime) {
        this.creattime = creattime;
    }

    public String getAltnickname() {
        return altnickname;
    }

    public void setAltnickname(String altnickname) {
        this.altnickname = altnickname;
    }

    public String getAltuserid() {
        return altuserid;
    }

    public void setAltuserid(String altuserid) {
        this.altuserid = altuserid;
    }

    public UserBean getCommentsUser() {
        return commentsUser;
    }

    public void setCommentsUser(UserBean commentsUser) {
        this.commentsUser = commentsUser;
    }

    public UserBean getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(UserBean replyUser) {
        this.replyUser = replyUser;
    }

    public int getFriendid() {
        return friendid;
    }

    public void setFriendid(int friendid) {
        this.friendid = friendid;
    }
}
