/*
 * Connects the BaseSdk lifecycle to the HMS game, account, update and in-app purchase clients: it
 * covers init, sign-in, consumable payment, recovery of unfinished purchases, the real-name check
 * and play-session events. Sign-in and payment both leave through startActivityForResult or
 * startResolutionForResult and come back through onActivityResult, which dispatches on three
 * request codes. A paid purchase is verified in checkOrder by PayResultUtil, then consumed in
 * finishOrder and reported through onSdkPayFinish. mPlayersClient, mPlayerId and mTransactionId
 * are set by sign-in and GAMEBEGIN and are read by the real-name check, GAMEEND and the
 * resume/pause hooks.
 */
package com.prinotro.sdk.channel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.support.log.common.Base64;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.prinotro.sdk.base.common.BaseSdk;
import com.prinotro.sdk.base.model.OrderInfo;
import com.prinotro.sdk.base.model.PaymentInfo;
import com.prinotro.sdk.base.model.SdkParams;
import com.prinotro.sdk.base.utils.LogUtil;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelSdk extends BaseSdk {

    /**
     * Request codes for the activity and resolution screens this class starts; onActivityResult
     * routes on them, so they must stay distinct from one another.
     */
    private static final int SIGN_IN_INTENT = 3000;
    private static final int PAY_PROTOCOL_INTENT = 3001;
    private static final int PAY_INTENT = 3002;
    /**
     * Fallback for the failcause extra in checkUpdate when the update intent does not carry it; it
     * is only logged.
     */
    private static final int DEFAULT_VALUE = 3010;

    /**
     * Assigned in getCurrentPlayerInfo and cleared in logout; a non-null value is what onResume,
     * onPause and checkUserInfo treat as a signed-in player.
     */
    private PlayersClient mPlayersClient;
    private String mPlayerId;
    /**
     * Set from the transactionId field of the GAMEBEGIN response; it is sent back as the GAMEEND
     * id and passed to getPlayerExtraInfo.
     */
    private String mTransactionId;
    private BuoyClient mBuoyClient;

    /**
     * Kept because the pay flow continues in callbacks: startPay reads these from the isEnvReady
     * listener and again after a resolution screen returns. Each doSdkPay call overwrites them.
     */
    private PaymentInfo mPaymentInfo;
    private OrderInfo mOrderInfo;
    /**
     * Base64 X.509 RSA key taken from the init params; doCheck returns false while it is null, so
     * startPay does not open the pay screen before doSdkInit has stored it.
     */
    private String mPayPublicKey;

    /**
     * Left empty: each result in this class is reported from the task listener that produces it.
     */
    @Override
    public void initSdkCallBack() {

    }

    @Override
    public void doSdkInit(Activity activity, SdkParams sdkParams) {

        // Stored before anything else so the key is ready before any payment can start.
        mPayPublicKey = sdkParams.getString("PayPublicKey");
        JosAppsClient appsClient = JosApps.getJosAppsClient(activity,null);
        appsClient.init();

        mBuoyClient = Games.getBuoyClient(activity);

        // checkUpdate uses mActivity rather than the activity parameter and runs asynchronously,
        // so onSdkInitSuccess is reported at once without waiting for the update check.
        checkUpdate();
        onSdkInitSuccess();
    }

    @Override
    public void doSdkLogin() {
        // Default game sign-in params; the result comes back with SIGN_IN_INTENT, and
        // onActivityResult passes it to handleSignInResult.
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                .createParams();
        HuaweiIdAuthService service = HuaweiIdAuthManager.getService(mActivity, authParams);
        mActivity.startActivityForResult(service.getSignInIntent(), SIGN_IN_INTENT);
    }

    private void showLog(String d){
        LogUtil.info(d);
    }

    @Override
    public void doSdkPay(PaymentInfo paymentInfo, OrderInfo info) {

        this.mPaymentInfo = paymentInfo;
        this.mOrderInfo = info;

        // isEnvReady gates the purchase, and only its success path calls startPay. On failure the
        // status code is only logged, with fixed texts for 0 and 60050 and nothing for other
        // codes.
        Task<IsEnvReadyResult> task = Iap.getIapClient(mActivity).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                // 获取返回码
                showLog("Obtain the execution result==="+result.getReturnCode());
                startPay();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException)e;
                    Status status = apiException.getStatus();
                    switch (status.getStatusCode()) {
                        case 0:
                            showLog("支持支付");
                            break;
                        case 60050:
                            showLog("user not login ");
                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }

    private void startPay(){
        // Guards against startPay running from PAY_PROTOCOL_INTENT before any doSdkPay has stored
        // the payment fields.
        if (mPaymentInfo == null || mOrderInfo == null){
            LogUtil.warning("支付参数异常");
            return;
        }
        showLog("startPay>>>>>>");
        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
        // Currency CNY and country CN are fixed, so the amount is always read as yuan.
        req.setCurrency("CNY");
        // The order id goes into the developer payload so it travels with the purchase data that
        // the later checks receive.
        req.setDeveloperPayload(this.mOrderInfo.getOrderId());
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        req.setSdkChannel("1");
        req.setProductName(this.mPaymentInfo.getProductName());
        // The amount is turned into a two-decimal string by appending ".00"; a getAmount() of 6 is
        // sent as "6.00".
        String price =mPaymentInfo.getAmount()+".00";
        req.setAmount(price);
        req.setProductId(mPaymentInfo.getProductId());
        req.setServiceCatalog("X6");
        req.setCountry("CN");

        IapClient iapClient = Iap.getIapClient(mActivity);
        Task<PurchaseIntentResult> task = iapClient.createPurchaseIntentWithPrice(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // 接收用户创建的订单返回结果
                showLog("startPay>>>success>>>"+result.toString());
                String inAppPurchaseData = result.getPaymentData();
                String inAppPurchaseDataSignature = result.getPaymentSignature();
                // The payment data returned with the intent must verify against mPayPublicKey.
                // Only when it verifies and the status carries a resolution is the pay screen
                // launched, with PAY_INTENT so that handlePayResult receives its outcome.
                if (doCheck(inAppPurchaseData,inAppPurchaseDataSignature,mPayPublicKey)){
                    Status status = result.getStatus();
                    if (status.hasResolution()) {
                        try {
                            status.startResolutionForResult(mActivity,PAY_INTENT);
                        } catch (IntentSender.SendIntentException exp) {

                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 任务执行失败，根据返回码进行相应的处理。
                showLog("startPay>>>fail>>>"+e.toString());
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException)e;
                    int returnCode = apiException.getStatusCode();

                    // -1 and 60051 are handled as a possible unfinished earlier purchase: the user
                    // sees a toast and checkMissOrder looks for owned purchases to deliver.
                    switch (returnCode){
                        case -1:
                        case 60051://掉单检查。
                            String info = "支付异常，正在检查是否存在掉单情况";
                            showTip(info);
                            checkMissOrder();
                            break;
                        // For 60050 and 60055 the SDK's own resolution screen is started with
                        // PAY_PROTOCOL_INTENT; when it returns with data, onActivityResult calls
                        // startPay again with the stored fields.
                        case 60050:
                        case 60055://交由用户处理后重新支付
                            Status status = apiException.getStatus();
                            if (status.hasResolution()) {
                                try {
                                    status.startResolutionForResult(mActivity,PAY_PROTOCOL_INTENT);
                                } catch (IntentSender.SendIntentException exp) {

                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Runs after each login and after a -1 or 60051 pay failure. Any purchase it finds goes
     * through checkOrder, so onSdkPayFinish can fire without a doSdkPay in the current session.
     */
    private void checkMissOrder(){
        String info = "正在检查是否存在掉单情况";
        LogUtil.warning(info);
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        // Only consumables are queried, the same price type that startPay requests.
        ownedPurchasesReq.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(mActivity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // A null result or data list means there is nothing to recover.
                if (result == null || result.getInAppPurchaseDataList() == null){
                    return;
                }
                // The data list and the signature list are read in parallel by index, so the
                // signature at i must belong to the data at i.
                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                    String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                    String inAppSignature = result.getInAppSignature().get(i);
                    try {
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                        int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                        // Only entries with purchase state 0 go to checkOrder. An entry that fails
                        // to parse is logged, and the loop moves on to the next one.
                        if (purchaseState == 0){
                            checkOrder(inAppPurchaseData,inAppSignature);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException)e;
                    int returnCode = apiException.getStatusCode();
                    LogUtil.warning("查询掉单情况失败，code="+returnCode);
                }
            }
        });
    }

    /**
     * Posts to the UI thread so the toast can be requested from any task listener; it does nothing
     * when there is no activity.
     */
    private void showTip(final String info){
        if (mActivity == null){
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity,info,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.info("onActivityResult>>>>requestCode==" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        // resultCode is not checked, and each handler decides from the intent contents. A null
        // intent is only logged, even for PAY_PROTOCOL_INTENT, so no payment retry happens in that
        // case.
        if (data != null){
            switch (requestCode){
                case SIGN_IN_INTENT:
                    handleSignInResult(data);
                    break;
                case PAY_PROTOCOL_INTENT:
                    // The resolution screen has returned, so the purchase is retried with the
                    // fields kept from doSdkPay.
                    startPay();
                    break;
                case PAY_INTENT:
                    handlePayResult(data);
                    break;
                default:
                    break;
            }
        }else {
            LogUtil.warning("onActivityResult,data is null");
        }
    }

    private void handlePayResult(Intent data){
        // 解析支付结果
        PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(mActivity).parsePurchaseResultInfoFromIntent(data);
        showLog("handlePayResult======"+purchaseResultInfo.getReturnCode());
        String inAppPurchaseData;
        String inAppPurchaseDataSignature;
        // Only return code 0 moves on to verifying the order; any other code ends the flow here.
        switch(purchaseResultInfo.getReturnCode()) {
            case 0:
                // 支付成功，查询订单状态
                inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                showLog("handlePayResult=====pay success=inAppPurchaseData="+inAppPurchaseData);
                showLog("handlePayResult=====pay success=inAppPurchaseDataSignature="+inAppPurchaseDataSignature);
                // Both the data and its signature are passed on, because PayResultUtil verifies
                // them together.
                checkOrder(inAppPurchaseData,inAppPurchaseDataSignature);
                break;
            default:
                break;
        }
    }

    /**
     * PayResultUtil decides whether the purchase counts as delivered. On paySuccess the purchase
     * is consumed and then reported. On payFail it is reported as failed and left unconsumed, so a
     * later checkMissOrder can find it again.
     */
    private void checkOrder(String inAppPurchaseData,String inAppPurchaseDataSignature){
        LogUtil.warning("查询订单状态。。。");
        PayResultUtil payResultUtil = new PayResultUtil();
        payResultUtil.check(inAppPurchaseData, inAppPurchaseDataSignature, new PayResultUtil.Callback() {
            @Override
            public void paySuccess(String inAppPurchaseData) {
                LogUtil.warning("发货成功");
                // finishOrder only starts the consume request, so onSdkPayFinish is reported
                // without waiting for the consume result.
                finishOrder(inAppPurchaseData);
                onSdkPayFinish(inAppPurchaseData);
            }

            @Override
            public void payFail() {
                LogUtil.warning("发货失败");
                onSdkPayFail("check order fail");
            }
        });
    }

    private void finishOrder(String inAppPurchaseData){

        // The purchase token is read from the purchase data JSON; consuming it is what lets the
        // same consumable be bought again.
        String purchaseToken ="";
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
        }catch (JSONException jsone){

        }

        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(mActivity).consumeOwnedPurchase(req);
        // The consume outcome is only logged, with its return code or error status code.
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                LogUtil.warning("确认交易成功");
                LogUtil.warning("确认交易成功>>>code="+result.getReturnCode());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException)e;
                    int returnCode = apiException.getStatusCode();
                    LogUtil.warning("确认交易失败，code="+returnCode);
                }
            }
        });
    }

    private void handleSignInResult(Intent data) {
        // Login is not reported as successful here. Success moves on to the player lookup, and
        // only a failure reports onSdkLoginFail directly.
        Task<AuthHuaweiId> task = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
        task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                // The sign-in is successful, and the authHuaweiId account information is obtained.
                getCurrentPlayerInfo(authHuaweiId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    showLog("signIn failed:" + apiException.getStatusCode());
                }
                onSdkLoginFail("login fail");
            }
        });
    }

    private void getCurrentPlayerInfo(AuthHuaweiId authHuaweiId){

        // 创建PlayersClient对象。
        mPlayersClient = Games.getPlayersClient(mActivity,authHuaweiId);
        // 获取当前玩家信息。
        Task<Player> playerTask = mPlayersClient.getCurrentPlayer();
        playerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                LogUtil.info("getPlayerInfo Success, player info: " + player.toString());
                loginSuccess(player);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    LogUtil.info("getPlayerInfo failed, status: " + ((ApiException) e).getStatusCode());
                }
                // Any failure, including one that is not an ApiException, ends the login with
                // onSdkLoginFail.
                onSdkLoginFail("login fail");
            }
        });
    }

    private void loginSuccess(final Player player){
        // The login result is built and reported on the UI thread, so mPlayerId and mHashMap are
        // written there.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPlayerId = player.getPlayerId();
                showLog("mPlayerId====="+mPlayerId);
                int playerLevel = player.getLevel();
                String playerSsign = player.getPlayerSign();
                String ts = player.getSignTs();
                // mHashMap from BaseSdk is cleared and refilled with four string entries; a player
                // level of 5 is sent as "5".
                mHashMap.clear();
                mHashMap.put("ts",ts);
                mHashMap.put("playerId",mPlayerId);
                mHashMap.put("playerLevel",""+playerLevel);
                mHashMap.put("playerSSign",playerSsign);
                // After login is reported, GAMEBEGIN is sent and owned purchases are checked, so
                // both start only once the player id is known.
                onSdkLoginSuccess(mHashMap);
                LogUtil.warning("用户进入游戏。。。。");
                enterGame();
                checkMissOrder();
            }
        });
    }

    @SuppressLint("NewApi")
    public static boolean doCheck(String content, String sign, String publicKey) {
        boolean result = false;
        if (sign != null && publicKey != null) {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                byte[] encodeByte1 = Base64.decode(publicKey);
                PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodeByte1));
                Signature signature = Signature.getInstance("SHA256WithRSA");
                signature.initVerify(pubKey);
                signature.update(content.getBytes(StandardCharsets.UTF_8));
                byte[] bsign = Base64.decode(sign);
                result =signature.verify(bsign);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void enterGame() {
        if (mPlayerId != null) {
            // Each GAMEBEGIN uses a fresh random UUID, and the server's transactionId, not this
            // UUID, is what GAMEEND later sends.
            String uid = UUID.randomUUID().toString();
            // Call submitPlayerEvent to report the GAMEBEGIN event.
            Task<String> task = mPlayersClient.submitPlayerEvent(mPlayerId, uid, "GAMEBEGIN");
            task.addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.info("enterGame>>>>success="+s);
                    try {
                        JSONObject data = new JSONObject(s);
                        // If the response is not JSON or lacks transactionId, the exception path
                        // keeps the previous mTransactionId.
                        mTransactionId = data.getString("transactionId");
                    } catch (JSONException err) {
                        LogUtil.info("parse jsonArray meet json exception");
                        return;
                    }
                    LogUtil.info("submitPlayerEvent traceId: " + s);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                    if (e instanceof ApiException) {
                        String result = "enterGame>>>>>rtnCode:" + ((ApiException) e).getStatusCode();
                        LogUtil.info(result);
                    }
                }
            });
        }
    }

    @Override
    public void checkRealName() {
        // The real-name result is reported only through onSdkRealNameResult, asynchronously or
        // straight away when no player is signed in.
        checkUserInfo();
    }

    private void checkUserInfo() {
        // mTransactionId holds whatever the last successful GAMEBEGIN returned, and it may still
        // be null here. Before sign-in or after logout there is no players client, and 1 is
        // reported.
        if (mPlayersClient == null) {
            onSdkRealNameResult(1);
            return;
        }
        Task<PlayerExtraInfo> task = mPlayersClient.getPlayerExtraInfo(mTransactionId);
        task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo player) {
                // The result is a coarse age: 20 when the extra info reports an adult, and 1
                // otherwise, including when the info is null.
                int age =1;
                if (player != null) {
                    LogUtil.info("IsRealName: " + player.getIsRealName() + ", " + "IsAdult: " + player.getIsAdult()
                            + ", " + "PlayerId: " + player.getPlayerId() + ", " + "PlayerDuration: " + player.getPlayerDuration());
                    if (player.getIsAdult()){
                        age =20;
                    }
                } else {
                    LogUtil.info("Player extra info is empty.");
                }
               onSdkRealNameResult(age);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                    LogUtil.info("checkUserInfo fail >>>>>"+result);
                }
                // Every failure is reported as 1, the same value used for a minor or missing info.
                onSdkRealNameResult(1);
            }
        });
    }

    private void exitGame(){
        // GAMEEND is sent only when there is a player id and a transaction id from an earlier
        // GAMEBEGIN; its result is only logged.
        if (mPlayerId != null){
            if (mTransactionId != null) {
                // Call submitPlayerEvent to report the GAMEEND event.
                Task<String> task = mPlayersClient.submitPlayerEvent(mPlayerId, mTransactionId,"GAMEEND");
                task.addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.info("submitPlayerEvent traceId: " + s);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            String result = "exitGame>>>>>rtnCode:" + ((ApiException) e).getStatusCode();
                            LogUtil.info(result);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void logout() {
        // exitGame must run before the fields are cleared, because it reads mPlayerId and
        // mPlayersClient.
        exitGame();
        this.mPlayersClient = null;
        this.mPlayerId =null;
        onSdkLogoutGame();
    }

    public void checkUpdate() {
        AppUpdateClient client = JosApps.getAppUpdateClient(mActivity);
        // Only onUpdateInfo acts; the three other callbacks ignore their codes.
        client.checkAppUpdate(mActivity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateStoreError(int i) {

            }

            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // The failure extras are logged whenever the intent is non-null, even when the
                    // intent also carries update info.
                    int rtnCode = intent.getIntExtra("failcause", DEFAULT_VALUE);
                    String rtnMessage = intent.getStringExtra("failreason");

                    LogUtil.warning("检查更新失败，code=" + rtnCode + ",msg=" + rtnMessage);

                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // The update dialog is shown only when the serializable extra really is an
                    // ApkUpgradeInfo.
                    if (info instanceof ApkUpgradeInfo) {
                        ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) info;
                        AppUpdateClient client = JosApps.getAppUpdateClient(mActivity);
                        client.showUpdateDialog(mActivity, upgradeInfo, false);
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {

            }

            @Override
            public void onMarketStoreError(int i) {

            }

        });
    }

    @Override
    public void onResume() {
        // Shows the float window when the activity and buoy client exist. Once a players client
        // exists, GAMEBEGIN is sent again, so each return to the foreground starts a new reported
        // session.
        if (mActivity != null && mBuoyClient != null){
            mBuoyClient.showFloatWindow();
        }

        if (mPlayersClient !=null){
            enterGame();
        }
    }

    @Override
    public void onPause() {
        // Mirrors onResume: it hides the float window and sends GAMEEND for the session that
        // onResume or loginSuccess began.
        if (mActivity != null && mBuoyClient != null){
            mBuoyClient.hideFloatWindow();
        }

        if (mPlayersClient != null){
            exitGame();
        }
    }
}
