/*
 * Keeps the current request ticket in a process-wide singleton. getFromNet asks the server for a
 * ticket valid for ALIVE_TIME with no use limit and stores a non-null result. CommonHeaders reads
 * it through getTicket on every request. APIAddressConstants.setBaseUrl calls reset and then
 * getFromNet when the server changes.
 */
package com.quanoto.automini.merchant.api;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.automini.merchant.api.network.ErrorResponseBean;
import com.quanoto.automini.merchant.api.network.ProgressSubscriber;

/**
 * 请求 ticket：启动时、进入验证码页面时和 ticket 失效时获取，由 CommonHeaders 带在请求头里。
 */
public class TicketHelper {

    /** ticket 有效期（秒）：7 天 */
    public static final int ALIVE_TIME = 7 * 24 * 60 * 60;

    /** 可用次数，0 为不限 */
    public static final int USE_TIME = 0;

    private static final TicketHelper instance = new TicketHelper();

    /**
     * Volatile, because the response callback writes it on an io thread while the header builder
     * reads it on other threads.
     */
    private volatile Ticket mTicket;

    public static TicketHelper getInstance() {
        return instance;
    }

    /**
     * The request is started without waiting for it, so getTicket returns the old ticket or null
     * until the response arrives; no context is passed, so no progress dialog appears.
     */
    public void getFromNet() {
        JyAPIUtil.jyApi.gecTicket(ALIVE_TIME, USE_TIME)
                .subscribe(new ProgressSubscriber<Ticket>() {
                    @Override
                    public void onResponse(Ticket result) {
                        // A successful response with a null body keeps the previous ticket.
                        if (result != null) {
                            mTicket = result;
                        }
                    }

                    @Override
                    public boolean onError(ErrorResponseBean errorResponseBean) {
                        LogUtils.e("TicketHelper", errorResponseBean.code + " " + errorResponseBean.message);
                        return true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override replaces the base class's network-error toast with a log
                        // entry; no dialog was shown, so there is nothing to dismiss.
                        LogUtils.e("TicketHelper", String.valueOf(e));
                    }
                });
    }

    /** 换了服务器时丢掉原来的 ticket */
    void reset() {
        mTicket = null;
    }

    public String getTicket() {
        // The volatile field is read once into a local, so a reset running at the same time cannot
        // null it between the check and the read.
        Ticket ticket = mTicket;
        return ticket == null ? null : ticket.ticket;
    }

    /**
     * Only the ticket field is read in this file; aliveTime and useTime are filled from the
     * response.
     */
    public static class Ticket {
        public String ticket;
        /** 有效期（秒） */
        public long aliveTime;
        /** 可用次数，0 为不限 */
        public int useTime;
    }
}
