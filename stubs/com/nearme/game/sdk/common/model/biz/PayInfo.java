// Stand-in for the game-center SDK's pay order.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {

    private final String attach;
    private final int amount;
    private String productName;
    private String productDesc;

    /**
     * The order argument is ignored in this stub, while the SDK's PayInfo keeps it as the order
     * number.
     */
    public PayInfo(String order, String attach, int amount) {
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    @Override
    public String toString() {
        return productName + " (" + productDesc + ") " + amount + " attach=" + attach;
    }
}
