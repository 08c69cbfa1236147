package com.garreza.instrument.networkService.entity.community;

/**
 * A cart line: the goods, its spec id and quantity. selected and still1 (a reduce at quantity 1)
 * are kept on the client.
 */
public class CartList {

    private int id;
    private int specId;
    private int num;
    private GoodsList goods;
    private boolean selected;
    private boolean still1;

    public CartList() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public GoodsList getGoods() {
        return goods;
    }

    public void setGoods(GoodsList goods) {
        this.goods = goods;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isStill1() {
        return still1;
    }

    public void setStill1(boolean still1) {
        this.still1 = still1;
    }
}
