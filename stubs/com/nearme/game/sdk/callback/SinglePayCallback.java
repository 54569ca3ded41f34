// Stand-in for the game-center SDK's pay callback.
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int statusCode);

    void onCallCarrierPay(PayInfo payInfo, boolean delaySelectSMSPay);
}
