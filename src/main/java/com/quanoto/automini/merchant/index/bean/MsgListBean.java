/*
 * A page of MsgBean results, plus paging totals and unread activity and system message counts.
 */
package com.quanoto.automini.merchant.index.bean;

import java.util.List;

public class MsgListBean {
    public MsgListBean() {

    }
    public int totalCount;

    public int pageNo;

    public List<MsgBean> result;


    public int unreadActivityMsgCount;
    public int unreadSysMsgCount;
    public int totalPages;
}
