/*
 * Holds one memo's ids, text, author and timestamps as public, serializable fields.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

public class MemoBean  implements Serializable {
    public int id,pgId,userId,delFlag;
    public String omId,content,createBy,createTime,updateTime;
}
