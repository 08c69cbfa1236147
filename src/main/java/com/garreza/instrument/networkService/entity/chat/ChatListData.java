package com.garreza.instrument.networkService.entity.chat;

/**
 * One row of the advisory chat, and also the answer of getAnswerByKeyWord (text, link, img).
 * itemViewType (101 reply, 102 own message) and messageType (0 text, 1 link, 2 image) are set
 * on the client. The getters return the fields as they are, so text can be null.
 */
public class ChatListData {

    private String text;
    private String link;
    private String img;
    private int itemViewType;
    private int messageType;

    public ChatListData() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
