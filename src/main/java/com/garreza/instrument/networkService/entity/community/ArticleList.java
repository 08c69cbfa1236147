/*
 * Holds one community article with getters and setters. Every string getter and getCommentList
 * replace null with "" or a new empty list, while the int fields read 0 when unset.
 */
package com.garreza.instrument.networkService.entity.community;

import java.util.ArrayList;
import java.util.List;

/**
 * A community article. images is a comma-separated list of image addresses, or one video
 * address. itemViewType is set on the client from images. getCommentList never returns null.
 */
public class ArticleList {

    private int id;
    /**
     * The field is spelled avator, and its getter and setter keep that spelling.
     */
    private String avator;
    private String nickName;
    private String text;
    /**
     * The creation time is kept as the text received, with no parsing here.
     */
    private String createTime;
    /**
     * getImages returns "" when unset, so an empty string means there are no images.
     */
    private String images;
    /**
     * isLike is an int flag, not a boolean, so it reads 0 when unset.
     */
    private int isLike;
    private int likeNumber;
    private List<CommentList> commentList;
    /**
     * This is the only field that is not filled from the images text here; it must be set by
     * whoever classifies the article.
     */
    private int itemViewType;

    public ArticleList() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvator() {
        return avator == null ? "" : avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public List<CommentList> getCommentList() {
        // With a null field each call builds a new empty list, so adding to the result does not
        // change the article. Use setCommentList instead.
        return commentList == null ? new ArrayList<>() : commentList;
    }

    public void setCommentList(List<CommentList> commentList) {
        this.commentList = commentList;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
