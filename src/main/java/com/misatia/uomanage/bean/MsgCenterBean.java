/*
 * Holds one message-center entry: numeric ids, type and read status, plus title, body, times,
 * ctype code and url text.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

public class MsgCenterBean implements Serializable {
    public int id, del, omId, pgId, type;
    public int status;//0-未读，1-已读
    public String title, content, createTime, updateTime;
    public String ctype, url;//跳转地址，0-表示系统消息，1-费用待确认，2-现场预约待自报，3-现场预约待核算，4-自定义消息
}
